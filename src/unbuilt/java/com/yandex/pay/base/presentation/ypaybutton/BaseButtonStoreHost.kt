/*
 * Holds the pay button's MVI store and sends the button's analytics events. The store starts with
 * no personalization and no cashback. loadPersonalizedData merges the default card, avatar and
 * cashback flows and reduces each merged value into the state through prepareState. onAttach,
 * onPersonalizationFinished and onButtonClick only send metrica events; onPersonalizationFinished
 * reads the state its caller passes in rather than the store's.
 */
package com.yandex.pay.base.presentation.ypaybutton

import android.graphics.drawable.Drawable
import com.yandex.pay.base.api.YPayButtonColorScheme
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase
import com.yandex.pay.base.metrica.events.EventPayButton
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonUserInformation
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonSideEffect
import com.yandex.pay.base.presentation.ypaybutton.contract.YPayButtonState
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.network.metrica.Metrica
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

@ButtonScope
internal open class BaseButtonStoreHost @Inject constructor(
    buttonScope: CoroutineScope,
    storeConfig: StoreConfig,
    private val metrica: Metrica,
    private val buttonCashbackUseCase: ButtonCashbackUseCase,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getUserAvatarUseCase: GetUserAvatarUseCase,
) : ButtonStoreHost {

    private companion object {
        @Deprecated("Log tag is deprecated")
        private const val TAG = "YPayButtonStoreHost"
    }

    /**
     * The button starts in the PERSONALIZED stage but with NoPersonalized user information and no
     * cashback. prepareState copies the current state, so it never changes buttonState.
     */
    override val store: Store<YPayButtonState, YPayButtonSideEffect> = store(
        initialState = YPayButtonState(
            buttonState = YPayButtonState.ButtonState.PERSONALIZED,
            userInformation = ButtonUserInformation.NoPersonalized,
            buttonCashback = null,
        ),
        buttonScope,
        config = storeConfig,
    )

    override fun onAttach(
        colorScheme: YPayButtonColorScheme,
        sizeRange: YandexPayButtonSizeRange,
        isDarkMode: Boolean
    ) {
        // Sent on every call; the theme value depends on both the color scheme and the dark-mode
        // flag.
        metrica.send(
            EventPayButton.Shown(
                theme = colorScheme.toMetrica(isDarkMode),
                sizeContainer = sizeRange.toMetrica()
            )
        )
    }

    override fun loadPersonalizedData() {
        intent {
            // combine emits nothing until each of the three flows has emitted at least once. After
            // that, any new value from one flow produces a new triple with the latest of the other
            // two, so the state is reduced again. The empty catch stops an error from any flow,
            // ending collection and leaving the last reduced state unchanged.
            combine(
                getDefaultCardUseCase.execute(),
                getUserAvatarUseCase.execute(),
                buttonCashbackUseCase.execute(),
            ) { userCard, userAvatar, cashback ->
                Triple(userCard, userAvatar, cashback)
            }
                .catch { }
                .collect { (userCard, userAvatar, cashback) ->
                    reduce { prepareState(userAvatar, userCard, cashback) }
                }
        }
    }

    override fun onPersonalizationFinished(
        colorScheme: YPayButtonColorScheme,
        sizeRange: YandexPayButtonSizeRange,
        state: YPayButtonState,
        isDarkMode: Boolean
    ) {
        // cashbackValue is null when the passed state has no cashback.
        metrica.send(
            EventPayButton.PersonalizationFinished(
                theme = colorScheme.toMetrica(isDarkMode),
                sizeContainer = sizeRange.toMetrica(),
                personalizedStage = state.toMetrica(),
                isUserImageReceived = state.userInformation.hasAvatar,
                isCashbackVisible = isCashBackShown(state),
                cashbackValue = state.buttonCashback?.value
            )
        )
    }

    override fun onButtonClick() {
        metrica.send(EventPayButton.Click)
    }

    private fun StateContext<YPayButtonState>.prepareState(
        userAvatar: Drawable?,
        userCard: UserCard?,
        cashback: ButtonCashback?,
    ): YPayButtonState {
        // The card and avatar are checked together. A card without an avatar gives OnlyCard, an
        // avatar without a card gives OnlyAvatar, and both give Personalized. When both are null,
        // it falls back to NoPersonalized, the same as the initial state.
        val userInformation = when {
            userCard != null && userAvatar == null -> {
                ButtonUserInformation.OnlyCard(userCard)
            }

            userCard == null && userAvatar != null -> {
                ButtonUserInformation.OnlyAvatar(userAvatar)
            }

            userCard != null && userAvatar != null -> {
                ButtonUserInformation.Personalized(userCard, userAvatar)
            }

            else -> {
                ButtonUserInformation.NoPersonalized
            }
        }
        // Cashback is replaced on every emission, so a null from the cashback flow clears a
        // previously shown value.
        return state.copy(
            userInformation = userInformation,
            buttonCashback = cashback,
        )
    }
}
