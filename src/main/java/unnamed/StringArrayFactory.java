package unnamed;

import java.util.function.IntFunction;

/**
 * Makes the String array that a stream of strings is collected into; kind only tells the callers
 * apart.
 */
public final class StringArrayFactory implements IntFunction<String[]> {
    public final int kind;

    public StringArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public String[] apply(int size) {
        return new String[size];
    }
}
