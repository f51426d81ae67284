/*
 * RecyclerView row holder for the ERIP payment-method item: it inflates that item layout into the
 * parent and keeps the click callback passed in.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import zombie.survival.craft.z.R;

public final class EripMethodViewHolder extends RecyclerView.ViewHolder {

    public final Function1 onClick;

    public EripMethodViewHolder(ViewGroup viewGroup, Function1 function1) {
        super(RxChain.inflate(viewGroup, R.layout.sdk_pay_payment_method_erip_item));
        this.onClick = function1;
    }
}
