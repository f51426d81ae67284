package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.feature.splitview.model.SplitPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Интерфейс логики проведения оплаты
 */
internal interface PaymentInteractor {

    /**
     * Запустить процесс проведения оплаты
     * @return Результат процесса оплаты
     */
    fun processPayment(splitPlan: SplitPlan? = null): Flow<TransactionState>

    /**
     * Получить текущий статус процесса оплаты
     */
    fun transactionState(): StateFlow<TransactionState>

    /**
     * Сбросить состояние процесса оплаты в исходное состояние
     */
    suspend fun reset()
}
