/*
 * Wraps a mutable string value as a people parameter subtype.
 */
package com.eltenix.analytics.internal.domain.events.people

data class PeopleParameterString(var value: String):PeopleParameter()
