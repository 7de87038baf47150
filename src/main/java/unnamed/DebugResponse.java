/*
 * Carries a response code, an extra code and a debug message, and prints the code by name;
 * createDefault returns a builder preset to code 0 and an empty message.
 */
package unnamed;

public final class DebugResponse {
    public int extraCode;
    public String debugMessage;
    public int responseCode;

    public static BillingResultBuilder createDefault() {
        BillingResultBuilder result = new BillingResultBuilder();
        result.responseCode = 0;
        result.debugMessage = "";
        return result;
    }

    @Override
    public final String toString() {
        // Codes absent from codeMap print RESPONSE_CODE_UNSPECIFIED instead of a number.
        return "Response Code: "
                + (ResponseCodeNames.codeMap.containsKey(responseCode)
                        ? ((ResponseCodeNames) ResponseCodeNames.codeMap
                                .get(responseCode))
                                .toString()
                        : ResponseCodeNames.RESPONSE_CODE_UNSPECIFIED)
                + ", Debug Message: " + debugMessage;
    }
}
