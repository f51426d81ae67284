/*
 * Shows the result of an external payment. On start it builds a chain: a PurchaseLoader step
 * subscribed on the io scheduler, a PurchaseRepositoryCall step, and RetryPolicy(1, 10). It then
 * sends the emissions to the view model's result and error handlers on the main scheduler. The
 * chain's subscription is stored on the view model, so each start disposes the old one first and
 * stop disposes it. Separately, onViewCreated binds the views and subscribes to the view model
 * state. updateState copies that state into the product views, and onDestroyView ends this second
 * subscription.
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

class ExternalPaymentResultFragment : Fragment(R.layout.sdk_pay_external_payment_result_fragment) {

    val viewModel by viewModels<PurchaseResultViewModel>(factoryProducer = ResultViewModelFactoryProducer(this))

    var subscription: Disposable? = null

    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    var paymentProgressText: TextView? = null
    var rustoreLogo: ImageView? = null
    var userInfo: LinearLayout? = null
    var userName: TextView? = null
    var userAvatar: ImageView? = null

    override fun onStart() {
        super.onStart()
        val model = viewModel
        // Disposing first keeps repeated starts from leaving two chains, which would each call the
        // handlers.
        model.paymentResultSubscription?.dispose()
        // Builds the purchase payment result chain and subscribes the view model to it.
        val purchaseRepository = model.component.purchaseRepository.value
        val purchaseId = model.purchaseId
        val loadPurchase = ChainedSingle(PurchaseLoader(purchaseRepository, purchaseId), 1, InitialSingle())
        val loadInBackground = loadPurchase.subscribeOn(AppSchedulers.io())
        val checkPurchase = ChainedSingle(PurchaseRepositoryCall(purchaseRepository, 3), 2, loadInBackground)
        val withRetry = ChainedSingle(RetryPolicy(1, 10), 3, checkPurchase)
        // Handlers run on the main scheduler while the loading steps stay on io.
        val result = SingleToObservable(withRetry).observeOn(AppSchedulers.main())
        model.paymentResultSubscription = result.subscribeBy(
            onNext = model::handlePurchasePaymentResult,
            onError = model::handlePurchaseCheckingError
        )
    }

    override fun onStop() {
        super.onStop()
        // The check stops while the fragment is not started, and onStart builds it again from
        // scratch.
        viewModel.paymentResultSubscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productImage = view.findViewById(R.id.product_image)
        productTitle = view.findViewById(R.id.product_title)
        productSubtitle = view.findViewById(R.id.product_subtitle)
        paymentProgressText = view.findViewById(R.id.sdk_pay_payment_progress_text)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        userInfo = view.findViewById(R.id.user_info)
        // The name and avatar are looked up inside userInfo, so if that container is missing both
        // stay null.
        userName = userInfo?.findViewById(R.id.user_name)
        userAvatar = userInfo?.findViewById(R.id.user_avatar)

        // This subscription follows the view lifecycle, not start and stop, and is disposed in
        // onDestroyView.
        subscription = viewModel.state.asObservable().subscribeBy(onNext = ::updateState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    private fun updateState(state: PurchaseResultViewState) {
        // A null product leaves the views as they were. The progress text, logo and user views are
        // bound but not set here.
        state.product?.let {
            productTitle?.text = it.title
            productSubtitle?.text = it.description
            productImage?.setImageBitmap(it.imageBitmap)
            productImage?.contentDescription = it.title
        }
    }
}
