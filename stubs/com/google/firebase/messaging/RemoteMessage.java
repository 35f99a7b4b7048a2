// Stand-in for Firebase: a message; a null title makes it data-only.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final String title;
    private final Map<String, String> data;

    public RemoteMessage(String title, Map<String, String> data) {
        this.title = title;
        this.data = data;
    }

    public Notification getNotification() {
        return title == null ? null : new Notification();
    }

    /**
     * Can be null here, unlike Firebase, which gives an empty map.
     */
    public Map<String, String> getData() {
        return data;
    }

    public class Notification {
        public String getTitle() {
            return title;
        }
    }
}
