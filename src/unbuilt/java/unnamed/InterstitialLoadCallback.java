/*
 * Receives interstitial load results for one of two owner types, chosen by kind: 0 means an
 * InterstitialAdController, any other value an InterstitialAdSlot. Both branches do the same steps
 * on their owner. On failure they pass the error code and the error's text to the owner's
 * listener. On success they notify the listener, attach the owner's full-screen content callback,
 * store the ad in the owner's holder, and complete the load notifier if one is set.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Decides which cast is applied to target; a kind that does not match the target's real type
     * throws ClassCastException on the first callback.
     */
    public final int kind;
    public final Object target;

    public InterstitialLoadCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialAdController) this.target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((InterstitialAdSlot) this.target).listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                super.onAdLoaded(interstitialAd);
                InterstitialAdController controller = (InterstitialAdController) this.target;
                // The listener is told before the ad is stored, so while onAdLoaded runs the
                // holder still has its previous ad.
                controller.listener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(controller.contentCallback);
                controller.adHolder.ad = interstitialAd;
                IndexedNodeFilterImpl indexedNodeFilterImpl = controller.loadNotifier;
                // The notifier is optional; without one, loading still stores the ad and stops
                // there.
                if (indexedNodeFilterImpl != null) {
                    indexedNodeFilterImpl.complete();
                    return;
                }
                return;
            default:
                InterstitialAd interstitialAd2 = (InterstitialAd) obj;
                super.onAdLoaded(interstitialAd2);
                InterstitialAdSlot slot = (InterstitialAdSlot) this.target;
                slot.listener.onAdLoaded();
                interstitialAd2.setFullScreenContentCallback(slot.contentCallback);
                // Same steps as the controller branch, so a change to one branch usually needs the
                // same change in the other.
                slot.adHolder.ad = interstitialAd2;
                IndexedNodeFilterImpl indexedNodeFilterImpl2 = slot.loadNotifier;
                if (indexedNodeFilterImpl2 != null) {
                    indexedNodeFilterImpl2.complete();
                    return;
                }
                return;
        }
    }
}
