/*
 * Models a virtual-currency purchase event and renders it as a JSON string through IEncodable,
 * tagged with the event code "vp". The constructor holds the event data, and timestamp is captured
 * once when the object is created. Equality and hashing are hand-written over the seven
 * constructor properties only, so two events created at different moments still compare equal.
 * toString gives an indented, multi-line dump for logging.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.events.IEncodable
import com.eltenix.analytics.internal.domain.events.addToJson
import org.json.JSONArray
import org.json.JSONObject

data class VirtualCurrencyPayment(
    val level: Int,
    val sessionId: Long,
    val purchaseAmount: Long,
    val purchasePrice: Map<String, Long>,
    val purchaseType: String,
    val purchaseId: String,
    val inProgress: List<String>?
) : IEncodable {
    override val code: String = "vp"

    /**
     * Set when the object is created rather than passed in, so copy() produces a fresh timestamp
     * and equals and hashCode ignore it.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VirtualCurrencyPayment) return false

        if (level != other.level) return false
        if (sessionId != other.sessionId) return false
        if (purchaseAmount != other.purchaseAmount) return false
        if (purchasePrice != other.purchasePrice) return false
        if (purchaseType != other.purchaseType) return false
        if (purchaseId != other.purchaseId) return false
        return inProgress == other.inProgress
    }

    /**
     * Rebuilt on every read, so each access allocates a new JSONObject; each key is written at
     * most once.
     */
    override val json: String get() {
        val json = JSONObject()

        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("level", level)
        json.accumulate("sessionId", sessionId)
        json.accumulate("purchaseAmount", purchaseAmount)

        // The price map goes through the shared addToJson helper instead of a direct accumulate
        // call.
        addToJson("purchasePrice", purchasePrice, json)

        json.accumulate("purchaseType", purchaseType)
        json.accumulate("purchaseId", purchaseId)

        // Null and empty lists are treated alike: the inProgress key is left out, so readers must
        // treat a missing key as no items.
        if (inProgress != null && inProgress.isNotEmpty()) {
            val inProgressArray = JSONArray()
            inProgress.forEach{ inProgressArray.put(it) }
            json.accumulate("inProgress", inProgressArray)
        }
        return json.toString()
    }

    /**
     * Mirrors equals: the same seven properties in a 31-multiplier chain, with a null inProgress
     * hashing to 0 and timestamp left out.
     */
    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + purchaseAmount.hashCode()
        result = 31 * result + purchasePrice.hashCode()
        result = 31 * result + purchaseType.hashCode()
        result = 31 * result + purchaseId.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("\n\t code: " + code + "\n")
        sb.append("\t timestamp: " + timestamp + "\n")
        sb.append("\t level: " + level + "\n")
        sb.append("\t sessionId: " + sessionId + "\n")
        sb.append("\t purchaseAmount: " + purchaseAmount + "\n")

        // An empty price map prints no header at all, while the scalar fields above are always
        // printed.
        if (purchasePrice.isNotEmpty()) {
            sb.append("\t purchasePrice: \n")

            purchasePrice.forEach { element ->
                sb.append("\t\t parameter key: " + element.key + " value: " + element.value + "\n")
            }
        }

        sb.append("\t purchaseType: " + purchaseType + "\n")
        sb.append("\t purchaseId: " + purchaseId + "\n")

        if (inProgress != null && inProgress.isNotEmpty()) {
            sb.append("\t inProgress: " + inProgress + "\n")
        }

        return sb.toString()
    }
}
