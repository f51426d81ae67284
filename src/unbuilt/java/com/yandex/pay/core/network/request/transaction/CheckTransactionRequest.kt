/*
 * Describes a GET that checks one transaction by putting its id in the path; params() and headers
 * are not overridden, so the defaults from Request apply.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class CheckTransactionRequest(
    transactionId: String,
) : Request {

    override val requestName: String = "check_transaction"

    override val method: RestMethod = RestMethod.GET

    /**
     * The id is inserted as given, without escaping; an empty id leaves the path ending in
     * "transactions/".
     */
    override val requestPath: String = "api/v1/transactions/$transactionId"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
