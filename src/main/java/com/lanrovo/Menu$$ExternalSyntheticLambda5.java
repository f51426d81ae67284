package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.widget.CompoundButton;

/**
 * Fields line up with the index, onEnable and onDisable arguments of phvstlcgje. Both runnables
 * are stored as given, with no null check.
 */
public final /* synthetic */ class Menu$$ExternalSyntheticLambda5 implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Runnable f$1;
    public final /* synthetic */ Runnable f$2;

    static {
        BmGame.registerNativesForClass(6, Menu$$ExternalSyntheticLambda5.class);
        Hidden0.special_clinit_6_20(Menu$$ExternalSyntheticLambda5.class);
    }

    public /* synthetic */ Menu$$ExternalSyntheticLambda5(int i, Runnable runnable, Runnable runnable2) {
        this.f$0 = i;
        this.f$1 = runnable;
        this.f$2 = runnable2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final native void onCheckedChanged(CompoundButton compoundButton, boolean z);
}
