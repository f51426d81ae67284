/*
 * An item decoration that acts only when the list's adapter is
 * com.google.android.material.datepicker.n and its layout manager is a GridLayoutManager. With any
 * other adapter or layout manager, onDraw does nothing.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerGridDecoration extends RecyclerView.ItemDecoration {

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Both instanceof checks must hold. A null adapter or layout manager fails instanceof, so
        // a list without them is skipped.
        if ((recyclerView.getAdapter() instanceof com.google.android.material.datepicker.n) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            com.google.android.material.datepicker.n adapter = (com.google.android.material.datepicker.n) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
