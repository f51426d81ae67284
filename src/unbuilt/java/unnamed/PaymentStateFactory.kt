/*
 * Builds a new PaymentState on each invoke. INSTANCE is one shared zero-arity instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PaymentStateFactory(arity: Int) : Lambda<PaymentState>(arity), Function0<PaymentState> {

    override fun invoke(): PaymentState {
        return PaymentState()
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentStateFactory(0)
    }
}
