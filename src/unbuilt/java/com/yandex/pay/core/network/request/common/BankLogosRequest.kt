/*
 * Describes a GET for bank logos that takes no input; unlike the POST requests beside it, it
 * defines no params() of its own.
 */
package com.yandex.pay.core.network.request.common

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class BankLogosRequest : Request {
    override val requestName: String = "bank_logos"

    override val method: RestMethod = RestMethod.GET

    override val requestPath = "web-api/mobile/v3/bank_logos"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
