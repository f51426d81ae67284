/*
 * Shows a 3-D Secure challenge page in a web view that replaces a layout stub, with an optional
 * title and subtitle above it. Subclasses supply the store host whose state drives rendering, and
 * the view model facade that handles back presses and provides the web view facade. The first
 * Open3DS state creates the facade and attaches it to the view tree, and the challenge URL is
 * loaded only if nothing is loaded yet. The facade is destroyed together with the view.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentConfirm3dsBinding
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.observe

import kotlinx.coroutines.launch

abstract class BaseConfirm3DSFragment : Fragment() {

    /**
     * Passed to the web view facade when it is initialized; subclasses shown as bottom sheets
     * override it.
     */
    protected open val isBottomSheetFragment: Boolean = false

    /**
     * Exists only from the first Open3DS render until onDestroyView, so a recreated view builds a
     * new facade.
     */
    private var webViewFacade: WebViewFacade? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner here, so system back presses go to the view model
        // only while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            getConfrim3DSViewModel().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Observation is tied to the view lifecycle, so render runs only while a view exists for
        // the binding.
        getStoreHost().observe(
            owner = viewLifecycleOwner,
            render = this::render,
            sideEffect = this::sideEffect
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the facade here means a new view gets a fresh facade on its next Open3DS
        // render.
        clearWebView()
    }

    protected abstract fun getStoreHost(): StoreHost<State, Confirm3DsSideEffect>

    protected abstract fun getConfrim3DSViewModel(): Confrim3DSViewModelFacade

    private fun render(state: State) {
        renderDescription(state.description)
        render3dsState(state.confirm3DsUiState)
    }

    private fun render3dsState(state: Confirm3DsUiState) {
        // Initial shows no web view, though render still applies the description.
        when (state) {
            is Confirm3DsUiState.Initial -> Unit
            is Confirm3DsUiState.Open3DS -> open3DS(state)
        }
    }

    private val binding by viewBinding(YpayFragmentConfirm3dsBinding::bind)

    private fun renderDescription(description: Description) {
        with(binding) {
            ypayConfirm3dsTitle.setTextOrHide(description.title)
            ypayConfirm3dsSubtitle.setTextOrHide(description.subTitle)
        }
    }

    private fun initViews() {
        binding.ypayClose.setOnClickListener {
            getConfrim3DSViewModel().onBackPressed()
        }
    }

    private fun open3DS(state: Confirm3DsUiState.Open3DS) {
        lifecycleScope.launch {
            // The first Open3DS render creates and caches the facade, and later renders reuse it.
            // Launched because initialization suspends. Without a facade nothing is loaded.
            val facade = webViewFacade ?: initWebViewFacade(state.postMessageJavascriptInterfaces)
                ?.also { webViewFacade = it }
                ?: return@launch
            if (facade.url == null) { // load the challenge only if nothing has been loaded yet
                facade.loadUrl(
                    state.challengeUrl,
                    state.additionalHttpHeaders,
                    state.additionalCookies
                )
            }
        }
    }

    private suspend fun initWebViewFacade(
        postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface>
    ): WebViewFacade? {
        // If the view model provides no facade, the stub stays in place and null is returned, so
        // open3DS loads nothing.
        val facade = getConfrim3DSViewModel()
            .provideWebViewFacade()
            ?.apply {
                init(
                    context = requireView().context,
                    javascriptInterfaces = postMessageJavascriptInterfaces,
                    isBottomSheet = isBottomSheetFragment
                )
            }
            ?: return null
        // This runs after init so the facade's view exists; the view takes the stub's place in the
        // fragment's root view group.
        replaceStubWithView(
            stub = binding.ypayWebviewStub,
            view = facade.view,
            parent = requireView() as ViewGroup
        )
        return facade
    }

    private fun replaceStubWithView(
        stub: View,
        view: View,
        parent: ViewGroup
    ) {
        // The index is read before removal so the web view lands in the same slot; for example, a
        // stub at index 2 is replaced by the web view at index 2.
        val index = parent.indexOfChild(stub)
        parent.removeViewInLayout(stub)
        parent.addView(view, index, stub.layoutParams)
    }

    private fun clearWebView() {
        webViewFacade?.destroy()
        webViewFacade = null
    }

    /**
     * Side effects are received but ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun sideEffect(effect: Confirm3DsSideEffect): Unit = Unit

    protected data class ContentDescription(
        @StringRes val textRes: Int?
    )
}
