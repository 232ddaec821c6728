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
			return construct();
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
