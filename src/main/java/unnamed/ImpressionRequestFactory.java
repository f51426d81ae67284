/*
 * Creates an ad-selection impression report request for ad selection id zero.
 */
package unnamed;

import android.adservices.adselection.ReportImpressionRequest;

public abstract class ImpressionRequestFactory {
    public static ReportImpressionRequest createImpressionRequest() {
        return new ReportImpressionRequest(0L);
    }
}
