// Stand-in for the Play Store billing service: it answers unpaid.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public class IInAppBillingService extends android.os.Binder {
    private final Context context;

    public IInAppBillingService(Context context) {
        this.context = context;
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) throws RemoteException {
        Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("ITEM_ID", sku);
        Bundle result = new Bundle();
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * Only logs the token and returns nothing, whereas the Play Store service returns a response
     * code.
     */
    public void consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        android.util.Log.i("IInAppBillingService", "consumed " + purchaseToken);
    }

    public static class Stub {
        public static IInAppBillingService asInterface(IBinder binder) {
            return (IInAppBillingService) binder;
        }
    }
}
