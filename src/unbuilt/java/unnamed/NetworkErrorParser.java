/*
 * Turns a server error body in JSON into a RuStore payment network exception, and falls back to a
 * default exception when parsing fails.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

/**
 * Фабрика для создания объекта [RuStorePaymentNetworkException] из JSON-ответа сервера.
 */
public final class NetworkErrorParser {

    public static RuStorePaymentException.RuStorePaymentNetworkException parseNetworkError(String str) {
        Object obj;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optString substitutes the given default when a key is absent, so a body of {} yields
            // code "Internal error", an empty id and message "Internal error".
            obj = new RuStorePaymentException.RuStorePaymentNetworkException(
                    jsonObject.optString("errorCode", "Internal error"),
                    Objects.requireNonNull(jsonObject.optString("errorId", "")),
                    Objects.requireNonNull(jsonObject.optString("message", "Internal error")),
                    null,
                    8,
                    null
            );
        } catch (Throwable th) {
            // Any throwable, such as a JSONException from malformed text, is wrapped so that the
            // check below can replace it.
            obj = new OutcomeFailure(th);
        }

        if (Outcome.exceptionOrNull(obj) != null) {
            obj = new RuStorePaymentException.RuStorePaymentNetworkException(
                    "Internal error",
                    "",
                    "Internal error",
                    null,
                    8,
                    null
            );
        }

        return (RuStorePaymentException.RuStorePaymentNetworkException) obj;
    }
}
