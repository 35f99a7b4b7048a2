/*
 * Runs one-time in-app purchases through Play's billing service. bindBillingService must come
 * first, because mService is set only when the connection callback fires, and purchaseItem and
 * consumePurchase call it directly. purchaseItem starts the purchase flow with request code 1001.
 * The activity's result then goes to isPurchased, which consumes the item.
 */
package com.belvalin.vkgroupsmanagerlite.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingHelper {
    private Activity activity;
    private Context ctx;
    public IInAppBillingService mService;
    /**
     * Sets mService when Play's billing service binds and clears it on disconnect;
     * unbindBillingService checks it.
     */
    public ServiceConnection mServiceConn = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            InAppBillingHelper.this.mService = null;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            InAppBillingHelper.this.mService = IInAppBillingService.Stub.asInterface(service);
        }
    };
    private String packageName;

    public InAppBillingHelper(Context ctx, String packageName, Activity activity) {
        this.ctx = ctx;
        this.packageName = packageName;
        this.activity = activity;
    }

    public void bindBillingService() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        this.ctx.bindService(serviceIntent, this.mServiceConn, Context.BIND_AUTO_CREATE);
    }

    public void unbindBillingService() {
        // Unbinding is skipped when the service never connected or has since disconnected.
        if (this.mService != null) {
            this.ctx.unbindService(this.mServiceConn);
        }
    }

    public void purchaseItem(String itemTitle) {
        try {
            // This uses billing API version 3 with item type inapp; the last argument is the
            // developer payload, left null.
            PendingIntent pendingIntent = this.mService.getBuyIntent(3, this.packageName, itemTitle, "inapp", null).getParcelable("BUY_INTENT");
            // No buy intent is returned when the purchase cannot start (e.g. item already owned)
            if (pendingIntent == null) {
                return;
            }
            // isPurchased looks for request code 1001. The three zeros leave the flag mask, the
            // flag values and the extra flags unset.
            this.activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
        } catch (RemoteException e) {
        }
    }

    public void consumePurchase(String purchaseToken) {
        try {
            this.mService.consumePurchase(3, this.packageName, purchaseToken);
        } catch (RemoteException e) {
        }
    }

    public boolean isPurchased(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            data.getStringExtra("INAPP_DATA_SIGNATURE");
            // -1 is Activity.RESULT_OK; any other result, such as a cancel, makes the method
            // return false.
            if (resultCode == -1) {
                try {
                    // The purchase token is consumed at once, so the same item can be bought
                    // again. If the purchase JSON cannot be parsed, the method still returns true.
                    consumePurchase(new JSONObject(purchaseData).getString("purchaseToken"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }
}
