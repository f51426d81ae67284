/*
 * Shows the card-binding backend feedback screen inside a bottom sheet and reports errors as a
 * custom snackbar. The view model is built lazily from a card-binding DI component scoped to the
 * add-card navigation graph's back stack entry, so screens in that graph share one component. The
 * root view is stretched to nearly the full screen height, the shared-element animation is set up
 * after the view exists, and the base fragment's snackbar requests are drawn on the bottom sheet
 * dialog's decor view, anchored to the top.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackFragment
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.navigation.extensions.getBottomSheetDialogFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement

internal class BottomSheetBackendFeedBackFragment : BaseBackendFeedBackFragment() {

    /**
     * Runs on first access to viewModel, so the fragment must be attached to a NavController whose
     * back stack holds add_card_graph; otherwise getBackStackEntry throws
     * IllegalArgumentException.
     */
    override val viewModel: BottomSheetBackendFeedBackViewModel by viewModels {
        // Card binding component is scoped to the add-card navigation graph back stack entry
        val component: CardBindingComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.add_card_graph)
        ) {
            (ComponentFinder
                .find(IActivityComponentHost::class.java, this@BottomSheetBackendFeedBackFragment)
                .component as BaseActivityComponent)
                .cardBindingComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<BottomSheetBackendFeedBackViewModel> =
            component.getBackendFeedBackViewModel()
        // The fragment arguments seed the SavedStateHandle, and the factory kind decides whether
        // that handle is passed to the view model at all.
        ViewModelSavedStateFactory(this@BottomSheetBackendFeedBackFragment, arguments) { savedStateHandle: SavedStateHandle ->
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
    ): View? {
        return inflater.inflate(R.layout.ypay_fragment_addcard_backend_feedback, container, false).also {
            it.updateLayoutParams<ViewGroup.LayoutParams> {
                // Leaves room for the sheet's top handle, e.g. a 2000 px screen with a 48 px
                // handle gives a 1952 px root.
                height = getScreenHeight() - resources
                    .getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_bottomsheet_top_handle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base fragment's view setup has already run.
        setAnimationSharedElement()
    }

    override fun createSnackBar(message: String, duration: Int) {
        // When the dialog's decor view is null, the message is dropped without being shown.
        getBottomSheetDialogFragment().decorView?.let {
            makeSnackBar(it, message, duration).show()
        }
    }

    private fun makeSnackBar(view: View, text: String, duration: Int): Snackbar {
        // Text is left empty because the message is shown by the custom view added below, not by
        // the default snackbar text.
        val snackbar = Snackbar.make(view, "", duration)
        val layoutInflater: LayoutInflater = layoutInflater
        val snackView: View = layoutInflater.inflate(R.layout.ypay_view_error_snackbar, null);
        val snackbarLayout = (snackbar.view as Snackbar.SnackbarLayout).also {
            it.background = it.getCompatDrawable(com.yandex.pay.core.design.R.drawable.ypay_bg_error_snackbar)
            it.elevation = it.resources.getDimension(com.yandex.pay.core.design.R.dimen.ypay_grid_8)
            // The cast assumes the snackbar sits in a FrameLayout parent; top gravity plus the
            // margin moves it from its usual bottom position to the top centre.
            it.updateLayoutParams<FrameLayout.LayoutParams> {
                height = WRAP_CONTENT
                width = WRAP_CONTENT
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = it.resources
                    .getDimension(com.yandex.pay.core.design.R.dimen.ypay_padding_base_screen)
                    .toInt()
            }
        }
        snackView.findViewById<TextView>(R.id.ypay_text).text = text
        // Index 0 puts the custom view before the snackbar's own content children.
        snackbarLayout.addView(snackView, 0);
        return snackbar
    }
}
