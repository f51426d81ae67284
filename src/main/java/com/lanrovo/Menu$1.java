package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Touch handler for the floating icon. dX through isTouching change with each gesture, while the
 * val$ fields are fixed when the listener is built.
 */
class Menu$1 implements android.view.View.OnTouchListener {
  
    float dX;
  
    float dY;
  
    long downTime;
  
    Runnable hideRunnable;
  
    boolean isLongPress;
  
    boolean isTouching;
  
    
    final /* synthetic */ WindowManager.LayoutParams val$iconParams;
  
    /**
     * Shared array. Changing its element here is seen by the Runnable in
     * Menu$1$$ExternalSyntheticLambda0, which holds the same reference.
     */
    final /* synthetic */ boolean[] val$iconHidden;
  
    final /* synthetic */ int val$margin;
  
    final /* synthetic */ int val$screenWidth;
  
    final /* synthetic */ int val$sizeInPx;
  
    final /* synthetic */ int val$screenHeight;
  
    final /* synthetic */ WindowManager val$windowManager;
  
    final /* synthetic */ ImageView val$icon;
  
    final /* synthetic */ float[] val$lastPos;

    static {
        BmGame.registerNativesForClass(11, Menu$1.class);
        Hidden0.special_clinit_11_30(Menu$1.class);
    }

    Menu$1(WindowManager.LayoutParams iconParams, boolean[] iconHidden, int margin, int screenWidth, int sizeInPx, int screenHeight, WindowManager windowManager, ImageView icon, float[] lastPos) {
        val$iconParams = iconParams;
        val$iconHidden = iconHidden;
        val$margin = margin;
        val$screenWidth = screenWidth;
        val$sizeInPx = sizeInPx;
        val$screenHeight = screenHeight;
        val$windowManager = windowManager;
        val$icon = icon;
        val$lastPos = lastPos;
        // Both flags start false, so the first touch begins with no long press and no touch in
        // progress.
        isLongPress = false;
        isTouching = false;
    }

    native /* synthetic */ void _lambda$onTouch$0$com_lanrovo_Menu$1(boolean[] iconHidden, View view);

    @Override
    public native boolean onTouch(View view, MotionEvent event);
}
