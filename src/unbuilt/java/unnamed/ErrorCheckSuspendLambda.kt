/*
 * Bundles several small coroutine bodies behind the suspend-lambda protocol of hc3 and Function2.
 * A call to invoke casts its first argument, passes it to create along with the continuation, and
 * then runs the new copy's invokeSuspend with Unit. create copies the receiver's caseIndex and
 * stores the argument in input, which invokeSuspend reads. No body awaits anything. Most cases
 * answer a yes/no question about input, one logs a message and one resets a companion object.
 */
package unnamed

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity

// Several suspend lambdas share this class; caseIndex selects which body runs.
class ErrorCheckSuspendLambda(
    arity: Int,
    completion: xr<Any?>?,
    val caseIndex: Int
) : hc3(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the argument passed to create. Only the fresh copy sets it before invokeSuspend reads
     * it, and each case casts it to its own expected type.
     */
    var input: Any? = null

    /**
     * Builds a new instance with arity 2 and the same caseIndex, so the copy runs the same body as
     * its receiver. The continuation passed in becomes the copy's completion.
     */
    override fun create(input: Any?, completion: xr<Any?>): xr<Any?> {
        when (this.caseIndex) {
            0 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 0)
                gu.input = input
                return gu
            }

            1 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 1)
                gu.input = input
                return gu
            }

            2 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 2)
                gu.input = input
                return gu
            }

            3 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 3)
                gu.input = input
                return gu
            }

            4 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 4)
                gu.input = input
                return gu
            }

            5 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 5)
                gu.input = input
                return gu
            }

            6 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 6)
                gu.input = input
                return gu
            }

            7 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 7)
                gu.input = input
                return gu
            }

            8 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 8)
                gu.input = input
                return gu
            }

            9 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 9)
                gu.input = input
                return gu
            }

            10 -> {
                val gu = ErrorCheckSuspendLambda(2, completion, 10)
                gu.input = input
                return gu
            }

            else -> {
                // Any caseIndex outside 0 to 10, negatives included, produces a copy with index
                // 11, which the else branch of invokeSuspend handles.
                val gu = ErrorCheckSuspendLambda(2, completion, 11)
                gu.input = input
                return gu
            }
        }
    }

    /**
     * o is the lambda's argument and o1 its continuation. A wrongly typed o throws
     * ClassCastException, and o1 must be a non-null xr.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (this.caseIndex) {
            // For example, invoking case 0 with "timeout" creates a copy whose input is "timeout",
            // runs it, and returns Unit after logging.
            0 -> return (create(o as String?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            1 -> return (create(o as com.moloco.sdk.internal.f?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            2 -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            3 -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            // Cases 4, 5 and 7 all accept a Pair here. Only invokeSuspend checks the element
            // types.
            4 -> return (create(o as Pair<*, *>?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            5 -> return (create(o as Pair<*, *>?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            6 -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            7 -> return (create(o as Pair<*, *>?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            8 -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            9 -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.y?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            10 -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
            else -> return (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?, o1 as xr<Any?>) as ErrorCheckSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on caseIndex and returns either Unit or a Boolean. Each case reads only its own
     * copy's input.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                // Joins the fixed prefix with input and logs it under the "FirebaseSessions" tag.
                // Because the cast is nullable, a null input is passed through unchanged.
                FormatUtils.logWithPrefix("Error failed to fetch the remote configs: ", this.input as String?, "FirebaseSessions")
                return Unit
            }
            1 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                // Returns true only when input is non-null. Cases 2, 3, 6, 10 and else follow the
                // same pattern with their own types, which lets these instances work as presence
                // filters.
                return (this.input as com.moloco.sdk.internal.f?) != null
            }
            2 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                return (this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
            }
            3 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                return (this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?) != null
            }
            4 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)

                // This cast is non-null, so a null input throws. The first element must be a
                // Boolean, or a ClassCastException follows.
                val m = this.input as Pair<*, *>
                // The result is true when the flag is set or the second element is present. For
                // example, (false, null) gives false, while (false, d) or (true, null) gives true.
                val booleanValue = m.component1() as Boolean
                val d1 = m.component2() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?
                return booleanValue || d1 != null
            }
            5 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)

                // Works like case 4, except that the second element is an errors.g value.
                val m = this.input as Pair<*, *>
                val booleanValue = m.component1() as Boolean
                val g1 = m.component2() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?
                return booleanValue || g1 != null
            }
            6 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                return (this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a?) != null
            }
            7 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)

                // Works like case 4, except that the second element is a renderer errors.a value.
                val m = this.input as Pair<*, *>
                val booleanValue = m.component1() as Boolean
                val a1 = m.component2() as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a?
                return booleanValue || a1 != null
            }
            8 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)

                val m = this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?
                val f1 = VastActivity.f
                // Returns true for any instance of ad.c, or for exactly the ad.b.e value. A null
                // input, or any other d, gives false.
                return m is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c ||
                    m == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e
            }
            9 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)

                // Takes field a from either a u or a v. Any other type, or null, leaves nothing to
                // reset.
                val m = this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.y?
                val a1: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g? =
                    if (m is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u) m.a
                    else if (m is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v) m.a
                    else null
                // reset is called only when a companion was found. Either way the case returns
                // Unit, not a Boolean.
                val a2: Unit = if (a1 == null) Unit else {
                    a1.reset()
                    Unit
                }
                return a2
            }
            10 -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                // Repeats the presence check from case 2 under a different index.
                return (this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
            }
            else -> {
                val fs1 = fs.COROUTINE_SUSPENDED
                t34.o(o)
                // This is the same errors.g presence check, reached for index 11 and any other
                // index above 10 or below 0.
                return (this.input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
            }
        }
    }
}
