package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Click listener holding the window manager, the frame layout and the icon, the same three objects
 * _lambda$rhttrhtr$6 takes. All three stay reachable as long as the listener does.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final /* synthetic */ WindowManager f$0;
    public final /* synthetic */ FrameLayout f$1;
    public final /* synthetic */ ImageView f$2;

    static {
        BmGame.registerNativesForClass(4, Menu$$ExternalSyntheticLambda3.class);
        Hidden0.special_clinit_4_20(Menu$$ExternalSyntheticLambda3.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda3(WindowManager windowManager, FrameLayout frameLayout, ImageView imageView) {
        this.f$0 = windowManager;
        this.f$1 = frameLayout;
        this.f$2 = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final native void onClick(View view);
}
