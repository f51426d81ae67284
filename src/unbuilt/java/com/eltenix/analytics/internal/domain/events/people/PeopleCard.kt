/*
 * Maps a user's property card to and from a database row and serializes its properties as JSON.
 * Properties are stored in the json column as an array of one-key objects. toList writes that
 * array with json(properties), and init parses it back with fromJson. changedKeys goes through its
 * own string-array form, while jsonForSending flattens the map into a single object instead. The
 * column names in getColumnsTypes, toList, init and updateData have to stay in step, since each
 * side looks values up by these names.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.modues.people.PeopleReservedKeys
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import org.json.JSONArray
import org.json.JSONObject

/**
 * idKey and userId default to -1 until init fills them from a row.
 */
internal data class PeopleCard(
        override var idKey: Long = -1,
        var userId: Long = -1,
        var json: String = "",
        var properties: Map<String, PeopleParameter> = mutableMapOf(),
        var changedKeys: MutableList<String> = mutableListOf(),
        var updated: Boolean = false,
        var cleared: Boolean = false
) : DbModel() {

    override val modelColumnsTypes: List<SelectParameter>
        get() {
            // Built fresh from the companion list on every access.
            return getColumnsTypes()
        }

    companion object {
        /**
         * Includes _id, which toList leaves out, so this model only reads _id back and never
         * writes it.
         */
        fun getColumnsTypes(): List<SelectParameter> {
            return listOf(
                    SelectParameter("_id", ColumnTypeLong),
                    SelectParameter("userId", ColumnTypeLong),
                    SelectParameter("json", ColumnTypeString),
                    SelectParameter("changedKeys", ColumnTypeString),
                    SelectParameter("updated", ColumnTypeBoolean),
                    SelectParameter("cleared", ColumnTypeBoolean)
            )
        }

        fun init(records: SelectRecords): DbModel = with(records) {
            // The raw json text is kept as it is and is also parsed by fromJson into the
            // properties map. Each cast throws ClassCastException if a column holds a different
            // SqlValue kind.
            val json = (getEventValue("json") as SqlValue.String).string
            val changedKeys = (getEventValue("changedKeys") as SqlValue.String).string
            PeopleCard(
                    (getEventValue("_id") as SqlValue.Long).aLong,
                    (getEventValue("userId") as SqlValue.Long).aLong,
                    json,
                    fromJson(json),
                    getChangedKeys(changedKeys),
                    (getEventValue("updated") as SqlValue.Boolean).aBoolean,
                    (getEventValue("cleared") as SqlValue.Boolean).aBoolean
            )
        }

    }

    /**
     * The json column is rebuilt from properties, not from the json field, so edits to properties
     * reach storage while the json field's text does not.
     */
    override fun toList(): List<EventParam> {
        return listOf(
                EventParam("userId", SqlValue.Long(userId)),
                EventParam("json", SqlValue.String(json(properties))),
                EventParam("changedKeys", SqlValue.String(json(changedKeys))),
                EventParam("updated", SqlValue.Boolean(updated)),
                EventParam("cleared", SqlValue.Boolean(cleared))
        )
    }


    /**
     * Merges incoming values by name into a snapshot of the current columns, replacing only
     * entries whose value differs; names with no matching column are ignored. For example, with
     * updated false and an incoming EventParam("updated", SqlValue.Boolean(true)), the snapshot
     * entry is replaced and updated becomes true.
     */
    override fun updateData(eventParams: List<EventParam>) {
        val list = toList()
        eventParams.forEach { eventParam ->
            list.find { it.name == eventParam.name && it.value != eventParam.value }?.value =
                    eventParam.value
        }
        // Only userId, json, updated and cleared are copied back from the merged list; changedKeys
        // and properties keep their current values.
        list.containsName("userId")?.let {
            userId = (it.value as SqlValue.Long).aLong
        }
        list.containsName("json")?.let {
            json = (it.value as SqlValue.String).string
        }
        list.containsName("userId")?.let {
            userId = (it.value as SqlValue.Long).aLong
        }
        list.containsName("updated")?.let {
            updated = (it.value as SqlValue.Boolean).aBoolean
        }
        list.containsName("cleared")?.let {
            cleared = (it.value as SqlValue.Boolean).aBoolean
        }
    }

}

/**
 * Each entry becomes its own one-key object, so {"a": 1, "b": true} turns into
 * [{"a":1},{"b":true}]. An empty map gives "[]", which fromJson treats as empty.
 */
