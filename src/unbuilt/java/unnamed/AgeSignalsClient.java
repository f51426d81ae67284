/*
 * Keeps the context and, when zzr.zzb accepts it, also builds a service client wired with the
 * shared "AgeSignalsService" logger, intent and binder supplier.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.playcore_age_signals.zzd;
import com.google.android.gms.internal.playcore_age_signals.zzo;
import com.google.android.gms.internal.playcore_age_signals.zzr;

public final class AgeSignalsClient {
    public static final zzd LOGGER;
    public final Context context;
    public final zzo client;

    static {
        LOGGER = new zzd("AgeSignalsService");
    }

    public AgeSignalsClient(Context context) {
        this.context = context;
        if (zzr.zzb(context)) {
            Intent intent = AgeSignalsIntents.serviceIntent;
            AgeSignalsBinderSupplier binderSupplier = new AgeSignalsBinderSupplier();
            zzd logger = LOGGER;
            this.client = new zzo(context, logger, "AgeSignalsService", intent, binderSupplier, null);
        } else {
            // Callers reading client must handle this null, which marks a context where zzr.zzb
            // returned false.
            this.client = null;
        }
    }
}
