/*
 * Shows the saved-card payment screen and starts paying as soon as its view exists. onViewCreated
 * binds views, subscribes to the view model's state on the main thread, then calls
 * processPurchase, which checks the card binding id and the cached purchase before building a
 * CARD_BINDING payment request. The request passes through a chain of mapping steps, and its
 * result or error reaches the view model, which also owns that disposable. The state subscription
 * ends in onDestroyView, and the WebView state is saved into the instance state.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.SdkTheme
import ru.rustore.sdk.pay.model.Url
import zombie.survival.craft.z.R

internal class PaymentWithSavedCardFragment : Fragment(R.layout.sdk_pay_purchase_with_saved_card_fragment) {

    @JvmField var productImage: ImageView? = null
    @JvmField var productTitle: TextView? = null
    @JvmField var productSubtitle: TextView? = null
    @JvmField var paymentProgressText: TextView? = null
    @JvmField var rustoreLogo: ImageView? = null
    @JvmField var progressContent: View? = null
    @JvmField var paymentWebView: WebView? = null
    @JvmField var userInfo: LinearLayout? = null
    @JvmField var userName: TextView? = null
    @JvmField var userAvatar: ImageView? = null
    @JvmField var bindingId: String? = null
    /**
     * Holds the UI-state subscription from subscribeToUiState; disposed in onDestroyView so the
     * observer stops with the view.
     */
    @JvmField var subscription: Disposable? = null

    /**
     * Fragment-scoped view model; the payment flow reports errors and results through it and keeps
     * its disposable there.
     */
    private val viewModel: PaymentCallback by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productImage = view.findViewById(R.id.product_image)
        productTitle = view.findViewById(R.id.product_title)
        productSubtitle = view.findViewById(R.id.product_subtitle)
        paymentWebView = view.findViewById(R.id.payment_web_view)
        progressContent = view.findViewById(R.id.progress_content)
        paymentProgressText = view.findViewById(R.id.sdk_pay_payment_progress_text)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        userInfo = view.findViewById(R.id.user_info)
        // Name and avatar are looked up inside user_info, so both stay null when that container is
        // not found.
        userName = userInfo?.findViewById(R.id.user_name)
        userAvatar = userInfo?.findViewById(R.id.user_avatar)

        // Subscribes before processPurchase so the view is already observing state when the
        // payment starts; the saved bundle goes to the state handler.
        subscribeToUiState(savedInstanceState)

        processPurchase()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val webViewState = Bundle()
        paymentWebView?.saveState(webViewState)
        // Stored as a nested bundle under webViewState; if the WebView is null the bundle stays
        // empty.
        outState.putBundle("webViewState", webViewState)
    }

    private fun processPurchase() {
        val cardBindingId: String? = requireArguments().getString("bindingIdKey")
        val paymentCallback = viewModel
        val component = paymentCallback.component
        // A null or blank binding id fails with InvalidCardBindingIdException and a missing active
        // purchase with RuStorePayInvalidActivePurchase; if only the purchase info is missing, the
        // method returns without reporting anything.
        if (cardBindingId != null && !cardBindingId.isBlank()) {
            val activePurchase = component.activePurchaseHolder.value.source.snapshot.activePurchase
            if (activePurchase != null) {
                val purchaseInfo = component.purchaseInfoHolder.value.source.cache.purchaseInfo
                if (purchaseInfo != null) {
                    val purchaseId: PurchaseId = purchaseInfo.purchaseId
                    val invoiceId: InvoiceId = purchaseInfo.invoiceId
                    val purchaseContext = PurchaseContext(purchaseInfo)
                    val interactor = component.savedCardInteractor.value
                    // Payment type and the pending-purchase event are recorded before the request
                    // is built, so they stay set even if the network call later fails.
                    interactor.paymentTypeHolder.paymentType = PaymentMethodType.SAVED_CARD
                    val pendingPurchase = PendingPurchase(purchaseId, invoiceId)
                    interactor.purchaseStateSaver.store.events.emit(pendingPurchase)
                    val repository = interactor.paymentRepository
                    val successUrl = Url("https://api.rustore.ru/payment/redirect/success")
                    val failUrl = Url("https://api.rustore.ru/payment/redirect/fail")
                    val theme: SdkTheme = interactor.themeProvider.getTheme()
                    val dataSource = repository.dataSource
                    val requestFactory = dataSource.requestFactory
                    val request = requestFactory.createPaymentRequest(
                        successUrl = successUrl,
                        failUrl = failUrl,
                        cardBindingId = cardBindingId,
                        theme = theme,
                        paymentType = "CARD_BINDING",
                        purchaseId = purchaseId
                    )
                    // request -> network call -> payment DTO -> saved card payment -> result
                    val paymentSingle = SingleOperators.map(
                        SingleOperators.map(
                            SingleOperators.map(
                                SingleTransform(request, requestFactory.requestExecutor::createRequest, 1),
                                dataSource::getPaymentDto
                            ),
                            repository.paymentMapper::mapToPaymentWithSavedCard
                        ),
                        SavedCardPaymentResultMapper(purchaseId, interactor)
                    )
                    // The chain is wrapped with the io scheduler; errors go to
                    // PaymentErrorConsumer and results to ResultCallbackLambda, both reporting to
                    // the view model.
                    val scheduler = SchedulerProvider.io()
                    val disposable = SingleSubscriber.subscribe(
                        SingleWrapper(paymentSingle, scheduler, 0),
                        PaymentErrorConsumer(paymentCallback),
                        ResultCallbackLambda(3, purchaseContext, paymentCallback, purchaseId)
                    )
                    // Kept by the view model rather than the fragment, so onDestroyView does not
                    // dispose the payment.
                    paymentCallback.disposables.add(disposable)
                    return
                }
            } else {
                paymentCallback.onError(RuStorePaymentException.RuStorePayInvalidActivePurchase())
            }
            return
        }
        paymentCallback.onError(RuStorePaymentException.InvalidCardBindingIdException())
    }

    private fun subscribeToUiState(savedInstanceState: Bundle?) {
        subscription = ObservableSubscriber.subscribe(
            ObservableOperators.observeOnMain(viewModel.state),
            null,
            CapturingLambda(13, this, savedInstanceState),
            3
        )
    }
}
