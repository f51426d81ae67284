/*
 * Models a currency accrual event with two optional nested maps, bought and earned, each mapping a
 * source key to per-resource amounts. json and toString walk both maps the same way and skip
 * whichever is null or empty; toString hands the nested walk to prepareString. Equality and
 * hashing cover level, both maps and sessionId, but not timestamp.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

import com.eltenix.analytics.internal.domain.events.IEncodable
import com.eltenix.analytics.internal.domain.events.getJson
import org.json.JSONObject

data class CurrencyAccrual(
    val level: Int,
    val bought: Map<String, Map<String, Long>>? = null,
    val earned: Map<String, Map<String, Long>>? = null,
    val sessionId: Long
) : IEncodable {
    override val code: String = "ca"

    /**
     * Defaults to creation time and, being a var, may be overwritten later; because it is not a
     * constructor property, equals and hashCode ignore it and copy() resets it.
     */
    var timestamp: Long = System.currentTimeMillis()

    /**
     * Appends one source line per outer key, then one indented line per resource; for example,
     * {"shop": {"gold": 5}} yields a "source: shop" line followed by "resource: gold amount: 5".
     */
    private fun prepareString(
        resource: Map<String, Map<String, Long>>,
        stringBuffer: StringBuffer
    ) {
        resource.forEach { sourcesIt ->
            stringBuffer.append("\t\tsource: " + sourcesIt.key + " \n\t\tresources:\n")
            sourcesIt.value.forEach { resourcesIt ->
                stringBuffer.append("\t\t\tresource: " + resourcesIt.key + " amount: " + resourcesIt.value + " \n")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyAccrual) return false

        if (level != other.level) return false
        if (bought != other.bought) return false
        if (earned != other.earned) return false
        return sessionId == other.sessionId
    }

    override val json: String get() {
        val json = JSONObject()

        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("level", level)

        // Each inner map is serialized with the getJson extension and nested under its source key
        // inside a single bought object.
        if (bought != null && bought.isNotEmpty()) {
            val boughtJson = JSONObject()
            bought.forEach {
                boughtJson.accumulate(it.key, it.value.getJson())
            }
            json.accumulate("bought", boughtJson)
        }
        if (earned != null && earned.isNotEmpty()) {
            val earnedJson = JSONObject()
            earned.forEach {
                earnedJson.accumulate(it.key, it.value.getJson())
            }
            json.accumulate("earned", earnedJson)
        }
        // sessionId is added after the optional maps, whereas toString prints it before them.
        json.accumulate("sessionId", sessionId)

        return json.toString()
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        // A null map hashes to 0, the same as an empty map, so the two collide in hashCode even
        // though equals tells them apart.
        result = 31 * result + (bought?.hashCode() ?: 0)
        result = 31 * result + (earned?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("\n\t code: " + code + "\n")
        sb.append("\t timestamp: " + timestamp + "\n")
        sb.append("\t level: " + level + "\n")
        sb.append("\t sessionId: " + sessionId + "\n")

        if (bought != null && bought.isNotEmpty()) {
            sb.append("\t bought: \n")
            prepareString(bought, sb)
        }
        if (earned != null && earned.isNotEmpty()) {
            sb.append("\t earned: \n")
            prepareString(earned, sb)
        }

        return sb.toString()
    }
}
