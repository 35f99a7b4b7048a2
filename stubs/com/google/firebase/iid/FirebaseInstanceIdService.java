// Stand-in for Firebase: Firebase calls onTokenRefresh.
package com.google.firebase.iid;

public class FirebaseInstanceIdService extends android.app.Service {
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
