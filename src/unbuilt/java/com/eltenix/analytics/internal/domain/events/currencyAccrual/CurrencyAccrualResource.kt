/*
 * Maps one currency accrual record to and from a SQLite row of seven columns. Rows become objects
 * through init, which reads the columns listed by getColumnsTypes. Objects become params through
 * toList, which covers the same columns except _id. updateData merges incoming params into a fresh
 * toList copy, then copies the merged values back into the mutable fields.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.getAccrualType
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.IDeleteByUserId
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

internal data class CurrencyAccrualResource(
    override var idKey: Long = -1L,
    override var userId: Long = -1L,
    val type: DTDAccrualType,
    var name: String,
    var amount: Long,
    var source: String,
    var timestamp: Long = System.currentTimeMillis()
) : DbModel(), IDeleteByUserId {

    /**
     * Computed from getColumnsTypes on each access; unlike toList, that list includes the _id
     * column.
     */
    override val modelColumnsTypes: List<SelectParameter>
        get() = getColumnsTypes()

    /**
     * Leaves out idKey and timestamp, so two records differing only in those print the same.
     */
    override fun toString(): String {
        return "\t\t \n\tuserId:$userId" +
                "\n\ttype:$type" +
                "\n\tname:$name" +
                "\n\tamount:$amount" +
                "\n\tsource:$source"
    }

    /**
     * Covers every stored column except _id, with names matching getColumnsTypes after its first
     * entry.
     */
    override fun toList(): List<EventParam> = listOf(
        EventParam("userId", SqlValue.Long(userId)),
        EventParam("type", SqlValue.Long(type.value)),
        EventParam("name", SqlValue.String(name)),
        EventParam("amount", SqlValue.Long(amount)),
        EventParam("source", SqlValue.String(source)),
        EventParam("timestamp", SqlValue.Long(timestamp))
    )

    // Applies changed values to this resource's params, then reads them back into the fields.
    override fun updateData(eventParams: List<EventParam>) {
        // toList builds a new list on each call, so the edits below land only in this copy and
        // reach the fields through the read-back that follows.
        val otherEventParams = toList()
        eventParams.forEach { givenParam ->
            otherEventParams.firstOrNull {
                // A param whose value already matches is skipped. With duplicate names only the
                // first entry is replaced, and names absent from toList are ignored. Example: a
                // given amount of Long(50) while amount is 10 replaces the amount param, and the
                // read-back then sets amount to 50.
                it.name == givenParam.name && it.value != givenParam.value
            }?.let {
                it.value = givenParam.value
            }
        }

        // Each given value must have the same SqlValue subtype as its column or the cast throws
        // ClassCastException. type is never read back because it is a val, and idKey is not in the
        // list at all.
        otherEventParams.containsName("userId")?.let { userId = (it.value as SqlValue.Long).aLong }
        otherEventParams.containsName("name")?.let { name = (it.value as SqlValue.String).string }
        otherEventParams.containsName("amount")?.let { amount = (it.value as SqlValue.Long).aLong }
        otherEventParams.containsName("source")?.let { source = (it.value as SqlValue.String).string }
        otherEventParams.containsName("timestamp")?.let { timestamp = (it.value as SqlValue.Long).aLong }
    }

    companion object {
        fun getColumnsTypes(): List<SelectParameter> = listOf(
            SelectParameter("_id", ColumnTypeLong),
            SelectParameter("userId", ColumnTypeLong),
            SelectParameter("type", ColumnTypeLong),
            SelectParameter("name", ColumnTypeString),
            SelectParameter("amount", ColumnTypeLong),
            SelectParameter("source", ColumnTypeString),
            SelectParameter("timestamp", ColumnTypeLong)
        )

        /**
         * Needs every column from getColumnsTypes present with the matching SqlValue subtype, or a
         * cast throws. The stored timestamp replaces the construction-time default.
         */
        fun init(records: SelectRecords): DbModel {
            return CurrencyAccrualResource(
                idKey = (records.getEventValue("_id") as SqlValue.Long).aLong,
                userId = (records.getEventValue("userId") as SqlValue.Long).aLong,
                type = (records.getEventValue("type") as SqlValue.Long).aLong.getAccrualType(),
                name = (records.getEventValue("name") as SqlValue.String).string,
                amount = (records.getEventValue("amount") as SqlValue.Long).aLong,
                source = (records.getEventValue("source") as SqlValue.String).string,
                timestamp = (records.getEventValue("timestamp") as SqlValue.Long).aLong
            )
        }
    }
}
