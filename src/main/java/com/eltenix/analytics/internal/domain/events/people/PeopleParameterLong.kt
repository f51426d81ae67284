/*
 * Parameter variant that carries a whole-number property value as a Long.
 */
package com.eltenix.analytics.internal.domain.events.people

internal data class PeopleParameterLong(
    var value: Long
) : PeopleParameter()
