/*
 * Runs one of several actions on the inherited payload, chosen by kind at construction. Kind 0
 * prepares content capture for a view and wraps its session in a BarStats. Kind 1 takes a Scope,
 * calls handle on nodes or set entries that qualify, resets the owner if needed, clears both
 * tracked collections and marks the scope as no longer pending. Other kinds remove a global layout
 * listener. The payload's type must match kind, or the cast throws.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ViewCaptureTask extends BoundReference implements Invocable {
   public final int kind;

   public ViewCaptureTask(int paramCount, Object receiver, Class declaringClass, String name, String signature, int flags, int extraFlags, int kind) {
      super(paramCount, receiver, declaringClass, name, signature, flags, extraFlags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         View view = (View)this.payload;
         // API 30 and above also run the extra setup first; below 29 the result is null, and on 29
         // and above a session is looked up.
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 30) {
            VERSION_30.ensureContentCaptureSetup(view);
         }

         if (sdkInt < 29) {
            return null;
         }

         ContentCaptureSession contentCaptureSession = ContentCaptureCompat.getContentCaptureSession(view);
         if (contentCaptureSession != null) {
            return new BarStats(contentCaptureSession, 20, view);
         }
         return null;

      case 1: {
         Scope scope = (Scope)this.payload;
         ItemUpdater updater = scope.updater;
         ItemUpdater set = scope.set;
         NodeOwner owner = scope.owner;
         TargetNode node = owner.getNode();
         // With no node, only the set's entries are visited before the final reset and clearing.
         if (node == null) {
            // Walk the occupied slots of the set's metadata groups
            Object[] elements = set.elements;
            long[] metadata = set.metadata;
            // metadata holds one long per group of eight one-byte slots, and the last long is
            // never scanned as a group. An array of length 1 gives lastGroup -1, so nothing is
            // scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;
               while (true) {
                  long slots = metadata[group];
                  // The mask sets bit 7 of each byte whose top bit is set and whose lowest bit is
                  // clear. The constant equals 0x8080808080808080L, so a group where all eight
                  // bytes match is skipped.
                  if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                     // Eight slots for each group before the last and seven for the last. With
                     // lastGroup 2, group 2 gives a difference of 0 and ~0 >>> 31 = 1, so 7; group
                     // 0 gives a negative difference, so 8.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);
                     for (int slot = 0; slot < slotCount; slot++) {
                        // A byte with its top bit clear selects the element at group * 8 + slot;
                        // group 1, slot 3 gives index 11.
                        if ((slots & 0xffL) < 128L) {
                           Handler2 handler = (Handler2)elements[(group << 3) + slot];
                           NodeState state = NodeState.Active;
                           handler.handle();
                           throw null;
                        }
                        slots >>= 8;
                     }
                     // Fewer than eight slots means this was the last group, so the walk ends.
                     if (slotCount != 8) {
                        break;
                     }
                  }
                  if (group == lastGroup) {
                     break;
                  }
                  group++;
               }
            }
         } else {
            Node current = node.head;
            // An unattached node skips straight to the final reset and clearing.
            if (node.attached) {
               if (updater.shouldUpdate(node)) {
                  node.requestRemeasure();
               }

               node.refreshState();
               if (!current.attached) {
                  ErrorReporter.report("visitAncestors called on an unattached node");
               }

               ItemHolder holder = NodeUtils.findHolder(node);
               // Counts ancestors whose kindMask has bit 0x400. The two handle branches below
               // differ only in whether this count exceeds 1.
               int targetCount = 0;
               while (holder != null) {
                  // A holder is searched only when its head's aggregateMask has a 0x1400 bit, so
                  // holders without one are skipped whole.
                  if ((((Node)holder.nodes.head).aggregateMask & 0x1400) != 0) {
                     for (; current != null; current = current.parent) {
                        int kindMask = current.kindMask;
                        if ((kindMask & 0x1400) != 0) {
                           if ((kindMask & 0x400) != 0) {
                              targetCount++;
                           }
                           if (current instanceof Handler2 && set.shouldUpdate(current)) {
                              if (targetCount <= 1) {
                                 ((Handler2)current).handle();
                                 throw null;
                              }
                              Handler2 handler = (Handler2)current;
                              NodeState state = NodeState.Active;
                              handler.handle();
                              throw null;
                           }
                        }
                     }
                  }

                  // Moves to the parent holder and restarts from the tail of its node chain; the
                  // outer loop ends once no parent holder remains.
                  holder = holder.getParent();
                  if (holder != null) {
                     NodeChain nodes = holder.nodes;
                     if (nodes != null) {
                        current = (TailNode)nodes.tail;
                        continue;
                     }
                  }
                  current = null;
               }

               // Walk the occupied slots of the set's metadata groups
               Object[] elements = set.elements;
               long[] metadata = set.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              Handler2 handler = (Handler2)elements[(group << 3) + slot];
                              NodeState state = NodeState.Active;
                              handler.handle();
                              throw null;
                           }
                           slots >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
            }
         }

         // Resets the owner when it has lost its node, or when its root reports Inactive after
         // refreshing.
         if (owner.getNode() == null || ((TargetNode)owner.rootNode).refreshState() == NodeState.Inactive) {
            owner.resetState();
         }

         // Both collections are cleared and pending is dropped only after the walks above, which
         // read from them.
         updater.clear();
         set.clear();
         scope.pending = false;
         return UnitValue.INSTANCE;
      }

      // Kind 2 and every kind above it run the same listener removal.
      case 2:
         ((DecorViewListener)this.payload).removeGlobalOnLayoutListener();
         return UnitValue.INSTANCE;

      default:
         ((DecorViewListener)this.payload).removeGlobalOnLayoutListener();
         return UnitValue.INSTANCE;
      }
   }
}
