/*
 * Holds the views of one coupon row in a RecyclerView. It inflates the coupon item layout into the
 * parent, then looks up the icon background, icon, nominal text, interval text and switch once.
 * Binding code can reuse these references instead of searching the view tree on each bind. The
 * adapter-supplied listener is stored alongside them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView;

import zombie.survival.craft.z.R;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public final PaySheetInvokeAdapter listener;

    public final View couponIconBg;

    public final ImageView couponIcon;

    public final TextView nominalText;

    public final TextView intervalText;

    public final SdkPaySwitchView switchView;

    public CouponViewHolder(ViewGroup viewGroup, PaySheetInvokeAdapter paySheetInvokeAdapter) {
        // The layout must be inflated in the super call, because itemView has to exist before the
        // findViewById lookups below can run.
        super(RxChain.inflate(viewGroup, R.layout.sdk_pay_coupon_item));

        this.listener = paySheetInvokeAdapter;

        this.couponIconBg = this.itemView.findViewById(R.id.sdk_pay_coupon_icon_bg);
        this.couponIcon = (ImageView) this.itemView.findViewById(R.id.sdk_pay_coupon_icon);
        this.nominalText = (TextView) this.itemView.findViewById(R.id.sdk_pay_coupon_item_nominal);
        this.intervalText = (TextView) this.itemView.findViewById(R.id.sdk_pay_coupon_item_interval);
        this.switchView = (SdkPaySwitchView) this.itemView.findViewById(R.id.sdk_pay_coupon_item_switch);
    }
}
