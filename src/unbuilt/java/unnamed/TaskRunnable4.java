/*
 * Runnable wrapping a Kotlin Function0, where kind chooses how the function runs. Many kinds
 * invoke it inline, and others hand it to thread, queue or executor helpers. Kind 6 reposts the
 * function as kind 7 on a thread pool, so it later runs inline on a pool thread. Kind and task are
 * fixed at construction.
 */
package unnamed;

import com.eltenix.analytics.internal.queue.QueueManager;
import com.fenmelio.appconsent.core.provider.ConsentProvider;
import com.vungle.ads.internal.util.ThreadUtil;
import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable4 implements Runnable {

    /**
     * 0 to 21 select a branch; any value outside that range invokes the task inline.
     */
    public final int kind;
    public final Function0 task;

    public TaskRunnable4(int kind, Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 task = this.task;
        switch (kind) {
            case 0:
                // Fails fast with NullPointerException if the task is null.
                task.getClass();
                task.invoke();
                return;
            case 1:
                task.getClass();
                task.invoke();
                return;
            case 2:
                task.getClass();
                task.invoke();
                return;
            case 3:
                ConsentProvider.a(task);
                return;
            case 4:
                DefaultTaskExecutor.a(task);
                return;
            case 5:
                task.invoke();
                return;
            // Wrapping the task as kind 7 makes the pool thread invoke it directly instead of
            // rescheduling it; the pool comes from executorLazy.getValue.
            case 6:
                SynchronizedLazy synchronizedLazy = CoroutineDispatchers.defaultLazy;
                ((ThreadPoolExecutor) CoroutineDispatchers.executorLazy.getValue()).execute(new TaskRunnable4(7, task));
                return;
            case 7:
                task.invoke();
                return;
            case 8:
                task.invoke();
                return;
            case 9:
                task.invoke();
                return;
            case 10:
                ((QueueManager.Companion) null).d(task);
                return;
            case 11:
                ((QueueManager.Companion) null).c(task);
                return;
            case 12:
                ((QueueManager.Companion) null).b(task);
                return;
            case 13:
                ((QueueManager.Companion) null).a(task);
                return;
            case 14:
                ((QueueManager.Companion) null).e(task);
                return;
            case 15:
                task.invoke();
                return;
            // Kinds 16 to 20 pass the task to helper methods instead of invoking it here.
            case 16:
                ThreadUtil.b(task);
                return;
            case 17:
                ThreadUtil.a(task);
                return;
            case 18:
                UiThreadHandler.a(task);
                return;
            case 19:
                com.inmobi.media.e0.a(task);
                return;
            case 20:
                com.inmobi.media.e0.b(task);
                return;
            case 21:
                task.invoke();
                return;
            // Unknown kinds, including negative ones, fall back to running the task inline.
            default:
                task.invoke();
        }
    }
}
