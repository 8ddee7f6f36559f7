package com.albeto.ycjy;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.function.ThrowingRunnable;

import schoolstub.SchoolServer;

/** The app's own worker threads (new Thread(...), named "Thread-N") that a step starts. */
public final class Workers {
	private Workers() {
	}

	/**
	 * Runs the step while the stand-in holds back its answers, then waits for the app's threads
	 * that the step started; returns what they threw.
	 */
	public static List<Throwable> of(SchoolServer server, ThrowingRunnable step) throws Throwable {
		// A snapshot of live threads, so only threads started by the step are joined.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		List<Throwable> thrown = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions on worker threads would otherwise be lost, so they are collected here.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
		try {
			// The step runs while server.slow is held, so its workers cannot get answers and
			// finish before they are listed below.
			synchronized (server.slow) {
				step.run();
			}
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				// "Thread-" is the default name prefix of new Thread(...), so other threads are
				// left alone.
				if (!before.contains(t) && t.getName().startsWith("Thread-")) {
					t.join();
				}
			}
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(was);
		}
		return thrown;
	}
}
