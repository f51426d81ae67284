/*
 * Bundles several callback interfaces into one class, choosing behavior by the variant and
 * callbackType ints and an untyped payload. invoke dispatches on variant to different player
 * listeners, and a() applies callbackType as a side-sheet state. get() builds a result from the
 * AdResponse, and onTracksSelected forwards to TrackSelectionDialogBuilder.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.WeakHashMap;

public final class MultiTypeCallback implements ListenerSet.Event, AccessibilityViewCommand, TrackSelectionDialogBuilder.DialogCallback, io.bidmachine.utils.lazy.b, io.bidmachine.media3.common.util.g, yads.of1 {
    public final int variant;
    public final int callbackType;
    /**
     * Each method casts this without a check, so its real type must match the interface being
     * called or a ClassCastException follows.
     */
    public final Object payload;

    /**
     * This constructor fixes variant 3, which invoke handles through its default branch.
     */
    public MultiTypeCallback(int i, AdResponse adResponse) {
        this.variant = 3;
        this.callbackType = i;
        this.payload = adResponse;
    }

    public MultiTypeCallback(Object obj, int i, int i2) {
        this.variant = i2;
        this.payload = obj;
        this.callbackType = i;
    }

    @Override
    public boolean a(View v) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.payload;
        int i = this.callbackType;
        // States 1 and 2 are rejected: 2, for example, throws "STATE_SETTLING should not be set
        // externally."; every other path returns true.
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException(CommonUtils.appendTwo(new StringBuilder("STATE_"), i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewReference = sideSheetBehavior.o;
        if (viewReference != null && viewReference.get() != null) {
            View view = (View) sideSheetBehavior.o.get();
            StateRunnable stateRunnable = new StateRunnable(sideSheetBehavior, i, 8);
            ViewParent parent = view.getParent();
            // When the parent still has a layout pending and the view is attached, the state
            // change is posted to the view's queue; otherwise it runs at once.
            if (parent != null && parent.isLayoutRequested()) {
                // Makes sure ViewCompat is initialized before checking the attachment.
                WeakHashMap viewCompatMap = ViewCompat.a;
                if (view.isAttachedToWindow()) {
                    view.post(stateRunnable);
                    return true;
                }
            }
            stateRunnable.run();
            return true;
        }
        // With no view held, the state goes directly to the behavior's r method.
        sideSheetBehavior.r(i);
        return true;
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.f(this.callbackType, (AdResponse) this.payload);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.variant) {
            // Variant 0 reports a media item transition, with callbackType passed as the second
            // argument.
            case 0:
                ((Player.Listener) listener).onMediaItemTransition((MediaItem) this.payload, this.callbackType);
                return;
            // Variant 4 passes only callbackType to the listener's c method.
            case 4:
                io.bidmachine.media3.exoplayer.o0 source = (io.bidmachine.media3.exoplayer.o0) this.payload;
                io.bidmachine.media3.common.m0 playerListener = (io.bidmachine.media3.common.m0) listener;
                io.bidmachine.media3.common.s0 snapshot = source.a;
                playerListener.c(this.callbackType);
                return;
            case 5:
                io.bidmachine.media3.common.z item = (io.bidmachine.media3.common.z) this.payload;
                ((io.bidmachine.media3.common.m0) listener).d(item, this.callbackType);
                return;
            default:
                yads.xn0.a((yads.wl1) this.payload, this.callbackType, (yads.we2) listener);
                return;
        }
    }

    @Override
    public void onTracksSelected(boolean flag, Map map) {
        TrackSelectionDialogBuilder.a((Player) this.payload, this.callbackType, flag, map);
    }
}
