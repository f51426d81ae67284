/*
 * Payment result that carries the finished purchase's PurchaseResult2.
 */
package unnamed

data class PaymentFinished(val purchaseResult: PurchaseResult2) : PaymentResult
