/*
 * Groups child transitions and runs them either all at once or one after another, depending on
 * playTogether. Most setters and target methods apply to the set and forward to every child. flags
 * remembers which of interpolator, start, propagation and epicenter were applied, so addTransition
 * can replay them on a child added later. calculateTotalDuration gives each sequential child its
 * startOffset, which animateSeek then relies on.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition3 {

    /**
     * True runs the children in parallel; false runs them in list order.
     */
    public ArrayList<Transition3> children = new ArrayList<>();
    public boolean playTogether = true;
    public boolean started = false;
    public int childCount;
    /**
     * One bit per forwarded setting, set by that setter and checked by addTransition.
     */
    private static final int FLAG_IS_INTERPOLATOR_CALLED = 1;
    private static final int FLAG_IS_METHOD_CALLED = 2;
    private static final int FLAG_IS_PROPAGATION_CALLED = 4;
    private static final int FLAG_IS_EPICENTER_CALLED = 8;

    public int flags = 0;


    @Override
    public final void setEpicenter(BitmapWriter epicenter) {
        this.epicenter = epicenter;
        flags |= FLAG_IS_EPICENTER_CALLED;
        int numListeners = children.size();
        for (int i = 0; i < numListeners; i++) {
            children.get(i).setEpicenter(epicenter);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        flags |= FLAG_IS_INTERPOLATOR_CALLED;
        if (children != null) {
            final int numListeners = children.size();
            for (int i = 0; i < numListeners; i++) {
                children.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPropagation(PathMotion propagation) {
        super.setPropagation(propagation);
        flags |= FLAG_IS_PROPAGATION_CALLED;
        if (children != null) {
            for (int i = 0; i < children.size(); ++i) {
                children.get(i).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void start() {
        flags |= FLAG_IS_METHOD_CALLED;
        int childrenSize = children.size();
        for (int i = 0; i < childrenSize; i++) {
            Transition3 child = children.get(i);
            child.start();
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Stored only on the set; createAnimators later adds it to the children's delays.
        this.startDelay = startDelay;
    }

    @Override
    public final String toIndentedString(String prefix) {
        String result = super.toIndentedString(prefix);
        // Each child is listed on its own line, indented two spaces deeper than the set.
        for (int i = 0; i < children.size(); i++) {
            result += "\n"
                    + (children.get(i)).toIndentedString(prefix.concat("  "));
        }
        return result;
    }

    /**
     * Copies the set's current settings onto the new child: the duration only when non-negative,
     * and each flagged setting only if it was already applied. A child added late thus matches one
     * present from the start.
     */
    public final void addTransition(Transition3 transition) {
        children.add(transition);
        transition.parent = this;
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((flags & FLAG_IS_INTERPOLATOR_CALLED) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & FLAG_IS_METHOD_CALLED) != 0) {
            transition.start();
        }
        if ((flags & FLAG_IS_PROPAGATION_CALLED) != 0) {
            transition.setPropagation(propagation);
        }
        if ((flags & FLAG_IS_EPICENTER_CALLED) != 0) {
            transition.setEpicenter(epicenter);
        }
    }

    public Transition3 getTransitionAt(int index) {
        if (index < 0 || index >= children.size()) {
            return null;
        }
        return children.get(index);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Only when the set itself targets the view does each child that also targets it capture
        // values and get recorded in targetedTransitions.
        if (isValidTarget(view)) {
            for (Transition3 child : children) {
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition3 child : children) {
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final Transition3 clone() {
        // Each child is cloned and re-parented to the new set, so the clone's list holds none of
        // the original's children.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.children = new ArrayList<>();
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition3 childClone = children.get(i).clone();
            clone.children.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot,
                                   CountdownOverlay startValues, CountdownOverlay endValues,
                                   ArrayList startValuesList,
                                   ArrayList endValuesList) {
        long startDelay = this.startDelay;
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition3 child = children.get(i);

            // The set's delay goes to every child when playing together, but only to the first
            // when sequential. Example: a set delay of 100 and a child delay of 50 give the child
            // 150; a child with no delay gets 100.
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    @Override
    public final boolean isTransitionRequired() {
        // True as soon as any child requires a transition; an empty set returns false.
        for (int i = 0; i < children.size(); i++) {
            Transition3 child = children.get(i);
            if (child.isTransitionRequired()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            children.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public final boolean areAllReady() {
        // An empty set counts as ready.
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition3 child = children.get(i);
            if (!child.areAllReady()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void addTarget(View target) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).addTarget(target);
        }
        targets.add(target);
    }

    @Override
    public final void excludeTarget(View target) {
        super.excludeTarget(target);
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            children.get(i).excludeTarget(target);
        }
    }
    
    @Override
    public final void calculateTotalDuration() {
        // Example: children of 300 and 200 ms give 300 when played together. Played in sequence,
        // they get startOffset 0 and 300 and the total is 500.
        totalDuration = 0;
        ChildCountListener listener = new ChildCountListener(this, 0);
        for (int i = 0; i < children.size(); i++) {
            Transition3 child = children.get(i);
            child.attachListener(listener);
            child.calculateTotalDuration();
            long childDuration = child.totalDuration;
            if (playTogether) {
                totalDuration = Math.max(totalDuration, childDuration);
            } else {
                child.startOffset = totalDuration;
                totalDuration += childDuration;
            }
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            children.get(i).cancel();
        }
    }

    @Override
    public final Transition3 addListener(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public final void removeTarget(View target) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void removeExcludeTarget(View target) {
        super.removeExcludeTarget(target);
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; i++) {
            children.get(i).removeExcludeTarget(target);
        }
    }

    @Override
    public final void runAnimators() {
        // An empty set reports start and end at once, so its listeners still see a full run.
        if (children.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        ChildCountListener listener = new ChildCountListener();
        listener.owner = this;
        for (Transition3 child : children) {
            child.attachListener(listener);
        }
        childCount = children.size();
        if (!playTogether) {
            // In sequence, each predecessor gets a ChildCountListener built with its successor and
            // mode 2. Only the first child is run here.
            for (int i = 1; i < children.size(); ++i) {
                Transition3 previous = children.get(i - 1);
                Transition3 current = children.get(i);
                previous.attachListener(
                        new ChildCountListener(current, 2));
            }
            Transition3 first = children.get(0);
            if (first != null) {
                first.runAnimators();
            }
        } else {
            for (Transition3 child : children) {
                child.runAnimators();
            }
        }
    }

    @Override
    public final void animateSeek(long playTime, long lastPlayTime) {
        long duration = totalDuration;
        // True for a root set, and for a nested set when either time is at least 0 and either is
        // at most totalDuration.
        boolean startEnd = parent == null
                || ((playTime >= 0 || lastPlayTime >= 0)
                && (playTime <= duration || lastPlayTime <= duration));
        if (startEnd) {
            boolean forward = playTime < lastPlayTime;
            // Entering the range from below 0 or from past the end clears ended and notifies
            // STAY_ON_SETTING.
            if ((playTime >= 0 && lastPlayTime < 0)
                    || (playTime <= duration && lastPlayTime > duration)) {
                ended = false;
                notifyListeners(this, ArgChecks.STAY_ON_SETTING, forward);
            }
            if (playTogether) {
                for (int i = 0; i < children.size(); i++) {
                    children.get(i).animateSeek(playTime, lastPlayTime);
                }
            } else {
                // Find the child at or right before lastPlayTime
                int durationSoFar = 1;
                while (true) {
                    if (durationSoFar >= children.size()) {
                        durationSoFar = children.size();
                        break;
                    }
                    Transition3 nextChild = children.get(durationSoFar);
                    if (nextChild.startOffset > lastPlayTime) {
                        // Found the index of the next child, subtract 1 to get the one we want
                        break;
                    }
                    durationSoFar++;
                }
                // Example: offsets 0, 300 and 700 with lastPlayTime 400 stop the scan at index 2,
                // so begin is 1.
                int begin = durationSoFar - 1;
                // Seeking forward visits children from begin onward with times relative to each
                // startOffset. It stops at the first child that has not started by playTime.
                if (playTime >= lastPlayTime) {
                    for (int i = begin; i < children.size(); ++i) {
                        Transition3 child = children.get(i);
                        long childStart = child.startOffset;
                        long nowTime = playTime - childStart;
                        if (nowTime < 0) {
                            break; // we're done
                        }
                        child.animateSeek(nowTime, lastPlayTime - childStart);
                    }
                } else {
                    // Seeking backward walks down from begin and stops after the first child whose
                    // relative time is not negative, leaving earlier children untouched.
                    for (int i = begin; i >= 0; --i) {
                        Transition3 child = children.get(i);
                        long childStart = child.startOffset;
                        long nowTime = playTime - childStart;
                        child.animateSeek(nowTime, lastPlayTime - childStart);
                        if (nowTime >= 0) {
                            break;
                        }
                    }
                }
            }
            // Only a nested set reports leaving the range. Passing the end sets ended, and either
            // exit notifies SECOND_VARIANT.
            if (parent != null && ((playTime > duration && lastPlayTime <= duration)
                    || (playTime < 0 && lastPlayTime >= 0))) {
                if (playTime > duration) {
                    ended = true;
                }
                notifyListeners(this, ArgChecks.SECOND_VARIANT, forward);
            }
        }
    }

    @Override
    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not pushed to the children.
        if (duration >= 0) {
            if (children != null) {
                final int numTransitions = children.size();
                for (int i = 0; i < numTransitions; i++) {
                    children.get(i).setDuration(duration);
                }
            }
        }
    }
}
