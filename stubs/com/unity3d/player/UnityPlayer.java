package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which is not part of this project. It only logs each
 * message sent to a scene object, under the tag "Unity", so a run can read what reached Unity.
 */
public class UnityPlayer {

    public static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String method, String content) {
        Log.i(TAG, gameObject + "." + method + "(" + content + ")");
    }
}
