/*
 * Zero-argument function passing the stored result to the listener's onSuccess; every kind value
 * leads to the same call.
 */
package unnamed

internal class ResumeCallback(private val callback: SuccessListener, private val result: Any?, private val kind: Int) : () -> Unit  {

    override fun invoke() {
        when(kind) {
            0 -> {
                callback.onSuccess(result)
            }
            else -> callback.onSuccess(result)
        }
    }
}
