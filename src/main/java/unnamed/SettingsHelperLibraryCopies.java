package unnamed;

import java.util.HashMap;

/**
 * Library internals copied into SettingsHelper (the builder of a log transport's event: its
 * required properties and auto metadata); nothing in the app reaches them (only
 * SwitchedTaskLibraryCopies calls them) and they cannot compile here. Moved unchanged out of
 * SettingsHelper; this file stays out of the build.
 */
public abstract class SettingsHelperLibraryCopies {
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;

	public TransportEvent buildEvent() {
		// Collects every absent property before failing, so one message names them all. Example:
		// with only first and second set, it ends "Missing required properties: encodedPayload
		// eventMillis uptimeMillis autoMetadata". second is not checked, so it may stay null.
		String missing = "";
		if (first == null) {
			missing += " transportName";
		}
		if (third == null) {
			missing += " encodedPayload";
		}
		if (fourth == null) {
			missing += " eventMillis";
		}
		if (fifth == null) {
			missing += " uptimeMillis";
		}
		if (sixth == null) {
			missing += " autoMetadata";
		}
		if (!missing.isEmpty()) {
			RootServiceHelper.throwState("Missing required properties:" + missing);
			return null;
		}
		return new TransportEvent((String) first, (Integer) second, (EventPayload) third, (Long) fourth,
				(Long) fifth, (HashMap) sixth);
	}

	public void putAutoMetadata(String autoKey, String s) {
		// Writes into the map already held in sixth, which must be set before this is called.
		HashMap<String, String> metadata = (HashMap<String, String>) sixth;
		if (metadata != null) {
			metadata.put(autoKey, s);
			return;
		}
		RootServiceHelper.throwState("Property \"autoMetadata\" has not been set");
	}
}
