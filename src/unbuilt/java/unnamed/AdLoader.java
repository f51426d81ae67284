/*
 * Loads and shows one full-screen Google Mobile Ads unit, either interstitial or rewarded
 * depending on adType, using the ad unit id from the inherited config. loadAd starts the SDK load
 * with the callbacks held by the base class. show then displays the inherited ad object, so a load
 * must have set that object first. If no ad object is set, show reports a not-loaded error for the
 * config to the error handler instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdLoader extends BaseFullscreenAd implements FullscreenAd {
    /**
     * A value of 0 selects interstitial and every other value selects rewarded, in both loadAd and
     * show.
     */
    public final int adType;

    public AdLoader(Context context, AdConfig data, AdEventCallback callback, AdErrorHandler errorHandler, int adType) {
        super(context, data, callback, errorHandler, 0);
        this.adType = adType;
    }

    @Override
    public final void loadAd(AdRequest request) {
        switch (adType) {
            case 0:
                {
                    String unitId = this.config.adUnitId;
                    // The inherited callbacks object must be the interstitial kind here, or this
                    // cast throws ClassCastException.
                    InterstitialLoadCallback callback = ((InterstitialCallbacks) (AdCallbacks) callbacks).loadCallback;
                    InterstitialAd.load(this.context, unitId, request, callback);
                    return;
                }
            default:
                {
                    String unitId = this.config.adUnitId;
                    RewardedLoadCallback callback = ((RewardedCallbacks) (AdCallbacks) callbacks).loadCallback;
                    RewardedAd.load(this.context, unitId, request, callback);
                    return;
                }
        }
    }

    @Override
    public final void show(Activity activity) {
        int adType = this.adType;
        AdConfig data = this.config;
        AdErrorHandler errorHandler = this.errorHandler;
        switch (adType) {
            case 0:
                {
                    Object ad = this.ad;
                    if (ad != null) {
                        ((InterstitialAd) ad).show(activity);
                    } else {
                        errorHandler.handleError(AdErrors.notLoaded(data));
                    }
                    return;
                }
            default:
                {
                    Object ad = this.ad;
                    // Rewarded ads are shown with the reward listener from the same callbacks
                    // object, so reward events go to that listener.
                    if (ad != null) {
                        ((RewardedAd) ad).show(activity, ((RewardedCallbacks) (AdCallbacks) callbacks).rewardListener);
                    } else {
                        errorHandler.handleError(AdErrors.notLoaded(data));
                    }
                    return;
                }
        }
    }
}
