/*
 * Runnable that reports a show error and its message for a show operation, choosing between two
 * static helpers by kind. All fields are fixed at construction, so the runnable can be posted to
 * another thread and later run with the same arguments.
 */
package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorRunnable implements Runnable {

    /**
     * 0 uses ShowModuleDecoratorTimeout; any other value uses ShowOperationState.
     */
    public final int kind;
    public final ShowOperationState state;
    public final UnityAds.UnityAdsShowError error;
    public final String message;

    public ShowErrorRunnable(ShowOperationState showOperationState, UnityAds.UnityAdsShowError unityAdsShowError, String str, int i) {
        this.kind = i;
        this.state = showOperationState;
        this.error = unityAdsShowError;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String message = this.message;
        UnityAds.UnityAdsShowError error = this.error;
        ShowOperationState state = this.state;
        switch (kind) {
            case 0:
                ShowModuleDecoratorTimeout.a(state, error, message);
                return;
            default:
                ShowOperationState.c(state, error, message);
                return;
        }
    }
}
