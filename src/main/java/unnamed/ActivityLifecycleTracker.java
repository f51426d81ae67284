/*
 * Forwards Android activity pause and resume callbacks to a shared StorageComponent, but only
 * while the active flag is set. The other five lifecycle callbacks do nothing. Once the tracker is
 * registered as application lifecycle callbacks, the component hears about every activity's pause
 * and resume, in the order the platform delivers them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final StorageComponent visibilityTracker;
    /**
     * Starts true and is public and mutable, so other code can stop forwarding by clearing it
     * while the tracker stays registered.
     */
    public boolean active;

    public ActivityLifecycleTracker(StorageComponent visibilityTracker) {
        this.visibilityTracker = visibilityTracker;
        this.active = true;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Events that arrive while active is false are dropped, not queued, so they are not
        // replayed when forwarding resumes.
        if (this.active) {
            this.visibilityTracker.onPause();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        if (this.active) {
            this.visibilityTracker.onResume();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
