/*
 * Holds a user's optional backend profile and payment figures in mutable fields. toString prints
 * only the fields that are set, as tab-indented "name: value" lines in declaration order. Being a
 * data class, equality and copy still cover all eleven fields.
 */
package com.eltenix.analytics.internal.backend.repository

import unnamed.MiscHelpers

data class UserData(
    var created: Long? = null,
    var isNewUser: Boolean? = null,
    var firstVersion: String? = null,
    var payingCapacity: Long? = null,
    var paymentsCount: Long? = null,
    var paymentsSum: Double? = null,
    var sbsPaymentsCount: Long? = null,
    var sbsPaymentsSum: Double? = null,
    var sbsStatus: Long? = null,
    var channel: Long? = null,
    var campaign: Long? = null
) : BackendUserData() {

    override fun toString(): String {
        val stringBuffer = StringBuffer()
        created?.let { stringBuffer.append("\tcreated: $it\n") }
        isNewUser?.let { stringBuffer.append("\tisNewUser: $it\n") }
        // Unlike the other fields, firstVersion is written by passing the prefix, value, suffix
        // and target buffer to a helper, not through a string template.
        firstVersion?.let { MiscHelpers.appendStrings("\tfirstVersion: ", it, "\n", stringBuffer) }
        payingCapacity?.let { stringBuffer.append("\tpayingCapacity: $it\n") }
        paymentsCount?.let { stringBuffer.append("\tpaymentsCount: $it\n") }
        paymentsSum?.let { stringBuffer.append("\tpaymentsSum: $it\n") }
        // For the three sbs fields, the printed labels read "subscription..." and do not match the
        // property names.
        sbsPaymentsCount?.let { stringBuffer.append("\tsubscriptionPaymentsCount: $it\n") }
        sbsPaymentsSum?.let { stringBuffer.append("\tsubscriptionPaymentsSum: $it\n") }
        sbsStatus?.let { stringBuffer.append("\tsubscriptionStatus: $it\n") }
        channel?.let { stringBuffer.append("\tchannel: $it\n") }
        campaign?.let { stringBuffer.append("\tcampaign: $it\n") }

        // If every field is null, nothing was appended, so the same marker string as in
        // UserIdentifications is returned.
        if (stringBuffer.isEmpty()) return "Empty failed"
        return stringBuffer.toString()
    }
}
