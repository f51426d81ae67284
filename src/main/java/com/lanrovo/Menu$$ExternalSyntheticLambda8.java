package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.widget.ScrollView;

/**
 * Second ScrollView runnable. It differs from Menu$$ExternalSyntheticLambda2 only by its
 * registration id, 9 instead of 3.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda8 implements Runnable {
    public final /* synthetic */ ScrollView f$0;

    static {
        BmGame.registerNativesForClass(9, Menu$$ExternalSyntheticLambda8.class);
        Hidden0.special_clinit_9_20(Menu$$ExternalSyntheticLambda8.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda8(ScrollView scrollView) {
        this.f$0 = scrollView;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
