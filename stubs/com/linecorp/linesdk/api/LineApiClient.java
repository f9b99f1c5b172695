/*
 * Stand-in for com.linecorp.linesdk.api.LineApiClient (LINE SDK, not served here): LINE API calls on
 * the access token kept for the channel. The calls block, as the SDK's do.
 */
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineCredential;

public interface LineApiClient {

    LineApiResponse<LineCredential> verifyToken();

    LineApiResponse<LineAccessToken> refreshAccessToken();

    LineApiResponse<?> logout();
}
