/*
 * Mirrors whether the IME type bit is set in the controllable insets mask into a shared
 * AtomicBoolean. Any code holding that same flag can then read the keyboard state from another
 * thread.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // 8 is the IME insets type bit
        imeVisible.set((typeMask & 8) != 0);
    }
}
