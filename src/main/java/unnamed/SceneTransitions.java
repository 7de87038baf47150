/*
 * Coordinates scene transitions on view groups: enterScene queues a laid-out root once, clones the
 * requested or default transition, pauses transitions already running on that root and hooks a
 * TransitionListener to the root's attach and pre-draw events. Running transitions are kept per
 * thread in a map behind a weak reference, which is recreated once it has been cleared.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitions {
   public static final ThreadLocal runningTransitions;
   public static final ArrayList pendingScenes;
   public static final EmptyExtension defaultTransition;

   static {
      // With playTogether false, the default is built from these three transitions in this order.
      EmptyExtension transition = new EmptyExtension();
      transition.playTogether = false;
      transition.addTransition(new VisibilityTransition(2));
      transition.addTransition(new ChangeBoundsTransition());
      transition.addTransition(new VisibilityTransition(1));
      defaultTransition = transition;
      runningTransitions = new ThreadLocal();
      pendingScenes = new ArrayList();
   }

   public static void exitScene(ViewGroup sceneRoot, Cleanup transition) {
      // Every transition recorded for this root is paused before the new one captures values.
      ArrayList transitions = (ArrayList)getRunningTransitions().get(sceneRoot);
      if (transitions != null && transitions.size() > 0) {
         int size = transitions.size();

         for(int idx = 0; idx < size; ++idx) {
            ((Cleanup)transitions.get(idx)).pause(sceneRoot);
         }
      }

      if (transition != null) {
         transition.captureValues(sceneRoot, true);
      }

      // Only a root tagged with a current scene leads to SceneHelper.exitCurrentScene.
      if (sceneRoot.getTag(TransitionIds.transition_current_scene) == null) {
         return;
      }

      SceneHelper.exitCurrentScene();
   }

   public static TransitionMap getRunningTransitions() {
      ThreadLocal runningTransitions = SceneTransitions.runningTransitions;
      Reference reference = (WeakReference)runningTransitions.get();
      if (reference != null) {
         TransitionMap map = (TransitionMap)reference.get();
         if (map != null) {
            return map;
         }
      }

      TransitionMap map = new TransitionMap(0);
      // Held weakly, so an unreferenced map can be collected and the next call makes a new empty
      // one.
      runningTransitions.set(new WeakReference(map));
      return map;
   }

   public static void enterScene(ViewGroup sceneRoot, Cleanup transition) {
      ArrayList pendingScenes = SceneTransitions.pendingScenes;
      // A root that is already pending or not yet laid out is ignored, so a second call has no
      // effect while the root stays in pendingScenes.
      if (!pendingScenes.contains(sceneRoot) && sceneRoot.isLaidOut()) {
         pendingScenes.add(sceneRoot);
         // Each call works on a clone, so the shared default instance is never itself handed to a
         // listener.
         Cleanup transitionCopy = (transition == null ? defaultTransition : transition).clone();
         exitScene(sceneRoot, transitionCopy);
         // The current-scene tag is cleared only after exitScene has read it.
         sceneRoot.setTag(TransitionIds.transition_current_scene, null);
         TransitionListener listener = new TransitionListener();
         listener.transition = transitionCopy;
         listener.sceneRoot = sceneRoot;
         sceneRoot.addOnAttachStateChangeListener(listener);
         sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
      }
   }
}
