/*
 * Lets a caller tell a task whether it may later be cancelled.
 */
package io.bidmachine.util;

public interface Cancellable {
    void setCancelable(boolean cancelable);
}
