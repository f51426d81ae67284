/*
 * Describes a GET for user info under the web-api/mobile/v1 prefix, unlike the contact requests
 * under api/v1, and takes no constructor input.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserInfoRequest : Request {

    override val requestName: String = "user_info"
    override val method: RestMethod = RestMethod.GET
    override val requestPath: String = "web-api/mobile/v1/user_info"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
