// Stand-in for the billing library's BillingResult: a response code and its debug message.
package billing;

public class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
