// Stand-in for the billing library's service connection: takes the store's binder and finishes the setup.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClientImpl client;
    public final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        zza.zzj("BillingClient", "Billing service connected.");
        // The store's service answers in this process through its binder's local interface.
        IInterface local = binder == null ? null : binder.queryLocalInterface(IInAppBillingService.DESCRIPTOR);
        // Only a local interface is accepted, so a binder from another process gives
        // SERVICE_UNAVAILABLE, while the library wraps a remote binder in a proxy.
        if (!(local instanceof IInAppBillingService)) {
            client.connectionState = 0;
            listener.onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
            return;
        }
        IInAppBillingService service = (IInAppBillingService) local;
        String packageName = client.context.getPackageName();
        int version = 15;
        // The versions are probed synchronously on the calling thread, where the library does this
        // on a worker thread and posts the result.
        while (version >= 3 && service.isBillingSupported(version, packageName, "inapp") != 0) {
            version--;
        }
        if (version < 3) {
            zza.zzk("BillingClient", "In-app billing API version 3 is not supported on this device.");
            client.connectionState = 0;
            listener.onBillingSetupFinished(BillingResults.SERVICE_UNAVAILABLE);
            return;
        }
        client.subscriptionsSupported = service.isBillingSupported(3, packageName, "subs") == 0;
        client.extraParamsSupported = version >= 6;
        client.apiV9Supported = version >= 9;
        client.multiItemPurchasesSupported = version >= 9;
        client.offerIdTokenSupported = version >= 12;
        client.apiV15Supported = version >= 15;
        client.service = service;
        client.connectionState = 2;
        listener.onBillingSetupFinished(BillingResults.OK);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        zza.zzk("BillingClient", "Billing service disconnected.");
        client.service = null;
        // The listener is not told here, while the library calls onBillingServiceDisconnected on
        // it.
        client.connectionState = 0;
    }
}
