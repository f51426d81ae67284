/*
 * Handles a click in a DropdownTextView's popup list by selecting the item, forwarding the click
 * to the dropdown's own listener, and then closing the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownTextView dropdown;

    public DropdownItemClickListener(DropdownTextView dropdownImpl) {
        this.dropdown = dropdownImpl;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DropdownTextView dropdown = this.dropdown;
        ListPopupWindow listPopupWindow = dropdown.popup;
        // A negative position means no list position was supplied, so the popup's current
        // selection is used instead of the adapter's item.
        DropdownTextView.selectItem(dropdown, i < 0 ? listPopupWindow.getSelectedItem() : dropdown.getAdapter().getItem(i));
        AdapterView.OnItemClickListener onItemClickListener = dropdown.getOnItemClickListener();
        if (onItemClickListener != null) {
            // With a null view or negative position, the popup's selected view, position and id
            // are sent instead; the listener always gets the popup's ListView as parent.
            if (view == null || i < 0) {
                view = listPopupWindow.getSelectedView();
                i = listPopupWindow.getSelectedItemPosition();
                j = listPopupWindow.getSelectedItemId();
            }
            onItemClickListener.onItemClick(listPopupWindow.getListView(), view, i, j);
        }
        // The popup is dismissed even when no listener is set.
        listPopupWindow.dismiss();
    }
}
