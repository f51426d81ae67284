/*
 * Shows a navigation graph inside a bottom sheet dialog and serves as the container holder that
 * the bottom sheet navigator asks for its views. When the view is created, it gets its view model
 * from a fragment-scoped component. The view model builds the graph on the nested
 * NavHostFragment's controller and takes a navigator bound to this fragment. The fragment then
 * expands the sheet and passes results that child screens post under CHILD_REQUEST_KEY up to its
 * own parent under REQUEST_KEY.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentBottomSheetNavBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorImpl
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorSettings

internal class BottomSheetNavFragment : BottomSheetDialogFragment(
    R.layout.ypay_fragment_bottom_sheet_nav
), BottomSheetContainerHolder {

    private val binding by viewBinding(YpayFragmentBottomSheetNavBinding::bind)

    // View model factory is taken from the fragment-scoped component built from the activity component
    private val viewModel: BottomSheetNavViewModel by viewModels {
        // The host activity's component must be a BaseActivityComponent, or this cast throws; the
        // subcomponent is created from it and kept for this fragment's scope.
        val component: BottomSheetNavComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .bottomSheetNavComponentFactory()
                .create()
        }
        val viewModelFactory = component.getBottomSheetNavViewModelFactory()
        // The factory's kind decides construction: empty-args factories ignore the saved state
        // handle, while saved-state factories get the handle built from this fragment and its
        // arguments.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * Lazy, because navController depends on the inflated view and the nested NavHostFragment; it
     * is first read when onViewCreated hands the navigator to the view model.
     */
    private val bottomSheetNavigator by lazy {
        BottomSheetNavigatorImpl(BottomSheetNavigatorSettings(
            bottomSheetDialogFragmentFactory = { this },
            fragmentContainer = com.yandex.pay.core.navigation.R.id.ypay_bottomsheet_container,
            navController = navController
        ))
    }

    /**
     * Looked up again on each access; this works only after the view exists, since the binding and
     * the nested host are created with it.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(binding.ypayBottomsheetFragmentContainer.id) as NavHostFragment

    private val navController: NavController
        get() = navHostFragment.navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setWindowAnimations(com.yandex.pay.core.design.R.style.ypay_BottomSheetDialogAnimation)
        // The graph is set on the controller first, and then the navigator is built, so it wraps a
        // controller that already holds that graph.
        viewModel.createGraph(navController)
        viewModel.setNavigator(bottomSheetNavigator)
        setUpBottomSheet()
        setChildrenResultListener()
    }

    /**
     * These lookups go through the dialog's view tree, so requireDialog throws if they are called
     * before the dialog exists or after it is gone.
     */
    override fun getBottomSheetContainer(): View =
        requireDialog().findViewById(com.yandex.pay.core.navigation.R.id.ypay_bottomsheet_container)

    override fun getCoordinatorLayout(): View =
        requireDialog().findViewById(com.google.android.material.R.id.coordinator)

    override fun getRes(): Resources = resources

    override fun getDecorView(): View? = requireDialog().window?.decorView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Only a ComponentDialog has a back dispatcher; for it, back no longer dismisses the
            // sheet itself, and other dialog types keep their default back handling.
            if (this is ComponentDialog) {
                onBackPressedDispatcher.addCallback(this) {
                    // передаем back параметр в aсtivity containerFragment
                    requireActivity().onBackPressed()
                }
            }
        }

    /**
     * The sheet opens fully expanded, skips the collapsed state when it hides, sizes to its
     * content and can be swiped away; nothing happens if there is no dialog.
     */
    private fun setUpBottomSheet() {
        (dialog as BottomSheetDialog?)?.behavior?.run {
            this.state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isFitToContents = true
            isHideable = true
        }
    }

    /**
     * The listener sits on the nested host's child manager, where child screens post their
     * results; it is bound to this fragment's lifecycle and passes each bundle on unchanged.
     */
    private fun setChildrenResultListener() {
        navHostFragment.childFragmentManager.setFragmentResultListener(
            /* requestKey = */ CHILD_REQUEST_KEY,
            /* lifecycleOwner = */ this
        ) { _, bundle ->
            setFragmentResult(REQUEST_KEY, bundle)
        }
    }

    companion object {
        /**
         * Parents listen on REQUEST_KEY, while child screens inside the sheet must post on
         * CHILD_REQUEST_KEY for their results to be relayed.
         */
        const val REQUEST_KEY = "REQUEST_KEY"
        const val CHILD_REQUEST_KEY = "CHILD_REQUEST_KEY"
        const val BUNDLE_RESULT_KEY = "BUNDLE_RESULT_KEY"
    }
}
