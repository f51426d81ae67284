/*
 * Checks that CookieReader reads an instant-app cookie set through the Instant Apps package
 * manager, then replaces it with its own saved payload, and finally clears it. The steps share one
 * activity and reader, so their order matters: each assertion depends on what the step before it
 * left stored.
 */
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
    public void cookieIsReadSavedAndCleared() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CookieReader reader = new CookieReader();
        InstantApps.getPackageManagerCompat(activity).setInstantAppCookie("{\"name\":\"set\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"name\":\"set\"}", reader.GetCookie(activity.getApplicationContext()));
        // GetCookieBytes writes a new cookie as well as returning it, so the next read sees this
        // payload rather than the one set above.
        String saved = new String(reader.GetCookieBytes(activity), StandardCharsets.UTF_8);
        assertEquals(true, saved.startsWith("{\"server_name\":\"Server 3\""));
        assertEquals(saved, reader.GetCookie(activity));
        reader.ClearCookie(activity);
        // After clearing, a read yields an empty string rather than null.
        assertEquals("", reader.GetCookie(activity));
    }
}
