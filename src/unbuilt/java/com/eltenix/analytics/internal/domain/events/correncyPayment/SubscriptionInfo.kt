/*
 * Keeps per-project state in a database row: a project id and whether alreadySendRestoreEvent is
 * set. Like PaymentMark, it has a fixed column list and rebuilds from a selected record in init.
 * It also converts to and from EventParam lists through toList and updateData. idKey defaults to 1
 * and is not part of toList, so updateData never touches it.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

class SubscriptionInfo(override var idKey: Long = 1L,
                       var projectId: Long,
                       var alreadySendRestoreEvent: Boolean = false): DbModel() {

    companion object {
        fun getColumnsTypes(): List<SelectParameter> = listOf(SelectParameter("_id", ColumnTypeLong),
                SelectParameter("projectId", ColumnTypeLong),
                SelectParameter("alreadySendRestoreEvent", ColumnTypeBoolean))

        fun init(caseRecords: SelectRecords): DbModel {
            // A column that does not hold its declared SqlValue subtype, such as a Long where a
            // Boolean is expected, makes the cast throw.
            return SubscriptionInfo(idKey = (caseRecords.getEventValue("_id") as SqlValue.Long).aLong,
                    projectId = (caseRecords.getEventValue("projectId") as SqlValue.Long).aLong,
                    alreadySendRestoreEvent = (caseRecords.getEventValue("alreadySendRestoreEvent") as SqlValue.Boolean).aBoolean)
        }
    }

    override val modelColumnsTypes: List<SelectParameter>
        get() = getColumnsTypes()

    override fun toList(): List<EventParam> = listOf(EventParam(name = "projectId", value = SqlValue.Long(projectId)),
            EventParam(name = "alreadySendRestoreEvent", value = SqlValue.Boolean(alreadySendRestoreEvent)))

    override fun updateData(eventParams: List<EventParam>) {
        val params = toList()
        for(row in eventParams) {
            // Example: with projectId 5, the rows projectId=5 and alreadySendRestoreEvent=true
            // leave projectId unchanged and set the flag to true. Only a row with a known name and
            // a different value replaces a param.
            val param = params.find { (it.name == row.name && it.value != row.value) }
            param?.apply {
                value = row.value
            }
        }

        // Both fields are copied back from params after the merge. A row carrying the wrong
        // SqlValue subtype fails the cast here.
        params.containsName(name = "projectId")?.let {
            this.projectId = (it.value as SqlValue.Long).aLong
        }

        params.containsName("alreadySendRestoreEvent")?.let {
            this.alreadySendRestoreEvent = (it.value as SqlValue.Boolean).aBoolean
        }
    }
}
