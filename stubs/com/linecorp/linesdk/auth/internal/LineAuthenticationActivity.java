/*
 * Stand-in for com.linecorp.linesdk.auth.internal.LineAuthenticationActivity (LINE SDK, not served
 * here), the LINE login screen. A plain sign-in stand-in: it signs the user in at once, issuing a new
 * access token for the channel, keeps it for LineApiClient and hands it back as the activity result.
 * Like the SDK's own activity it needs an entry in the app's manifest.
 */
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.internal.AccessTokenCache;

import java.util.UUID;

public class LineAuthenticationActivity extends Activity {
    public static final String EXTRA_CHANNEL_ID = "com.linecorp.linesdk.channelId";
    public static final String EXTRA_ACCESS_TOKEN = "com.linecorp.linesdk.accessToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        String accessToken = UUID.randomUUID().toString();
        new AccessTokenCache(this, channelId).saveAccessToken(accessToken);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, accessToken));
        finish();
    }
}
