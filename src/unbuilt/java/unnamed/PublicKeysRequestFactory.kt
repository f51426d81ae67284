/*
 * Lambda producing a PaymentEvent for the public keys endpoint with an empty map;
 * publicKeysRequest is a shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PublicKeysRequestFactory(arity: Int) : Lambda<PaymentEvent>(arity), Function0<PaymentEvent> {
    override fun invoke(): PaymentEvent {
        return PaymentEvent(
            "api/v1/keys/public",
            MapUtils.emptyMap()
        )
    }

    companion object {
        @JvmField
        val publicKeysRequest = PublicKeysRequestFactory(0)
    }
}
