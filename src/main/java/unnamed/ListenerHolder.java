/*
 * Holds a copy-on-write listener set and a single volatile ir field, both public.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  public volatile ir listener;

}
