/*
 * A payment result variant that carries an error code and its description.
 */
package unnamed

data class PaymentError(
    val code: String,
    val description: String
) : PaymentResult2
