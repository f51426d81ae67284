/*
 * Async source that, by kind, either subscribes upstream through a ForwardingObserver holding this
 * source and the observer, or schedules a task carrying both on the scheduler.
 */
package unnamed;

public final class MappingSource extends AsyncSource {
    public final int kind;
    public final AsyncSource upstream;
    public final SchedulerHandle scheduler;

    public MappingSource(AsyncSource upstream, SchedulerHandle scheduler, int kind) {
        this.kind = kind;
        // A null scheduler makes construction throw NullPointerException before upstream or
        // scheduler is stored.
        if (scheduler != null) {
            this.upstream = upstream;
            this.scheduler = scheduler;
        } else {
            throw null;
        }
    }

    @Override
    public final void subscribe(SourceObserver observer) {
        switch (kind) {
            case 0:
                ForwardingObserver forwarding = new ForwardingObserver(this, observer);
                upstream.subscribe(forwarding);
                return;
            default:
                // Nothing subscribes here; the task is handed to the scheduler instead.
                DispatchLambda2 task = new DispatchLambda2(4, this, observer);
                scheduler.schedule(task);
        }
    }
}
