/*
 * Forwards text edits to the handler from owner.getHandler(), which is looked up again on every
 * event. Before a change it calls onBeforeChange, and after a change it calls onAfterChange.
 */
package unnamed;

import android.text.Editable;

public final class DelegatingTextWatcher extends AbstractTextWatcher {

	public final EditHandlerHolder owner;

	public DelegatingTextWatcher(EditHandlerHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		owner.getHandler().onAfterChange();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		owner.getHandler().onBeforeChange();
	}
}
