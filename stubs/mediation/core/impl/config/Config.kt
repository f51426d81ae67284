// Stand-in for the Unity mediation SDK's configuration fetch (not served): the configuration
// comes from this stand-in instead of the mediation service.
package mediation.core.impl.config

import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import java.io.IOException

data class AdapterMetadata(val name: String, val version: String)

class ConfigurationFetcher {
    @Throws(IOException::class)
    fun fetch(gameId: String, adUnitId: String, packageName: String, metadata: ArrayList<AdapterMetadata>,
              privacy: Map<DataPrivacyLaw, ConsentStatus>, installationId: String): Sdk.ConfigurationResponse {
        if (adUnitId.isEmpty()) throw IOException("no ad unit id")
        return Sdk.ConfigurationResponse(Sdk.AdUnit(Enums.AdUnitFormat.REWARDED, adUnitId, "config-$adUnitId"), "US", false)
    }
}

object CurrencyMapper {
    @JvmStatic fun map(currency: String): String = currency
}
