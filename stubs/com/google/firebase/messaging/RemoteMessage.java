/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served here): a push
 * message read from the extras of the intent that delivers it: "from", "collapse_key", "message_id",
 * "message_type", a notification block when "notification_title" or "notification_image" is present,
 * and every other string extra as the data payload.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public Notification getNotification() {
        String title = bundle.getString("notification_title");
        String image = bundle.getString("notification_image");
        if (title == null && image == null) {
            return null;
        }
        return new Notification(title, image == null ? null : Uri.parse(image));
    }

    /**
     * Unlike Firebase, keys starting with google. stay in the data, and every key starting with
     * message_ or notification_ is dropped.
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("collapse_key")
                    && !key.startsWith("message_") && !key.startsWith("notification_")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public static class Notification {
        private final String title;
        private final Uri imageUrl;

        Notification(String title, Uri imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
