/*
 * Payment configuration that implements PaymentSettingsSource. toString is overridden so the
 * output reads "Anonymous(...)" and lists all four fields.
 */
package unnamed

data class PaymentSettings(
    override val paymentBaseUrl: String,
    override val payToken: String,
    override val sandboxEnabled: Boolean,
    override val whiteLabelEnabled: Boolean
) : PaymentSettingsSource {
    override fun toString(): String =
        "Anonymous(paymentBaseUrl=$paymentBaseUrl, payToken=$payToken, sandboxEnabled=$sandboxEnabled, whiteLabelEnabled=$whiteLabelEnabled)"
}
