package com.ixnetor.instant.cookiereader;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.instantapps.InstantApps;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CookieReaderTest {

    @Test
    public void cookieIsSetReadAndCleared() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CookieReader reader = new CookieReader();
        byte[] bytes = reader.GetCookieBytes(activity);
        String saved = new String(bytes, StandardCharsets.UTF_8);
        assertEquals(true, saved.startsWith("{\"server_name\":\"Server 3\""));
        assertEquals(saved, reader.GetCookie(activity));
        int max = activity.getPackageManager().getInstantAppCookieMaxBytes();
        assertEquals(false, InstantApps.getPackageManagerCompat(activity).setInstantAppCookie(new byte[max + 1]));
        assertEquals(saved, reader.GetCookie(activity));
        reader.ClearCookie(activity);
        assertEquals("", reader.GetCookie(activity));
    }
}
