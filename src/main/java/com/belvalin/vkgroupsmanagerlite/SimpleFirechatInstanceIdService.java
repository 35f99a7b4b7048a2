/*
 * When Firebase reports a refreshed instance ID token, this service fetches the token and
 * subscribes the device to the chat_engage topic.
 */
package com.belvalin.vkgroupsmanagerlite;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class SimpleFirechatInstanceIdService extends FirebaseInstanceIdService {
    private static final String CHAT_ENGAGE_TOPIC = "chat_engage";

    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
        // This runs on each token refresh, so the subscription is repeated every time the token
        // changes.
        FirebaseMessaging.getInstance().subscribeToTopic(CHAT_ENGAGE_TOPIC);
    }
}
