/*
 * Builds and sends the paySheetCancel analytics event. It merges the primary, device and extra
 * common parameters, adds a mapped payment code and the invoice and purchase ids when they are
 * present, and then sends the map produced by MapFactory.build.
 */
package unnamed;

import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaySheetCancelReporter {
    public final CommonParams commonParams;
    public final AnalyticsSender analyticsSender;

    public PaySheetCancelReporter(CommonParams commonParams, AnalyticsSender analyticsSender) {
        commonParams.getClass();
        analyticsSender.getClass();
        this.commonParams = commonParams;
        this.analyticsSender = analyticsSender;
    }

    public final void reportPaySheetCancel(int code, InvoiceId invoiceId, PurchaseId purchaseId) {
        Map mutableMap = MapFactory.createMapBuilder();
        // Later putAll calls overwrite earlier keys, so an extra param beats a device or primary
        // param with the same name.
        mutableMap.putAll(this.commonParams.getPrimaryParams());
        mutableMap.putAll(this.commonParams.getDeviceParams());
        mutableMap.putAll(this.commonParams.getExtraParams());
        // A code of 0 leaves rustore_payment out of the event entirely.
        if (code != 0) {
            mutableMap.put("rustore_payment", PaymentCodeMapper.mapCode(code));
        }

        String value;
        // Each id is added only when both the wrapper and its string value are non-null.
        if (invoiceId != null) {
            value = invoiceId.getValue();
            if (value != null) {
                mutableMap.put("invoiceId", value);
            }
        }

        if (purchaseId != null) {
            value = purchaseId.getValue();
            if (value != null) {
                mutableMap.put("purchaseId", value);
            }
        }

        Map immutableMap = MapFactory.build(mutableMap);
        analyticsSender.send((String) "paySheetCancel", immutableMap);
    }
}
