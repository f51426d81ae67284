/*
 * Parameter variant marking a property whose value is absent.
 */
package com.eltenix.analytics.internal.domain.events.people

internal data class PeopleParameterEmpty(
    var value: Any? = null
) : PeopleParameter()
