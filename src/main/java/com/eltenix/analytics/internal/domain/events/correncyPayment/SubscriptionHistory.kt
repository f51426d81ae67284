/*
 * Encodes a batch of subscription purchases as one event with code "sbsr". It holds the session
 * id, a creation timestamp and a transactions array with one object per Transaction, giving its
 * product id and id array. The json getter rebuilds the object on every read, and toString prints
 * the same data as nested tab-indented lines.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

class SubscriptionHistory(val purchaseList: List<Transaction>,
                          val sessionId: Long): IEncodable {
    override val code: String = "sbsr"
    val timestamp: Long = System.currentTimeMillis()

    override val json: String get() {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        jsonObject.accumulate("sessionId", sessionId)

        // Written even when purchaseList is empty, so the transactions key is always present,
        // possibly as an empty array.
        val array = JSONArray()
        for (purchase in purchaseList) {
            val purchaseObject = JSONObject()
            purchaseObject.accumulate("productID", purchase.productID)
            purchaseObject.accumulate("transactionIds", purchase.transactionIds)
            array.put(purchaseObject)
        }
        jsonObject.accumulate("transactions", array)
        return jsonObject.toString()
    }

    override fun toString(): String {
        val stringBuilder = StringBuffer()
        stringBuilder.append("\n\t code: $code\n")
        stringBuilder.append("\t timestamp: $timestamp\n")
        stringBuilder.append("\t sessionId: $sessionId\n")

        // Headers appear only when something follows them. For example, product "p" with ids t1
        // and t2 prints a productID line, a transactionIds header, then t1 and t2 on separate
        // lines.
        if(purchaseList.isNotEmpty()) {
            stringBuilder.append("\t transactions: \n")
        }

        for(transaction in purchaseList) {
            stringBuilder.append("\t\t productID: ${transaction.productID}\n")
            // A transaction with no ids prints only its productID line.
            if(transaction.transactionIds.length() != 0) {
                stringBuilder.append("\t\t transactionIds: \n")
            }
            for(i in 0 until transaction.transactionIds.length()) {
                stringBuilder.append("\t\t\t ${transaction.transactionIds.get(i)}\n")
            }
        }
        return stringBuilder.toString()
    }
}
