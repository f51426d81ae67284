// Stand-in for the Unity mediation SDK's public API classes (com.unity3d.mediation, errors, logger,
// mediationadapter, instantiationservice protos) that RewardedAd calls; the SDK is not served.
package com.unity3d.mediation

import android.content.Context

enum class AdState { UNLOADED, LOADING, LOADED, SHOWING }

enum class DataPrivacyLaw { GDPR, CCPA }

enum class ConsentStatus { NOT_DETERMINED, GIVEN, DENIED }

object DataPrivacy {
    @JvmStatic
    fun getConsentStatuses(context: Context): MutableMap<DataPrivacyLaw, ConsentStatus> {
        val prefs = context.getSharedPreferences("unity_mediation_privacy", Context.MODE_PRIVATE)
        return DataPrivacyLaw.values().associateWithTo(HashMap()) {
            ConsentStatus.valueOf(prefs.getString(it.name, ConsentStatus.NOT_DETERMINED.name)!!)
        }
    }
}

interface IInterstitialAdLoadListener {
    fun onInterstitialLoaded(ad: InterstitialAd)
    fun onInterstitialFailedLoad(ad: InterstitialAd, error: com.unity3d.mediation.errors.LoadError, msg: String?)
}

interface IInterstitialAdShowListener {
    fun onInterstitialShowed(ad: InterstitialAd)
    fun onInterstitialClicked(ad: InterstitialAd)
    fun onInterstitialClosed(ad: InterstitialAd)
    fun onInterstitialFailedShow(ad: InterstitialAd, error: com.unity3d.mediation.errors.ShowError, msg: String?)
}

interface IReward {
    fun getType(): String
    fun getAmount(): String
}

interface IRewardedAdLoadListener {
    fun onRewardedLoaded(ad: RewardedAd)
    fun onRewardedFailedLoad(ad: RewardedAd, error: com.unity3d.mediation.errors.LoadError, msg: String?)
}

interface IRewardedAdShowListener {
    fun onRewardedShowed(ad: RewardedAd)
    fun onRewardedClicked(ad: RewardedAd)
    fun onRewardedClosed(ad: RewardedAd)
    fun onRewardedFailedShow(ad: RewardedAd, error: com.unity3d.mediation.errors.ShowError, msg: String?)
    fun onUserRewarded(ad: RewardedAd, reward: IReward)
}

class ImpressionData {
    class Builder {
        var adUnitId: String? = null
        var appVersion: String? = null
        var country: String? = null
        var adUnitFormat: String? = null
        var adUnitName: String? = null
        var configId: String? = null
        var configurationId: String? = null
        var revenue: String? = null
        var revenueMicros: String? = null
        var adSourceName: String? = null
        var publisherRevenuePerImpression: String? = null
        var publisherRevenuePerImpressionInMicros: String? = null
        var currency: String? = null
        var lineItemId: String? = null
        var lineItemName: String? = null
        var lineItemPriority: String? = null
        var adSourceInstance: String? = null
        var revenueAccuracy: String? = null
        fun setAdUnitFormat(format: Any): Builder { adUnitFormat = format.toString(); return this }
    }
}
