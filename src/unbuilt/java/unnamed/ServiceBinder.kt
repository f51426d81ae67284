/*
 * Binds to the store app's payment-info service and reports the outcome through a single-result
 * emitter passed as the function argument. It checks that one of two store packages is installed,
 * finds the service component, builds the connection holder, binds, and registers cleanup on the
 * emitter.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import ru.rustore.sdk.pay.model.PackageName

class ServiceBinder(
    val context: Context,
    val debug: Boolean
) : (Any?) -> Unit {

    override fun invoke(arg0: Any?) {
        val ctx: Context = this.context
        // The cast sits outside the try, so an argument of another type throws out of invoke
        // instead of reaching an emitter.
        val emitter = arg0 as SingleEmitterImpl<Any?>
        try {
            if (
                !ServiceBinder2.isPackageInstalled(ctx, "ru.vk.store.qa") &&
                !ServiceBinder2.isPackageInstalled(ctx, "ru.vk.store")
            ) {
                emitter
                    .emitError(NoPackageError())
            } else {
                val intent =
                    Intent("ru.vk.store.provider.RuStorePaymentInfoProvider")
                val components: ComponentName? =
                    FlowConverter.findServiceComponent(
                        ctx.packageManager
                            .queryIntentServices(intent, 0)
                    )
                if (components == null) {
                    emitter
                        .emitError(RuStoreOutdatedException())
                } else {
                    intent.component = components
                    // The connection is stored in a holder that ConnectionCallback also receives.
                    val holder = ValueHolder(0)
                    holder.value = PaymentInfoHolder(
                            PackageName(ctx.packageName),
                            debug,
                            ResultCallback(emitter, 4),
                            ResultCallback(emitter, 5)
                        )
                    val onDispose = ConnectionCallback(ctx, holder, 1)
                    // Flag 1 is Context.BIND_AUTO_CREATE.
                    val bound = ctx.bindService(intent, holder.value as ServiceConnection, 1)
                    // If the emitter was disposed during binding, cleanup runs at once; otherwise
                    // it is stored as the emitter's dispose action. Cleanup is set up before a
                    // failed bind reports its error.
                    if (!emitter.disposed.get()) {
                        emitter.onDisposeAction.set(onDispose)
                    } else {
                        onDispose.invoke()
                    }
                    if (!bound) {
                        emitter.emitError(RuStoreOutdatedException())
                    }
                }
            }
        } catch (ex: Throwable) {
            emitter
                .emitError(ex)
        }
    }
}
