/*
 * Pairs a TintState parent, fixed at construction, with a mutable TintAnimationCallback handle.
 */
package unnamed;

public final class TriggerHolder {
   public final TintState parent;
   public TintAnimationCallback handle;

   public TriggerHolder(TintState parent) {
      this.parent = parent;
   }
}
