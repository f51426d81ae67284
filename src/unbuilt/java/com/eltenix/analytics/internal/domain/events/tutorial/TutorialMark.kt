/*
 * Maps a user's tutorial step to a database row and back. columnsTypes lists the row's id column,
 * named by an empty string, followed by userId and step. init reads a SelectRecords row through
 * those names, while toList emits only userId and step for writing and leaves idKey out.
 */
package com.eltenix.analytics.internal.domain.events.tutorial

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeInt
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

/**
 * Database record holding the Tutorial step of a User
 * */
internal class TutorialMark(
    override var idKey: Long = -1L,
    var userId: Long,
    var step: Int
) : DbModel() {

    override val modelColumnsTypes: List<SelectParameter>
        get() = columnsTypes

    override fun toList(): List<EventParam> = listOf(
        EventParam("userId", SqlValue.Long(userId)),
        EventParam("step", SqlValue.Int(step))
    )

    /**
     * Works on a fresh list from toList, overwriting the values of same-named params that differ,
     * then copies them back into the fields. Unknown names are ignored, and a value of the wrong
     * SqlValue type throws at the cast.
     */
    override fun updateData(eventParams: List<EventParam>) {
        val params = toList()
        eventParams.forEach { newParam ->
            params.find { currentParam -> currentParam.name == newParam.name && currentParam.value != newParam.value }
                ?.value = newParam.value
        }

        containsName(params, "userId")?.run {
            userId = (value as SqlValue.Long).aLong
        }
        containsName(params, "step")?.run {
            step = (value as SqlValue.Int).anInt
        }
    }

    companion object {
        /**
         * Built anew on every access because it is a getter.
         */
        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("", ColumnTypeLong),
                SelectParameter("userId", ColumnTypeLong),
                SelectParameter("step", ColumnTypeInt)
            )

        /**
         * Each cast throws if its column holds a different SqlValue type.
         */
        fun init(records: SelectRecords): DbModel = with(records) {
            val idKey = getEventValue("").run { (this as SqlValue.Long).aLong }
            val userId = getEventValue("userId").run { (this as SqlValue.Long).aLong }
            val step = getEventValue("step").run { (this as SqlValue.Int).anInt }
            TutorialMark(idKey, userId, step)
        }
    }
}
