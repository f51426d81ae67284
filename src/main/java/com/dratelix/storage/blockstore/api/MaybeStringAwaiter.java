/*
 * Callback for Read: a string value, no value, or error text.
 */
package com.dratelix.storage.blockstore.api;

public interface MaybeStringAwaiter {
    void Complete(String value);
    void Complete();
    void Fail(String error);
}
