/*
 * A Result2 variant that wraps the ProductInfo2 value returned on success.
 */
package unnamed

data class Success(val value: ProductInfo2) : Result2
