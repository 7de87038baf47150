/*
 * Holds up to five samples with first and last timestamps, both starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class SampleWindow {
	public final ArrayList<Sample> samples = new ArrayList<>();
	public final int capacity = 5;
	public long firstTimestamp = 0;
	public long lastTimestamp = 0;
}
