/*
 * Combines several unrelated one-argument callbacks in one Function1, choosing the behaviour by
 * kind and casting receiver and argument to the types that case expects. Kinds 0, 1, 4 and 5
 * forward receiver, argument and value to a static helper and return its result. Kind 2 reports a
 * completed rewarded video, kind 3 reacts to a render event value, and any other kind invokes
 * receiver as a two-argument View factory. A kind paired with objects of the wrong type fails with
 * ClassCastException at the casts.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.moloco.sdk.publisher.createAdInfo
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.future.FutureKt

class SwitchLambda(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val extra = argument
        val cachedThreadIndices = receiver

        when (kind) {
            // value is cast to Throwable?, so null passes through, while any non-Throwable value
            // throws ClassCastException.
            0 -> return FutureKt.b(
                cachedThreadIndices as CompletableFuture<*>,
                extra as Deferred<*>,
                value as Throwable?
            )

            1 -> return HandlerContext.f(
                cachedThreadIndices as HandlerContext,
                extra as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
                value as Throwable?
            )

            2 -> {
                cachedThreadIndices as com.moloco.sdk.internal.publisher.e
                extra as com.moloco.sdk.internal.publisher.d
                // The Boolean is only cast and never read, but a non-Boolean value still fails
                // here before onRewardedVideoCompleted runs.
                value as Boolean

                // The ad info is built from argument's c field and passed to the receiver's
                // onRewardedVideoCompleted.
                val adInfo = createAdInfo(extra.c)
                cachedThreadIndices.onRewardedVideoCompleted(adInfo)
            }

            3 -> {
                cachedThreadIndices as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k

                // stateFlow is read from receiver before argument and value are cast, so a wrong
                // receiver type is the first failure.
                val stateFlow = cachedThreadIndices.g
                extra as com.moloco.sdk.internal.publisher.w0
                value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d

                // Three event values set stateFlow to true. Two call a with true or false, one
                // calls a with no argument, and a c instance passes its a field to b. Branches are
                // tested top to bottom, so the first match wins.
                when {
                    value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f ->
                        stateFlow.value = true

                    value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b ->
                        stateFlow.value = true

                    value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d ->
                        stateFlow.value = true

                    value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h ->
                        extra.a(true)

                    value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c ->
                        extra.a(false)

                    value == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a ->
                        extra.a()

                    value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c ->
                        extra.b(value.a)

                    // The values b.g and b.e match no branch and fall through to return Unit. Any
                    // other value calls ErrorThrower.throwUnsupported(), and if that returns, the
                    // lambda yields null instead of Unit.
                    value != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g
                            && value != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e -> {
                        ErrorThrower.throwUnsupported()
                        return null
                    }
                }

            }

            4 -> {
                // The cast to Function1<LayoutCoordinates, Unit> is unchecked because generic
                // arguments are erased at runtime. A wrong parameter type only surfaces when that
                // function is later called.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers.a.a(
                    cachedThreadIndices as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d,
                    extra as Function1<LayoutCoordinates, Unit>,
                    value as LayoutCoordinates
                )
            }

            // Receiver is checked only as some Function1 and argument as some MutableState; their
            // type arguments are not verified.
            5 -> return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v.a(
                cachedThreadIndices as Function1<*, *>,
                extra as MutableState<*>,
                value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
            )

            else -> {
                // Every kind above 5 or below 0 lands here. The Function2 cast is unchecked in the
                // same way, and the View it builds from context and model becomes the result.
                val function =
                    cachedThreadIndices as Function2<Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m, View>
                val model = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m
                val context = value as Context
                return function.invoke(context, model)

            }
        }

        // Kinds 2 and 3 end here, apart from the unsupported-event path, which has already
        // returned null.
        return Unit
    }

}
