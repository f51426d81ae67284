/*
 * Runnable with two actions on a SupportNotifier, chosen by kind: kind 0 dismisses the held debug
 * log holder, and any other kind shows a notification that opens HSDebugActivity.
 */
package unnamed;

import com.helpshift.activities.HSDebugActivity;

import java.lang.ref.Reference;

public final class DebuggerRunnable implements Runnable {
    public final int kind;
    public final SupportNotifier notifier;

    public DebuggerRunnable(SupportNotifier notifier, int kind) {
        this.kind = kind;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SupportNotifier supportNotifier = this.notifier;
        switch (i) {
            case 0:
                // The reference may be unset or cleared, so both the field and its referent are
                // null-checked before dismissing.
                Reference activityRef = supportNotifier.activityRef;
                if (activityRef != null) {
                    DebugLogHolder debugLogHolder = (DebugLogHolder) activityRef.get();
                    if (debugLogHolder != null) {
                        debugLogHolder.dismiss();
                    }
                }
                return;
            default:
                SupportNotifier.showNotification(supportNotifier, "Helpshift Debugger: Tap to share debug logs", HSDebugActivity.class);
                return;
        }
    }
}
