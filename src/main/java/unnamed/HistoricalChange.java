/*
 * Immutable value holding one past sample's uptime, position, scale factor, pan offset and event
 * time. Position and pan offset are packed long values, and toString renders them through
 * OffsetValue.toDisplayString.
 */
package unnamed;

/**
 * Record of a historical change: its uptime, position, scale factor and pan offset.
 */
public final class HistoricalChange {

  public final long uptimeMillis;
  public final long position;
  public final float scaleFactor;
  public final long panOffset;
  public final long eventTime;

  public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long eventTime) {
    this.uptimeMillis = uptimeMillis;
    this.position = position;
    this.scaleFactor = scaleFactor;
    this.panOffset = panOffset;
    this.eventTime = eventTime;
  }

  public final String toString() {
    String positionText = OffsetValue.toDisplayString(this.position);
    String panOffsetText = OffsetValue.toDisplayString(this.panOffset);
    // eventTime is left out of the text, so two instances that differ only in event time print the
    // same.
    return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + positionText + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + panOffsetText + ")";
  }
}
