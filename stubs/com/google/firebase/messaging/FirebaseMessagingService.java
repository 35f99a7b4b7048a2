// Stand-in for Firebase: Firebase calls onMessageReceived.
package com.google.firebase.messaging;

/**
 * Service whose message callback does nothing.
 */
public class FirebaseMessagingService extends android.app.Service {
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
