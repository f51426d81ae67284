/*
 * A Runnable that passes its task to one of three static methods on the task's own class: actions
 * 0 and 1 each pick one, and any other action picks the third.
 */
package unnamed;

public final class TaskRunner2 implements Runnable {
   public final int action;
   public final yads.zk2 task;

   public TaskRunner2(yads.zk2 task, int action) {
      this.action = action;
      this.task = task;
   }

   @Override
   public final void run() {
      int currentAction = this.action;
      yads.zk2 currentTask = this.task;
      switch(currentAction) {
      case 0:
         yads.zk2.c(currentTask);
         return;
      case 1:
         yads.zk2.a(currentTask);
         return;
      default:
         yads.zk2.b(currentTask);
      }
   }
}
