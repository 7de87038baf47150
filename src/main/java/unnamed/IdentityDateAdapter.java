/*
 * A DateStyle for the given type whose adjust returns each date unchanged.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends DateStyle {
  public IdentityDateAdapter(Class type) {
    super(type);
  }

  @Override
  public final Date adjust(Date date) {
    return date;
  }
}
