/*
 * Pairs an experiment id with the event keys of its mask.
 */
package com.eltenix.analytics.internal.domain.events.abTests

class ExperimentsMask(val experimentId: Long, val maskEventKeys: MutableList<String> = mutableListOf())
