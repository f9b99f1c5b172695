/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served here). Defaults
 * come from an XML resource (<defaultsMap><entry><key/><value/></entry>...); fetch reads the "server"
 * values from the JSON file {"key": value, ...} that the system property firebase.remoteconfig.values
 * names (a value that is not a JSON string is kept as its JSON text); activate makes the fetched values
 * the ones the getters return. With no such file the fetch fails, as it does with no server.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    static final String VALUES_PROPERTY = "firebase.remoteconfig.values";

    /** One instance per app process, i.e. per Application: a new process starts with nothing fetched. */
    private static FirebaseRemoteConfig instance;
    private static Object owner;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /** -1 until a fetch succeeds. */
    private long fetchTimeMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null || owner != ActivityThread.currentApplication()) {
            instance = new FirebaseRemoteConfig();
            owner = ActivityThread.currentApplication();
        }
        return instance;
    }

    /**
     * The settings are kept but never read; fetch takes its interval only from its argument.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        long time = fetchTimeMillis;
        return () -> time;
    }

    /** Reads the values file unless the last successful fetch is younger than the given interval. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        if (fetchTimeMillis >= 0
                && System.currentTimeMillis() - fetchTimeMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null);
        }
        String file = System.getProperty(VALUES_PROPERTY);
        if (file == null || file.isEmpty()) {
            return Tasks.forException(new IOException("No Remote Config server: " + VALUES_PROPERTY + " is not set"));
        }
        Map<String, String> values = new HashMap<>();
        try (Reader reader = new FileReader(file)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                boolean isString = value.isJsonPrimitive() && value.getAsJsonPrimitive().isString();
                values.put(entry.getKey(), isString ? value.getAsString() : value.toString());
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
        fetched = values;
        fetchTimeMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
    }

    /** True when fetched values were made active, false when there was nothing new to activate. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        activated = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /**
     * A value that is not a number gives 0 here even when the default is numeric; Firebase skips
     * an unparsable active value and tries the default first.
     */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only 1 or true count as true here; Firebase also takes t, yes, y and on in any case, and
     * falls back to the default when the active value is neither true nor false.
     */
    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equals("1") || value.equalsIgnoreCase("true");
    }
}
