/*
 * Adapts a stored source, target and listener to the Action callback. invoke casts its argument to
 * an Event and forwards all four values to one Dispatcher method chosen by kind: 0 goes to
 * dispatchPrimary, 1 to dispatchSecondary, and any other value to dispatchDefault.
 */
package unnamed;

public final class ActionCallback implements yads.Action {
    public final int kind;
    public final yads.Source first;
    public final yads.Target second;
    public final yads.Listener third;

    public ActionCallback(yads.Source first, yads.Target second, yads.Listener third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                yads.Dispatcher.dispatchPrimary(this.first, this.second, this.third, (yads.Event) obj);
                return;
            case 1:
                yads.Dispatcher.dispatchSecondary(this.first, this.second, this.third, (yads.Event) obj);
                return;
            default:
                yads.Dispatcher.dispatchDefault(this.first, this.second, this.third, (yads.Event) obj);
                return;
        }
    }
}
