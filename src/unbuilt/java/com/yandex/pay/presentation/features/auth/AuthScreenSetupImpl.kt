/*
 * Supplies the login screen with its OAuth scopes and with its responses to each login outcome.
 * Scopes come from a string-array resource. Cancelling steps back in the fullscreen router, and
 * failure ends the payment through the finish handler. Success restarts the router chain at a
 * screen chosen by the injected pay flow.
 */
package com.yandex.pay.presentation.features.auth

import android.content.Context
import com.yandex.pay.R
import com.yandex.pay.base.core.models.auth.OAuthScope
import com.yandex.pay.base.presentation.features.auth.IAuthScreenSetup
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.main.PayFlow
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature
import com.yandex.pay.presentation.navigation.api.SplashFeature
import javax.inject.Inject

internal class AuthScreenSetupImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val router: FullscreenRouter,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val payFlow: PayFlow,
) : IAuthScreenSetup {

    override fun getAuthScope(): OAuthScope {
        // Duplicate entries in the resource array collapse into a single scope because the array
        // is turned into a set.
        return OAuthScope(
            context.resources.getStringArray(R.array.yandexpay_authsdk_scopes)
                .toSet()
        )
    }

    override fun onCancelLogin() {
        router.goBack()
    }

    override fun onFailureLogin() {
        finishPaymentHandler.finish()
    }

    override fun onSuccessLogin() {
        router.newRootChainFlow(originScreen())
    }

    /**
     * The WEB flow resumes at the checkout web view and NATIVE at the splash screen, with the when
     * expression covering both values.
     */
    private fun originScreen(): Class<out FeaturesGraph> = when (payFlow) {
        PayFlow.WEB -> CheckOutWebViewFeature::class.java
        PayFlow.NATIVE -> SplashFeature::class.java
    }
}
