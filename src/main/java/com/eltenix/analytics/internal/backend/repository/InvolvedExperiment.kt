/*
 * Pairs an experiment id with a group string, compared by value.
 */
package com.eltenix.analytics.internal.backend.repository

internal data class InvolvedExperiment(val id: Long, val group: String)
