package com.eltenix.analytics.internal.domain.events.people

/** A value of a people-card parameter. */
sealed class PeopleParameter
