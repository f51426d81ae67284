package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player activity, which is not part of this project. The engine's
 * view is a plain empty frame here.
 */
public class UnityPlayerActivity extends Activity {

    protected FrameLayout mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new FrameLayout(this);
        setContentView(mUnityPlayer);
    }
}
