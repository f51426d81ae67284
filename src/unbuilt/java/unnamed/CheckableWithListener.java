/*
 * Checkable with an id that accepts an internal checked-state listener.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableWithListener extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(CheckedStateListener listener);
}
