package unnamed;

/**
 * Immutable triple of source, position and target; nothing is null-checked.
 */
public final class Slot {
  public final SlotSource source;
  
  public final int position;
  
  public final SlotTarget target;
  
  public Slot(SlotSource s, int pos, SlotTarget t) {
    this.source = s;
    this.position = pos;
    this.target = t;
  }
}
