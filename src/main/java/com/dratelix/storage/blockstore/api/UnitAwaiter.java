/*
 * Callback for operations with no result value, or error text.
 */
package com.dratelix.storage.blockstore.api;

public interface UnitAwaiter {
    void Complete();
    void Fail(String error);
}
