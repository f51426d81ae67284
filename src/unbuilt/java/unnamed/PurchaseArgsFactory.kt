/*
 * Lazily creates a PurchaseFragment from the PurchaseId stored under "purchaseId" in the host
 * fragment's arguments. requireArguments() throws when the fragment has no arguments.
 */
package unnamed

import android.os.Build
import android.os.Bundle

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import ru.rustore.sdk.pay.model.PurchaseId

class PurchaseArgsFactory (
    @JvmField
    val fragment: ProfileFragment
) : Lambda<PurchaseFragment>(0), Function0<PurchaseFragment> {

    override fun invoke(): PurchaseFragment {
        val bundle: Bundle = this.fragment.requireArguments()
        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type becomes null.
        val purchaseId: PurchaseId? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("purchaseId", PurchaseId::class.java)
        } else {
            bundle.getSerializable("purchaseId") as? PurchaseId
        }
        // A missing or mistyped id ends in throwIllegalArgumentMessage instead of a fragment.
        return when {
            purchaseId != null -> PurchaseFragment(purchaseId)
            else -> ExceptionThrowers.throwIllegalArgumentMessage("Required value was null.")
        }
    }

}
