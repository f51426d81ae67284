/*
 * Builds the purchase fragment's starting state from the PurchaseId stored under the "purchaseId"
 * argument key.
 */
package unnamed

import android.os.Build
import java.io.Serializable
import ru.rustore.sdk.pay.model.PurchaseId

 class PurchaseIdArgument (private val fragment: PurchaseFragment):Function0<Any?>{override operator fun invoke(): Any? {
 val arguments = fragment.requireArguments()
 // The typed getSerializable overload exists only from API 33, so older releases use the untyped
 // call and a safe cast.
 val value = if (Build.VERSION.SDK_INT >= 33) {
  arguments.getSerializable("purchaseId", PurchaseId::class.java)
 } else {
  @Suppress("DEPRECATION") val serializable: Serializable? = arguments.getSerializable("purchaseId")
  serializable as? PurchaseId
 }
 // Throws IllegalArgumentException when the key is missing or holds another type.
 requireNotNull(value)
 return PurchaseFragmentState(purchaseId = value)}
}
