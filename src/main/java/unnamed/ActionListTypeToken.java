package unnamed;

import com.google.gson.reflect.TypeToken;
import com.syvetor.model.Action;

import java.util.ArrayList;

/**
 * The saved custom actions, a JSON list of Action.
 */
public final class ActionListTypeToken extends TypeToken<ArrayList<Action>> {
}
