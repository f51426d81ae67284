/*
 * Runs one of two background jobs chosen by kind. Kind 0 loads install info through
 * InstallInfoProvider. Any other kind asks the App Set client for its id info and passes the
 * successful result to a listener that wraps the AppSetIdHolder.
 */
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

import io.bidmachine.internal.BackgroundTask;

import unnamed.AppSetIdHolder;

public final class InstallInfoTask implements BackgroundTask {

    public final int kind;
    /**
     * Its type must match kind: an InstallInfoProvider for 0, an AppSetIdHolder otherwise, or the
     * cast in execute throws.
     */
    public final Object payload;
    public final Context context;

    public InstallInfoTask(int i, Context context, Object obj) {
        this.kind = i;
        this.payload = obj;
        this.context = context;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                InstallInfoProvider repository = (InstallInfoProvider) payload;
                Context context = this.context;
                InstallInfoProvider.loadInstallInfo(repository, context);
                break;
            }
            default: {
                AppSetIdHolder appSetIdHolder = (AppSetIdHolder) payload;
                Context context = this.context;
                // Asynchronous: execute returns before the id arrives, and a failed lookup reaches
                // no listener.
                AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new com.moloco.sdk.acm.services.e(appSetIdHolder, 16));
                break;
            }
        }
    }
}
