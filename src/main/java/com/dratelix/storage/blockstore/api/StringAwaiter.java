/*
 * Callback that receives either a string result or error text.
 */
package com.dratelix.storage.blockstore.api;

public interface StringAwaiter {
    void Complete(String value);
    void Fail(String error);
}
