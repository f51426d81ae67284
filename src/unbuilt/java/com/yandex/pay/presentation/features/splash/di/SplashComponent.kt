/*
 * Declares the fragment-scoped subcomponent whose only exposed binding is SplashViewModel.Factory.
 */
package com.yandex.pay.presentation.features.splash.di

import com.yandex.pay.base.architecture.dagger.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.splash.SplashViewModel
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface SplashComponent {
    val splashViewModelFactory: SplashViewModel.Factory

    /**
     * Its create takes no arguments, as SplashFragment shows.
     */
    @Subcomponent.Factory
    interface Factory : IComponentFactory<SplashComponent>
}
