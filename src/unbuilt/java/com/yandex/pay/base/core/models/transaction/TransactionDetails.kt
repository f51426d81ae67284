/*
 * Data class that wraps a single transaction identifier.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.network.models.transaction.TransactionId

data class TransactionDetails(
    val transactionId: TransactionId
)
