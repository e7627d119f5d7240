/*
 * Callback for a SKU details query. For each SKU whose string form mentions remove_ads, it posts
 * to Home's UI thread a premium dialog showing the price, with close, buy-now and restore buttons.
 * Every other SKU in the list opens a purchase error dialog instead. The buy-now button hands the
 * chosen SKU to BuyNowClickListener, which starts the billing flow.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import billing.BillingResult;
import billing.SkuDetailsResponseListener;

import com.android.billingclient.api.SkuDetails;
import com.fyber.fairbid.ve;

import io.wapp.warecovery.R;
import io.wapp.warecovery.ui.Home;

import java.util.List;
import java.util.Objects;

// Listener that receives the sku details and opens the purchase dialog
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final Home home;

    public SkuDetailsListener(Home home) {
        this.home = home;
    } // constructor for SkuDetailsListener
    @SuppressLint("SetTextI18n")
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

        // The sku details are not null and the billing result is ok
        if (billingResult.responseCode == 0 && list != null) {
            Log.e("WARecovery", "onSkuDetailsResponse: " + list);
            for (final SkuDetails sku : list) {
                // Matching uses the SKU's whole string form, so remove_ads anywhere in it
                // qualifies. A list with one matching and one other SKU shows both the premium
                // dialog and an error dialog.
                if (sku.toString().contains("remove_ads")) {
                    // The premium dialog is built inside runOnUiThread, while the error dialog
                    // below is built directly on the callback's thread.
                    this.home.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            Home home = SkuDetailsListener.this.home;

                            // Captures the loop's SKU so each posted runnable builds its dialog
                            // for its own SKU.
                            final SkuDetails skuDetails = sku;
                            SharedPreferences sharedPreferences = Home.prefs;
                            Objects.requireNonNull(home);
                            Log.e("WARecovery", "showPremiumUpgradeDialog: called");
                            Dialog dialog = new Dialog(home);
                            // Feature 1 (Window.FEATURE_NO_TITLE) must be requested before
                            // setContentView, which Android requires for window features.
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.premium_layout);

                            // Set the dialog background to transparent and make the dialog match the parent width
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.setCancelable(true);

                            // Add all the buttons to the dialog
                            ImageView close_button = (ImageView) dialog.findViewById(R.id.close_button);
                            CardView buy_now_button = (CardView) dialog.findViewById(R.id.buy_now_button);

                            TextView restore_purchase_button = (TextView) dialog.findViewById(R.id.restore_purchase_button);
                            LinearLayout price_layout = (LinearLayout) dialog.findViewById(R.id.price_layout);
                            TextView price_text = (TextView) dialog.findViewById(R.id.price_text);

                            // Only show the price if the sku details are not null
                            if (skuDetails != null) {
                                price_layout.setVisibility(View.VISIBLE);
                                price_text.setText(skuDetails.b.optString("price"));
                            } // if


                             // Set all the listeners for the buttons
                            close_button.setOnClickListener(new CloseDialogListener(dialog, 1));
                            // Each dialog gets its own BuyNowClickListener bound to this SKU, so
                            // the buy flow launches for the product shown.
                            buy_now_button.setOnClickListener(new BuyNowClickListener(home, skuDetails));
                            restore_purchase_button.setOnClickListener(new ve(home, 7));
                            dialog.show();
                        }
                        
                        // run()
                    }); // runOnUiThread
                    // This log runs right after posting, usually before the dialog is on screen.
                    Log.e("WARecovery", "onSkuDetailsResponse: filtered " + sku);
                } else {

                    // Show the purchase error dialog for any other SKU
                    Home home = this.home;
                    Objects.requireNonNull(home);
                    Dialog dialog = new Dialog(home);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.purchase_error_dialog);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Unlike the premium dialog's full width, the error dialog wraps its content
                    // in both directions.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    ((CardView) dialog.findViewById(R.id.okay_button)).setOnClickListener(new OkayDialogListener(dialog, 1));
                    dialog.show();
                } // if
            } // for
        } // if
    }
}
