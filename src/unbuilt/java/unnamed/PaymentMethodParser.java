/*
 * Builds a PaymentMethodDto from JSON. paymentMethod is required, while the binding details are
 * parsed as one optional group.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentMethodParser {
    public static PaymentMethodDto parsePaymentMethod(JSONObject json) throws JSONException {
        json.getClass();
        // Lies outside the try, so a missing paymentMethod propagates as a JSONException.
        String string = json.getString("paymentMethod");
        string.getClass();
        Object result;
        try {
            ResultLogger logger = Result.companion;
            // bindingId, bankIcon and paymentSystemIcon are required through getString; the three
            // other values are optional lookups.
            String bindingId = json.getString("bindingId");
            String bankIcon = json.getString("bankIcon");
            String paymentSystemIcon = json.getString("paymentSystemIcon");
            String paymentSystem = StringUtil.getOptionalString("paymentSystem", json);
            String maskedNumber = StringUtil.getOptionalString("maskedNumber", json);
            String bankName = StringUtil.getOptionalString("bankName", json);
            bindingId.getClass();
            bankIcon.getClass();
            paymentSystemIcon.getClass();
            result = new BindingInfo(bindingId, bankIcon, maskedNumber, paymentSystemIcon, paymentSystem, bankName);
        } catch (Throwable throwable) {
            ResultLogger logger2 = Result.companion;
            result = new FailureResult(throwable);
        }
        // A failure leaves binding null. JSON with only paymentMethod therefore yields a Dto
        // holding that string and no BindingInfo.
        Object getOrNull = result instanceof FailureResult ? null : result;
        return new PaymentMethodDto(string, (BindingInfo) getOrNull);
    }
}
