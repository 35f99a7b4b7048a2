// Stand-in for Firebase, whose server is out of reach: it logs a subscription.
package com.google.firebase.messaging;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public void subscribeToTopic(String topic) {
        android.util.Log.i("FirebaseMessaging", FirebaseInstanceId.getInstance().getToken() + " subscribed to " + topic);
    }
}
