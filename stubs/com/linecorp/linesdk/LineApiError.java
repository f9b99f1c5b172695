/*
 * Stand-in for com.linecorp.linesdk.LineApiError (LINE SDK, not served here): the message of a failed
 * LINE login or LINE API call.
 */
package com.linecorp.linesdk;

public class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
