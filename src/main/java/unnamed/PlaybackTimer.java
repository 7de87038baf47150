package unnamed;

/**
 * Adds only a mutable elapsed-time counter, in milliseconds, to TimerBase.
 */
public final class PlaybackTimer extends TimerBase {
  public long elapsedMillis;
}
