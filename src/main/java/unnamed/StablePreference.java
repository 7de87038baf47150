/*
 * Preference whose getId returns the public stableId field, which is 0 until assigned, and whose
 * bound rows never allow a divider.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public final class StablePreference extends Preference {
    public long stableId;

    @Override
    public final long getId() {
        return stableId;
    }

    @Override
    public final void onBindViewHolder(final ViewHolderCache holder) {
        super.onBindViewHolder(holder);
        // Set after super, so the base binding cannot override it.
        holder.dividerAllowed = false;
    }

    public StablePreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
