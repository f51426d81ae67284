/*
 * Shows a web view for payment authentication and follows its view model's auth state. The view
 * model is created lazily from producers set up in the constructor. onViewCreated binds the web
 * view and subscribes to the state flow, onSaveInstanceState stores the web view's state under
 * "webViewState", and onDestroyView disposes of the subscription.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy

import zombie.survival.craft.z.R

class WebAuthFragment : Fragment(R.layout.sdk_pay_web_auth_fragment) {
    var webView: WebView? = null
    var disposable: Disposable2? = null
    val viewModel: ViewModelLazy<PaymentWebTarget>

    /**
     * The lazy is built at construction but creates the view model only on first access to value,
     * which first happens in onViewCreated.
     */
    init {
        val factoryProducer = WebAuthFactoryProducer(this)
        val ownerProducer = LambdaWrapper(this, 27)
        val storeProducer = LambdaWrapper(ownerProducer, 28)
        viewModel = createViewModelLazy(
            ReflectionUtil.createKClass(PaymentWebTarget::class.java),
            storeProducer,
            factoryProducer
        ) as ViewModelLazy<PaymentWebTarget>
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        // If webView is null, an empty bundle is still stored under the key.
        webView?.saveState(bundle)
        outState.putBundle("webViewState", bundle)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        webView = view.findViewById(R.id.auth_web_view)
        val flow = FlowConversions.asFlow(viewModel.value.authState)
        // The handle is kept in disposable so onDestroyView can dispose of it; the fragment and
        // the saved state from this call go to the dispatcher.
        disposable = CoroutineLauncher.subscribe(flow, null, PaySheetDispatcher(7, this, state), 3)
    }
}
