/*
 * Runs a stored Function0 when its view is clicked, with mode deciding how a null callback is met:
 * mode 0 skips it, while mode 1 and every other mode fail on it.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {

    public final int mode;

    public final Function0 onClick;

    public ClickListener(int mode, Function0 onClick) {
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        Function0 onClick = this.onClick;
        switch (mode) {
            case 0:
                if (onClick != null) {
                    onClick.invoke();
                    return;
                }
                return;
            case 1:
                // getClass on a null callback throws NullPointerException before invoke is
                // reached.
                onClick.getClass();
                onClick.invoke();
                return;
            default:
                onClick.invoke();
                return;
        }
    }
}
