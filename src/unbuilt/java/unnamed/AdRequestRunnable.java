/*
 * Deferred task that passes the stored owner and request status to one of two static Mc methods,
 * chosen by kind.
 */
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Mc;

public final class AdRequestRunnable implements Runnable {
    public final int kind;
    public final Mc owner;
    public final InMobiAdRequestStatus status;

    public AdRequestRunnable(Mc owner, InMobiAdRequestStatus requestStatus, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.status = requestStatus;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        InMobiAdRequestStatus status = this.status;
        Mc owner = this.owner;
        // Only kind 0 goes to Mc.a; every other value, not just 1, goes to Mc.b.
        switch (kind) {
            case 0:
                Mc.a(owner, status);
                return;
            default:
                Mc.b(owner, status);
                return;
        }
    }
}
