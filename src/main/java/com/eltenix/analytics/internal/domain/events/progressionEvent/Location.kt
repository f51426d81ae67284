/*
 * Names a place with optional source and difficulty, timestamped when created.
 */
package com.eltenix.analytics.internal.domain.events.progressionEvent

data class Location(val name:String, val source:String?, val difficulty:Int?) {
    val timestamp:Long = System.currentTimeMillis()
}
