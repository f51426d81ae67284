/*
 * Holds two waiting values and a cache flag, and clone() copies all three into a new instance.
 */
package com.eltenix.analytics.internal.helpfultools

internal class ABTestInitialData(
    var abConfigWaiting: Double,
    var abGroupWaiting: Double,
    var cacheTestExperiment : Boolean = false
) {
    fun clone() = ABTestInitialData(abConfigWaiting, abGroupWaiting, cacheTestExperiment)
}
