/*
 * Callback for ReadAll: an entry array, no data, or error text.
 */
package com.dratelix.storage.blockstore.api;

public interface MaybeKeyValueArrayAwaiter {
    void Complete(KeyValue[] value);
    void Complete();
    void Fail(String error);
}
