/*
 * Watches content changes, including ones it caused, and requeries the owner's open cursor when
 * auto-requery is on, keeping the requery result as the data-valid flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
	public final CursorOwner state;

	public CursorChangeObserver(final CursorOwner state) {
		// The handler binds to the constructing thread's looper, so onChange runs on that thread.
		super(new Handler());
		this.state = state;
	}

	@Override
	public boolean deliverSelfNotifications() {
		return true;
	}

	@Override
	public void onChange(final boolean selfChange) {
		final CursorAdapterBase state = this.state;
		if (state.autoRequery) {
			final Cursor cursor = state.cursor;
			if (cursor != null && !cursor.isClosed()) {
				state.dataValid = state.cursor.requery();
			}
		}
	}
}
