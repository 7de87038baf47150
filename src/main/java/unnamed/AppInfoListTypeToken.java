package unnamed;

import com.google.gson.reflect.TypeToken;
import eu.galsano.ubktouch.model.CustomApplicationInfo;

import java.util.ArrayList;

/**
 * The cached app list, a JSON list of CustomApplicationInfo.
 */
public final class AppInfoListTypeToken extends TypeToken<ArrayList<CustomApplicationInfo>> {
}
