/*
 * Adapts an AdProcessCallback to the CallbackWrapper interface by handing it to the
 * AdsElementController constructor; MultiTaskRunnable reads it back through the callback field.
 */
package io.bidmachine;

import io.bidmachine.unified.CallbackWrapper;

import unnamed.AdsElementController;

public final class AdProcessCallbackWrapper extends AdsElementController implements CallbackWrapper {

    public AdProcessCallbackWrapper(AdProcessCallback delegate) {
        super(delegate);
    }

}
