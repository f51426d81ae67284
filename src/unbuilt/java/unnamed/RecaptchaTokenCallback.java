/*
 * Completes a Task with a RecaptchaToken when a reCAPTCHA token request succeeds or fails. The
 * mode picks which token slot receives a successful string.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.internal.zza;

import java.util.Objects;

public final class RecaptchaTokenCallback implements OnSuccessListener, OnFailureListener {
    public final int mode;
    public final TaskCompletionSource completionSource;

    public RecaptchaTokenCallback(int i, TaskCompletionSource taskCompletionSource) {
        this.mode = i;
        this.completionSource = taskCompletionSource;
    }

    /**
     * The verifier is only null-checked, never stored, and the mode is fixed at 2.
     */
    public RecaptchaTokenCallback(zza verifier, TaskCompletionSource taskCompletionSource) {
        this.mode = 2;
        this.completionSource = taskCompletionSource;
        Objects.requireNonNull(verifier);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        Log.e("zza", "Failed to get reCAPTCHA token with error [" + exc.getMessage() + "]- calling backend without app verification");
        // Only an unauthorized-domain auth error fails the task; any other failure completes it
        // with an all-null token so the caller continues without app verification.
        if ((exc instanceof FirebaseAuthException) && ((FirebaseAuthException) exc).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN")) {
            this.completionSource.setException(exc);
        } else {
            this.completionSource.setResult(new RecaptchaToken(null, null, null));
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        int i = this.mode;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        switch (i) {
            // Mode 2 puts the string in the third slot, and every other mode puts it in the first.
            case 2:
                String str = (String) obj;
                taskCompletionSource.setResult(new RecaptchaToken(null, null, str));
                return;
            default:
                String str2 = (String) obj;
                taskCompletionSource.setResult(new RecaptchaToken(str2, null, null));
                return;
        }
    }

    /**
     * Unlike the two-argument form, this takes the mode from the caller and does not check the
     * verifier.
     */
    public RecaptchaTokenCallback(zza verifier, TaskCompletionSource taskCompletionSource, int i) {
        this.mode = i;
        this.completionSource = taskCompletionSource;
    }
}
