/*
 * Counts each interval down inside the object's monitor and runs the callback outside the lock, so
 * pause and resume never block on it. A pause keeps the time already counted, and an interrupt
 * ends the thread from within wait.
 */
package com.fenrovan.utils;

/**
 * Runs the callback every interval milliseconds of un-paused time until interrupted. Time is
 * counted with System.currentTimeMillis and Object.wait.
 */
public class ResumeabelThread extends Thread {

	private final long interval;
	private final ICallBack callBack;
	private boolean paused = false;

	public ResumeabelThread(long interval, ICallBack callBack) {
		this.interval = interval;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				synchronized (this) {
					long left = interval;
					while (left > 0) {
						if (paused) {
							// Untimed wait until resumeThread notifies; left is untouched, so the
							// remaining time survives the pause.
							wait();
							continue;
						}
						long start = System.currentTimeMillis();
						// Early wakes from pauseThread or spurious wakeups subtract only the time
						// that passed: interval 2000 paused after 100 leaves 1900.
						wait(left);
						left -= System.currentTimeMillis() - start;
					}
				}
				callBack.Run();
			}
		} catch (InterruptedException e) {
			// 中断即结束
		}
	}

	/**
	 * Stops the countdown; resumeThread goes on with the time left.
	 */
	public synchronized void pauseThread() {
		paused = true;
		// Wakes the timed wait so the pause takes effect now, not when that wait ends.
		notifyAll();
	}

	/**
	 * Does nothing unless paused.
	 */
	public synchronized void resumeThread() {
		if (!paused) {
			return;
		}
		paused = false;
		notifyAll();
	}
}
