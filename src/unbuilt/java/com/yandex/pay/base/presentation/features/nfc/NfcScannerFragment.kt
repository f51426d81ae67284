/*
 * Runs an NFC card-scanning screen that drives a controller taken from the host activity and
 * reports user actions and scan events to its view model. On creation it starts a reader session
 * and collects scanned cards on a background dispatcher. For each card it tells the view model the
 * scan finished and hands the card back to the controller. Once the view exists, it collects the
 * controller's scan state on the main thread and switches between the enabled and disabled
 * layouts. If the activity is not an NfcOwner, or a controller flow is null, the matching
 * collection never starts.
 */
package com.yandex.pay.base.presentation.features.nfc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.injectedViewModel
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentNfcScanBinding
import com.yandex.pay.base.presentation.features.nfc.tools.NfcScanState
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NfcScannerFragment : Fragment(R.layout.ypay_fragment_nfc_scan) {

    private val binding by viewBinding { view -> YpayFragmentNfcScanBinding.bind(view) }
    private val viewModel by injectedViewModel<NfcScannerViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the owner, so the callback is removed when the fragment is destroyed,
        // and back presses go to the view model instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this,
            enabled = true,
            onBackPressed = {
                viewModel.onBackPressed()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestController()?.startNfcReaderSession()
        // This is tied to the fragment lifecycle rather than the view, so card results keep being
        // collected while the view is recreated, and Dispatchers.Default keeps the collection off
        // the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val controller = requestController() ?: return@launch
            val incomes = controller.newCardIncome ?: return@launch
            incomes.collect { newCard: NfcResult ->
                viewModel.onScanComplete()
                // The controller is looked up again for each card instead of reusing the one
                // captured above.
                requestController()?.emitNewCardAddMessage(newCard)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayDisabledLayout.ypayEnableButton.updateState(MainButtonStateView.State.ENABLED)

        val spinnerDrawable = AnimatedVectorDrawableCompat
            .create(requireContext(), com.yandex.pay.core.design.R.drawable.ypay_ic_nfc_spinner)

        binding.ypayEnabledLayout.ypayProgressImage.setImageDrawable(spinnerDrawable)
        spinnerDrawable?.start()

        binding.ypayDisabledLayout.ypayEnableButton.setOnClickListener {
            viewModel.onOpenNfcSettings()
            // runCatching absorbs the failure when no activity can handle the NFC settings intent,
            // so the tap still sends the metric and simply stays on this screen.
            runCatching { startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
        }

        binding.ypayEnterManually.setOnClickListener { viewModel.onEnterManuallyRequest() }

        listenNfcState()
    }

    private fun listenNfcState() {
        // Scoping to the view lifecycle keeps binding access within the view's lifetime, and the
        // Main dispatcher is required because the collector changes view visibility.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val controller = requestController() ?: return@launch
            val stateIncome = controller.state ?: return@launch

            stateIncome.collect { state ->
                val enabled = state !is NfcScanState.Disabled
                if (state is NfcScanState.ScanInProgress) {
                    viewModel.onScanInProgressState()
                }
                viewModel.onUpdateEnableState(enabled)
                binding.ypayEnabledLayout.root.isVisible = enabled
                binding.ypayDisabledLayout.root.isVisible = !enabled
            }
        }
    }

    /**
     * This returns null when the host activity is not an NfcOwner, and requireActivity throws if
     * the fragment is not attached.
     */
    private fun requestController() = (requireActivity() as? NfcOwner)?.nfcController
}
