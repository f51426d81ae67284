package com.eltenix.analytics.internal.domain.events

/** An analytics event: its short code and its JSON form. */
interface IEncodable {
    val code: String
    val json: String
}
