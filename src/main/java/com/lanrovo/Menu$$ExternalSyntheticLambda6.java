package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.app.Activity;

/**
 * Runnable holding only the Activity. This matches _lambda$Start$0, which takes that single
 * argument.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda6 implements Runnable {
    public final /* synthetic */ Activity f$0;

    static {
        BmGame.registerNativesForClass(7, Menu$$ExternalSyntheticLambda6.class);
        Hidden0.special_clinit_7_20(Menu$$ExternalSyntheticLambda6.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda6(Activity activity) {
        this.f$0 = activity;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
