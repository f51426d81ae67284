/*
 * Adapts CodeMapper.map into a function object that takes a PaymentMethod2 and returns the
 * mapper's result unchanged.
 */
package unnamed

import kotlin.jvm.functions.Function1

object ResultMapper : Function1<PaymentMethod2, Any?> {
    override fun invoke(paymentMethod: PaymentMethod2): Any? {
        return CodeMapper.map(paymentMethod)
    }
}
