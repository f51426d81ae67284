package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.widget.ScrollView;

/**
 * Runnable bound to one ScrollView. Only the reference is stored, so run acts on the live widget.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ ScrollView f$0;

    static {
        BmGame.registerNativesForClass(3, Menu$$ExternalSyntheticLambda2.class);
        Hidden0.special_clinit_3_20(Menu$$ExternalSyntheticLambda2.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda2(ScrollView scrollView) {
        this.f$0 = scrollView;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
