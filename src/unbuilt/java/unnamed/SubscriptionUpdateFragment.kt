/*
 * Shows the subscription update screen from its layout and binds it to a
 * SubscriptionUpdateViewModel. When the view is created, it looks up the views and builds the
 * payment method list, whose callbacks go to setActivePaymentMethod. It also attaches click
 * listeners with action indices 0 to 3 and subscribes to the view model state on a scheduler,
 * keeping the handle in subscription. When the view is destroyed, it drops the adapter and
 * disposes that handle, so each view's subscription ends with it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import zombie.survival.craft.z.R

class SubscriptionUpdateFragment : Fragment(R.layout.sdk_pay_subscription_update_fragment) {
    @JvmField
    var subscription: CancelHandle? = null

    @JvmField
    var progressLayout: View? = null

    @JvmField
    var contentLayout: LinearLayout? = null

    @JvmField
    var productImage: ImageView? = null

    @JvmField
    var productTitle: TextView? = null

    @JvmField
    var productSubtitle: TextView? = null

    @JvmField
    var basicPurchaseButtonLayout: FrameLayout? = null

    @JvmField
    var purchaseButton: Button? = null

    @JvmField
    var sbpPurchaseButton: FrameLayout? = null

    @JvmField
    var sbpPurchaseButtonPrice: TextView? = null

    @JvmField
    var sberPayPurchaseButton: FrameLayout? = null

    @JvmField
    var sberPayPurchaseButtonPrice: TextView? = null

    @JvmField
    var newCardHint: TextView? = null

    @JvmField
    var paymentMethodBlock: LinearLayout? = null

    @JvmField
    var paymentMethods: RecyclerView? = null

    @JvmField
    var paymentMethodAdapter: PaymentMethodAdapter? = null

    @JvmField
    val viewModelLazy: ViewModelLazy<SubscriptionUpdateViewModel>

    /**
     * The lazy is created here but resolved only on the first read of value, in onViewCreated. Its
     * store comes from ViewModelProducer(this, 8) wrapped in ViewModelProducer(..., 9).
     */
    init {
        val ownerProducer = ViewModelProducer(this, 8)
        viewModelLazy = createViewModelLazy(
            SubscriptionUpdateViewModel::class,
            ViewModelProducer(ownerProducer, 9) as () -> ViewModelStore,
            null,
        ) as ViewModelLazy<SubscriptionUpdateViewModel>
    }

    /**
     * Disposing before super.onDestroyView stops state updates from writing into views that are
     * being torn down; the adapter reference is dropped with the view.
     */
    override fun onDestroyView() {
        paymentMethodAdapter = null
        val handle = subscription
        if (handle != null) {
            handle.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        progressLayout = view.findViewById(R.id.progress_indicator_layout)
        contentLayout = view.findViewById(R.id.content_layout)
        productImage = view.findViewById(R.id.product_image)
        productTitle = view.findViewById(R.id.product_title)
        productSubtitle = view.findViewById(R.id.product_subtitle)
        basicPurchaseButtonLayout = view.findViewById(R.id.basic_purchase_button_layout)
        purchaseButton = view.findViewById(R.id.purchase_button)
        sbpPurchaseButton = view.findViewById(R.id.sbp_purchase_button)
        sberPayPurchaseButton = view.findViewById(R.id.sber_pay_purchase_button)
        // Price labels are searched inside their own buttons, so they stay null when a button is
        // missing from the layout; the listener null checks below follow the same rule.
        val sbpButton: View? = sbpPurchaseButton
        sbpPurchaseButtonPrice =
            if (sbpButton != null) sbpButton.findViewById<TextView>(R.id.sbp_purchase_button_price) else null
        val sberPayButton: View? = sberPayPurchaseButton
        sberPayPurchaseButtonPrice =
            if (sberPayButton != null) sberPayButton.findViewById<TextView>(R.id.sber_pay_purchase_button_price) else null
        newCardHint = view.findViewById(R.id.subscription_update_new_card_hint)
        paymentMethodBlock = view.findViewById(R.id.payment_method_block)
        val recycler = view.findViewById<RecyclerView>(R.id.payment_methods)
        val modelLazy = viewModelLazy
        // Reading modelLazy.value resolves the view model here, and the bound reference sends each
        // adapter callback straight to setActivePaymentMethod.
        val adapter = PaymentMethodAdapter(modelLazy.value::setActivePaymentMethod)
        paymentMethodAdapter = adapter
        recycler.adapter = adapter
        recycler.addItemDecoration(
            PaymentMethodSpacingDecoration(
                recycler.resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                recycler.resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_xs),
                recycler.resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
            )
        )
        // A null item animator turns off RecyclerView item animations for this list.
        recycler.itemAnimator = null
        paymentMethods = recycler
        val purchase: View? = purchaseButton
        if (purchase != null) {
            // The index, 0 to 3, tells the shared SubscriptionUpdateClickListener class which of
            // the four views it serves.
            purchase.setOnClickListener(SubscriptionUpdateClickListener(this, 0))
        }
        val sbp: View? = sbpPurchaseButton
        if (sbp != null) {
            sbp.setOnClickListener(SubscriptionUpdateClickListener(this, 1))
        }
        val sberPay: View? = sberPayPurchaseButton
        if (sberPay != null) {
            sberPay.setOnClickListener(SubscriptionUpdateClickListener(this, 2))
        }
        val methodBlock: View? = paymentMethodBlock
        if (methodBlock != null) {
            methodBlock.setOnClickListener(SubscriptionUpdateClickListener(this, 3))
        }
        // State is turned into a stream and observed on SchedulerHolder.scheduler(), with
        // StateObserver bound to this fragment receiving each value; every onViewCreated stores a
        // new handle in subscription.
        val stream: StateStream = FlowOps.asStream(modelLazy.value.state)
        val schedulerHolder: LazyHolder = SchedulerHolder.lazyScheduler
        subscription = StreamSubscriber.subscribe(
            StreamOps.observeOn(stream, SchedulerHolder.scheduler()),
            null,
            StateObserver(this, 1),
            3,
        )
    }
}
