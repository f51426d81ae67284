/*
 * Describes a GET of the whole contacts collection, which shares api/v1/contacts with contact
 * creation and differs from it only by method.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserContactsRequest : Request {

    override val requestName = "get_user_contacts"
    override val method = RestMethod.GET
    override val requestPath = "api/v1/contacts"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
