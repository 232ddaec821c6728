package com.weldazo.exception;

/**
 * A party told when an error object is held (see ErrorMessageNotifier).
 */
public interface ErrorActor {

	void notifyErrorOccured();
}
