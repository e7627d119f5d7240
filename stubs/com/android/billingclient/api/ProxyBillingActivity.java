// Stand-in for the billing library's proxy activity: runs the store's buy intent and broadcasts how it ended.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zza;

public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            zza.zzk("ProxyBillingActivity", "Got exception while trying to start a purchase flow: " + e);
            sendUpdate(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // No answer from the store's screen counts as the user backing out (code 1).
            Bundle extras = data == null ? null : data.getExtras();
            sendUpdate(extras == null ? 1 : zza.zza(extras, "ProxyBillingActivity"), extras);
        }
        finish();
    }

    private void sendUpdate(int responseCode, Bundle extras) {
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        update.setPackage(getPackageName());
        if (extras != null) {
            update.putExtras(extras);
        }
        update.putExtra("RESPONSE_CODE", responseCode);
        sendBroadcast(update);
    }
}
