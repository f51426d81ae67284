/*
 * Records a player reaching a level within a session, with optional resource maps for balance,
 * spent, earned and bought, a list of in-progress items, and its creation time. The json getter
 * builds the wire form under code "lu" and relies on addToJson to drop absent or empty resource
 * maps. toString gives a tab-indented listing for logs. Equality and hashing cover the constructor
 * values only, never the timestamp.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONArray
import org.json.JSONObject

data class LevelUp(
    val level: Int,
    val sessionId: Long,
    val balance: Recourses? = null,
    var spent: Recourses? = null,
    var earned: Recourses? = null,
    var bought: Recourses? = null,
    val inProgress: List<String>? = null
) : IEncodable {

    override val code: String = "lu"
    /**
     * Milliseconds since the epoch, taken in init, so a copy() made later gets a new timestamp
     * while still comparing equal.
     */
    val timestamp: Long

    init {
        timestamp = System.currentTimeMillis()
    }

    override val json: String get() {
        val json = JSONObject()
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("level", level)
        addToJson("balance", balance, json)
        addToJson("spent", spent, json)
        addToJson("earned", earned, json)
        addToJson("bought", bought, json)
        json.accumulate("sessionId", sessionId)
        // A null list and an empty list both leave the inProgress key out; listOf("q1") yields a
        // one-string array, but emptyList() yields nothing.
        if (!inProgress.isNullOrEmpty()) {
            val arrToSend = JSONArray()
            for (event in inProgress) arrToSend.put(event)
            json.accumulate("inProgress", arrToSend)
        }
        return json.toString()
    }

    override fun hashCode(): Int {
        // Combines the same seven fields that equals checks, multiplying by 31 at each step and
        // counting a null map or list as 0; e.g. level 2, sessionId 5 and all else null gives
        // (2*31 + 5) * 31^5.
        var result = level.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + (balance?.hashCode() ?: 0)
        result = result * 31 + (spent?.hashCode() ?: 0)
        result = result * 31 + (earned?.hashCode() ?: 0)
        result = result * 31 + (bought?.hashCode() ?: 0)
        result = result * 31 + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val eventLevelUp = if (other !is LevelUp) {
            return false
        } else {
            other
        }

        if (level != eventLevelUp.level) return false
        if (sessionId != eventLevelUp.sessionId) return false
        if (balance != eventLevelUp.balance) return false
        if (spent != eventLevelUp.spent) return false
        if (earned != eventLevelUp.earned) return false
        if (bought != eventLevelUp.bought) return false
        // Lists compare element by element in order, and a null list differs from an empty one
        // even though json writes neither.
        return if (inProgress != eventLevelUp.inProgress) false else true
    }

    override fun toString(): String {
        val builder = StringBuffer()
        builder.append("\n\t code: ")
            .append(code)
            .append("\n")
        builder.append("\t timestamp: ")
            .append(timestamp)
            .append("\n")
        builder.append("\t level: ")
            .append(level)
            .append("\n")
        builder.append("\t sessionId: ")
            .append(sessionId)
            .append("\n")
        if (balance != null && balance.isNotEmpty()) {
            builder.append("\t balance: \n")
            for ((key, value) in balance) {
                builder.append("\t\tresource: ").append(key).append(" amount: ").append(value)
                    .append(" \n")
            }
        }
        // Copies the var property into a local val so Kotlin can smart-cast it to non-null;
        // balance and inProgress are val and need no copy.
        val spent = this.spent
        if (spent != null && spent.isNotEmpty()) {
            builder.append("\t spent: \n")
            for ((key, value) in spent) {
                builder.append("\t\tresource: ").append(key).append(" amount: ").append(value)
                    .append(" \n")
            }
        }
        val earned = this.earned
        if (earned != null && earned.isNotEmpty()) {
            builder.append("\t earned: \n")
            for ((key, value) in earned) {
                builder.append("\t\tresource: ").append(key).append(" amount: ").append(value)
                    .append(" \n")
            }
        }
        val bought = this.bought
        if (bought != null && bought.isNotEmpty()) {
            builder.append("\t bought: \n")
            for ((key, value) in bought) {
                builder.append("\t\tresource: ").append(key).append(" amount: ").append(value)
                    .append(" \n")
            }
        }
        if (inProgress != null && inProgress.isNotEmpty()) {
            // Printed with the list's own toString, e.g. [a, b], on one line rather than one entry
            // per line like the maps.
            builder.append("\t inProgress: ").append(inProgress).append("\n")
        }
        return builder.toString()
    }
}
