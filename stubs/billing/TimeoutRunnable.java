// Stand-in for the billing library's time-out callback: reports a SKU details query that took too long.
package billing;

public final class TimeoutRunnable implements Runnable {
    public final int variant;
    public final SkuDetailsResponseListener listener;

    public TimeoutRunnable(SkuDetailsResponseListener listener, int i) {
        this.variant = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
