/*
 * Wraps either a success value or a ResultFailure in a single field, so callers check the field's
 * type to tell the two outcomes apart.
 */
package unnamed

import java.io.Serializable

class Result(
    @JvmField val value: Any?
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is Result && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String =
        when (value) {
            is ResultFailure -> value.toString()
            else -> "Success($value)"
        }

    companion object {
        /**
         * Takes the raw field value and returns the failure's exception, or null for any success.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is ResultFailure -> value.exception
                else -> null
            }
    }
}
