/*
 * Payment screen fragment with a WebView whose state it saves across recreation. When the view is
 * created it finds the WebView and progress indicator, then subscribes a PaySheetDispatcher to the
 * view model's state flow; the subscription is disposed when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelLazy

import zombie.survival.craft.z.R

class PurchaseWithNewCardFragment : Fragment {
    /**
     * Resolved lazily; the view model is created on first access to value in onViewCreated.
     */
    val viewModel: ViewModelLazy<*> = FragmentViewModelLazyKt.a(
        this,
        ReflectionUtil.createKClass(PurchaseWithNewCardViewModel::class.java),
        ActionDispatcher(ActionDispatcher(this, 22), 23),
        null
    )
    var subscription: Disposable2? = null
    var webView: WebView? = null
    var progressIndicator: View? = null

    constructor() : super(R.layout.sdk_pay_purchase_with_new_card_fragment)

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        // If webView is null, an empty bundle is still stored under webViewState.
        webView?.saveState(bundle)
        outState.putBundle("webViewState", bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.payment_web_view)
        progressIndicator = view.findViewById(R.id.progress_indicator)
        val flow = FlowConverter.convert((viewModel.value as PurchaseWithNewCardViewModel).state)
        val receiver = PaySheetDispatcher(11, this, savedInstanceState)
        subscription = CoroutineLauncher.subscribe(flow, null, receiver, 3)
    }
}
