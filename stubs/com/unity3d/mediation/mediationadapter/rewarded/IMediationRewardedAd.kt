// Stand-in for the Unity mediation SDK's rewarded adapter interfaces (not served).
package com.unity3d.mediation.mediationadapter.rewarded

import android.app.Activity

interface IMediationRewardedShowListener {
    fun onShown()
    fun onUserRewarded()
    fun onClosed()
}

interface IMediationRewardedAd {
    fun show(activity: Activity, listener: IMediationRewardedShowListener)
    fun getAdSourceInstance(): String
}
