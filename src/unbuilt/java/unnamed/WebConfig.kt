/*
 * Web payment settings exposed through PaymentSettingsSource, plus user extras and an auth URL.
 * The custom toString prints Web(...) instead of the class name, while equals, hashCode and copy
 * still come from all six properties.
 */
package unnamed

import ru.rustore.sdk.pay.model.Url

data class WebConfig(
    override val paymentBaseUrl: String,
    override val payToken: String,
    override val sandboxEnabled: Boolean,
    override val whiteLabelEnabled: Boolean,
    val user: ProductExtras,
    val authUrl: Url
) : PaymentSettingsSource {

    override fun toString(): String =
        "Web(paymentBaseUrl=$paymentBaseUrl, payToken=$payToken, sandboxEnabled=$sandboxEnabled, " +
            "whiteLabelEnabled=$whiteLabelEnabled, user=$user, authUrl=$authUrl)"
}
