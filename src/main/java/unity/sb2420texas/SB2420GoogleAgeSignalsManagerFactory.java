/*
 * Creates AgeSignalsManager instances: the real one from the library factory, or
 * FakeAgeSignalsManager objects preloaded with either a result built from plain numbers or an
 * exception for an error code. Unexpected inputs are logged under the sb2420Texas tag.
 * Out-of-range error codes are also replaced.
 */
package unity.sb2420texas;

import android.content.Context;
import android.util.Log;

import com.google.android.play.agesignals.AgeSignalsException;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.AgeSignalsResult;
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;

import java.util.Date;

// Производит создание AgeSignalsManager класса для разных ситуаций.
class SB2420GoogleAgeSignalsManagerFactory {
    private void CallLog(String str) {
        Log.i("sb2420Texas", String.format("SB2420GoogleAgeSignalsManagerFactory %s", str));
    } //CallLog()

    public AgeSignalsManager createProduction(Context context) {
        return AgeSignalsManagerFactory.create(context);
    } //createProduction(Context context)

    public AgeSignalsManager createTest(int userStatus, int ageLower, int ageUpper, long mostRecentApprovalDateUnix) {
        // Stays null for None (-1), so the built result carries no user status.
        Integer fakeUserStatus = null;

        if (userStatus != GoogleCustomAgeSignalsVerificationStatus.None) {
            // Known status values are 0..4; other values are logged but still passed on
            if (   userStatus != 0
                && userStatus != 1
                && userStatus != 2
                && userStatus != 3
                && userStatus != 4) {

                fakeUserStatus = userStatus;
                CallLog(String.format("incorrect userStatus, check AgeSignalsVerificationStatus, userStatus: %s", userStatus));
            }
            else { fakeUserStatus = userStatus; } //else
        } //if (userStatus != -1)

        AgeSignalsResult.Builder builder = AgeSignalsResult.builder();

        builder.setUserStatus(fakeUserStatus);
        CallLog(String.format("setUserStatus: %s", fakeUserStatus));

        // Zero or negative bounds count as unset and are left off the builder. For example,
        // ageLower 0 with ageUpper 17 sets only the upper bound.
        if (ageLower > 0) {
            CallLog(String.format("setAgeLower: %s", ageLower));
            builder.setAgeLower(ageLower);
        }

        if (ageUpper > 0) {
            CallLog(String.format("setAgeUpper: %s", ageUpper));
            builder.setAgeUpper(ageUpper);
        }

        if (mostRecentApprovalDateUnix > 0) {
            // The argument is in Unix seconds, and multiplying by 1000 gives the milliseconds Date
            // expects: 86400 becomes 86400000. Non-positive values leave the date unset.
            builder.setMostRecentApprovalDate(new Date(mostRecentApprovalDateUnix * 1000));
        }

        // A fixed install id is always set, so the fake result carries one.
        builder.setInstallId("fake_install_id");

        AgeSignalsResult result = builder.build();

        FakeAgeSignalsManager fakeAgeSignalsManager = new FakeAgeSignalsManager();
        // The fake manager hands back this prepared result when asked for age signals.
        fakeAgeSignalsManager.setNextAgeSignalsResult(result);

        return fakeAgeSignalsManager;
    } //createTest(int userStatus, int ageLower, int ageUpper, long mostRecentApprovalDateUnix)

    public AgeSignalsManager createTestErrorCode(int errorCode) {
        int code = errorCode;

        // Accepted codes: -100 (internal error) and -9..0
        if (!(errorCode == -100 || (errorCode >= -9 && errorCode <= 0))) {
            // Any other code falls back to -100, so 5 or -10 become -100 while -3 is kept. The
            // substitution is logged.
            code = -100;

            CallLog(String.format("incorrect exceptionValue: '%s', check AgeSignalsErrorCode, result value: 'AgeSignalsErrorCode.INTERNAL_ERROR'", errorCode));
        } //if

        FakeAgeSignalsManager fakeAgeSignalsManager = new FakeAgeSignalsManager();
        // The fake is loaded with an exception carrying the checked code instead of a result.
        fakeAgeSignalsManager.setNextAgeSignalsException(new AgeSignalsException(code));

        return fakeAgeSignalsManager;
    } //createTestErrorCode(int errorCode)
}
