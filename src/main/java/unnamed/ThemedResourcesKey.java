/*
 * Compares and hashes by both fields, so two keys built from equal Resources and equal themes
 * match in hash maps.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Key pairing a Resources object with an optional theme.
 */
public final class ThemedResourcesKey {

    public final Resources resources;

    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ThemedResourcesKey that = (ThemedResourcesKey) o;
        // resources must be non-null, since it is dereferenced here; a null theme matches only
        // another null theme.
        return (resources.equals(that.resources)) && (Objects.equals(theme, that.theme));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}
