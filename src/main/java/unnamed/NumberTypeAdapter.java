package unnamed;

import java.io.IOException;

/**
 * Adapt a Number as its String value.
 */
public class NumberTypeAdapter extends ValueAdapter {

	@Override
	public final void write(JsonOutput out, Object value) throws IOException {
		Number number = (Number) value;
		// A null number is written as JSON null, not as a string.
		if (number == null) {
			out.writeNull();
			return;
		}

		out.writeString(number.toString());
	}

	@Override
	public final Object read(JsonInput in) {
		// 9 is the null token
		if (in.peek() == 9) {
			in.nextNull();
			return null;
		}

		// The value comes back as a String, not a Number.
		return in.nextString();
	}
}
