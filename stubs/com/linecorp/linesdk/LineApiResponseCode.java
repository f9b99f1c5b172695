/*
 * Stand-in for com.linecorp.linesdk.LineApiResponseCode (LINE SDK, not served here): the outcome of a
 * LINE login or LINE API call.
 */
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
