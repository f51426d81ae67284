package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import zombie.survival.craft.z.R;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final Function1 clickListener;

    /**
     * Both arguments are null-checked through getClass after inflating, so a null viewGroup fails
     * inside inflate. The row layout is always the mobile phone payment item.
     */
    public PaymentMethodViewHolder(ViewGroup viewGroup, Function1 listener) {
        super(RxChain.inflate(viewGroup, R.layout.sdk_pay_payment_method_mobile_phone_item));
        viewGroup.getClass();
        listener.getClass();
        this.clickListener = listener;
    }
}
