/*
 * Creates a TipsFragment for a given Context. It has a single abstract method, so a lambda can
 * implement it.
 */
package unnamed;

import android.content.Context;

public interface ActionHandlerFactory {
    TipsFragment createHandler(Context context);
}
