/*
 * Stand-in for com.linecorp.linesdk.api.LineApiClientBuilder (LINE SDK, not served here). The client
 * it builds is a plain sign-in stand-in: a token is valid while it is kept (from the login screen
 * stand-in until logout); a refresh issues a new one.
 */
package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.internal.AccessTokenCache;

import java.util.UUID;

public class LineApiClientBuilder {
    private final Context context;
    private final String channelId;

    public LineApiClientBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public LineApiClient build() {
        final AccessTokenCache cache = new AccessTokenCache(context, channelId);
        return new LineApiClient() {
            @Override
            public LineApiResponse<LineCredential> verifyToken() {
                // Any kept token passes here with no server check, whereas the SDK verifies the
                // token with LINE's server.
                String token = cache.getAccessToken();
                if (token == null) {
                    return notSignedIn();
                }
                return LineApiResponse.createAsSuccess(new LineCredential(new LineAccessToken(token)));
            }

            @Override
            public LineApiResponse<LineAccessToken> refreshAccessToken() {
                if (cache.getAccessToken() == null) {
                    return notSignedIn();
                }
                // A random UUID becomes the new token here, whereas the SDK gets a new one from
                // LINE's server.
                String token = UUID.randomUUID().toString();
                cache.saveAccessToken(token);
                return LineApiResponse.createAsSuccess(new LineAccessToken(token));
            }

            @Override
            public LineApiResponse<?> logout() {
                if (cache.getAccessToken() == null) {
                    return notSignedIn();
                }
                cache.clear();
                return LineApiResponse.createAsSuccess(null);
            }
        };
    }

    private static <T> LineApiResponse<T> notSignedIn() {
        return LineApiResponse.createAsError(LineApiResponseCode.INTERNAL_ERROR,
                new LineApiError("No access token is kept: not signed in to LINE."));
    }
}
