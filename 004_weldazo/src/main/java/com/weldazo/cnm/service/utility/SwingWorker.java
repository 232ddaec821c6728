package com.weldazo.cnm.service.utility;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs construct() on its own thread once start() is called; get() waits for its result.
 */
public abstract class SwingWorker<T> {

	private final FutureTask<T> m_task = new FutureTask<T>(new Callable<T>() {
		public T call() throws Exception {
			try {
				return construct();
			} catch (Exception | Error e) {
				// Printed here as well, since only get() would report it.
				e.printStackTrace();
				throw e;
			}
		}
	});

	protected abstract T construct() throws Exception;

	public void start() {
		new Thread(m_task, "SwingWorker").start();
	}

	public T get() throws InterruptedException, ExecutionException {
		return m_task.get();
	}
}
