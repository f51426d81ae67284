/*
 * Describes one subscription payment as an encodable event with code "sbs", using the same fields
 * as the real-currency payment. The session, level, price, order, product and currency values
 * always go into the JSON. The in-progress id list is included only when it has entries. The json
 * getter rebuilds its object on every read, and toString gives a tab-indented dump for logs.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

class SubscriptionPayment(val sessionId: Long,
                          val level: Int,
                          val price: Double,
                          val orderId: String,
                          val productId: String,
                          val currencyCode: String,
                          val inProgress: List<String>?): IEncodable {

    override val code: String = "sbs"
    /**
     * Captured when the instance is created, so every json read reports this same value.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String get() {
        val jsonObject = JSONObject()
        // Every key is new to this fresh object, so accumulate only adds it once and never merges
        // values.
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        jsonObject.accumulate("sessionId", sessionId)
        jsonObject.accumulate("level", level)
        jsonObject.accumulate("price", price)
        jsonObject.accumulate("orderId", orderId)

        jsonObject.accumulate("productId", productId)
        jsonObject.accumulate("currencyCode", currencyCode)

        // With null or an empty list the inProgress key is omitted. With ["x"] the key holds a
        // one-element array.
        if(!inProgress.isNullOrEmpty()) {
            val ids = JSONArray()
            inProgress.forEach {
                ids.put(it)
            }
            jsonObject.accumulate("inProgress", ids)

        }
        return jsonObject.toString()
    }


    override fun toString(): String {
        val stringBuilder =  StringBuffer()
        stringBuilder.append("\n\t code: $code\n")
        stringBuilder.append("\t timestamp: $timestamp\n")
        stringBuilder.append("\t level: $level\n")
        stringBuilder.append("\t sessionId: $sessionId\n")
        stringBuilder.append("\t price: $price\n")
        stringBuilder.append("\t orderId: $orderId\n")

        stringBuilder.append("\t productId: $productId\n")
        stringBuilder.append("\t currencyCode: $currencyCode\n")

        if(!inProgress.isNullOrEmpty()) {
            // Uses the list's toString, for example [x, y].
            stringBuilder.append("\t inProgress: ${inProgress}\n")
        }

        return stringBuilder.toString()
    }
}
