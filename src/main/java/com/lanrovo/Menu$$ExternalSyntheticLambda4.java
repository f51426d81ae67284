package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.app.Activity;
import android.view.View;

/**
 * Click listener that keeps the Activity reachable for as long as it stays attached to a view.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final /* synthetic */ Activity f$0;

    static {
        BmGame.registerNativesForClass(5, Menu$$ExternalSyntheticLambda4.class);
        Hidden0.special_clinit_5_20(Menu$$ExternalSyntheticLambda4.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda4(Activity activity) {
        this.f$0 = activity;
    }

    @Override // android.view.View.OnClickListener
    public final native void onClick(View view);
}
