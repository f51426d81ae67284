/*
 * Shows a web page in a WebView sized to the screen height. newInstance stores the URL in the
 * fragment arguments under the view model's key. The view model reads the URL from its saved state
 * handle and emits an OpenUrl state, which render passes to the WebView. The view model is built
 * lazily through a subcomponent taken from the host activity's component. The WebView's settings
 * are restricted in onViewCreated, and the WebView is destroyed together with the view.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentExternalLinkBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.core.design.extensions.screenHeight
import com.yandex.pay.core.mvi.BaseFragment

internal class ExternalLinkFragment : BaseFragment<ExternalLinkUiState, ExternalLinkSideEffect>() {

    private val binding by viewBinding(YpayFragmentExternalLinkBinding::bind)

    /**
     * The factory producer runs only when the view model is first requested, so the activity
     * component lookup and subcomponent creation happen then, not at fragment construction.
     */
    override val viewModel: ExternalLinkViewModel by viewModels {
        // The component lives as long as the fragment's view model store
        val component: ExternalLinkComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@ExternalLinkFragment)
                .component as BaseActivityComponent)
                .externalLinkComponentFactory()
                .create()
        }
        // The subcomponent may return either kind of factory, and the when below calls create with
        // or without the handle to match it.
        val viewModelFactory: IViewModelFactory<*> = component.getViewModelFactory()
        // The fragment arguments are handed to the factory, which is how the URL stored by
        // newInstance can reach the handle the view model reads.
        ViewModelSavedStateFactory(this@ExternalLinkFragment, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating against the container gives the root layout params, which are then overwritten
        // with the screen height so the page fills the screen whatever the XML declares.
        return inflater.inflate(R.layout.ypay_fragment_external_link, container, false).apply {
            val params = layoutParams
            params.height = this@ExternalLinkFragment.screenHeight
            layoutParams = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    override fun render(state: ExternalLinkUiState) {
        when (state) {
            // Nothing is loaded until the view model emits OpenUrl.
            ExternalLinkUiState.Initial -> Unit
            is ExternalLinkUiState.OpenUrl -> binding.webView.loadUrl(state.url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying the WebView here means it never outlives its view; a recreated view inflates
        // a new one.
        binding.webView.destroy()
    }

    /**
     * Turns off geolocation, file and content access, and database and DOM storage for loaded
     * pages; all other WebView settings keep their defaults.
     */
    private fun initWebView() {
        with(binding.webView) {
            settings.setGeolocationEnabled(false)
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.databaseEnabled = false
            settings.domStorageEnabled = false
        }
    }

    companion object {
        /**
         * The argument key must match what the view model reads, or the screen finds no URL and
         * navigates back.
         */
        fun newInstance(url: String): Fragment = ExternalLinkFragment().apply {
            arguments = bundleOf(ExternalLinkViewModel.EXTERNAL_LINK_HANDLE_KEY to url)
        }
    }
}
