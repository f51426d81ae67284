/*
 * Function that applies one stored long in a way chosen by mode. Mode 0 writes it as the
 * last-event time into mutable preferences; any other mode sets it as the HTTP request timeout in
 * milliseconds.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import io.ktor.client.plugins.HttpTimeout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeoutConfigurator implements Function1 {
    public final int mode;
    public final long value;

    public TimeoutConfigurator(long value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.mode;
        long value = this.value;
        switch (mode) {
            // Stores the value under ContextInstance.lastEventKey; unlike the other branches, this
            // one returns null instead of Unit.
            case 0:
                ((MutablePreferences) obj).d(ContextInstance.lastEventKey, value);
                return null;
            case 1: {
                HttpTimeout.HttpTimeoutCapabilityConfiguration configuration = (HttpTimeout.HttpTimeoutCapabilityConfiguration) obj;
                // Null-check of the configuration before the timeout is set.
                configuration.getClass();
                configuration.setRequestTimeoutMillis(value);
                return Unit.a;
            }
            // Every mode except 0 and 1 takes this branch, which matches mode 1; for example, mode
            // 2 with 5000 sets a 5000 ms request timeout.
            default: {
                HttpTimeout.HttpTimeoutCapabilityConfiguration configuration = (HttpTimeout.HttpTimeoutCapabilityConfiguration) obj;
                configuration.getClass();
                configuration.setRequestTimeoutMillis(value);
                return Unit.a;
            }
        }
    }
}
