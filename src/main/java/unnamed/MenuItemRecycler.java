/*
 * Applied to the MenuItem2 loaded for one slot of a trigger's menu, either placing it or removing
 * the slot's item. A non-null item is stored at index directly or, for a keyboard option, after
 * loading the keyboard action and chaining MenuStepFunction. A null item clears the slot, again
 * through an async step for keyboard options. Every branch returns a future, already completed
 * when the work is synchronous, so callers can chain each slot the same way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import eu.galsano.preference.PreferenceConstants;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

public final class MenuItemRecycler implements Function<MenuItem2, CompletableFuture<?>> {

    public final TriggerBase trigger;
    public final boolean keyboardOption;
    public final int index;
    public final int gestureId;
    public final String identifier;
    public final String mainIdentifier;

    public MenuItemRecycler(TriggerBase trigger, boolean keyboardOption, String identifier, int index, int gestureId, String mainIdentifier){
        this.trigger = trigger;
        this.keyboardOption = keyboardOption;
        this.index = index;
        this.gestureId = gestureId;
        this.identifier = identifier;
        this.mainIdentifier = mainIdentifier;
    }

    @Override
    public CompletableFuture<?> apply(MenuItem2 menuItem2) {
        // Menu reference, id and context are read from the trigger each time apply runs, not when
        // this function is built.
        final AtomicReference<? extends BaseMenuView> menuRef = trigger.menuRef;
        final int id = trigger.triggerId;
        final Context context = trigger.context;

        if(menuItem2 != null) {
            if(keyboardOption) {
                CompletableFuture cfAction = UbkUtil.loadActionAsync(id, context, MenuActionNative.KEYBOARD_OPTION.toString());
                return cfAction.thenCompose(new MenuStepFunction(trigger, identifier, index, gestureId, mainIdentifier, menuItem2, 2));
            } else {
                // menuRef must already hold a menu here, otherwise get() returns null and the call
                // throws.
                menuRef.get().setItemAt(index, menuItem2);
                return CompletableFuture.completedFuture(null);
            }
        }
        else if(mainIdentifier.contains(PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getKey())) {
            return CompletableFuture.completedFuture(null);
        }
        else {
            if(keyboardOption) {
                CompletableFuture cfAction = UbkUtil.loadActionAsync(id, context, MenuActionNative.KEYBOARD_OPTION.toString());
                return cfAction.thenCompose(new KeyboardRemoveFunction(trigger, identifier, index, gestureId));
            } else {
                // recycle the bitmaps of the removed item and of its sub item, then clear the slot
                BaseMenuView menu = menuRef.get();
                AppLog.tag("UBK_Menu").log("removeItem recycle? %s", menu.items[index]);
                MenuItem2 removed = menu.items[index];
                if (removed != null) {
                    Drawable itemIcon = removed.imageDrawable;
                    if (itemIcon instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) itemIcon).getBitmap();
                        // Recycling is skipped for an already recycled bitmap; the log line below
                        // runs in both cases.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        AppLog.tag("UBK_MenuItem").log("recycle");
                    }
                    // The sub item's bitmap is released the same way, since clearing the slot
                    // drops both items.
                    MenuItem2 subItem = removed.subItem;
                    if (subItem != null) {
                        Drawable subIcon = subItem.imageDrawable;
                        if (subIcon instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) subIcon).getBitmap();
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            AppLog.tag("UBK_MenuItem").log("recycle sub");
                        }
                    }
                }
                // Cleared even when the slot was already empty, so repeating this branch changes
                // nothing.
                menu.items[index] = null;
                return CompletableFuture.completedFuture(null);
            }
        }
    }
}
