// Stand-in for the Play billing client (not served; billing is a host): builds a billing result.
package unnamed;

public final class BillingResultBuilder {
    public int responseCode;
    public int extraCode;
    public String debugMessage;

    public DebugResponse build() {
        DebugResponse result = new DebugResponse();
        result.responseCode = responseCode;
        result.extraCode = extraCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
