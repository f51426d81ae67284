/*
 * Exposes the button cashback results from the repository as a flow that runs on the io dispatcher
 * and lives in ButtonScope.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@ButtonScope
internal class ButtonCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val buttonCashbackRepository: IButtonCashbackRepository,
) : FlowUseCase<Unit, Result<ButtonCashback>>(dispatchers.io) {

    /**
     * distinctUntilChanged skips any Result that equals the one just emitted, so collectors see
     * only changes in the value or failure.
     */
    override fun run(params: Unit): Flow<Result<ButtonCashback>> =
        buttonCashbackRepository.buttonCashbackFlow.distinctUntilChanged()
}
