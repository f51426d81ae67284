/*
 * Drives the pay button's click flow. A click moves a loaded idle button into loading, then waits
 * up to ten seconds for contract parameters that the host supplies through launch. A conflated
 * channel carries the parameters, so a click takes whatever set was sent before or during its
 * wait. When the user is authorized, the parameters are validated before they go to the bound
 * launcher. An invalid set or a timeout reports a Failure to the launcher's callback, shows an
 * error state for three seconds, and then restores the user information state.
 */
package com.yandex.pay.base.button

import android.util.Log

import com.yandex.pay.YPayButtonLauncher
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayResult
import com.yandex.pay.base.converters.toBasePaymentData
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase
import com.yandex.pay.base.metrica.events.EventPayButton
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.ypaybutton.BaseButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonSideEffect
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow
import com.yandex.pay.domain.usecases.PaymentDataValidator

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal class PayButtonStoreHostImpl @Inject constructor(
    private val buttonScope: CoroutineScope,
    storeConfig: StoreConfig,
    private val metrica: Metrica,
    private val buttonCashbackUseCase: ButtonCashbackUseCase,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val paymentDataValidator: PaymentDataValidator,
    private val authFacade: IAuthFacade,
    private val getUserAvatarUseCase: GetUserAvatarUseCase,
) : BaseButtonStoreHost(
    scope = buttonScope,
    config = storeConfig,
    metrica = metrica,
    buttonCashbackUseCase = buttonCashbackUseCase,
    getDefaultCardUseCase = getDefaultCardUseCase,
    getUserAvatarUseCase = getUserAvatarUseCase
), PayButtonStoreHost, YPayButtonLauncher {

    /**
     * Set by bindLauncher. While it is null, launchContract only logs, and failure callbacks are
     * skipped.
     */
    private var payLauncher: YPayLauncher? = null
    /**
     * CONFLATED keeps a single element, so a second launch before a click replaces the first, and
     * trySend never suspends.
     */
    private val parameterChannel: Channel<YPayContractParams> = Channel(Channel.CONFLATED)

    private fun launchContract(parameters: YPayContractParams) {
        // When no launcher is bound, the launch is skipped and an error is logged.
        payLauncher?.launch(parameters) ?: Log.e(
            TAG,
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function"
        )
    }

    private suspend inline fun IntentContext<YPayButtonState, YPayButtonSideEffect>.processParameters(
        params: YPayContractParams,
        startTime: TimeMark,
    ) {
        // Validation runs only for authorized users; unauthorized users go straight to the launch.
        if (authFacade.isAuthorized() && !paymentDataValidator.validate(params.paymentData)) {
            metrica.send(EventPayButton.DataReceiving.DataValidationError)
            payLauncher?.paymentProcessCallback?.onResult(
                YPayResult.Failure(MESSAGE_INVALID_DATA, null)
            )
            showButtonError()
            return
        }

        // Elapsed time is measured from the click, so it includes the wait for parameters.
        metrica.send(PayEvent.ContractLaunchFromButton(startTime.elapsedNow().inWholeMilliseconds))
        launchContract(params)
        // Keeps the loading look for 800 ms after launching before the user information state is
        // restored.
        delay(LOADING_DELAY)
        reduceUserInformationState()
    }

    private suspend fun IntentContext<YPayButtonState, YPayButtonSideEffect>.processTimeout() {
        payLauncher?.paymentProcessCallback
            ?.onResult(YPayResult.Failure(MESSAGE_TIMEOUT_DATA, null))
        // Discards any late parameters already queued, without waiting, so a later click
        // does not consume them. The error state is then shown.
        parameterChannel.tryReceive()
        metrica.send(EventPayButton.DataReceiving.DataValidationError)
        showButtonError()
    }

    private fun reduceUserInformationState() {
        // Dispatches the base class's action as a new intent instead of running it inside the
        // caller's intent context.
        intent(reduceUserInformationStateAction())
    }

    private suspend fun IntentContext<YPayButtonState, YPayButtonSideEffect>.showButtonError() {
        reducer {
            // Only loaded idle and loaded processing states map to error variants. Any other state
            // is kept, but the delay and reset below still run.
            when (state) {
                is YPayButtonState.Idle.Loaded ->
                    state {
                        YPayButtonState.Idle.Error(
                            cashbackPercent = state.cashbackPercent,
                            buttonSettings = state.buttonSettings
                        )
                    }

                is YPayButtonState.Processing.Loaded -> state {
                    YPayButtonState.Processing.Error(state.cashbackPercent)
                }

                else -> state
            }
        }
        // The error stays visible for 3000 ms before the button resets.
        delay(TIME_ERROR_STATE)
        reduceUserInformationState()
    }

    private suspend fun waitContractParams(): YPayContractParams? {
        // Returns null when nothing arrives within 10 000 ms, which sends onButtonClick to
        // processTimeout.
        return withTimeoutOrNull(TIMEOUT) {
            parameterChannel.receive()
        }
    }

    override fun bindLauncher(yPayLauncher: YPayLauncher) {
        payLauncher = yPayLauncher
    }

    override fun launch(parameters: YPayContractParams) {
        // Does not suspend. Parameters sent before any click wait in the channel for the next
        // click.
        parameterChannel.trySend(parameters)
    }

    override fun onButtonClick() {
        super.onButtonClick()
        // Taken before the intent, so both reported durations cover the state switch and the wait.
        val startTime = markNow()
        intent {
            reducer {
                // Only Idle.Loaded turns into Processing.Loading, carrying over its cashback
                // percent and settings. Other states are left unchanged, but the wait still
                // happens.
                when (val currentState = state) {
                    is YPayButtonState.Idle.Loaded ->
                        state {
                            YPayButtonState.Processing.Loading(
                                currentState.cashbackPercent,
                                currentState.buttonSettings
                            )
                        }

                    else ->
                        state
                }
            }

            val params = waitContractParams()
            if (params != null) {
                metrica.send(
                    EventPayButton.DataReceiving.DataReceived(
                        params.paymentData.toBasePaymentData(),
                        startTime.elapsedNow().inWholeMilliseconds
                    )
                )
                processParameters(params, startTime)
            } else {
                processTimeout()
            }
        }
    }

    private companion object {
        /**
         * All times are in milliseconds, passed to withTimeoutOrNull and delay.
         */
        const val TIMEOUT = 10_000L
        const val LOADING_DELAY = 800L
        const val TIME_ERROR_STATE = 3_000L
        const val MESSAGE_INVALID_DATA = "Invalid payment data"
        const val MESSAGE_TIMEOUT_DATA = "Timeout. YPayContractParams was not provided"

        const val TAG = "YPayLauncher"
    }
}
