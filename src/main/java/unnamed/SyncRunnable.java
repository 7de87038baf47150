/*
 * Runs the held task, clears it and wakes threads waiting on this object.
 */
package unnamed;

public final class SyncRunnable implements Runnable {

	public Task task;

	@Override
	public final synchronized void run() {
		task.run();
		task = null;
		notifyAll();
	}
}
