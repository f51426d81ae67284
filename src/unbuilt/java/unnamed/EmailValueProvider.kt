/*
 * Supplies an EmailValue from the fragment's "emailValue" argument, using an empty string when the
 * key is absent.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EmailValueProvider(val fragment: ReceiptSendingFragment) : Lambda<EmailValue>(0), Function0<EmailValue> {

    override fun invoke(): EmailValue {
        val email = fragment.requireArguments().getString("emailValue") ?: ""
        return EmailValue(email)
    }
}
