/*
 * Collects query strings from a query-info generation request into shared state and counts
 * completions down. On success the query is stored in a HashMap under queryKey; on failure the
 * error string is stored instead. Either way a shared CountdownLatch is decremented under its own
 * lock, and its callback runs once the count reaches zero. state and queryKey must be set before
 * either callback fires.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import java.util.HashMap;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final int kind;
    /**
     * Its first slot is the latch; its second is a CallbackState whose first slot is the result
     * map and whose second slot is the last error.
     */
    public CallbackState state;
    public String queryKey;

    public QueryInfoCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onFailure(String error) {
        // Both branches run the same steps, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                CallbackState callbackState = this.state;
                ((CallbackState) callbackState.second).second = error;
                CountdownLatch latch = (CountdownLatch) callbackState.first;
                // Locking the latch makes the decrement and the zero test atomic across callbacks,
                // and onComplete runs while that lock is held. For a latch started at 3, the third
                // callback takes it to 0 and runs onComplete.
                synchronized (latch) {
                    int newCount = latch.count - 1;
                    latch.count = newCount;
                    if (newCount <= 0) {
                        TaskRunnable3 onComplete = (TaskRunnable3) latch.callback;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                break;
            }
            default: {
                CallbackState callbackState = this.state;
                ((CallbackState) callbackState.second).second = error;
                CountdownLatch latch = (CountdownLatch) callbackState.first;
                synchronized (latch) {
                    int newCount = latch.count - 1;
                    latch.count = newCount;
                    if (newCount <= 0) {
                        TaskRunnable3 onComplete = (TaskRunnable3) latch.callback;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccess(QueryInfo info) {
        switch (kind) {
            case 0: {
                CallbackState callbackState = this.state;
                String queryKey = this.queryKey;
                String query = info.getQuery();
                ((HashMap) ((CallbackState) callbackState.second).first).put(queryKey, query);
                CountdownLatch latch = (CountdownLatch) callbackState.first;
                synchronized (latch) {
                    int newCount = latch.count - 1;
                    latch.count = newCount;
                    if (newCount <= 0) {
                        TaskRunnable3 onComplete = (TaskRunnable3) latch.callback;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                break;
            }
            default: {
                CallbackState callbackState = this.state;
                String queryKey = this.queryKey;
                String query = info.getQuery();
                ((HashMap) ((CallbackState) callbackState.second).first).put(queryKey, query);
                CountdownLatch latch = (CountdownLatch) callbackState.first;
                synchronized (latch) {
                    int newCount = latch.count - 1;
                    latch.count = newCount;
                    if (newCount <= 0) {
                        TaskRunnable3 onComplete = (TaskRunnable3) latch.callback;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                break;
            }
        }
    }
}
