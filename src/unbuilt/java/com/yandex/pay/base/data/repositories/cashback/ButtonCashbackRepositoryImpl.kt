/*
 * Exposes the pay button's cashback as a shared flow that follows the auth token. With no token it
 * yields a successful null; once authorized it asks GetButtonCashbackUseCase for the current
 * merchant's cashback. Sharing means all collectors use one upstream and see the latest result.
 */
package com.yandex.pay.base.data.repositories.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

@SessionScope
internal class ButtonCashbackRepositoryImpl @Inject constructor(
    coroutineScopes: CoroutineScopes,
    authFacade: IAuthFacade,
    private val getButtonCashbackUseCase: GetButtonCashbackUseCase,
    private val merchantData: MerchantData,
) : IButtonCashbackRepository {

    /**
     * Sharing starts lazily on the first collector and keeps running in appScope after that. Each
     * Authorized emission triggers a fresh request, and a replay of one hands late collectors the
     * last result.
     */
    private val buttonCashbackFlow: Flow<Result<ButtonCashback?>> = authFacade
        .tokenState
        .map { tokenState ->
            when (tokenState) {
                is IAuthFacade.TokenState.Empty -> Result.success(null)
                is IAuthFacade.TokenState.Authorized -> {
                    getButtonCashbackUseCase.execute(
                        merchantData = merchantData,
                    )
                }
            }
        }
        .shareIn(
            coroutineScopes.appScope,
            started = SharingStarted.Lazily,
            replay = REPLAY_COUNT,
        )

    override fun getButtonCashbackFlow() = buttonCashbackFlow

    companion object {
        private const val REPLAY_COUNT = 1
    }
}
