/*
 * A menu item that keeps its title, icon, shortcuts, tint and state in its own fields, with no
 * menu behind it. Setters return this so calls can be chained. Checkable, checked, hidden and
 * enabled are bits of flags, and every icon or tint setter calls updateIconTint so the stored tint
 * reaches the current icon. Action views, action providers, expand listeners and setMenuAction
 * throw UnsupportedOperationException. The item id is always android.R.id.home, and the group and
 * order are always 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class StubMenuItem implements ExtendedMenuItem {
    public Drawable icon;
    public Intent intent;
    /**
     * Must be set before setIcon(int) or setTitle(int), which resolve resources through it.
     */
    public Context context;
    public char numericShortcut;
    public char alphabeticShortcut;
    public int numericModifiers;
    public int alphabeticModifiers;
    public CharSequence title;
    public CharSequence titleCondensed;
    /**
     * Bit 1 is checkable, 2 is checked, 8 is hidden and 16 is enabled. A fresh item, with flags 0,
     * is visible but not enabled.
     */
    public int flags;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    /**
     * Record whether a tint list or mode was ever given, so updateIconTint leaves the icon
     * untouched until one is.
     */
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public CharSequence contentDescription;
    public CharSequence tooltipText;

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return this.alphabeticShortcut;
    }

    @Override
    public final CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override
    public final PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    @Override
    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final int getItemId() {
        // A fixed id shared by every instance.
        return android.R.id.home;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public final int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public final char getNumericShortcut() {
        return this.numericShortcut;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        CharSequence charSequence = this.titleCondensed;
        // Falls back to the full title when no condensed title was set.
        return charSequence != null ? charSequence : this.title;
    }

    @Override
    public final CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final boolean isCheckable() {
        return (this.flags & 1) != 0;
    }

    @Override
    public final boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    @Override
    public final boolean isEnabled() {
        // Enabled only when bit 16 is set, so an item stays disabled until setEnabled(true).
        return (this.flags & 16) != 0;
    }

    @Override
    public final boolean isVisible() {
        // Unlike the other bits, bit 8 being set means hidden, so the test is inverted.
        return (this.flags & 8) == 0;
    }

    // Applies the requested tint to a mutated copy of the icon
    public final void updateIconTint() {
        // With no icon there is nothing to tint; the tint fields stay set and are applied at the
        // next setIcon.
        Drawable drawable = icon;
        if (drawable == null) {
            return;
        }
        if (hasIconTint || hasIconTintMode) {
            icon = drawable;
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            Drawable mutate = drawable.mutate();
            icon = mutate;
            if (hasIconTint) {
                mutate.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }

    @Override
    public final ActionProviderVisibilityListener getMenuAction() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setActionView(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char c) {
        // Stored in lower case, so 'A' and 'a' give the same shortcut.
        alphabeticShortcut = Character.toLowerCase(c);
        return this;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char c, int i) {
        alphabeticShortcut = Character.toLowerCase(c);
        // normalizeMetaState folds left and right modifier bits into the general ones, for example
        // left shift also sets the shift bit.
        alphabeticModifiers = KeyEvent.normalizeMetaState(i);
        return this;
    }

    @Override
    public final MenuItem setCheckable(boolean z) {
        // -2 is ~1, which clears the checkable bit before it is set again from z.
        int i = this.flags & -2;
        boolean z2 = false;
        if (z) {
            z2 = true;
        }
        this.flags = (z2 ? 1 : 0) | i;
        return this;
    }

    @Override
    public final MenuItem setChecked(boolean z) {
        // -3 is ~2, which clears only the checked bit.
        int i = this.flags & -3;
        int i2 = 0;
        if (z) {
            i2 = 2;
        }
        this.flags = i2 | i;
        return this;
    }

    @Override
    public final MenuItem setContentDescription(CharSequence charSequence) {
        contentDescription = charSequence;
        return this;
    }

    @Override
    public final ExtendedMenuItem setContentDescriptionChained(CharSequence charSequence) {
        contentDescription = charSequence;
        return this;
    }

    @Override
    public final MenuItem setEnabled(boolean z) {
        // -17 is ~16, which clears only the enabled bit.
        int i = this.flags & -17;
        int i2 = 0;
        if (z) {
            i2 = 16;
        }
        this.flags = i2 | i;
        return this;
    }

    @Override
    public final MenuItem setIcon(int i) {
        // Tint set earlier is reapplied, so setIcon and the tint setters may be called in either
        // order.
        this.icon = this.context.getDrawable(i);
        updateIconTint();
        return this;
    }

    @Override
    public final MenuItem setIcon(Drawable drawable) {
        this.icon = drawable;
        updateIconTint();
        return this;
    }

    @Override
    public final MenuItem setIconTintList(ColorStateList colorStateList) {
        iconTintList = colorStateList;
        hasIconTint = true;
        updateIconTint();
        return this;
    }

    @Override
    public final MenuItem setIconTintMode(PorterDuff.Mode mode) {
        iconTintMode = mode;
        hasIconTintMode = true;
        updateIconTint();
        return this;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char c) {
        // Kept exactly as given, unlike the alphabetic shortcut, which is lowercased.
        this.numericShortcut = c;
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char c, int i) {
        this.numericShortcut = c;
        this.numericModifiers = KeyEvent.normalizeMetaState(i);
        return this;
    }

    @Override
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        return this;
    }

    @Override
    public final MenuItem setShortcut(char c, char c2) {
        this.numericShortcut = c;
        // The same lowercasing as setAlphabeticShortcut.
        this.alphabeticShortcut = Character.toLowerCase(c2);
        return this;
    }

    @Override
    public final MenuItem setShortcut(char c, char c2, int i, int i2) {
        this.numericShortcut = c;
        this.numericModifiers = KeyEvent.normalizeMetaState(i);
        this.alphabeticShortcut = Character.toLowerCase(c2);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(i2);
        return this;
    }

    @Override
    public final void setShowAsAction(int i) {
    }

    @Override
    public final MenuItem setShowAsActionFlags(int i) {
        return this;
    }

    @Override
    public final MenuItem setTitle(int i) {
        this.title = this.context.getResources().getString(i);
        return this;
    }

    @Override
    public final MenuItem setTitle(CharSequence charSequence) {
        this.title = charSequence;
        return this;
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence charSequence) {
        this.titleCondensed = charSequence;
        return this;
    }

    @Override
    public final MenuItem setTooltipText(CharSequence charSequence) {
        this.tooltipText = charSequence;
        return this;
    }

    @Override
    public final ExtendedMenuItem setTooltipTextChained(CharSequence charSequence) {
        this.tooltipText = charSequence;
        return this;
    }

    @Override
    public final MenuItem setVisible(boolean z) {
        // Clears bit 8 and sets it again only when hiding.
        int i = this.flags & ~8;
        this.flags = i;
        this.flags = (z ? 0 : 8) | i;
        return this;
    }

    @Override
    public final ExtendedMenuItem setMenuAction(ActionProviderVisibilityListener actionProviderVisibilityListener) {
        throw new UnsupportedOperationException();
    }
}
