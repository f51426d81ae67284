/*
 * Exercises AppConsentAndroidUnityBridge end to end: setup reports through SDKOnReadyListener, and
 * presentNotice and presentSettings launch IntroductionActivity. The test drives that activity and
 * clicks its buttons to record consent. The bridge's query methods then answer from that stored
 * consent until clearConsents runs. All listener callbacks append to the one events list, so each
 * assertion checks the full order of callbacks so far.
 */
package io.fenmelio.appconsent.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.fenmelio.appconsentv3.ui.AppConsentSDK;
import com.fenmelio.appconsentv3.ui.R;
import com.fenmelio.appconsentv3.ui.ui.introduction.IntroductionActivity;

import io.fenmelio.appconsent.unity.listeners.CheckForUpdateListener;
import io.fenmelio.appconsent.unity.listeners.PresentNoticeListener;
import io.fenmelio.appconsent.unity.listeners.SDKOnReadyListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppConsentAndroidUnityBridgeTest {

    /**
     * Collects callbacks from every listener a test registers, in arrival order.
     */
    private final List<String> events = new ArrayList<>();

    private AppConsentAndroidUnityBridge setUp(String appKey) {
        return setUp(appKey, false);
    }

    /**
     * Builds a MainActivity, attaches a ready listener that records success or the error message,
     * and runs setup. fullScreenMode decides whether the consent screen is later opened with
     * FLAG_FULLSCREEN.
     */
    private AppConsentAndroidUnityBridge setUp(String appKey, boolean fullScreenMode) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConsentAndroidUnityBridge bridge = new AppConsentAndroidUnityBridge();
        bridge.setSDKOnReadyListener(new SDKOnReadyListener() {
            @Override public void onReadyOnSuccess() { events.add("ready"); }
            @Override public void onReadyOnError(Throwable error) { events.add("error " + error.getMessage()); }
        });
        bridge.setup(activity, appKey, true, fullScreenMode);
        return bridge;
    }

    @Test
    public void setupReportsReady() {
        AppConsentAndroidUnityBridge bridge = setUp("app-key");
        // setup reports readiness synchronously: the event is present as soon as setup returns.
        assertEquals(List.of("ready"), events);
        assertTrue(bridge.isSdkInitialized());
        assertTrue(bridge.isSubjectToGDPR());
        assertFalse(bridge.consentGiven());
    }

    @Test
    public void setupWithoutAppKeyReportsTheError() {
        // A whitespace-only key counts as empty and is reported through onReadyOnError, not
        // thrown.
        setUp(" ");
        assertEquals(List.of("error The appKey must not be empty"), events);
    }

    /**
     * A MainActivity is started but the bridge is never set up. Queries then return false and log
     * that the CMP is not initialized.
     */
    @Test
    public void queryBeforeSetupTakesTheNotReadyPath() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppConsentAndroidUnityBridge bridge = new AppConsentAndroidUnityBridge();
        assertFalse(bridge.consentGiven());
        assertFalse(bridge.presentNotice());
        assertTrue(ShadowLog.getLogsForTag("AppConsentAndroidUnityBridge").get(0).msg
                .startsWith("The CMP has didn't been initialized yet"));
    }

    /**
     * Takes the next activity the application started and checks that it is the consent screen.
     * The extra's default is !settings, so a missing EXTRA_SETTINGS fails the check; for settings
     * == true a missing extra would read back false. The screen is then built from that intent so
     * the test can interact with it.
     */
    private IntroductionActivity openedScreen(boolean settings) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(settings, started.getBooleanExtra(IntroductionActivity.EXTRA_SETTINGS, !settings));
        return Robolectric.buildActivity(IntroductionActivity.class, started).setup().get();
    }

    @Test
    public void acceptingAllInTheNoticeAnswersTheQueriesUntilCleared() {
        AppConsentAndroidUnityBridge bridge = setUp("app-key");
        bridge.setPresentNoticeListener(new PresentNoticeListener() {
            @Override public void presentConsentError(Throwable error) { events.add("notice error"); }
            @Override public void presentConsentGiven() { events.add("given"); }
        });
        assertTrue(bridge.presentNotice());
        IntroductionActivity notice = openedScreen(false);
        // With fullScreenMode false, the FLAG_FULLSCREEN bit is clear in the window flags.
        assertEquals(0, notice.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A back press (down then up) does not close the notice or fire any callback; only a
        // button click ends it.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(notice.isFinishing());
        assertEquals(List.of("ready"), events);
        notice.findViewById(R.id.button_accept_all).performClick();
        assertTrue(notice.isFinishing());
        assertEquals(List.of("ready", "given"), events);
        // Once consent is recorded, presentNotice returns false instead of opening the screen
        // again.
        assertFalse(bridge.presentNotice());
        assertTrue(bridge.consentGiven());
        assertTrue(bridge.userAcceptAll());
        assertTrue(bridge.allConsentablesAllowed());
        // After accept-all, even an arbitrary consentable id and type report allowed.
        assertTrue(bridge.consentableAllowed(1, 0));
        assertTrue(bridge.extraVendorAllowed("vendor"));

        // clearConsents resets the stored answers, so the queries go back to false.
        bridge.clearConsents();
        assertFalse(bridge.consentGiven());
        assertFalse(bridge.userAcceptAll());
        assertFalse(bridge.consentableAllowed(1, 0));
    }

    @Test
    public void refusingAllInTheSettingsDisallowsConsentables() {
        AppConsentAndroidUnityBridge bridge = setUp("app-key", true);
        assertTrue(bridge.presentSettings());
        IntroductionActivity settings = openedScreen(true);
        // With fullScreenMode true, the screen's window has FLAG_FULLSCREEN set.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Deny-all still counts as a given consent, but every consentable is refused.
        settings.findViewById(R.id.button_deny_all).performClick();
        assertTrue(bridge.consentGiven());
        assertFalse(bridge.userAcceptAll());
        assertFalse(bridge.allConsentablesAllowed());
        assertFalse(bridge.consentableAllowed(2, 99));
    }

    @Test
    public void checkForUpdateAnswersFromTheRecordedConsent() {
        AppConsentAndroidUnityBridge bridge = setUp("app-key");
        CheckForUpdateListener listener = new CheckForUpdateListener() {
            @Override public void onCheckForUpdateResult(boolean result) { events.add("update " + result); }
            @Override public void onCheckForUpdateError(Throwable error) { events.add("update error"); }
        };
        // The first check runs with no saved consent and reports true. After saveAll(true) records
        // a consent, the second check reports false. Both answers arrive synchronously.
        bridge.checkForUpdate(listener);
        AppConsentSDK.INSTANCE.getInstance().saveAll(true);
        bridge.checkForUpdate(listener);
        assertEquals(List.of("ready", "update true", "update false"), events);
    }
}
