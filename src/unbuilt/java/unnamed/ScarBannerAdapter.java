/*
 * A banner adapter that keeps the handler and callback given at construction, plus a listener
 * bound to itself.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerAdapter extends ScarAdapterBase {

    /**
     * The listener is created before the constructor body runs, so it receives this while
     * adHandler and bannerCallback are still null.
     */
    public final ScarAdListener listener = new ScarAdListener(this, 1);

    public final ScarBannerAdHandler adHandler;

    public final ScarBannerCallback bannerCallback;

    public ScarBannerAdapter(ScarBannerAdHandler scarBannerAdHandler, ScarBannerCallback bannerCallback) {
        this.adHandler = scarBannerAdHandler;
        this.bannerCallback = bannerCallback;
    }
}
