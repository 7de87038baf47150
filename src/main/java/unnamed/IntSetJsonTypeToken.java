package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

/**
 * The TRIGGERS set as written to JSON.
 */
public final class IntSetJsonTypeToken extends TypeToken<Set<Integer>> {
}
