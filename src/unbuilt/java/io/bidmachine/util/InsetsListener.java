/*
 * A window-insets listener that passes each view and its insets to ViewUtils.applyInsets with a
 * fixed mode. It then returns the same insets object for further dispatch.
 */
package io.bidmachine.util;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final int mode;

    public InsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ViewUtils.applyInsets(this.mode, view, insets);
        return insets;
    }
}
