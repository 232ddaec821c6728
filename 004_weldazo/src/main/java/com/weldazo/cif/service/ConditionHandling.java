package com.weldazo.cif.service;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The one process-wide lock and condition on which senders wait for a response.
 */
public class ConditionHandling {

	private static final ConditionHandling s_handler = new ConditionHandling();

	private final Lock m_lock = new ReentrantLock();

	private final Condition m_condition = m_lock.newCondition();

	private ConditionHandling() {
	}

	public static ConditionHandling createConditionHandler() {
		return s_handler;
	}

	public Lock getLock() {
		return m_lock;
	}

	public Condition getCondition() {
		return m_condition;
	}
}
