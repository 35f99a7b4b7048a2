/*
 * Robolectric tests that drive the app's manifest-declared Firebase services and the
 * InAppBillingHelper against the stubs, checking what they log, start or bind. Services are looked
 * up by intent action, so the tests follow whichever classes the manifest names.
 */
package com.belvalin.vkgroupsmanagerlite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.belvalin.vkgroupsmanagerlite.util.InAppBillingHelper;
import com.google.firebase.iid.*;
import com.google.firebase.messaging.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Resolves the service this package declares for the action, then builds and creates that
     * class by name, so onCreate has run before it is returned.
     */
    private static Object manifestService(String action) throws Exception {
        Intent intent = new Intent(action).setPackage("com.belvalin.vkgroupsmanagerlite");
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0).serviceInfo.name;
        return Robolectric.buildService((Class) Class.forName(name), intent).create().get();
    }

    /**
     * Delivers data gm_msg Hi plus the given gm_url and returns the next started activity, or
     * null; a null title makes the message data-only.
     */
    private static Intent push(String title, String url) throws Exception {
        HashMap<String, String> data = new HashMap<>();
        data.put("gm_msg", "Hi");
        data.put("gm_url", url);
        ((FirebaseMessagingService) manifestService("com.google.firebase.MESSAGING_EVENT")).onMessageReceived(new RemoteMessage(title, data));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tokenRefreshSubscribesToChatEngage() throws Exception {
        ((FirebaseInstanceIdService) manifestService("com.google.firebase.INSTANCE_ID_EVENT")).onTokenRefresh();
        // The stub logs token plus topic, so the first entry shows which topic the refresh
        // subscribed to.
        assertEquals(FirebaseInstanceId.getInstance().getToken() + " subscribed to chat_engage",
                ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void onlyATipOpensTheDialog() throws Exception {
        // Data-only, a non-tip title and a tip without a URL each start nothing.
        assertNull(push(null, "http://a.org"));
        assertNull(push("News", "http://a.org"));
        assertNull(push("GM_TIP$", null));
        Intent started = push("GM_TIP$", "http://a.org");
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        Activity activity = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hi", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued dialog messages so the dismissal reaches finish().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://a.org", shadowOf(activity).getNextStartedActivity().toUri(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseConsumesOnlyABoughtItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName(activity, "Billing"), new IInAppBillingService(activity));
        InAppBillingHelper helper = new InAppBillingHelper(activity, activity.getPackageName(), activity);
        Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{purchaseToken:tok}");
        assertFalse(helper.isPurchased(1001, Activity.RESULT_CANCELED, data)); // unbound: consuming would throw
        helper.bindBillingService();
        // Delivers the shadowed bind's queued onServiceConnected before the purchase starts.
        shadowOf(Looper.getMainLooper()).idle();
        helper.purchaseItem("pro");
        // The purchase went out as an intent sender request with code 1001, the code later handed
        // to isPurchased.
        assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // OK with purchase data returns true and consumes tok, read from the purchase JSON.
        assertTrue(helper.isPurchased(1001, Activity.RESULT_OK, data));
        assertEquals("consumed tok", ShadowLog.getLogsForTag("IInAppBillingService").get(0).msg);

        helper.unbindBillingService();
        // The helper's own connection is the one released.
        assertEquals(helper.mServiceConn, shadowOf(activity.getApplication()).getUnboundServiceConnections().get(0));
    }
}
