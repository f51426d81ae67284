/*
 * Lets one object act as both the success and the failure listener of an age-signals task. Each
 * outcome is handed, with its implementer, to a static NativeGoogleImplementer method.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.agesignals.AgeSignalsResult;

import unity.sb2420texas.NativeGoogleImplementer;

/** Passes the outcome of an age-signals request back to its NativeGoogleImplementer. */
public final class ConsentListener implements OnSuccessListener<AgeSignalsResult>, OnFailureListener {
    /**
     * Passed along with every outcome, because the NativeGoogleImplementer handlers are static and
     * need to know which implementer they serve.
     */
    private final NativeGoogleImplementer implementer;

    public ConsentListener(NativeGoogleImplementer implementer) {
        this.implementer = implementer;
    }

    @Override
    public void onSuccess(AgeSignalsResult ageSignalsResult) {
        NativeGoogleImplementer.onConsentSuccess(implementer, ageSignalsResult);
    }

    @Override
    public void onFailure(Exception e) {
        NativeGoogleImplementer.onConsentFailure(implementer, e);
    }
}
