/*
 * When built with mode 0, clears the long-click handler of an EndIconLayout's end icon; any other
 * mode makes clearEndIcon do nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconResetTask extends EndIconBehavior {

    public final int mode;

    public EndIconResetTask(EndIconLayout layout, int i) {
        super(layout);
        this.mode = i;
    }

    @Override
    public void clearEndIcon() {
        int i = this.mode;
        EndIconLayout endLayout = this.endLayout;
        switch (i) {
            case 0:
                // Drops the stored listener first, then detaches it from the button and passes
                // null to IconViewHelper.applyLongClickListener for that button.
                endLayout.endIconOnLongClickListener = null;
                CheckableImageButton checkableImageButton = endLayout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                IconViewHelper.applyLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
