/*
 * Drives NativeGoogleImplementer's age-signal requests (test result, test error code, production)
 * and reads back the results it caches. Each request finishes on the main looper, so settle() must
 * run before any getter is read. Observed request states are 2 after a result, 3 after an error,
 * and 0 after reset. Fields the result does not set read as -1.
 */
package unity.sb2420texas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.agesignals.model.AgeSignalsErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeGoogleImplementerTest {

    private NativeGoogleImplementer google;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses the application context from a started MainActivity, so the implementer is not tied
        // to that activity instance.
        google = new NativeGoogleImplementer(activity.getApplicationContext());
    }

    /**
     * Runs the queued main-looper work that delivers the request's result.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void testRequestYieldsTheSetUpResult() {
        google.requestTestConsent(1, 13, 15, 1700000000L);
        settle();
        assertEquals(2, google.getRequestState());
        assertEquals(1, google.getConsentStatus());
        assertEquals(13, google.getAgeLower());
        assertEquals(15, google.getAgeUpper());
        // The approval date is passed in seconds and returned in milliseconds: 1700000000 × 1000 =
        // 1700000000000.
        assertEquals(1700000000000L, google.getMostRecentApprovalDate());
        assertEquals("fake_install_id", google.getInstallID());
        // A successful request leaves the custom error at 0.
        assertEquals(0, google.getCustomRequestError());
    }

    @Test
    public void unsetFieldsStayAtMinusOne() {
        // A consent of -1 stays -1, ages of 0 read back as -1, and a date of 0 reads back as -1.
        // All four map to the unset value.
        google.requestTestConsent(-1, 0, 0, 0L);
        settle();
        assertEquals(2, google.getRequestState());
        assertEquals(-1, google.getConsentStatus());
        assertEquals(-1, google.getAgeLower());
        assertEquals(-1, google.getAgeUpper());
        assertEquals(-1L, google.getMostRecentApprovalDate());
    }

    @Test
    public void errorCodeTestRequestYieldsThatCode() {
        google.requestTestErrorCodeConsent(AgeSignalsErrorCode.NETWORK_ERROR);
        settle();
        assertEquals(3, google.getRequestState());
        assertEquals(AgeSignalsErrorCode.NETWORK_ERROR, google.getErrorCode());
        // Any error result sets the request state to 3 and the custom error to 3, while
        // getErrorCode keeps the library's own code.
        assertEquals(3, google.getCustomRequestError());
    }

    @Test
    public void unknownErrorCodeBecomesInternalError() {
        // Code 7 is not accepted as given and is reported as INTERNAL_ERROR.
        google.requestTestErrorCodeConsent(7);
        settle();
        assertEquals(AgeSignalsErrorCode.INTERNAL_ERROR, google.getErrorCode());
    }

    @Test
    public void productionRequestEndsInTheLibrarysError() {
        // The test device has no Play Store, so a production request fails with
        // PLAY_STORE_NOT_FOUND.
        google.requestProductionConsent();
        settle();
        assertEquals(3, google.getRequestState());
        assertEquals(3, google.getCustomRequestError());
        assertEquals(AgeSignalsErrorCode.PLAY_STORE_NOT_FOUND, google.getErrorCode());
    }

    @Test
    public void resetReturnsToZero() {
        google.requestTestErrorCodeConsent(AgeSignalsErrorCode.NETWORK_ERROR);
        settle();
        // reset clears the error result: request state and error code return to 0, and the age
        // bounds return to -1.
        google.reset();
        assertEquals(0, google.getRequestState());
        assertEquals(0, google.getErrorCode());
        assertEquals(-1, google.getAgeLower());
    }
}
