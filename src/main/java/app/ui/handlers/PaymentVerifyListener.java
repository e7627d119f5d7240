/*
 * Receives the outcome of purchase verification and, when the response code is 0, posts a
 * PremiumUnlockRunnable to Home's UI thread. Any other code is ignored, with no message or retry.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.util.Log;

import billing.BillingResult;
import verify.PurchaseVerifier;

import io.wapp.warecovery.ui.Home;

import java.util.Objects;

// Listener that unlocks premium on the UI thread when the purchase verification succeeds
public final class PaymentVerifyListener implements PurchaseVerifier.ResultListener {
    public final Home home;

    public PaymentVerifyListener(Home home) {
        this.home = home;
    } // Constructor for PaymentVerifyListener

    @Override
    public final void onBillingResult(BillingResult billingResult) {
        // Unlock premium only if the billing result is ok
        Home home = this.home;
        SharedPreferences sharedPreferences = Home.prefs;
        Objects.requireNonNull(home);
        // Only 0 unlocks, and a failed verification leaves the premium state unchanged.
        if (billingResult.responseCode == 0) {
            Log.e("WARecovery", "verifyPayment: success");
            // runOnUiThread runs the unlock on the UI thread, where the runnable finishes and
            // restarts Home.
            home.runOnUiThread(new PremiumUnlockRunnable(home));
        }
    } // onBillingResult()
}
