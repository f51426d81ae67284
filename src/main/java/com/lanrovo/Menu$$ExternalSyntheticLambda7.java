package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Click listener capturing the full argument list of rhttrhtr, minus nothing.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda7 implements View.OnClickListener {
    public final /* synthetic */ Activity f$0;
    public final /* synthetic */ ImageView f$1;
    public final /* synthetic */ WindowManager f$2;
    /**
     * Only the array reference is stored. Position values written into it are therefore visible to
     * every other holder of the same array.
     */
    public final /* synthetic */ float[] f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    static {
        BmGame.registerNativesForClass(8, Menu$$ExternalSyntheticLambda7.class);
        Hidden0.special_clinit_8_20(Menu$$ExternalSyntheticLambda7.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda7(Activity activity, ImageView imageView, WindowManager windowManager, float[] fArr, int i, int i2, int i3) {
        this.f$0 = activity;
        this.f$1 = imageView;
        this.f$2 = windowManager;
        this.f$3 = fArr;
        this.f$4 = i;
        this.f$5 = i2;
        this.f$6 = i3;
    }

    @Override // android.view.View.OnClickListener
    public final native void onClick(View view);
}
