/*
 * Wraps one string as a serializable identifier that compares by value.
 */
package unnamed

import java.io.Serializable

public data class BindingId(
    val value: String,
) : Serializable
