/*
 * A one-shot layout listener that resumes a suspended coroutine with the view at its first layout
 * change.
 */
package io.bidmachine.util;

import android.view.View;

import kotlinx.coroutines.CancellableContinuationImpl;

import unnamed.ResultLogger;
import unnamed.Result;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final View target;
    public final CancellableContinuationImpl continuation;

    public LayoutChangeListener(View target, CancellableContinuationImpl continuation) {
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.getClass();
        // Removing itself before resuming ensures this fires only once, since a continuation may
        // be resumed only once.
        this.target.removeOnLayoutChangeListener(this);
        ResultLogger companion = Result.companion;
        this.continuation.resumeWith(view);
    }
}
