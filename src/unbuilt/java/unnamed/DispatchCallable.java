/*
 * Runs one of four operations, chosen by kind, on up to three loosely typed arguments that are
 * cast only inside call(). Each kind therefore needs arguments of the matching types, or a
 * ClassCastException follows. Kind 0 submits wrapped work to an executor, kind 1 forwards to Fd.a,
 * kind 2 reads a work item's tags and spec from a database, and any other kind calls yads.et2.a.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import com.inmobi.media.Fd;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (kind) {
            // Из WrappingExecutorService
            case 0:
                // Returns the Future from submit, not the callable's own result.
                return ((WrappingExecutorService) first).delegate.submit(
                        new DispatchRunnable(29, (Callable) second, (MultiTaskHelper) third));

            // Из Fd
            case 1:
                return Fd.a((Fd) first, (String) second, (com.inmobi.media.f5) third);

            // Из Processor
            case 2:
                Processor processor = (Processor) first;
                ArrayList tags = (ArrayList) second;
                String workSpecId = (String) third;
                WorkDatabase database = processor.f;
                // The tags are appended to the caller's list as a side effect, and only the spec
                // lookup is returned.
                tags.addAll(database.workTagDao().b(workSpecId));
                return database.workSpecDao().n(workSpecId);

            default:
                return yads.et2.a((Display) first, (Point) second, (yads.et2) third);
        }
    }
}
