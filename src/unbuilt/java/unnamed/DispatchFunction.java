/*
 * Adapts one captured receiver into a two-argument function whose behavior is chosen by an integer
 * kind fixed at construction. Each invoke call casts the receiver and both arguments to the types
 * its branch expects and forwards them to a static helper. One branch does its own work instead,
 * sending a new value to a producer channel. The kind and the receiver must agree, since a wrong
 * pairing fails at the casts with ClassCastException.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import com.eltenix.analytics.unitywrapper.DTDAnalyticsUnity;
import com.eltenix.analytics.unitywrapper.IGetterLogData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a$b;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class DispatchFunction implements Function2 {
    /**
     * Branch selector read on every invoke; 0 through 4 have their own cases, and every other
     * value, negative or large, runs the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                return DTDAnalyticsUnity.a((IGetterLogData) obj3, (Integer) obj, (String) obj2);
            case 1:
                // A null second argument passes the Throwable cast, because casting null never
                // fails in Java.
                return FutureKt.c((CompletableDeferred) obj3, obj, (Throwable) obj2);
            case 2:
                return SafeCollector_commonKt.a((SafeCollector) obj3, (Integer) obj, (CoroutineContext.Element) obj2);
            case 3:
                {
                    // The receiver is cast to ProducerScope but held as a SendChannel, which is
                    // the only capability this branch uses.
                    SendChannel channel = (ProducerScope) obj3;
                    File file = (File) obj;
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f progress = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f) obj2;
                    // trySend offers the value without suspending; its outcome is not inspected,
                    // and the branch returns Unit either way.
                    channel.trySend_JP2dKIU(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e(file,
                            progress));
                    return Unit.INSTANCE;
                }
            case 4:
                return a$b.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j) obj3,
                        (Offset) obj, (Offset) obj2);
            // Any kind outside 0 to 4 lands here, so an unexpected kind is not rejected but
            // treated as this branch's receiver and arguments.
            default:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k) obj3,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) obj,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c) obj2);
        }
    }
}
