/*
 * Loads one drawable, chosen by the index fixed at construction, through ContextCompat against the
 * stored Context, and returns it on each getDrawable call.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BadgeDrawableProvider implements DrawableSource {

  public final int badgeIndex;
  public final Context context;

  public BadgeDrawableProvider(Context context, int badgeIndex) {
    this.badgeIndex = badgeIndex;
    this.context = context;
  }

  @Override
  public final Drawable getDrawable() {
    // Indexes 0, 1 and 2 give the three badge drawables and 11 gives the broadcast drawable. Every
    // other value, negatives included, gives the broken-image drawable, so cases 3 to 10 and 12
    // behave exactly like the default branch. Nothing is cached here, so each call goes through
    // ContextCompat again.
    return switch (badgeIndex) {
      case 0 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_badge_one_36dp);
      case 1 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_badge_two_36dp);
      case 2 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_badge_three_36dp);
      case 3 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 4 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 5 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 6 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 7 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 8 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 9 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 10 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      case 11 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broadcast_24dp);
      case 12 -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
      default -> ContextCompat.getDrawable(this.context, DrawableResources.ic_broken_image_24dp);
    };
  }
}