internal fun json(properties: Map<String, PeopleParameter>): String {
    val json = JSONArray()
    properties.forEach {
        with(it) {
            // PeopleParameterEmpty is written as JSONObject.NULL so the key survives and fromJson
            // can turn it back into an empty parameter.
            when (value) {
                is PeopleParameterString -> json.put(
                        JSONObject().accumulate(
                                key,
                                (value as PeopleParameterString).value
                        )
                )
                is PeopleParameterLong -> json.put(
                        JSONObject().accumulate(
                                key,
                                (value as PeopleParameterLong).value
                        )
                )
                is PeopleParameterBoolean -> json.put(
                        JSONObject().accumulate(
                                key,
                                (value as PeopleParameterBoolean).value
                        )
                )
                is PeopleParameterDouble -> json.put(
                        JSONObject().accumulate(
                                key,
                                (value as PeopleParameterDouble).value
                        )
                )
                is PeopleParameterEmpty -> json.put(
                        JSONObject().accumulate(
                                key,
                                JSONObject.NULL
                        )
                )
            }
        }
    }
    return json.toString()
}

/**
 * Strings are written as array elements in list order, the form getChangedKeys reads back.
 */
private fun json(changedKeys: List<String>): String {
    val json = JSONArray()
    changedKeys.forEach {
        json.put(it)
    }
    return json.toString()
}

/**
 * Unlike json(properties), builds one flat object keyed by property name, for example
 * {"a":1,"b":null}. Map keys are unique, so accumulate never merges two values under one key.
 */
internal fun Map<String, PeopleParameter>.jsonForSending() = JSONObject().run {
    forEach {
        with(it) {
            when (value) {
                is PeopleParameterString -> accumulate(key, (value as PeopleParameterString).value)
                is PeopleParameterLong -> accumulate(key, (value as PeopleParameterLong).value)
                is PeopleParameterBoolean -> accumulate(key, (value as PeopleParameterBoolean).value)
                is PeopleParameterDouble -> accumulate(key, (value as PeopleParameterDouble).value)
                is PeopleParameterEmpty -> accumulate(key, JSONObject.NULL)
            }
        }
    }
    return@run this
}

internal fun fromJson(json: String): MutableMap<String, PeopleParameter> {
    val properties = mutableMapOf<String, PeopleParameter>()
    // Both the empty string and an empty array yield an empty map without parsing.
    if (json == "" || json == "[]") return properties
    val jsonArr = JSONArray(json)
    for (i in 0 until jsonArr.length()) {
        // Each element must be a JSONObject or the cast throws. An object with several keys
        // contributes all of them, and a key seen again in a later object overwrites the earlier
        // value.
        val nextObj = jsonArr.get(i) as JSONObject
        for (key in nextObj.keys()) {
            val value = nextObj.get(key)
            // The null check runs first because JSONObject.NULL matches none of the type cases
            // below.
            if (nextObj.isNull(key)) {
                properties[key] = PeopleParameterEmpty(null)
                continue
            }
            // The parser can return a whole number as Int or Long, so both map to
            // PeopleParameterLong; values of any other type, such as nested objects, are skipped.
            when (value) {
                is Double -> properties[key] = PeopleParameterDouble(value)
                is Long -> properties[key] = PeopleParameterLong(value)
                is Boolean -> addPeopleParameterCheater(key, value, properties)
                is String -> properties[key] = PeopleParameterString(value)
                is Int -> properties[key] = PeopleParameterLong(value.toLong())
            }
        }
    }
    return properties
}

private fun getChangedKeys(json: String): MutableList<String> {
    val keys = mutableListOf<String>()
    // Unlike fromJson, only the empty string short-circuits; "[]" parses to an empty list anyway.
    // Any non-string element makes the cast throw.
    if (json == "") return keys
    val jsonArr = JSONArray(json)
    for (i in 0 until jsonArr.length()) {
        val next = jsonArr.get(i)
        keys.add(next as String)
    }
    return keys
}

/**
 * Either branch stores a PeopleParameterBoolean holding the same value as the incoming flag; value
 * must be a Boolean or the cast throws.
 */
internal fun addPeopleParameterCheater(key: String, value: Any, param: MutableMap<String, PeopleParameter>) {
    if (key == PeopleReservedKeys.Cheater.value) {
        if (!(value as Boolean)) {
            param[key] = PeopleParameterBoolean(false)
        } else {
            param[key] = PeopleParameterBoolean(true)
        }
    } else {
        param[key] = PeopleParameterBoolean(value as Boolean)
    }
}
