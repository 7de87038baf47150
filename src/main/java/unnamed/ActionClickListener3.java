/*
 * Handles a click on one action row, with the mode fixed when the listener is built. Mode 0 opens
 * a dialog for changing the item's icon. Any other mode tries to select the item as the action and
 * checks several things first; each failed check shows a toast or a dialog and returns. A normal
 * selection saves the flattened action under the activity's preference key, starts
 * AccessibleService with that key as its intent action, and finishes the activity with result -1
 * and the key as data. Types 102 and 103 instead launch a CREATE_SHORTCUT activity for result with
 * request code 100.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import np.NPFog;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int mode;
    public final PieActionItem item;
    public final ListAdapter2 host;

    public ActionClickListener3(ListAdapter2 host, PieActionItem item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The three fields are copied to locals, and `code` is later reused to hold the SDK level.
        int code = this.mode;
        PieActionItem item = this.item;
        ListAdapter2 host = this.host;
        String name;
        switch (code) {
            case 0:
                // Type -2 breaks out of the switch, and nothing follows the switch, so the click
                // does nothing.
                if (item.getType() == -2) {
                    break;
                }

                // Items whose icon can't be customised only get a toast, and type 103 gets a
                // different message from the rest.
                if (!item.isCustomizableIcon()) {
                    if (item.getType() == 103) {
                        UbkUtil.showToast(1, host.getContext(), host.getContext().getString(NPFog.d(2131185778)));
                        return;
                    }

                    UbkUtil.showToastResource(host.getContext(), 2131953040, 1);
                    return;
                }

                name = item.toString();
                // For AppMenuAction the key is the package name rather than toString(), so every
                // component of one package shares the same custom icon keys.
                if (item instanceof AppMenuAction) {
                    name = ((AppMenuAction)item).component.getPackageName();
                }

                ActivitySettingsChooseAction settings = host.activity;
                int noneType = ActivitySettingsChooseAction.TYPE_NONE;
                Integer iconRes = 2131231106;
                v72.k(settings, "icons", "CUSTOM_ICON_0_" + name);
                v72.k(settings, "icons", "CUSTOM_ICON_1_" + name);
                v72.k(settings, "icons", "CUSTOM_ICON_2_" + name);
                boolean hasCustomIcon = AppUtil.hasCustomIcon(settings, name);
                Object options;
                // When a custom icon exists, one extra option comes first in the list, so the list
                // has three entries instead of two.
                if (hasCustomIcon) {
                    options = new TaggedString[]{new TaggedString(settings.getString(NPFog.d(2131185965)), 2131231195, 0), new TaggedString(settings.getString(2131951841), iconRes, 0), new TaggedString(settings.getString(2131952898), iconRes, 0)};
                } else {
                    options = new TaggedString[]{new TaggedString(settings.getString(2131951841), iconRes, 0), new TaggedString(settings.getString(2131952898), iconRes, 0)};
                }

                ActionChoiceListener choiceListener = new ActionChoiceListener(settings, (TaggedString[])options, (TaggedString[])options, settings, 0);
                AlertDialogBuilder2 builder = new AlertDialogBuilder2(settings, 2132017172);
                String title = settings.getString(NPFog.d(2131186783));
                ((AlertDialogParams)builder.P).messageText = title;
                // hasCustomIcon and the name are passed to the click listener together with the
                // three-entry or two-entry list built above.
                builder.setItems(choiceListener, new IconDialogClickListener(hasCustomIcon, settings, name));
                builder.create().show();
                return;
            default:
                ActivitySettingsChooseAction activity = host.activity;
                if (item.getType() == -2) {
                    return;
                }

                // The SDK level is checked against the item's range below.
                code = Build.VERSION.SDK_INT;
                // If unlocking is not allowed, an item for which unlocked() is true opens the
                // about dialog instead of being selected.
                if (!host.unlockAllowed && item.unlocked()) {
                    UbkUtil.showAboutDialog(activity);
                    return;
                }

                if (!AppUtil.isWithinRange(item, code)) {
                    UbkUtil.showToastResource(host.getContext(), 2131952097, 1);
                    return;
                }

                // The root check comes after the SDK range check, so an out-of-range root item
                // gets the range toast.
                if (!host.rootAllowed && item.isRoot()) {
                    UbkUtil.showToastResource(host.getContext(), 2131953402, 1);
                    return;
                } else if (item.getType() == -3) {
                    code = ActivitySettingsChooseAction.TYPE_NONE;
                    TaggedString[] choices = new TaggedString[]{new TaggedString(activity.getString(NPFog.d(2131186719)), 2131231178, 0), new TaggedString(activity.getString(NPFog.d(2131186713)), 2131231183, 0), new TaggedString(activity.getString(NPFog.d(2131186103)), 2131231184, 0)};
                    ActionChoiceListener choiceAdapter = new ActionChoiceListener(activity, choices, choices, activity, 1);
                    AlertDialogBuilder2 dialogBuilder = new AlertDialogBuilder2(activity, 2132017172);
                    String dialogTitle = activity.getString(NPFog.d(2131187255));
                    ((AlertDialogParams)dialogBuilder.P).messageText = dialogTitle;
                    dialogBuilder.setItems(choiceAdapter, new ServiceToggleListener(activity, host));
                    dialogBuilder.create().show();
                    return;
                } else if (item.getType() == -4) {
                    Intent result = new Intent();
                    result.setData(Uri.parse("MENU_CURSOR_PREF"));
                    activity.setResult(-1, result);
                    activity.finish();
                    return;
                } else if (item.getType() != 102 && item.getType() != 103) {
                    code = ActivitySettingsChooseAction.TYPE_NONE;
                    String action = UbkUtil.flattenMenuAction(item);
                    PreferencesUtil.putPreference(activity, activity.preferenceKey, action);
                    String preferenceKey = activity.preferenceKey;
                    AppUtil.startServiceWrapper(activity, new Intent(activity, AccessibleService.class).setAction(preferenceKey));

                    Intent intent = new Intent();
                    intent.setData(Uri.parse(activity.preferenceKey));
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                } else {
                    // If flattening returns null, the click does nothing. Otherwise the prefix is
                    // removed to leave a flattened component, for example
                    // "APPLICATION_WITH_SHORTCUT_INFO_pkg/.Cls" becomes "pkg/.Cls".
                    name = UbkUtil.flattenMenuAction(item);
                    if (name != null) {
                        ComponentName component = ComponentName.unflattenFromString(name.replace("APPLICATION_WITH_SHORTCUT_INFO_", ""));
                        Intent shortcutIntent = new Intent();
                        shortcutIntent.setComponent(component);
                        shortcutIntent.setAction("android.intent.action.CREATE_SHORTCUT");

                        // If no activity can handle the launch, the exception is caught and shown
                        // as a toast instead of ending the click with an error.
                        try {
                            activity.startActivityForResult(shortcutIntent, 100);
                        } catch (Exception e) {
                            UbkUtil.showToastResource(host.getContext(), 2131953243, 1);
                        }
                    }

                }
        }
    }
}
