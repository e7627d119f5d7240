// Stand-in for the HTTP library's text request: GETs its url with HttpURLConnection and hands the outcome on as a non-OK result.
package requesttools;

import android.os.Handler;
import android.os.Looper;

import billing.BillingResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import requests.Request;
import verify.PurchaseVerifier;

public class StringRequest extends Request {
    public final String url;
    public final PurchaseVerifier.ResultListener listener;

    public StringRequest(String url, PurchaseVerifier.ResultListener listener) {
        this.url = url;
        this.listener = listener;
    }

    /**
     * Fetches the url itself, unlike Volley's StringRequest, which only parses what the network
     * layer fetched.
     */
    @Override
    public void perform() {
        String outcome;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // These are fixed 15 s limits with no retry; Volley's default policy times out after
            // 2500 ms.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                StringBuilder reply = new StringBuilder();
                for (String line; (line = in.readLine()) != null; ) {
                    reply.append(line);
                }
                outcome = "reply " + connection.getResponseCode() + ": " + reply;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            outcome = "failed: " + e;
        }
        addMarker(outcome);
        // No reply of this lookup verifies a purchase: reply or failure, the listener gets ERROR (6), never OK.
        BillingResult result = new BillingResult(6, outcome);
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingResult(result));
    }
}
