/*
 * Maps a project id and an order id to a database row. The companion lists the three column types
 * and init rebuilds an instance from a selected record. toList and updateData convert field values
 * to and from EventParam lists. The _id column maps to idKey, but toList leaves it out, so
 * updateData cannot change it.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

/**
 * idKey is -1 unless a row id is supplied.
 */
data class PaymentMark(override var idKey: Long = -1,
                       var projectId: Long,
                       var orderId: String): DbModel() {


    companion object {
        fun getColumnsTypes(): List<SelectParameter>  = listOf(SelectParameter("_id", ColumnTypeLong),
                SelectParameter("projectId", ColumnTypeLong),
                SelectParameter("orderId", ColumnTypeString))

        fun init(caseRecords: SelectRecords): DbModel {
            // Each value is cast to the SqlValue subtype its column is declared with. A record
            // holding another subtype throws ClassCastException.
            return PaymentMark(idKey = (caseRecords.getEventValue(name = "_id") as SqlValue.Long).aLong,
                    projectId = (caseRecords.getEventValue(name = "projectId") as SqlValue.Long).aLong,
                    orderId = (caseRecords.getEventValue(name = "orderId") as SqlValue.String).string)
        }
    }

    override val modelColumnsTypes: List<SelectParameter>
        get() = getColumnsTypes()

    override fun toList(): List<EventParam> = listOf(EventParam(name = "projectId", value = SqlValue.Long(projectId)),
            EventParam(name = "orderId", value = SqlValue.String(orderId)))

    override fun updateData(eventParams: List<EventParam>) {
        val params = toList()
        for(row in eventParams) {
            // A param is replaced only when its name matches and its value differs. Unknown names
            // are ignored, and when a name repeats, the last differing row wins.
            val param = params.find { (it.name == row.name && it.value != row.value) }
            param?.apply {
                value = row.value
            }
        }

        // The fields are read back from the updated params. An incoming value of the wrong
        // SqlValue subtype fails this cast.
        params.containsName(name = "projectId")?.let {
            this.projectId = (it.value as SqlValue.Long).aLong
        }

        params.containsName(name = "orderId")?.let {
            this.orderId = (it.value as SqlValue.String).string
        }
    }
}
