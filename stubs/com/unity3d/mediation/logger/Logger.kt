// Stand-in for the Unity mediation SDK's logger (not served): writes to android.util.Log.
package com.unity3d.mediation.logger

import android.util.Log

object Logger {
    const val TAG = "UnityMediation"
    @JvmStatic fun finer(msg: String) { Log.v(TAG, msg) }
    @JvmStatic fun severe(msg: String) { Log.e(TAG, msg) }
    @JvmStatic fun severe(msg: String, t: Throwable) { Log.e(TAG, msg, t) }
}
