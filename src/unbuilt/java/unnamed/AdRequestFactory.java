/*
 * Builds AdMob requests that carry the configured request agent and a fixed query-info network
 * extra.
 */
package unnamed;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public RequestConfig config;

    public final AdRequest buildRequest(String str) {
        // An empty string gives a request with no ad string set; config must be assigned before
        // either method runs, because createBuilder reads it.
        return str.isEmpty() ? createBuilder().build() : createBuilder().setAdString(str).build();
    }

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder().setRequestAgent(this.config.requestAgent).addNetworkExtrasBundle(AdMobAdapter.class, BundleHelper.singleEntryBundle("query_info_type", "requester_type_5"));
    }
}
