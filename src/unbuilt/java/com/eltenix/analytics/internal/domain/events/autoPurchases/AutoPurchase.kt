/*
 * Holds one purchase event and turns it into a JSON string tagged with the code "ap" and the
 * creation time. Equality and hashing cover only the constructor values, so two events with the
 * same fields are equal even if they were created at different times.
 */
package com.eltenix.analytics.internal.domain.events.autoPurchases

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

data class AutoPurchase(
    val sessionId: Long,
    val level: Int,
    val price: Double,
    val orderId: String,
    val productId: String,
    val purchaseToken: String,
    val currencyCode: String,
    val paymentType: Int,
    val inProgress: List<String>?

) : IEncodable {
    private val code = "ap"
    /**
     * Set in epoch milliseconds when the object is built, not passed in, so copy() also stamps a
     * fresh time.
     */
    val timestamp = System.currentTimeMillis()

    override fun getCode(): String {
        return code
    }

    /**
     * A new JSONObject is built on every read, and each key is added once, so accumulate acts like
     * put here.
     */
    override val json: String get() {
        val json = JSONObject()
        json.accumulate("code", getCode())
        json.accumulate("timestamp", timestamp)
        json.accumulate("sessionId", sessionId)
        json.accumulate("level", level)
        json.accumulate("price", price)
        json.accumulate("orderId", orderId)
        json.accumulate("productId", productId)
        json.accumulate("purchaseToken", purchaseToken)
        json.accumulate("currencyCode", currencyCode)
        json.accumulate("paymentType", paymentType)

        val inProgressString = inProgress
        // A null list and an empty list both leave out the "inProgress" key, so a reader of the
        // JSON cannot tell them apart.
        if (!inProgressString.isNullOrEmpty()) {
            val array = JSONArray()
            for (name in inProgressString) {
                array.put(name)
            }
            json.accumulate("inProgress", array)
        }
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPurchase) return false

        if (sessionId != other.sessionId) return false
        if (level != other.level) return false
        // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode below.
        if (price.compareTo(other.price) != 0) return false
        if (orderId != other.orderId) return false
        if (productId != other.productId) return false
        if (purchaseToken != other.purchaseToken) return false
        if (currencyCode != other.currencyCode) return false
        if (paymentType != other.paymentType) return false
        // Lists are compared element by element, and a null list is not equal to an empty one
        // here, though both serialize the same.
        if (inProgress != other.inProgress) return false
        return true
    }

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("\n\t code: ${getCode()}\n")
        sb.append("\t timestamp: $timestamp\n")
        sb.append("\t level: $level\n")
        sb.append("\t sessionId: $sessionId\n")
        sb.append("\t price: $price\n")
        sb.append("\t orderId: $orderId\n")
        sb.append("\t productId: $productId\n")
        sb.append("\t purchaseToken: $purchaseToken\n")
        sb.append("\t currencyCode: $currencyCode\n")
        sb.append("\t paymentType: $paymentType\n")

        val inProgressString = inProgress
        if (!inProgressString.isNullOrEmpty()) {
            sb.append("\t inProgress: $inProgress\n")
        }
        return sb.toString()
    }

    override fun hashCode(): Int {
        // Each field is folded in with 31 as in equals and overflow wraps, so equal events get
        // equal hashes.
        var hash = sessionId.hashCode()
        hash = hash * 31 + level.hashCode()
        hash = hash * 31 + price.hashCode()
        hash = hash * 31 + orderId.hashCode()
        hash = hash * 31 + productId.hashCode()
        hash = hash * 31 + purchaseToken.hashCode()
        hash = hash * 31 + currencyCode.hashCode()
        hash = hash * 31 + paymentType.hashCode()
        hash = hash.times(31).plus(inProgress?.hashCode() ?: 0)
        return hash
    }


}
