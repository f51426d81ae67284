/*
 * Runs Calculator.GetHash on whichever thread executes it and hands the resulting string to the
 * callback's onSuccess.
 */
package com.ixnetor.hash;

import android.content.Context;

public class AsyncCalculator implements Runnable {
    private Context _context;
    private PluginCallback _callback;

    public AsyncCalculator(Context context, PluginCallback callback){
        _context = context;
        _callback = callback;
    }

    public void run() {
        String hash = Calculator.GetHash(_context);
        _callback.onSuccess(hash);
    }
}
