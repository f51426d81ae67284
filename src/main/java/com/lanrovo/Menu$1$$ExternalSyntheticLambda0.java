package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.view.View;

/**
 * Built from a Menu$1 listener, its hidden-flag array and a view. These are the receiver and both
 * arguments of _lambda$onTouch$0.
 */
public final /* synthetic */ class Menu$1$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ Menu$1 f$0;
    public final /* synthetic */ boolean[] f$1;
    public final /* synthetic */ View f$2;

    static {
        BmGame.registerNativesForClass(10, Menu$1$$ExternalSyntheticLambda0.class);
        Hidden0.special_clinit_10_20(Menu$1$$ExternalSyntheticLambda0.class);
    }

    public /* synthetic */ Menu$1$$ExternalSyntheticLambda0(Menu$1 menu$1, boolean[] zArr, View view) {
        this.f$0 = menu$1;
        this.f$1 = zArr;
        this.f$2 = view;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
