package com.microquation.linkedme.android.referral;

/**
 * Stand-in for LinkedME's LMError: why a deep-link lookup failed.
 */
public class LMError {
    private final String message;
    private final int code;

    public LMError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }
}
