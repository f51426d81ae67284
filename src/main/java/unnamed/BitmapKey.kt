/*
 * Wraps one string as a key whose equality and hash come from that string.
 */
package unnamed

data class BitmapKey(val value: String)
