/*
 * A menu and pie item that sends a user-configured broadcast Intent: an action string, an optional
 * target package and up to ten typed extras. fromJson reads a stored entry and toJson writes it
 * back. validate checks lengths, patterns and reserved names and returns the first failure.
 * createIntent builds the Intent only when validate passes, and launch sends it, turning each
 * failure into a toast. Two items are equal when their ids match, while sorting uses the name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuActionBroadcast implements Comparable<MenuActionBroadcast>, ItemInfo, PieActionItem {

    /**
     * Used for both action strings and extra keys: letters, digits and _ $ . : - only, with no
     * spaces.
     */
    public static final Pattern ACTION_PATTERN = Pattern.compile("^[A-Za-z0-9_$.:\\-]+$");
    /**
     * Needs two or more dot-separated segments, each starting with a letter: "a.b" matches, while
     * "ab" and "a.1b" do not.
     */
    public static final Pattern PACKAGE_PATTERN = Pattern.compile("^[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+$");

    /**
     * Sole basis of equals and hashCode. fromJson never creates an item with an empty id.
     */
    public final String id;
    public String name = "";
    public String action = "";
    public String packageName;
    /**
     * fromJson keeps at most 10 entries, and validate rejects more than 10.
     */
    public final ArrayList<TrimmedKeyValue> extras = new ArrayList<>();

    public MenuActionBroadcast(String id) {
        this.id = id;
    }

    /**
     * Returns null when the id is missing or empty. Name and action are trimmed, while extra keys
     * and values are kept as read.
     */
    public static MenuActionBroadcast fromJson(JSONObject obj) {
        String id = obj.optString("id", "");
        if (TextUtils.isEmpty(id)) return null;
        MenuActionBroadcast b = new MenuActionBroadcast(id);
        b.name = obj.optString("name", "");
        if (b.name == null) b.name = "";
        b.name = b.name.trim();
        b.action = obj.optString("action", "");
        if (b.action == null) b.action = "";
        b.action = b.action.trim();
        // A package that is only whitespace, such as "  ", is not empty before trimming. It
        // becomes "" after the trim, and the next line turns that into null.
        String pkg = obj.has("package") ? obj.optString("package", null) : null;
        b.packageName = TextUtils.isEmpty(pkg) ? null : pkg.trim();
        if (b.packageName != null && b.packageName.isEmpty()) b.packageName = null;
        JSONArray extrasArr = obj.optJSONArray("extras");
        if (extrasArr != null) {
            for (int i = 0; i < extrasArr.length(); i++) {
                // Only kept entries count toward the cap. If the first 3 entries are invalid and
                // the next 11 are valid, the first 10 valid ones are kept.
                if (b.extras.size() >= 10) break;
                TrimmedKeyValue entry = null;
                JSONObject o = extrasArr.optJSONObject(i);
                if (o != null) {
                    String key = o.optString("key", "");
                    String type = o.optString("type", null);
                    int typeId = 0;
                    if (type != null) {
                        // An unknown type name throws IllegalArgumentException and leaves typeId
                        // at 0, so that entry is dropped.
                        try { typeId = StringFormatter.valueOf(type); } catch (IllegalArgumentException ignored) {}
                    }
                    if (!TextUtils.isEmpty(key) && typeId != 0) {
                        entry = new TrimmedKeyValue(key, typeId, o.optString("value", ""));
                    }
                }
                if (entry != null) b.extras.add(entry);
            }
        }
        return b;
    }

    public Intent createIntent(Context context) {
        // Name checks are skipped here. Any other result kind than 1 yields null, which launch
        // reports as an invalid configuration.
        if (validate(context, false).kind != 1) return null;
        // Returns null both when validation fails and when a value fails to parse.
        try {
            Intent intent = new Intent(action);
            if (packageName != null) {
                intent.setPackage(packageName);
                // Added only when a target package is set.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }
            for (TrimmedKeyValue tkv : extras) {
                String key = tkv.key;
                // Numeric and boolean extras are parsed from the trimmed value, so " 42 " gives
                // the int 42.
                String value = tkv.value.trim();
                switch (StringFormatter.ordinal(tkv.index)) {
                    case 0:
                        // String extras are sent untrimmed
                        intent.putExtra(key, tkv.value);
                        break;
                    case 1:
                        intent.putExtra(key, Integer.parseInt(value));
                        break;
                    case 2:
                        intent.putExtra(key, Long.parseLong(value));
                        break;
                    case 3:
                        intent.putExtra(key, Float.parseFloat(value));
                        break;
                    case 4:
                        // parseBoolean yields true only for "true" in any case. validate has
                        // already limited the value to true or false.
                        intent.putExtra(key, Boolean.parseBoolean(value));
                        break;
                }
            }
            return intent;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The "extras" array is always written, even when empty. "package" is omitted when null, so
     * fromJson reads it back as null. Type index 1 to 5 maps to STRING, INT, LONG, FLOAT and
     * BOOLEAN; any other index throws NullPointerException.
     */
    public JSONObject toJson() throws JSONException {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", id);
            obj.put("name", name);
            obj.put("action", action);
            if (packageName != null) obj.put("package", packageName);
            JSONArray arr = new JSONArray();
            for (TrimmedKeyValue tkv : extras) {
                JSONObject entry = new JSONObject();
                entry.put("key", tkv.key);
                String type;
                switch (tkv.index) {
                    case 1:
                        type = "STRING";
                        break;
                    case 2:
                        type = "INT";
                        break;
                    case 3:
                        type = "LONG";
                        break;
                    case 4:
                        type = "FLOAT";
                        break;
                    case 5:
                        type = "BOOLEAN";
                        break;
                    default:
                        throw new NullPointerException();
                }
                entry.put("type", type);
                entry.put("value", tkv.value);
                arr.put(entry);
            }
            obj.put("extras", arr);
            return obj;
        } catch (JSONException e) {
            // Rethrows the same JSONException unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Checks run in a fixed order and the first failure is returned. Kinds are 2 for the name, 3
     * for the action, 4 for the package, 7 for the extras count, 5 for an extra key and 6 for an
     * extra value. Only the extra checks report the entry's position; the others use -1. When
     * checkFields is false, the name checks are skipped.
     */
    public ValidationError validate(Context context, boolean checkFields) {
        if (checkFields) {
            if (name.isEmpty()) {
                return errorResult(2, StringResources.broadcast_error_name_empty);
            }
            // Up to 40 characters pass, so a 41-character name fails.
            if (name.length() > 40) {
                return errorResult(2, StringResources.broadcast_error_name_too_long);
            }
        }

        if (action.isEmpty() || action.length() > 200 || !ACTION_PATTERN.matcher(action).matches()) {
            return errorResult(3, StringResources.broadcast_error_action_invalid);
        }
        // Rejects actions under this app's own package prefix or under the fixed prefix in the
        // code.
        if (action.startsWith(context.getPackageName() + ".") || action.startsWith("eu.galsano.ubktouch.")) {
            return errorResult(3, StringResources.broadcast_error_action_reserved);
        }

        if (packageName != null) {
            if (packageName.length() > 255 || !PACKAGE_PATTERN.matcher(packageName).matches()) {
                return errorResult(4, StringResources.broadcast_error_package_invalid);
            }
            if (packageName.equals(context.getPackageName()) || packageName.equals("eu.galsano.ubktouch")) {
                return errorResult(4, StringResources.broadcast_error_package_reserved);
            }
        }

        if (extras.size() > 10) {
            return errorResult(7, StringResources.broadcast_error_too_many_extras);
        }

        // Keys are compared case-sensitively. For a repeated key, the position of its second
        // occurrence is reported.
        HashSet<String> seenKeys = new HashSet<>();
        for (int i = 0; i < extras.size(); i++) {
            TrimmedKeyValue tkv = extras.get(i);
            String k = tkv.key;
            if (k.isEmpty() || k.length() > 100 || !ACTION_PATTERN.matcher(k).matches()) {
                return new ValidationError(5, StringResources.broadcast_error_extra_key_invalid, i);
            }
            if (!seenKeys.add(k)) {
                return new ValidationError(5, StringResources.broadcast_error_extra_key_duplicate, i);
            }
            String v = tkv.value;
            // Length is checked before trimming, so surrounding whitespace counts toward the 500
            // limit.
            if (v == null || v.length() > 500) {
                return new ValidationError(6, StringResources.broadcast_error_extra_value_invalid, i);
            }
            String trimmed = v.trim();
            try {
                switch (StringFormatter.ordinal(tkv.index)) {
                    case 0: break;
                    case 1: Integer.parseInt(trimmed); break;
                    case 2: Long.parseLong(trimmed); break;
                    case 3:
                        // parseFloat accepts "NaN" and "Infinity", so both are rejected explicitly
                        // here.
                        float f = Float.parseFloat(trimmed);
                        if (Float.isNaN(f) || Float.isInfinite(f))
                            return new ValidationError(6, StringResources.broadcast_error_extra_value_invalid, i);
                        break;
                    case 4:
                        // Case-insensitive after trimming: " TRUE " passes, while "yes" and "1"
                        // fail.
                        String lower = trimmed.toLowerCase(Locale.ROOT);
                        if (!lower.equals("true") && !lower.equals("false"))
                            return new ValidationError(6, StringResources.broadcast_error_extra_value_invalid, i);
                        break;
                    default:
                        return new ValidationError(6, StringResources.broadcast_error_extra_value_invalid, i);
                }
            } catch (NumberFormatException e) {
                return new ValidationError(6, StringResources.broadcast_error_extra_value_invalid, i);
            }
        }
        return ValidationError.OK;
    }

    /**
     * Builds a failure that is not tied to an extra, so its position is -1.
     */
    public static ValidationError errorResult(int kind, int msgRes) {
        return new ValidationError(kind, msgRes, -1);
    }

    @Override
    public MenuActionPermission getPermission() {
        return MenuActionPermission.NO_PERMISSION;
    }

    @Override
    public int getType() {
        return 201;
    }

    @Override
    public void setTitle(String groupName) {}

    @Override
    public CompletableFuture loadIconAsync(Context context, int px, int mdp, AllPref allPref) {
        // The broadcast icon with a badge provider is passed as the base drawable.
        // ActionIconFunction then finishes the result of loadItemIconAsync.
        Drawable base = ResourceDrawables.load(
                DrawableResources.ic_broadcast_24dp,
                new BadgeDrawableProvider(context, 11));
        return AppUtil.loadItemIconAsync(context, this)
                .thenApply(new ActionIconFunction(this, context, px, mdp, allPref, base, 1));
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getLabel() {
        return -1;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public int getMinVersionCode() {
        return -1;
    }

    @Override
    public int getIcon() {
        return DrawableResources.ic_broadcast_24dp;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int compareTo(MenuActionBroadcast other) {
        // Orders by name only, ignoring case, so "alpha" sorts before "Beta". The id plays no
        // part.
        return String.CASE_INSENSITIVE_ORDER.compare(this.name, other.name);
    }

    @Override
    public CompletableFuture resolveAsync(Context context, int px, ItemInfo c, int mdp, AllPref allPref, int flags) {
        return null;
    }

    @Override
    public boolean isCustomizableIcon() {
        return true;
    }

    @Override
    public void launch(Context context) {
        // A null Intent means validation or parsing failed, so launch shows the
        // invalid-configuration toast and sends nothing.
        Intent intent = createIntent(context);
        if (intent == null) {
            UbkUtil.showToastResource(context, StringResources.broadcast_error_invalid_config, Toast.LENGTH_LONG);
            return;
        }
        try {
            context.sendBroadcast(intent);
        } catch (SecurityException e) {
            UbkUtil.showToastResource(context, StringResources.broadcast_error_not_allowed, Toast.LENGTH_LONG);
        } catch (Exception e) {
            UbkUtil.showToastResource(context, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
        }
    }

    /** As a trigger's gesture or a menu item, it sends the broadcast as launch does. */
    @Override
    public void action(Context context, boolean unlocked, PermissionSnapshot callback) {
        launch(context);
    }

    @Override
    public void setPackage(String pkg) {
    }

    @Override
    public MenuItem2 getMenuItem(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon) {
        return new MenuItem2(context, position, parent, resId, allPref, icon);
    }

    @Override
    public CompletableFuture getMenuItemCompletable(Context context, int position, PieActionItem parent, int resId, AllPref allPref, int icon) {
        // Already completed, because the menu item is built synchronously.
        return CompletableFuture.completedFuture(getMenuItem(context, position, parent, resId, allPref, icon));
    }

    @Override
    public boolean unlocked() {
        return true;
    }

    @Override
    public boolean isShizuku() {
        return false;
    }

    @Override
    public int getMaxVersionCode() {
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id.equals(((MenuActionBroadcast) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Example output: MenuActionBroadcast{Ping → a.b.PING @a.b}, with the package part left
        // out when it is null.
        return "MenuActionBroadcast{" + name + " → " + action
                + (packageName != null ? " @" + packageName : "") + "}";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
