/*
 * Enumerates action identifiers that share one fixed ItemInfo implementation. No constant has a
 * body of its own, so every ItemInfo call gives the same answer whatever the constant. Code that
 * must tell the constants apart has to switch on the constant itself or use name() or ordinal().
 */
package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.action.model.MenuActionPermission;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.concurrent.CompletableFuture;

/**
 * Marker actions. Every constant reports unlocked true, and the remaining ItemInfo members
 * return empty values. Callers must cope with null from resolveAsync, getPermission and getDescription.
 */
public enum ActionType implements ItemInfo {

	/**
	 * Declaration order sets each constant's ordinal(), so inserting or moving a constant shifts
	 * the ordinal of every constant after it.
	 */
	ALERT_PLAY_STORE,
	DRAW_STOP,
	SOUND_MENU_CLICK,
	SOUND_MENU_LONG_CLICK,
	SOUND_CURSOR_CLICK,
	SOUND_CURSOR_LONG_CLICK,
	SOUND_RECENT_APPS_CLICK,
	SOUND_RECENT_APPS_LONG_CLICK,
	SOUND_RECENT_APPS_DOUBLE_CLICK,
	SOUND_TRIGGER_CLICK,
	SOUND_TRIGGER_LONG_CLICK,
	SOUND_TRIGGER_DOUBLE_CLICK,
	CLEAR_OTHER_CURSORS,
	REMOVE_ALL_FROM_RECENT_APPS,
	REMOVE_FROM_RECENT_APPS,
	PERFORM_CLICK,
	PERFORM_DOUBLE_CLICK,
	PERFORM_LONG_CLICK,
	PERFORM_COPY_TEXT,
	PERFORM_CLIPBOARD_ACTION,
	UPDATE_ACTIONS,
	CLICK_THROUGH,
	MOVE_TO_FRONT,
	REMOVE_TASKID_FROM_RECENTS,
	ROOT_STOP_APP,
	REMOVE_FROM_RECENT_AND_STOP_APPS,
	REMOVE_ALL_FROM_RECENT_APPS_ROOT,
	REMOVE_TASKID_FROM_RECENTS_SHIZUKU,
	ROOT_STOP_APP_SHIZUKU,
	REMOVE_FROM_RECENT_AND_STOP_APPS_SHIZUKU,
	REMOVE_ALL_FROM_RECENT_APPS_SHIZUKU,
	RESTORE_EDGE_COLOR,
	REVEAL_EDGE,
	RESET_APP_DEFAULT_ACTION,
	RESET_CUSTOM_ACTIONS,
	RESET_ALL,
	CUSTOM_TUTO,
	RECORD_TUTO,
	CREATE_FULL_SCREEN_EDGE_VIEW,
	RECORD_TOUCH_ACTION,
	ACTION_DRAW;

	ActionType() {}

	@Override
	public final void setTitle(String title) {}

	@Override
	public final CompletableFuture resolveAsync(Context context, int index, ItemInfo item, int position, AllPref pref, int flags) {
		return null;
	}

	@Override
	public final MenuActionPermission getPermission() {
		return null;
	}

	@Override
	public final int getType() {
		return 0;
	}

	@Override
	public final boolean unlocked() {
		return true;
	}

	@Override
	public final boolean isShizuku() {
		return false;
	}

	@Override
	public final int getLabel() {
		return 0;
	}

	@Override
	public final int getIcon() {
		return 0;
	}

	@Override
	public final int getMinVersionCode() {
		return 0;
	}

	@Override
	public final boolean isRoot() {
		return false;
	}

	@Override
	public final String getDescription() {
		return null;
	}

	@Override
	public final int getMaxVersionCode() {
		return 0;
	}

	@Override
	public final boolean isCustomizableIcon() {
		return false;
	}

	@Override
	public final String getName() {
		return "";
	}
}
