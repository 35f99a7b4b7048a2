/*
 * Turns push notifications that carry a fixed tip title into an on-screen dialog.
 * onMessageReceived drops messages that have no notification part or have any other title.
 * showTipsDialog takes the message text and URL from the data payload and starts DialogActivity
 * with both as extras, under the same keys. The dialog opens only when both keys are present.
 */
package com.belvalin.vkgroupsmanagerlite;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class SimpleFirechatMessagingService extends FirebaseMessagingService {
    private static String TIPS_MSG_KEY = "gm_msg";
    private static String TIPS_TITLE = "GM_TIP$";
    private static String TIPS_URL = "gm_url";

    public void showTipsDialog(Map<String, String> payload) {
        String msg = null;
        String url = null;
        // A key that appears in neither check is ignored, so extra payload entries have no effect.
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            if (entry.getKey().equals(TIPS_MSG_KEY)) {
                msg = entry.getValue();
            } else if (entry.getKey().equals(TIPS_URL)) {
                url = entry.getValue();
            }
        }
        if (msg != null && url != null) {
            Intent intent = new Intent(this, DialogActivity.class);
            // A service has no task of its own, so starting an activity from it needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = new Bundle();
            extras.putString(TIPS_MSG_KEY, msg);
            extras.putString(TIPS_URL, url);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages carry no notification part
        if (remoteMessage.getNotification() == null) {
            return;
        }
        if (TIPS_TITLE.equals(remoteMessage.getNotification().getTitle())) {
            showTipsDialog(remoteMessage.getData());
        }
    }
}
