/*
 * Binds the SberPay purchase views in onViewCreated, then feeds the view model's state stream to a
 * PayFragmentCallback. That subscription lives from view creation until onDestroyView disposes it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import zombie.survival.craft.z.R

/**
 * Экран для покупки через оплату SberPay.
 */
class SberPayPurchaseFragment : Fragment(R.layout.sdk_pay_purchase_with_sber_pay_fragment) {
    /**
     * The view model is scoped to this fragment and built through the factory that
     * SberPayViewModelFactoryProducer supplies for it.
     */
    private val viewModel: SberPayPurchaseViewModel by viewModels(factoryProducer = SberPayViewModelFactoryProducer(this))

    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    var rustoreLogo: ImageView? = null
    var userInfo: LinearLayout? = null
    var userName: TextView? = null
    var userAvatar: ImageView? = null

    /**
     * Set anew on each onViewCreated and disposed in onDestroyView, so each view instance has its
     * own subscription.
     */
    var subscription: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()

        subscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productImage = view.findViewById<ImageView?>(R.id.product_image)
        productTitle = view.findViewById<TextView?>(R.id.product_title)
        productSubtitle = view.findViewById<TextView?>(R.id.product_subtitle)
        rustoreLogo = view.findViewById<ImageView?>(R.id.sdk_pay_rustore_logo)
        userInfo = view.findViewById<LinearLayout?>(R.id.user_info)
        // Name and avatar are looked up inside userInfo, so both stay null when user_info is not
        // found.
        userName = userInfo?.findViewById<TextView?>(R.id.user_name)
        userAvatar = userInfo?.findViewById<ImageView?>(R.id.user_avatar)

        // The subscription is made last, after every view field has been assigned, and the
        // callback receives this fragment.
        subscription = viewModel.viewState.asFlow().subscribe(onSuccess = PayFragmentCallback(this, 4))
    }
}
