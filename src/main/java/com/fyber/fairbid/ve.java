/*
 * On click, asks Home's billing client for its "inapp" purchases. The answer goes to a new
 * PurchasesListener built with the same Home and variant, so restoring runs through the same
 * acknowledgement path as a fresh purchase.
 */
package com.fyber.fairbid;

import android.view.View;

import callbacks.PurchasesListener;

import io.wapp.warecovery.ui.Home;

// Restore-purchase button of the premium dialog: asks the store for the owned in-app purchases and
// hands them to the purchases listener, which unlocks premium only for an owned "remove_ads"
public final class ve implements View.OnClickListener {
    public final int variant;
    public final Home home;

    public ve(Home home, int i) {
        this.variant = i;
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        // A new listener is made for each click, so repeated taps each start their own query.
        home.billingClient.queryPurchases("inapp", new PurchasesListener(home, variant));
    }
}
