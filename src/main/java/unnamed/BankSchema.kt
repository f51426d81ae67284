/*
 * Wraps a string value and throws IllegalStateException at construction if it is blank.
 */
package unnamed

internal data class BankSchema(
    val value: String,
) {

    init {
        check(value.isNotBlank())
    }
}
