/*
 * Checked exception signalling that no UT profile could be loaded; the constructors with arguments
 * pass their message and cause straight to the matching Exception constructor.
 */
package com.weldazo.ut.exception;

/**
 * Exception to be thrown when UT profile cant be loaded
 * 
 */
public class MatchingProfileNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Implicitly calls Exception(), so the message and cause stay null.
     */
    public MatchingProfileNotFoundException() {
    }

    public MatchingProfileNotFoundException(String message) {
        super(message);
    }

    public MatchingProfileNotFoundException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public MatchingProfileNotFoundException(Throwable throwable) {
        super(throwable);
    }
}
