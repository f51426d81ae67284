package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Plain mutable holder with no checks; object fields start null and position 0.
 */
public final class TabHolder {

    public TabTag tag;

    /** A view to use as the tab. */
    public View customView;

    /** The text displayed in the tab. */
    public CharSequence text;

    /** The TabLayout this tab is associated with. */
    public TabLayout parent;

    /** The position this tab is in the TabLayout. */
    public int position;
}
