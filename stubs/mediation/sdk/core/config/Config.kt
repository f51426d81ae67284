// Stand-in for the Unity mediation SDK's configuration fetch (mediation.sdk.core, not served): the
// configuration comes from this stand-in instead of the mediation service.
package mediation.sdk.core.config

import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import java.io.IOException

data class CustomAttribute(val key: String, val value: String)

class ConfigFetcher {
    @Throws(IOException::class)
    fun fetch(gameId: String?, adUnitId: String?, packageName: String?, attributes: ArrayList<CustomAttribute>?,
              privacy: MutableMap<DataPrivacyLaw, ConsentStatus>, installationId: String): Sdk.ConfigurationResponse {
        if (adUnitId.isNullOrEmpty()) throw IOException("no ad unit id")
        return Sdk.ConfigurationResponse(Sdk.AdUnit(Enums.AdUnitFormat.INTERSTITIAL, adUnitId, "config-$adUnitId"), "US", false)
    }
}

object CurrencyConverter {
    @JvmStatic fun convert(currency: String): String = currency
}
