/*
 * Describes a GET for a single contact addressed by id in the path; with no params override, its
 * parameters come from the Request interface.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetUserContactRequest(
    contactId: String
) : Request {

    override val requestName: String = "get_user_contact"
    override val method: RestMethod = RestMethod.GET
    override val requestPath: String = "api/v1/contacts/$contactId"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body
}
