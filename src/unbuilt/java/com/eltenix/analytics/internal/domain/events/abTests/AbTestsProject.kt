/*
 * Maps an A/B-test project row to and from the SQLite storage layer. getColumnsTypes lists the
 * four selected columns, and init builds an instance from a row read with them. toList gives the
 * writable parameters, and updateData merges incoming parameters back into the fields. idKey is
 * read from "_id" but is left out of toList, so neither writes nor updateData ever change it.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.UserProperties
import com.eltenix.analytics.internal.backend.repository.getString
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeStringOrNull
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

data class AbTestsProject(
    override var idKey: Long = -1L,
    var projectId: Long = -1L,
    var version: Long = 0L,
    var userProperties: UserProperties? = null,
) : DbModel() {
    companion object {
        fun getColumnsTypes(): List<SelectParameter> {
            return listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("projectId", ColumnTypeLong),
                SelectParameter("version", ColumnTypeLong),
                SelectParameter("userProperties", ColumnTypeStringOrNull)
            )
        }

        /**
         * Each cast assumes the column type declared in getColumnsTypes, so a mismatched SqlValue
         * throws ClassCastException. A null userProperties string leaves the field null.
         */
        fun init(eventRecords: SelectRecords): DbModel {
            return AbTestsProject(
                idKey = (eventRecords.getEventValue("_id") as SqlValue.Long).aLong,
                projectId = (eventRecords.getEventValue("projectId") as SqlValue.Long).aLong,
                version = (eventRecords.getEventValue("version") as SqlValue.Long).aLong,
                userProperties = (eventRecords.getEventValue("userProperties") as SqlValue.StringOrNull).string?.let {
                    UserProperties.fromJson(it)
                }
            )
        }
    }

    override val modelColumnsTypes: List<SelectParameter>
        get() {
            return getColumnsTypes()
        }

    override fun toList(): List<EventParam> {
        return listOf(
            EventParam("projectId", SqlValue.Long(projectId)),
            EventParam("version", SqlValue.Long(version)),
            EventParam("userProperties", SqlValue.StringOrNull(userProperties?.getString())),
        )
    }
    override fun updateData(eventParams: MutableList<EventParam>) {
        // Works on a fresh snapshot of the current fields: incoming values are written into the
        // snapshot's params, then copied back into the fields below.
        val list = this.toList()
        // Names outside the three columns are ignored. If a name appears more than once, each
        // later differing value overwrites the earlier one, so version 1 followed by version 2
        // ends at 2.
        eventParams.forEach {
            list.firstOrNull { model ->
                (model.name == it.name) && (model.value != it.value)
            }?.let { model ->
                model.value = it.value
            }
        }
        list.containsName("projectId")?.let {
            projectId = (it.value as SqlValue.Long).aLong
        }
        list.containsName("version")?.let {
            version = (it.value as SqlValue.Long).aLong
        }
        // A null string keeps the existing userProperties instead of clearing it.
        list.containsName("userProperties")?.let {
            (it.value as SqlValue.StringOrNull).string?.let { string -> userProperties = UserProperties(string) }
        }
    }
}
