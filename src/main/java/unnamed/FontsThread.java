/*
 * Named worker thread whose run sets background priority on itself, because the constructor runs
 * on the creating thread.
 */
package unnamed;

import android.os.Process;

public final class FontsThread extends Thread {
	public final int priority;

	public FontsThread(Runnable runnable) {
		super(runnable, "fonts-androidx");
		this.priority = Process.THREAD_PRIORITY_BACKGROUND;
	}

	@Override
	public final void run() {
		Process.setThreadPriority(this.priority);
		super.run();
	}
}
