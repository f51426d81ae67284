/*
 * Runnable that hands its task to the target, calling c for kind 0 and d for any other kind; all
 * three values are fixed at construction.
 */
package unnamed;

public final class TaskRunner implements Runnable {
  public final int kind;
  public final yads.ak target;
  public final yads.cb0 task;

  public TaskRunner(yads.ak target, yads.cb0 task, int kind) {
    this.kind = kind;
    this.target = target;
    this.task = task;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    yads.cb0 task = this.task;
    yads.ak target = this.target;
    switch (kind) {
      case 0:
        target.c(task);
        return;
      default:
        target.d(task);
    }
  }
}
