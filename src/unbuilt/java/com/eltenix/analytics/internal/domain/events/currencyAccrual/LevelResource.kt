/*
 * Maps one level resource record (user, type, name, amount) to and from a five-column SQLite row.
 * The type is decoded through LevelResourceType.fromLong. updateData merges incoming params into a
 * fresh toList copy and reads back only name and amount.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.IDeleteByUserId
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

internal data class LevelResource(
    override var idKey: Long = -1,
    override var userId: Long = -1,
    val type: LevelResourceType,
    var name: String,
    var amount: Long
) : DbModel(), IDeleteByUserId {
    /**
     * Computed from getColumnsTypes on each access; only that list includes _id.
     */
    override val modelColumnsTypes: List<SelectParameter>
        get() = getColumnsTypes()

    override fun toString(): String {
        return "\t\t \n\tuserId:$userId" +
                "\n\ttype:$type" +
                "\n\tname:$name" +
                "\n\tamount:$amount"
    }

    /**
     * Leaves out idKey, which maps to the _id column.
     */
    override fun toList(): List<EventParam> = listOf(
        EventParam("userId", SqlValue.Long(userId)),
        EventParam("type", SqlValue.Long(type.value)),
        EventParam("name", SqlValue.String(name)),
        EventParam("amount", SqlValue.Long(amount))
    )

    // Applies changed values to this resource's params, then reads name and amount back.
    override fun updateData(eventParams: List<EventParam>) {
        // Edits go into this freshly built list, so the fields change only through the two
        // assignments at the end.
        val otherEventParams = toList()
        eventParams.forEach { givenParam ->
            otherEventParams.firstOrNull {
                // Skips params whose value already matches. With duplicate names only the first
                // entry is replaced, and unknown names are ignored. Example: a given amount of
                // Long(7) while amount is 3 makes the amount param 7, and amount is then set to 7.
                it.name == givenParam.name && it.value != givenParam.value
            }?.let {
                it.value = givenParam.value
            }
        }

        // Only name and amount are read back. A changed userId in eventParams reaches the list but
        // never the field, and type stays fixed. A value of the wrong SqlValue subtype throws
        // ClassCastException here.
        otherEventParams.containsName("name")?.let { name = (it.value as SqlValue.String).string }
        otherEventParams.containsName("amount")?.let { amount = (it.value as SqlValue.Long).aLong }
    }

    companion object {
        fun getColumnsTypes(): List<SelectParameter> = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("userId", ColumnTypeLong),
                SelectParameter("type", ColumnTypeLong),
                SelectParameter("name", ColumnTypeString),
                SelectParameter("amount", ColumnTypeLong)
        )

        /**
         * Needs all five columns with matching SqlValue subtypes. A type code outside 0 to 2 makes
         * fromLong throw NoSuchElementException.
         */
        fun init(records: SelectRecords): DbModel {
            return LevelResource(
                idKey = (records.getEventValue("_id") as SqlValue.Long).aLong,
                userId = (records.getEventValue("userId") as SqlValue.Long).aLong,
                type = LevelResourceType.fromLong((records.getEventValue("type") as SqlValue.Long).aLong),
                name = (records.getEventValue("name") as SqlValue.String).string,
                amount = (records.getEventValue("amount") as SqlValue.Long).aLong
            )
        }
    }
}
