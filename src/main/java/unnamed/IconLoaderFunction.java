/*
 * Acts as a Function with three behaviours chosen by mode, and label, target and context hold
 * different objects in each. Mode 0 turns an optional Drawable into a Pair of an icon and a
 * Boolean. Mode 1 links a menu item to a parent and caches it. Any other mode starts an
 * asynchronous icon load for a menu item.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import java.util.function.Function;

public final class IconLoaderFunction implements Function {
	public final Object label;
	public final Object target;
	public final Object context;
	/**
	 * 0 and 1 have their own branches in apply; every other value falls through to the
	 * asynchronous load.
	 */
	public final int mode;

	/**
	 * Fields are stored as passed. Mode 0 expects a String label, an ItemInfo target and a
	 * Context. Modes other than 0 and 1 expect a TriggerPieMenu label and an ActionIconItem[]
	 * context.
	 */
	public IconLoaderFunction(Object label, ItemInfo target, Object extra, int varargs) {
		this.mode = varargs;
		this.label = label;
		this.target = target;
		this.context = extra;
	}

	/**
	 * The only constructor that sets mode 1; here target holds the TriggerPieMenu, while in the
	 * other-mode path the menu sits in label.
	 */
	public IconLoaderFunction(TriggerPieMenu target, ActionIconItem source, String eventId) {
		this.mode = 1;
		this.target = target;
		this.context = source;
		this.label = eventId;
	}

	@Override
	public Object apply(Object iconBitmap) {
		switch(mode) {
			case 0:
				String methodTag = (String) this.label;
				ItemInfo desc = (ItemInfo) this.target;
				Context context = (Context) this.context;
				Drawable icon = (Drawable) iconBitmap;
				Pair specialUnsynchronized;
				// A passed-in drawable wins; otherwise the item type is tested in this order and
				// the first match supplies the icon. The Boolean is TRUE for icons passed in or
				// built here, and FALSE for icons taken straight from the item.
				if (icon != null) {
					Logger2.tag("GraphicUtil").logInfo("getIconFromActionCompletable %s NOT NULL", methodTag);
					specialUnsynchronized = new Pair(icon, Boolean.TRUE);
				} else if (desc instanceof MenuActionNative) {
					CompositeLogger secured = Logger2.tag("GraphicUtil");
					Object[] nuevoNode = new Object[]{methodTag, ((MenuActionNative) desc).resourceId};
					secured.logInfo("getIconFromActionCompletable %s MenuActionNative %s", nuevoNode);
					icon = ResourceDrawables.load(((MenuActionNative) desc).resourceId, new IconDrawableLoader(context, desc, 0));
					specialUnsynchronized = new Pair(icon, Boolean.TRUE);
				} else if (desc instanceof ActionSource) {
					CompositeLogger secured = Logger2.tag("GraphicUtil");
					Object[] nuevoNode = new Object[]{methodTag, ((ActionSource) desc).icon};
					secured.logInfo("getIconFromActionCompletable %s MenuActionApp %s", nuevoNode);
					specialUnsynchronized = new Pair(((ActionSource) desc).icon, Boolean.FALSE);
				} else if (desc instanceof ShortcutItem) {
					specialUnsynchronized = new Pair(((ShortcutItem) desc).icon, Boolean.FALSE);
				} else {
					// Fallback for any other item type, and for a null item, since instanceof
					// fails on null.
					Drawable drawable = ResourceDrawables.load(DrawableResources.ic_broken_image_24dp, new BadgeDrawableProvider(context, 3));
					specialUnsynchronized = new Pair(drawable, Boolean.TRUE);
				}

				return specialUnsynchronized;
			case 1:
				ActionIconItem menu = (ActionIconItem) this.context;
				// The input becomes the stored item's parent before the item is cached under
				// label, and that same item is returned.
				menu.parent = (ActionIconItem) iconBitmap;
				((TriggerPieMenu) this.target).menuCache.put((String) this.label, menu);
				return menu;
		}

		TriggerPieMenu pieMenu = (TriggerPieMenu) this.label;
		ItemInfo action = (ItemInfo) this.target;
		ActionIconItem[] items = (ActionIconItem[]) this.context;
		ActionIconItem item = (ActionIconItem) iconBitmap;
		// Returns whatever thenAccept returns; ThumbnailCallback gets the input item, 1 and the
		// items array.
		return action.loadIconAsync(pieMenu.context, 0, -1, pieMenu.prefs).thenAccept(new ThumbnailCallback(item, 1, items));
	}
}
