/*
 * Abstract data-binding holder for a card item: it keeps the card, three text views and an icon as
 * final fields and passes the root view on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public abstract class AppCardViewHolder extends ViewDataBinding {

   public static final int ITEM_TYPE;
   public final CardView cardView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView footerView;
   public final AppCompatImageView iconView;

   static {
      ITEM_TYPE = 0;
   }

   public AppCardViewHolder(
           BindingComponent bindingComponent,
           View root,
           CardView cardView,
           TextView titleView,
           TextView subtitleView,
           TextView footerView,
           AppCompatImageView iconView
   ) {
      super(root, 0, bindingComponent);
      // All five views are final and set once here, after super returns, so they cannot be swapped
      // later.
      this.cardView = cardView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.footerView = footerView;
      this.iconView = iconView;
   }
}
