package app.threads;

import android.os.Process;

/**
 * Runnable that sets background priority on the running thread
 * before running the wrapped task.
 */
public final class PriorityRunnable implements Runnable
{
	/**
	 * The wrapped task
	 */
	public final Runnable runnable;
	
	/**
	 * Creates a new PriorityRunnable
	 * @param target the task to run at background priority
	 */
	public PriorityRunnable(final Runnable target)
	{
		// Null is accepted here and fails only when run() is called.
		runnable = target;
	}
	
	@Override
	public final void run()
	{
		//Ensures a non-interfering priority on the current thread
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		// Priority is not restored afterwards, so a reused thread keeps background priority for
		// later tasks.
		runnable.run();
	}
}
