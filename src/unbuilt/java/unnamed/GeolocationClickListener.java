/*
 * One click listener class serves two RecyclerView adapters. A value of 0 in adapterType routes
 * the click to the header view holder's static handler in GeolocationAdapter. Any other value
 * routes it to DescriptionHeaderViewHolder in GeolocationDetailAdapter. Each handler receives the
 * holder, the text view, the adapter and the clicked view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationAdapter;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationDetailAdapter;

public final class GeolocationClickListener implements View.OnClickListener {
    public final int adapterType;
    public final RecyclerView.ViewHolder viewHolder;
    public final AppCompatTextView textView;
    /**
     * The field is typed Object because its class depends on adapterType. The casts in onClick
     * throw ClassCastException if the holder or the adapter does not match that type.
     */
    public final Object adapter;

    public GeolocationClickListener(RecyclerView.ViewHolder viewHolder, AppCompatTextView appCompatTextView, Object obj, int i) {
        this.adapterType = i;
        this.viewHolder = viewHolder;
        this.textView = appCompatTextView;
        this.adapter = obj;
    }


    @Override
    public final void onClick(View view) {
        switch (this.adapterType) {
            case 0:
                GeolocationAdapter.GeolocationHeaderViewHolder.a((GeolocationAdapter.GeolocationHeaderViewHolder) this.viewHolder, this.textView, (GeolocationAdapter) this.adapter, view);
                break;
            // Every nonzero adapterType, not just 1, takes the detail-adapter path.
            default:
                GeolocationDetailAdapter.DescriptionHeaderViewHolder.a((GeolocationDetailAdapter.DescriptionHeaderViewHolder) this.viewHolder, this.textView, (GeolocationDetailAdapter) this.adapter, view);
                break;
        }
    }
}
