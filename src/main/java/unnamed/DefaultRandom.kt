/*
 * Gives the shared default generator a serializable Random subtype. The class holds no fields, so
 * every instance draws from one sequence and serializing it records no generator state. Each
 * override just forwards its call and arguments.
 */
package unnamed

import java.io.Serializable
import kotlin.random.Random

/**
* Default implementation of [Random] that delegates all operations to [Random.Default].
*/
class DefaultRandom() : Random(), Serializable {

    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)

    override fun nextInt(): Int = Random.Default.nextInt()

    override fun nextInt(until: Int): Int = Random.Default.nextInt(until)

    /**
     * Throws IllegalArgumentException, as the default generator does, when until is not greater
     * than from.
     */
    override fun nextInt(from: Int, until: Int): Int = Random.Default.nextInt(from, until)

    override fun nextLong(): Long = Random.Default.nextLong()

    override fun nextLong(until: Long): Long = Random.Default.nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = Random.Default.nextLong(from, until)

    override fun nextDouble(): Double = Random.Default.nextDouble()

    override fun nextBoolean(): Boolean = Random.Default.nextBoolean()

    /**
     * Fills the caller's array in place and hands back that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        Random.Default.nextBytes(array)
        return array
    }

    override fun nextBytes(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
        Random.Default.nextBytes(array, fromIndex, toIndex)
        return array
    }

    override fun nextFloat(): Float = Random.Default.nextFloat()
}
