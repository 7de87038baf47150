/*
 * Callback that is handed a CompatHelper when an event is delivered.
 */
package unnamed;

public interface EventListener {
	void onEvent(CompatHelper compatHelper);
}
