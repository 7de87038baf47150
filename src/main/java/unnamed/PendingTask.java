/*
 * Binds a ResumableTask to the TaskLoop it resumes on at run time, storing the given time in the
 * inherited field and starting the inherited index at -1.
 */
package unnamed;

public final class PendingTask extends ScheduledTask {
    public final ResumableTask action;
    public final TaskLoop task;

    public PendingTask(TaskLoop taskLoop, long j, ResumableTask resumableTask) {
        super();
        this.task = taskLoop;
        this.time = j;
        this.index = -1;
        this.action = resumableTask;
    }

    @Override
    public final void run() {
        this.action.resumeOn(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.action;
    }
}
