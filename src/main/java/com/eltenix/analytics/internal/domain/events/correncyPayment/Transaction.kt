/*
 * Pairs a product id with a JSONArray of transaction ids. Its hand-written equals, hashCode and
 * toString replace the data class's generated ones and use the same two properties.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import org.json.JSONArray

data class Transaction(var productID: String,
                       var transactionIds: JSONArray) {

    override fun equals(other: Any?): Boolean {
        return when (this === other) {
            true -> true
            else -> when (other is Transaction) {
                false -> false
                else -> when (productID != other.productID) {
                    true -> false
                    else -> when (transactionIds != other.transactionIds) {
                        true -> false
                        else -> true
                    }
                }
            }
        }
    }


    /**
     * Both properties are var and feed the hash, so changing one while the object is in a
     * hash-based collection breaks lookups.
     */
    override fun hashCode(): Int {
        var result = productID.hashCode()
        result = 31 * result + transactionIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "Transaction(productID=$productID, transactionIds=$transactionIds)"
    }


}
