// Stand-in for the billing library's purchases receiver: hands a purchases update broadcast to the listener.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.m_2;

import com.android.billingclient.api.Purchase;

public final class PurchasesReceiver extends BroadcastReceiver {
    public boolean registered;
    public final m_2 manager;
    public final PurchasesUpdatedListener listener;

    public PurchasesReceiver(m_2 manager, PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        listener.onPurchasesUpdated(BillingResults.from(extras, "BillingBroadcastManager"), Purchase.listFrom(extras));
    }
}
