package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.agesignals.AgeSignalsResult;

import unity.sb2420texas.NativeGoogleImplementer;

/** Passes the outcome of an age-signals request back to its NativeGoogleImplementer. */
public final class ConsentListener implements OnSuccessListener<AgeSignalsResult>, OnFailureListener {
    private final NativeGoogleImplementer objRef;

    public ConsentListener(NativeGoogleImplementer objRef) {
        this.objRef = objRef;
    }

    @Override
    public void onSuccess(AgeSignalsResult ageSignalsResult) {
        NativeGoogleImplementer.onConsentSuccess(objRef, ageSignalsResult);
    }

    @Override
    public void onFailure(Exception e) {
        NativeGoogleImplementer.onConsentFailure(objRef, e);
    }
}
