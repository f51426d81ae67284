/*
 * Each call returns a new PaymentEvent built from the string "api/v1/bank" and an empty map.
 */
package unnamed

object BankApiConfig : () -> PaymentEvent {
    override fun invoke(): PaymentEvent = PaymentEvent("api/v1/bank", emptyMap())
}
