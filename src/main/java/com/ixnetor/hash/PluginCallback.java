package com.ixnetor.hash;

/**
 * Receives the hash result; AsyncCalculator calls onSuccess from its worker thread.
 */
public interface PluginCallback {
    public void onSuccess(String hash);

    public void onError(String string);
}
