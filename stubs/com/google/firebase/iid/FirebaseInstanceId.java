// Stand-in for Firebase: the install token, made once.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final String TOKEN = java.util.UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public String getToken() {
        return TOKEN;
    }
}
