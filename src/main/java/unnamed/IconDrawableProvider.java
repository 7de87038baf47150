/*
 * Supplies a Drawable for a pie action item by looking up the item's icon id through GraphicUtil
 * with the stored context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconDrawableProvider implements IconProvider {
	
	public final PieActionItem item;
	public final Context context;
	public final int type;
	
	public IconDrawableProvider(Context context, PieActionItem item, int type) {
		this.type = type;
		this.context = context;
		this.item = item;
		
	}
	
    @Override
	public final Drawable getIcon2() {
		// Type 0 and every other type take the same lookup.
		switch (type) {
			case 0 : return GraphicUtil.getDrawableById(context, item.getIcon());
			
			default : return GraphicUtil.getDrawableById(context, item.getIcon());
		}
    }
}
