/*
 * One listener class serves three hosts, chosen by typei: 0 writes the chosen entry value to a
 * DropDownPreference, 1 unhides the selection in a ListMenuView's popup, and any other value
 * passes the position to a SearchView. thiso must be an instance of the matching type, or the cast
 * fails.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (this.typei) {
			case 0:
				DropDownPreference p0 = (DropDownPreference) this.thiso;
				CharSequence[] entries = p0.getEntryValues();
				if (position >= 0) {
					String value = entries[position].toString();
					// The value is stored only when it differs from the current one and the change
					// listener accepts it; a negative position leaves it untouched.
					if (!value.equals(p0.getValue()) && p0.callChangeListener(value))
						p0.setValue(value);
				}
				break;
			case 1:
				ListMenuView p1 = (ListMenuView) this.thiso;
				if (position != -1) {
					PopupMenuView popup = p1.popup;
					if (popup != null)
						popup.setListSelectionHidden(false);
				}
				break;
			default:
				SearchView p2 = (SearchView) this.thiso;
				p2.h(position);
				break;
		}
	}

	private void onEmptySelection(AdapterView<?> parent) {
	}

	private void onAdapterIgnored(AdapterView<?> parent) {
	}

	private void onAdapterReset(AdapterView<?> parent) {
	}
	
	public final int typei;
	public final Object thiso;
	public ItemSelectedListener(int types, Object me) {
		this.typei = types;
		this.thiso = me;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		switch (this.typei) {
			case 0:

			case 1:

			default:

		}
	}
}
