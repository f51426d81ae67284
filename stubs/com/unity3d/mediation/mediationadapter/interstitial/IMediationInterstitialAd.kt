// Stand-in for the Unity mediation SDK's interstitial adapter interfaces (not served).
package com.unity3d.mediation.mediationadapter.interstitial

import android.app.Activity

interface IMediationInterstitialShowListener {
    fun onShown()
    fun onClosed()
}

interface IMediationInterstitialAd {
    fun show(activity: Activity, listener: IMediationInterstitialShowListener)
    fun getAdSourceInstance(): String
}
