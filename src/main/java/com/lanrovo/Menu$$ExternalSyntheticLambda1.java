package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

/**
 * Same shape as Menu$$ExternalSyntheticLambda0, but registered under 2 rather than 1, so each
 * class keeps its own native binding.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int f$0;

    static {
        BmGame.registerNativesForClass(2, Menu$$ExternalSyntheticLambda1.class);
        Hidden0.special_clinit_2_20(Menu$$ExternalSyntheticLambda1.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda1(int i) {
        this.f$0 = i;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
