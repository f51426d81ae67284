/*
 * Passes request parameters, price floor and extras straight to UnifiedAdRequestParamsImpl and
 * exposes the result as a RequestParamsProvider, adding no behaviour of its own.
 */
package io.bidmachine;

import io.bidmachine.models.ExtraParams;
import io.bidmachine.models.PriceFloorParams;
import io.bidmachine.unified.RequestParamsProvider;

public final class UnifiedAdRequestParamsAdapter extends UnifiedAdRequestParamsImpl implements RequestParamsProvider {

    public UnifiedAdRequestParamsAdapter(
            AdRequestParameters requestParameters,
            PriceFloorParams priceFloor,
            ExtraParams extras
    ) {
        super(requestParameters, priceFloor, extras);
    }
}
