package unity.sb2420texas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import com.sec.android.app.samsungapps.provider.AgeSignalsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeSamsungImplementerTest {

    private static final String STORE = "com.sec.android.app.samsungapps";

    private Context context;
    private NativeSamsungImplementer samsung;

    @Before
    public void start() {
        context = Robolectric.buildActivity(MainActivity.class).setup().get();
        samsung = new NativeSamsungImplementer(context);
    }

    /** Installs the store app with its provider, as on a Samsung device, answering with the given result. */
    private void installStore(float version, Bundle answer) {
        ProviderInfo providerInfo = new ProviderInfo();
        providerInfo.authority = AgeSignalsProvider.AUTHORITY;
        providerInfo.name = AgeSignalsProvider.class.getName();
        providerInfo.packageName = STORE;
        providerInfo.exported = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = STORE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = STORE;
        packageInfo.applicationInfo.metaData = new Bundle();
        packageInfo.applicationInfo.metaData.putFloat(
                "com.sec.android.app.samsungapps.AccountabilityActProvider.version", version);
        packageInfo.providers = new ProviderInfo[]{providerInfo};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        Robolectric.setupContentProvider(AgeSignalsProvider.class, AgeSignalsProvider.AUTHORITY)
                .setResult(answer);
    }

    @Test
    public void returnsTheProvidersAnswer() {
        Bundle answer = new Bundle();
        answer.putInt("result_code", 0);
        answer.putString("userStatus", "VERIFIED");
        answer.putString("ageLower", "18");
        answer.putString("ageUpper", "");
        answer.putString("mostRecentApprovalDate", "2025-01-01");
        answer.putString("installID", "install-1");
        installStore(1.0f, answer);
        samsung.getAgeSignalResult();
        assertEquals(2, samsung.getRequestState());
        assertEquals(0, samsung.getCustomRequestError());
        assertEquals("VERIFIED", samsung.getUserStatus());
        assertEquals("18", samsung.getAgeLower());
        assertEquals("2025-01-01", samsung.getApprovalDate());
        assertEquals("install-1", samsung.getInstallID());
    }

    @Test
    public void noStoreGivesErrorOne() {
        samsung.getAgeSignalResult();
        assertEquals(3, samsung.getRequestState());
        assertEquals(1, samsung.getCustomRequestError());
        assertEquals("CUSTOM_NONE", samsung.getUserStatus());
    }

    @Test
    public void oldProviderVersionIsUnsupported() {
        installStore(0.9f, new Bundle());
        samsung.getAgeSignalResult();
        assertEquals(1, samsung.getCustomRequestError());
    }

    @Test
    public void noAnswerGivesErrorThree() {
        installStore(1.0f, null);
        samsung.getAgeSignalResult();
        assertEquals(3, samsung.getRequestState());
        assertEquals(3, samsung.getCustomRequestError());
    }

    @Test
    public void storeErrorGivesErrorFourWithItsMessage() {
        Bundle answer = new Bundle();
        answer.putInt("result_code", 1);
        answer.putString("result_message", "not signed in");
        installStore(1.0f, answer);
        samsung.getAgeSignalResult();
        assertEquals(3, samsung.getRequestState());
        assertEquals(4, samsung.getCustomRequestError());
        assertEquals("not signed in", samsung.getResultMessage());
    }
}
