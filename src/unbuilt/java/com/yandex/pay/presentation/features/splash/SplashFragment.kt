/*
 * Supplies the splash screen with its SplashViewModel by asking a splash Dagger subcomponent for
 * the view model's factory. That subcomponent is created from the component of the activity host
 * found for this fragment.
 */
package com.yandex.pay.presentation.features.splash

import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.injectedViewModel
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment
import com.yandex.pay.di.activity.YPayActivityComponent
import com.yandex.pay.presentation.features.splash.di.SplashComponent

/**
 * Specializes the shared splash base for PaymentDetailsResponse.
 */
internal class SplashFragment : BaseSplashFragment<PaymentDetailsResponse>() {
    /**
     * The host's component must be a YPayActivityComponent, or the cast throws ClassCastException.
     */
    override val viewModel: SplashViewModel by injectedViewModel {
        // Splash subcomponent lives as long as this fragment's ViewModelStore.
        val component: SplashComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as YPayActivityComponent)
                .splashComponentFactory()
                .create()
        }
        // This factory is the lambda's result, which injectedViewModel uses to build
        // SplashViewModel.
        component.splashViewModelFactory
    }
}
