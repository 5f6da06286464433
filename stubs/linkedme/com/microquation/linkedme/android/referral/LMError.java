package com.microquation.linkedme.android.referral;

/**
 * Stand-in for LinkedME's LMError: why a deep-link lookup failed.
 */
public class LMError {
    private final String message;

    public LMError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
