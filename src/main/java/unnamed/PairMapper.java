package unnamed;

import android.util.Pair;

import java.util.function.Function;

/**
 * Takes one half of a pair of strings: kind 5 the first (a language code), kind 6 the second (its
 * name).
 */
public final class PairMapper implements Function<Pair<String, String>, String> {
    public final int kind;

    public PairMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Pair<String, String> pair) {
        return kind == 5 ? pair.first : pair.second;
    }
}
