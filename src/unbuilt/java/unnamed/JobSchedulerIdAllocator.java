/*
 * Allocates the next job scheduler id from a counter kept in the work database: call() reads it,
 * stores its successor and returns it if it lies in 0 to maxId, else returns 0 and stores 1.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.utils.IdGenerator;

import java.util.concurrent.Callable;

public final class JobSchedulerIdAllocator implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;

    public JobSchedulerIdAllocator(IdGenerator idGenerator, int maxId) {
        this.idGenerator = idGenerator;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = idGenerator.a;
        Long nextJobSchedulerId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int next = nextJobSchedulerId != null
                ? nextJobSchedulerId.intValue()
                : 0;
        // Wraps to 0 rather than overflowing to a negative.
        int nextValue = next == Integer.MAX_VALUE
                ? 0
                : next + 1;
        workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) nextValue));
        // Out of range: hand out 0 and restart the stored sequence at 1.
        if (!(next >= 0 && next <= maxId)) {
            // With maxId 10 and a stored 11, the 12 written above is overwritten here with 1, and
            // 0 is returned.
            next = 0;
            workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
        }
        return next;
    }
}
