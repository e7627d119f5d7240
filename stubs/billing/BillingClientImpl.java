// Stand-in for the billing library's client: the store connection, its state and feature flags, async calls.
package billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.m_2;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.zza;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public final m_2 broadcastManager;
    public BillingServiceConnection serviceConnection;
    public IInAppBillingService service;
    public final String libraryVersion = "4.0.0";
    public final Context context;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final boolean pendingPurchasesEnabled;
    // Set from the store's answers once connected.
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemPurchasesSupported;
    public boolean offerIdTokenSupported;
    public boolean apiV9Supported;
    public boolean apiV15Supported;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });

    public BillingClientImpl(boolean pendingPurchasesEnabled, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.context = context.getApplicationContext();
        this.broadcastManager = new m_2(this.context, listener);
    }

    public final boolean isReady() {
        return connectionState == 2 && service != null && serviceConnection != null;
    }

    /** A handler on the calling thread's looper, or the UI handler when the thread has none. */
    public final Handler mainHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? uiHandler : new Handler(looper);
    }

    /** The result to report when a call could not be made on the current connection. */
    public final BillingResult connectionResult() {
        return connectionState == 0 || connectionState == 3
                ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR;
    }

    /**
     * Runs the task on a worker thread. When it is not done after the time-out, it is cancelled
     * and onTimeout runs on the handler. Returns null when the task cannot be scheduled.
     */
    public final Future<?> executeAsync(Callable<?> task, long timeout, final Runnable onTimeout, Handler handler) {
        final Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            zza.zzk("BillingClient", "Async task throws exception " + e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeout * 0.95));
        return future;
    }

    /** Hands a result with no purchases to the purchases listener on the UI thread. */
    public final void postBillingResult(final BillingResult result) {
        if (Thread.interrupted()) {
            return;
        }
        uiHandler.post(() -> broadcastManager.b.listener.onPurchasesUpdated(result, null));
    }

    /** Asks the store for the purchases of this type that the user owns. */
    public final void queryPurchases(final String type, final PurchasesUpdatedListener listener) {
        if (!isReady()) {
            listener.onPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED, null);
            return;
        }
        Callable<Void> task = () -> {
            BillingResult result;
            List<Purchase> purchases = null;
            try {
                // Reads one answer with API version 3 and no continuation token, where the billing
                // library keeps asking for further pages until the store returns no token.
                Bundle response = service.getPurchases(3, context.getPackageName(), type);
                result = BillingResults.from(response, "BillingClient");
                if (result.responseCode == 0) {
                    purchases = Purchase.listFrom(response);
                }
            } catch (Exception e) {
                zza.zzk("BillingClient", "Got exception trying to get purchases: " + e);
                result = BillingResults.SERVICE_DISCONNECTED;
            }
            final BillingResult reply = result;
            final List<Purchase> owned = purchases;
            uiHandler.post(() -> listener.onPurchasesUpdated(reply, owned));
            return null;
        };
        if (executeAsync(task, 30000L, () -> listener.onPurchasesUpdated(BillingResults.SERVICE_TIMEOUT, null),
                mainHandler()) == null) {
            listener.onPurchasesUpdated(connectionResult(), null);
        }
    }
}
