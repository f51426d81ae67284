package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

/**
 * Runnable carrying one int index. The index is fixed at construction and read by the native run.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int f$0;

    static {
        BmGame.registerNativesForClass(1, Menu$$ExternalSyntheticLambda0.class);
        Hidden0.special_clinit_1_20(Menu$$ExternalSyntheticLambda0.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda0(int i) {
        this.f$0 = i;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
