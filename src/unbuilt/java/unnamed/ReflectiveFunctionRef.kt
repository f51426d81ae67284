/*
 * Describes a reference to a named function by its arity, optional bound receiver, owning class,
 * name, signature and flag bits, and compares references by all of these. getOwner turns the
 * owning class into a package or class reference depending on the lowest flag bit, and toString
 * hands rendering to LambdaRenderer.
 */
package unnamed

import java.io.Serializable
import kotlin.reflect.KDeclarationContainer

open class ReflectiveFunctionRef(
    override val arity: Int,
    protected val receiver: Any?,
    private val owner: Class<*>?,
    private val name: String,
    private val signature: String,
    flags: Int
) : FunctionWithArity, Serializable {

    /**
     * For flags 5 (binary 101), bit 0 is set, so isTopLevel is true and the stored flags become 2.
     */
    private val isTopLevel: Boolean = (flags and 1) == 1

    /**
     * The lowest flag bit is kept in isTopLevel, so only the remaining bits are stored here.
     */
    private val flags: Int = flags shr 1

    open fun getOwner(): KDeclarationContainer? {
        val owner = this.owner ?: return null
        // A top-level owner is returned as a package reference, any other as a class reference.
        return if (isTopLevel) PackageRef(owner) else ReflectionSupport.kotlinClassOf(owner)
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other !is ReflectiveFunctionRef) {
            false
        } else {
            this.isTopLevel == other.isTopLevel
                && this.arity == other.arity
                && this.flags == other.flags
                && this.receiver == other.receiver
                && this.owner == other.owner
                && this.name == other.name
                && this.signature == other.signature
        }
    }

    /**
     * Mixes the same fields that equals compares, counting a null receiver or owner as 0 and
     * isTopLevel as 1231 or 1237, so references that are equal also hash alike.
     */
    override fun hashCode(): Int {
        val receiver = this.receiver
        val receiverHash = (receiver?.hashCode() ?: 0) * 31
        val owner = this.owner
        return ((HashUtils.combine(HashUtils.combine((receiverHash + (owner?.hashCode() ?: 0)) * 31, 31, name), 31, signature)
            + (if (isTopLevel) 1231 else 1237)) * 31 + arity) * 31 + flags
    }

    override fun toString(): String {
        return LambdaRenderer.render(this)
    }
}
