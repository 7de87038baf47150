/*
 * Callbacks for a support action mode starting and finishing, plus a hook returning a
 * ToolbarDelegate for a callback.
 */
package unnamed;

public interface SupportActionModeListener {
	void onSupportActionModeStarted(ToolbarDelegate actionMode);
	void onSupportActionModeFinished(ToolbarDelegate actionMode);
	ToolbarDelegate onWindowStartingSupportActionMode(ActionModeCallback callback);
}
