/*
 * A lifecycle observer whose behaviour is chosen by an integer kind. Kind 0 passes its menu
 * provider to MenuHostHelper.c once the owner reaches ON_DESTROY. Any other kind runs a start
 * action on ON_START and a stop action on ON_STOP. The two stored objects are cast per kind, so
 * the target and the callback must match the kind given at construction.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c$e;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c$f;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {

    public final int kind;

    public final Object callback;

    public final Object target;

    /**
     * The target comes before the callback in the arguments, the reverse of the field declaration
     * order.
     */
    public LifecycleCallbackObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0:
                MenuHostHelper menuHostHelper = (MenuHostHelper) target;
                MenuProvider menuProvider = (MenuProvider) callback;
                // Only ON_DESTROY triggers the call. Every earlier event leaves the provider
                // untouched.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.c(menuProvider);
                }
                break;
            default:
                c$e onStartAction = (c$e) target;
                c$f onStopAction = (c$f) callback;
                switch (event) {
                    case ON_START:
                        onStartAction.invoke();
                        return;
                    // ON_STOP falls through to the default case, which only returns, so the stop
                    // action runs once per stop event. Every other event, such as ON_PAUSE or
                    // ON_DESTROY, does nothing here.
                    case ON_STOP:
                        onStopAction.invoke();
                    default:
                        return;
                }
        }
    }
}
