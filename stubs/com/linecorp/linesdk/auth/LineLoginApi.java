/*
 * Stand-in for com.linecorp.linesdk.auth.LineLoginApi (LINE SDK, not served here): starts the LINE
 * login screen and reads its result.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public class LineLoginApi {

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra(LineAuthenticationActivity.EXTRA_CHANNEL_ID, channelId);
    }

    /** A missing result (the screen was left with back) is a cancel. */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
        }
        String accessToken = intent.getStringExtra(LineAuthenticationActivity.EXTRA_ACCESS_TOKEN);
        if (accessToken == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null,
                    new LineApiError("The login result has no access token."));
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS,
                new LineCredential(new LineAccessToken(accessToken)), null);
    }
}
