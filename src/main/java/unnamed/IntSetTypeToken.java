package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

/**
 * The TRIGGERS set as read from JSON.
 */
public final class IntSetTypeToken extends TypeToken<Set<Integer>> {
}
