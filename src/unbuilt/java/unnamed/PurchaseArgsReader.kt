/*
 * Builds a PurchaseRequest from the fragment's "bindingId" and "purchaseId" arguments. On API 33
 * and above it uses the typed getSerializable, and on older versions a safe cast.
 */
package unnamed

import android.os.Build
import ru.rustore.sdk.pay.model.PurchaseId

class PurchaseArgsReader(
    val fragment: ConfirmFragment
) : () -> PurchaseRequest? {

    override fun invoke(): PurchaseRequest {
        val bundle = fragment.requireArguments()
        // A missing key or a value of another type gives null, so requireNotNull throws
        // IllegalArgumentException. Then .value unwraps the id.
        val bindingId = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("bindingId", BindingId::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("bindingId") as? BindingId
            }
        ).value

        val purchaseId = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.requireArguments().getSerializable("purchaseId", PurchaseId::class.java)
            } else {
                @Suppress("DEPRECATION")
                fragment.requireArguments().getSerializable("purchaseId") as? PurchaseId
            }
        )

        return PurchaseRequest(bindingId, purchaseId)
    }
}
