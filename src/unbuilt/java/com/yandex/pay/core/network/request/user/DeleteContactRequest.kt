/*
 * Describes a DELETE of one contact, whose id is inserted into the path as given, so an id of 42
 * targets api/v1/contacts/42.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class DeleteContactRequest(
    contactId: String
) : Request {

    override val requestName: String = "delete_contact"
    override val method: RestMethod = RestMethod.DELETE
    override val requestPath: String = "api/v1/contacts/$contactId"
    override val requestEncoding: RequestEncoding = RequestEncoding.Body
}
