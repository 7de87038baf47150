/*
 * Converts Currency to and from its code string in JSON. Codes that Currency.getInstance rejects
 * become a JsonFormatException carrying the reader's path.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends JsonTypeAdapter {
    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        Currency currency = (Currency) value;
        out.value(currency.getCurrencyCode());
    }

    @Override
    public final Object read(JsonInput in) {
        String currencyCode = in.nextString();
        try {
            // Throws IllegalArgumentException for any code that is not a known ISO 4217 code.
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            throw new JsonFormatException("Failed parsing '" + currencyCode + "' as Currency; at path " + in.getPath(true), e);
        }
    }
}
