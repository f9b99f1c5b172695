/*
 * Stand-in for com.linecorp.linesdk.internal.AccessTokenCache (LINE SDK, not served here): keeps the
 * LINE access token of a channel in the app's shared preferences.
 */
package com.linecorp.linesdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenCache {
    private static final String KEY_ACCESS_TOKEN = "accessToken";

    private final SharedPreferences preferences;

    public AccessTokenCache(Context context, String channelId) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("com.linecorp.linesdk.accesstoken." + channelId, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public void saveAccessToken(String accessToken) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).commit();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
