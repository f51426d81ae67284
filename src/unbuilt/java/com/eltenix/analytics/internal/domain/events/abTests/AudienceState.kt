/*
 * Collects what is known about the current user for audience targeting and writes it out as one
 * JSON object. Device and locale fields come from setAudienceLocalData, payment and signup fields
 * from setBackendUserData, and the people record from setPeopleEventData. lifetime is only derived
 * when updateLifeTime is called after created has been set. getJson reads the fields as they are
 * at that moment and does not recompute lifetime.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.UserData
import com.eltenix.analytics.internal.domain.events.people.People
import org.json.JSONObject

internal class AudienceState {
    private var created: Long? = null
    private var isNewUser: Boolean? = null
    private var firstVersion: String? = null
    private var payingCapacity: Long? = null
    private var paymentsCount: Long? = null
    private var paymentsSum: Double? = null
    private var sbsPaymentsSum: Double? = null
    private var sbsPaymentsCount: Long? = null
    private var sbsStatus: Long? = null
    private var channel: Long? = null
    private var campaign: Long? = null
    private var people: People? = null
    private var displayDiagonal: Double? = null
    private var country: String? = null
    private var language: String? = null
    private var source: String? = null
    private var userLevel: Int? = null
    private var payer = false
    private var lifetime: Long? = null
    /**
     * A field still null has no key in the output, because accumulate with a null value adds
     * nothing.
     */
    fun getJson(): JSONObject {
        val json = JSONObject()
        json.accumulate("displayDiagonal", displayDiagonal)
        json.accumulate("country", country)
        json.accumulate("language", language)
        json.accumulate("source", source)
        json.accumulate("level", userLevel)

        val people = this.people
        if (people != null) {
            // "pl" is present only once setPeopleEventData has been called, and it holds a copy
            // parsed from the people record's JSON string.
            json.accumulate("pl", JSONObject(people.json))
        }

        json.accumulate("payingUser", payer)
        json.accumulate("lifetime", lifetime)
        json.accumulate("created", created)
        json.accumulate("firstVersion", firstVersion)
        json.accumulate("newUser", isNewUser)
        json.accumulate("pCapacity", payingCapacity)
        json.accumulate("pCount", paymentsCount)
        json.accumulate("pSum", paymentsSum)
        json.accumulate("sbsCount", sbsPaymentsCount)
        json.accumulate("sbsSum", sbsPaymentsSum)
        json.accumulate("sbsStatus", sbsStatus)
        json.accumulate("channel", channel)
        json.accumulate("campaign", campaign)
        return json
    }

    fun setAudienceLocalData(audienceLocalData: AudienceLocalData) {
        displayDiagonal = audienceLocalData.displayDiagonal
        country = audienceLocalData.country
        language = audienceLocalData.language
        source = audienceLocalData.source
        userLevel = audienceLocalData.userLevel
    }

    fun setBackendUserData(backendUserData: UserData?) {
        // A null argument leaves every field as it was. Otherwise each field is overwritten,
        // including with nulls, except created, which keeps its old value when the new one is
        // null.
        backendUserData?.let { data ->
            data.created?.let {
                created = it.toLong()
            }
            isNewUser = data.isNewUser
            firstVersion = data.firstVersion
            payingCapacity = data.payingCapacity
            paymentsCount = data.paymentsCount
            paymentsSum = data.paymentsSum
            sbsPaymentsCount = data.sbsPaymentsCount
            sbsPaymentsSum = data.sbsPaymentsSum
            sbsStatus = data.sbsStatus
            channel = data.channel
            campaign = data.campaign
            // payer only ever goes from false to true. A later call with a null or zero
            // paymentsCount leaves it true.
            if (paymentsCount != null && paymentsCount!! > 0) {
                payer = true
            }
        }
    }

    fun setPeopleEventData(peopleLocalData: People) {
        people = peopleLocalData
    }

    /**
     * Treats created as epoch milliseconds and counts whole days. For example, created 3.5 days
     * ago gives 302,400,000 / 86,400,000 = 3.5, floored to 3. Nothing happens while created is
     * null.
     */
    fun updateLifeTime() {
        created?.let {
            lifetime = Math.floor((System.currentTimeMillis() - it) / MILLIS_IN_DAY).toLong()
        }
    }

    companion object {
        /**
         * 86,400,000 held as a Double, so the division above keeps the fraction until floor drops
         * it.
         */
        const val MILLIS_IN_DAY = (24 * 60 * 60 * 1000).toDouble()
    }
}
