/*
 * Navigation entry for the billing-contacts feature: supplies its start route, inflates its graph
 * so the bottom-sheet container can nest it, and builds screens. createOnPayScreen turns an
 * optional Contact into a parcelable navigation argument and requests the create-contact route
 * with it.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal class BillingContactsDestination : BillingContactsFeature {

    override val startRoute: String = START_ROUTE

    override fun provideFeaturesGraph(
        navController: NavController
    ) = navController.navInflater.inflate(R.navigation.ypay_billing_contacts_grpah)

    /**
     * Forwards unchanged to the interface's default implementation.
     */
    override fun createFeatureScreen(
        route: String?,
        options: NavOptions?,
        args: Map<String, NavigationArg<*>>?
    ) = super.createFeatureScreen(
        route = route,
        options = options,
        args = args,
    )

    /**
     * With a null contact the map stays empty and the create route opens with no contact argument;
     * otherwise the contact is converted by ContactArgument.fromContact and stored under
     * contact_arg.
     */
    override fun createOnPayScreen(
        contact: Contact?,
    ) = buildMap<String, NavigationArg<*>> {
        contact?.let {
            put(
                CREATE_FLOW_ROUTE_ARG_KEY,
                NavigationArg(
                    type = NavType.ParcelableType(ContactArgument::class.java),
                    value = ContactArgument.fromContact(it),
                ),
            )
        }
    }.let { argsMap ->
        createFeatureScreen(
            route = CREATE_FLOW_ROUTE,
            args = argsMap,
        )
    }

    private companion object {
        const val START_ROUTE: String = "yandex-pay://billing/contact"
        const val CREATE_FLOW_ROUTE_ARG_KEY = "contact_arg"
        const val CREATE_FLOW_ROUTE = "yandex-pay://billing/contact/create"
    }
}
