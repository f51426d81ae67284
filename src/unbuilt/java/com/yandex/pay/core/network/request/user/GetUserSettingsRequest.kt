/*
 * Describes a GET for user settings under api/mobile/v1, a prefix that differs from both the
 * contact paths and the user info path.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserSettingsRequest : Request {
    override val requestName: String = "user_settings"
    override val method: RestMethod = RestMethod.GET
    override val requestPath: String = "api/mobile/v1/user_settings"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
