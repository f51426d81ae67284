/*
 * Runs one of three static methods of the k02 class on the stored task. Opcode 0, opcode 1 and any
 * other value each select a different method.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final yads.k02 target;
    public final int opcode;

    public TaskRunnable(yads.k02 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
		int op = this.opcode;
		yads.k02 task = this.target;
		switch(op) {
			case 0:
				yads.k02.b(task);
				return;
			case 1:
				yads.k02.a(task);
				return;
			default:
				yads.k02.c(task);
				return;
		}

    }
}
