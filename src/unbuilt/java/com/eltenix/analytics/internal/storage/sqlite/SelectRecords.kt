/*
 * Holds one database row as named EventParam values and turns it into a domain model.
 * getEventValue looks a value up by column name. modelCast picks a DbModel type from the table
 * name and hands the whole row to that type's init, so each init reads the columns it needs from
 * this same object.
 */
package com.eltenix.analytics.internal.storage.sqlite

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.ElteNixUuid
import com.eltenix.analytics.internal.domain.DeviceIdentifiers
import com.eltenix.analytics.internal.domain.EventObject
import com.eltenix.analytics.internal.domain.Project
import com.eltenix.analytics.internal.domain.SdkTools
import com.eltenix.analytics.internal.domain.User
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperimentState
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsProject
import com.eltenix.analytics.internal.domain.events.autoPurchases.AutoPurchasesMark
import com.eltenix.analytics.internal.domain.events.correncyPayment.PaymentMark
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionInfo
import com.eltenix.analytics.internal.domain.events.currencyAccrual.CurrencyAccrualResource
import com.eltenix.analytics.internal.domain.events.currencyAccrual.LevelResource
import com.eltenix.analytics.internal.domain.events.people.PeopleCard
import com.eltenix.analytics.internal.domain.events.reports.Report
import com.eltenix.analytics.internal.domain.events.tutorial.TutorialMark
import com.eltenix.analytics.internal.storage.EventParam

import unnamed.Failures

data class SelectRecords(
    val data: List<EventParam>
) {
    /**
     * Linear search by exact, case-sensitive name. Returns the value of the first matching entry,
     * so a duplicate name hides later ones, or null when no entry has that name.
     */
    fun getEventValue(name: String): SqlValue? {
        return data.find { it.name == name }?.value
    }
    
    fun modelCast(tableName: String): DbModel {
        // Each `in` branch tests whether its literal contains tableName as a substring rather than
        // being equal to it, and the first match wins. For example, "users" picks User, and
        // "abTest" picks AbTestsProject because "abTestProject" is listed before the other abTest
        // names. A name found in no literal goes to Failures.fail with the table name in the
        // message.
        val model = when(tableName){
            in "projects" -> Project.init(this)
            in "users" -> User.init(this)
            in "deviceIdentifiers" -> DeviceIdentifiers.init(this)
            in "events" -> EventObject.init(this)
            in "reports" -> Report.init(this)
            in "currencyAccrualResources" -> CurrencyAccrualResource.init(this)
            in "levelResource" -> LevelResource.init(this)
            in "paymentMarks" -> PaymentMark.init(this)
            in "tutorialMarkEntry" -> TutorialMark.init(this)
            in "peopleCards" -> PeopleCard.init(this)
            in "sdkTools" -> SdkTools.init(this)
            in "elteNixUuid" -> ElteNixUuid.init(this)
            in "subscriptions" -> SubscriptionInfo.init(this)
            in "abTestProject" -> AbTestsProject.init(this)
            in "abTestExperiments" -> AbTestsExperiment.init(this)
            in "abTestExperimentsState" -> AbTestsExperimentState.init(this)
            in "autoPurchasesMarks" -> AutoPurchasesMark.init(this)
            else -> Failures.fail("DbModel with tableName $tableName has no associated object")
        }
        
        return model
    }
}
