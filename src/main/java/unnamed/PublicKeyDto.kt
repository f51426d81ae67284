/*
 * Pairs a key identifier with its value; toString prints both fields in full.
 */
package unnamed

data class PublicKeyDto(
    val id: String,
    val value: String
) {
    override fun toString(): String {
        return "PublicKeyDto(id=$id, value=$value)"
    }
}
