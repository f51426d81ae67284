/*
 * Maps one stored AbTests experiment row to and from SQLite values. The companion reads a
 * SelectRecords row into a new instance and decodes its parameters and conditions columns from
 * JSON text. toList goes the other way, turning each field into a named SqlValue for writing.
 * updateData merges a list of named values into that same list and then reloads every field from
 * it. Reads, writes and updates therefore all rely on the column names that getColumnsTypes
 * declares.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.Parameter
import com.eltenix.analytics.internal.backend.repository.getConditions
import com.eltenix.analytics.internal.backend.repository.getParameters
import com.eltenix.analytics.internal.backend.repository.json.JsonParser
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import org.json.JSONArray

internal class AbTestsExperiment(
    override var idKey: Long = -1L,
    var projectId: Long = -1L,
    var experimentId: Long = -1L,
    var creationDate: Long = 0L,
    var updateDate: Long = -1L,
    var completionDate: Long = 0L,
    var isTesting: Boolean = false,
    var parameters: List<Parameter> = emptyList(),
    var conditions: List<Condition> = emptyList(),
) : DbModel() {

    companion object {

        /**
         * Throws if the stored text is not a JSON array, which fails the whole row read in init.
         */
        private fun getAbTestsCondition(json: String): List<Condition> {
            val array = JSONArray(json)
            return JsonParser().parseConditionsParamFromBase(array)
        }

        private fun getAbTestsParameter(json: String): List<Parameter> {
            val array = JSONArray(json)
            return JsonParser().parseExperimentsParam(array)
        }

        /**
         * Column names here must match the keys used by init and toList. _id appears only here and
         * in init, because toList never writes idKey.
         */
        fun getColumnsTypes(): List<SelectParameter> = listOf(
            SelectParameter("_id", ColumnTypeLong),
            SelectParameter("projectId", ColumnTypeLong),
            SelectParameter("experimentId", ColumnTypeLong),
            SelectParameter("creationDate", ColumnTypeLong),
            SelectParameter("updateDate", ColumnTypeLong),
            SelectParameter("completionDate", ColumnTypeLong),
            SelectParameter("isTesting", ColumnTypeBoolean),
            SelectParameter("parameters", ColumnTypeString),
            SelectParameter("conditions", ColumnTypeString)
        )

        /**
         * Looks each column up by name, so column order does not matter, but a value of another
         * SqlValue type makes its cast throw.
         */
        fun init(record: SelectRecords): DbModel {
            val idKey: Long = (record.getEventValue("_id") as SqlValue.Long).aLong
            val projectId = (record.getEventValue("projectId") as SqlValue.Long).aLong
            val experimentId = (record.getEventValue("experimentId") as SqlValue.Long).aLong
            val creationDate = (record.getEventValue("creationDate") as SqlValue.Long).aLong
            val updateDate = (record.getEventValue("updateDate") as SqlValue.Long).aLong
            val completionDate = (record.getEventValue("completionDate") as SqlValue.Long).aLong
            val isTesting = (record.getEventValue("isTesting") as SqlValue.Boolean).aBoolean
            // These columns hold the JSON text that getParameters and getConditions produce in
            // toList, so each writer and its parser here must keep the same format.
            val parameters = getAbTestsParameter((record.getEventValue("parameters") as SqlValue.String).string)
            val conditions = getAbTestsCondition((record.getEventValue("conditions") as SqlValue.String).string)

            return AbTestsExperiment(
                idKey, projectId, experimentId, creationDate, updateDate,
                completionDate, isTesting, parameters, conditions
            )
        }
    }

    override val modelColumnsTypes: List<SelectParameter>
        get() = AbTestsExperiment.getColumnsTypes()

    /**
     * Builds a snapshot of the current fields, turning both lists into text on each call; _id is
     * left out.
     */
    override fun toList(): List<EventParam> = listOf(
        EventParam("projectId", SqlValue.Long(projectId)),
        EventParam("experimentId", SqlValue.Long(experimentId)),
        EventParam("creationDate", SqlValue.Long(creationDate)),
        EventParam("updateDate", SqlValue.Long(updateDate)),
        EventParam("completionDate", SqlValue.Long(completionDate)),
        EventParam("isTesting", SqlValue.Boolean(isTesting)),
        EventParam("parameters", SqlValue.String(getParameters(parameters))),
        EventParam("conditions", SqlValue.String(getConditions(conditions)))
    )

    override fun updateData(eventParams: List<EventParam>) {
        // Works on a fresh snapshot, so fields change only in the reload steps below, not during
        // the matching loop.
        val current = toList()
        // Names not in the snapshot are ignored, entries with equal values are skipped, and for
        // duplicate names the last one wins. For example, with isTesting false, passing isTesting
        // as SqlValue.Boolean(true) updates that entry, and the reload below sets isTesting to
        // true.
        eventParams.forEach { param ->
            current.firstOrNull { it.name == param.name && it.value != param.value }?.let {
                it.value = param.value
            }
        }
        // Every field is reloaded from the snapshot, even unchanged ones, so parameters and
        // conditions are parsed again from their own text on each call. A value of the wrong
        // SqlValue type throws at its cast.
        containsName(current, "projectId")?.let {
            this.projectId = (it.value as SqlValue.Long).aLong
        }
        containsName(current, "experimentId")?.let {
            this.experimentId = (it.value as SqlValue.Long).aLong
        }
        containsName(current, "creationDate")?.let {
            this.creationDate = (it.value as SqlValue.Long).aLong
        }
        containsName(current, "updateDate")?.let {
            this.updateDate = (it.value as SqlValue.Long).aLong
        }
        containsName(current, "completionDate")?.let {
            this.completionDate = (it.value as SqlValue.Long).aLong
        }
        containsName(current, "isTesting")?.let {
            this.isTesting = (it.value as SqlValue.Boolean).aBoolean
        }
        containsName(current, "parameters")?.let {
            this.parameters = getAbTestsParameter((it.value as SqlValue.String).string)
        }
        containsName(current, "conditions")?.let {
            this.conditions = getAbTestsCondition((it.value as SqlValue.String).string)
        }
    }
}
