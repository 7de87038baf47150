/*
 * Predicate whose type code selects what an item is matched on: a shortcut's label, its
 * component's package name, its whole ComponentName, or, for type 3, a String suffix check. In the
 * shortcut cases, a null operand always gives false.
 */
package unnamed;

import android.content.ComponentName;

import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {
    public final Comparable operand;
    public final int type;

    public MatchPredicate(Comparable operand, int type) {
        this.type = type;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object item) {
        ShortcutItem shortcut;
        switch (this.type) {
            // The raw Predicate casts item, so an item of the wrong type throws
            // ClassCastException.
            case 0:
                shortcut = (ShortcutItem)item;
                return this.operand != null && ((String)this.operand).equals(shortcut.label);
            // Types 1 and 2 run the same package-name check. A shortcut without a component
            // compares against null and fails, while operand "pkg.one" matches any component in
            // package pkg.one.
            case 1: {
                shortcut = (ShortcutItem)item;
                if (this.operand != null) {
                    ComponentName componentName = shortcut.componentName;
                    return ((String)this.operand).equals(componentName != null ? componentName.getPackageName() : null);
                }
                return false;
            }
            case 2: {
                shortcut = (ShortcutItem)item;
                if (this.operand != null) {
                    ComponentName componentName = shortcut.componentName;
                    return ((String)this.operand).equals(componentName != null ? componentName.getPackageName() : null);
                }
                return false;
            }
            case 3:
                // Here the item is a String, not a ShortcutItem, and the null check is left to
                // MenuPref.matchesSuffix.
                return MenuPref.matchesSuffix((String)this.operand, (String)item);
            default:
                shortcut = (ShortcutItem)item;
                // The default case compares the whole ComponentName, so package and class must
                // both match.
                return this.operand != null && ((ComponentName)this.operand).equals(shortcut.componentName);
        }
    }
}
