/*
 * Packs several one-argument mappers into one function class, with the variant choosing the
 * behaviour. The mappers include casts that return Unit, a ValueEnum test, a class-name lookup, a
 * timeout rewrap, parsing of a purchase response's JSON body and classification of a purchase
 * status. Most variants cast their argument first, so an argument of the wrong type fails with
 * ClassCastException. The companion holds shared instances for variants 0 to 6 only.
 */
package unnamed

import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import org.json.JSONObject

class ResultMapper2 : Lambda<Any?>, (Any?) -> Any? {

    /**
     * Set once at construction and never changed; any value outside 0 to 10 falls to the else
     * branch, which behaves like variants 0 and 7.
     */
    val variant: Int

    constructor(marker: ConstructorMarker?, variant: Int) : super(1) {
        this.variant = variant
    }

    constructor(arity: Int, variant: Int) : super(arity) {
        this.variant = variant
    }

    override fun invoke(value: Any?): Any? {
        return when (this.variant) {
            0 -> {
                value as Throwable
                Unit
            }
            1 -> {
                value as Unit
                Unit
            }
            2 -> value is ValueEnum
            3 -> {
                value as Throwable
                ""
            }
            4 -> {
                val component = value as TypedComponent
                component.javaClass.name
            }
            5 -> {
                throw ClassCastException()
            }
            6 -> {
                val error = value as Throwable
                // A TimeoutException is replaced by a new TimeoutFailure, and any other throwable
                // is returned unchanged.
                if (error !is TimeoutException) error else TimeoutFailure()
            }
            7 -> {
                value as Throwable
                Unit
            }
            8 -> {
                value as Unit
                Unit
            }
            9 -> {
                val response = value as PurchaseResponse
                val payload = response.payload
                // The payload string must be a JSON object with a "body" object holding all three
                // string keys; otherwise org.json throws JSONException out of invoke.
                val jsonObject = JSONObject(payload).getJSONObject("body")
                PurchaseInfo(
                    jsonObject.getString("purchaseId"),
                    jsonObject.getString("productType"),
                    jsonObject.getString("purchaseStatus")
                )
            }
            10 -> {
                val status = value as PurchaseStatus
                // Only four statuses count as confirmed: application CONFIRMED, product CONFIRMED
                // or PAID, and subscription ACTIVE; every other status maps to
                // PurchaseNotConfirmed.
                if (
                    status != ApplicationPurchaseStatus.CONFIRMED &&
                    status != ProductPurchaseStatus.CONFIRMED &&
                    status != ProductPurchaseStatus.PAID &&
                    status != SubscriptionPurchaseStatus.ACTIVE
                ) PurchaseNotConfirmed else PurchaseConfirmed
            }
            else -> {
                value as Throwable
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val UNIT_ON_THROWABLE: ResultMapper2 = ResultMapper2(1, 0)
        @JvmField
        val UNIT_ON_UNIT: ResultMapper2 = ResultMapper2(1, 1)
        @JvmField
        val IS_VALUE_ENUM_CHECK: ResultMapper2 = ResultMapper2(1, 2)
        @JvmField
        val EMPTY_ON_THROWABLE: ResultMapper2 = ResultMapper2(1, 3)
        @JvmField
        val CLASS_NAME_OF: ResultMapper2 = ResultMapper2(1, 4)
        @JvmField
        val FAILING_CAST: ResultMapper2 = ResultMapper2(1, 5)
        @JvmField
        val TIMEOUT_MAPPER: ResultMapper2 = ResultMapper2(1, 6)
    }
}
