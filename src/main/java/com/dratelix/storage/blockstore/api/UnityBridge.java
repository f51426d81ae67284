/*
 * Moves callbacks onto a Handler that getMainThread captures once. Any callback posted before that
 * call, or with a null runnable, is silently dropped.
 */
package com.dratelix.storage.blockstore.api;

import android.os.Handler;
import android.util.Log;

/**
 * Utils class.
 */
@SuppressWarnings({"WeakerAccess","unchecked"})
public final class UnityBridge {

    private static Handler unityMainThreadHandler;

    // new Handler() binds to the calling thread's Looper, so this must run on the thread meant to
    // receive callbacks; later calls keep the first handler.
    public static void getMainThread() {
        Log.v(Settings.LOGGER_TAG,"UnityBridge::registerMessageHandler");
        if(unityMainThreadHandler == null){
            unityMainThreadHandler = new Handler();
        }
    }

    public static void InvokeEventToUnity(final Procedure proc) {
        runOnUnityThread(new Runnable() {
            @Override
            public void run() {
                Log.d(Settings.LOGGER_TAG,"UnityBridge::SendMessageToUnity::run");
                proc.invoke();
            }
        });
    }

    public static void runOnUnityThread(Runnable runnable){
        Log.v(Settings.LOGGER_TAG,"UnityBridge::runOnUnityThread");
        Handler handler = unityMainThreadHandler;
        if(handler != null && runnable != null) {
            handler.post(runnable);
        }
    }

}
