/*
 * Offer result that holds a reassignable list of experiments, empty by default.
 */
package com.eltenix.analytics.internal.backend.repository

internal class InvolvedExperiments : AbTestOffer() {
    var involvedExperiments = listOf<InvolvedExperiment>()
}
