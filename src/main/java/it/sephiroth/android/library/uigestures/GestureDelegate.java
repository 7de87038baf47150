/*
 * Holds a set of gesture recognizers and applies shared rules to them. setEnabled pushes one
 * enabled flag to every recognizer, addRecognizer links a recognizer back to this delegate, and
 * canRecognizeSimultaneously asks simultaneousRule about each other active recognizer. Each method
 * also marks slots in a coverage probe array obtained through getProbes.
 */
package it.sephiroth.android.library.uigestures;

import java.util.Objects;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import unnamed.BinaryFunction;
import unnamed.CoverageProbes;
import unnamed.GestureRecognizer;
import unnamed.UnaryFunction;

public final class GestureDelegate {

    /**
     * Shared by all instances and filled lazily by getProbes on first use.
     */
    public static transient boolean[] $jacocoData;
    public boolean enabled;
    /**
     * Keeps insertion order and holds no duplicates, so adding the same recognizer twice leaves
     * one entry.
     */
    public final LinkedHashSet recognizers;
    public final UnaryFunction shouldBegin;
    public final UnaryFunction shouldReceiveTouch;
    public final BinaryFunction simultaneousRule;

    public GestureDelegate() {
        boolean[] $jacocoInit = getProbes();
        this.enabled = true;
        $jacocoInit[46] = true;
        this.recognizers = new LinkedHashSet();
        this.shouldBegin = UIGestureRecognizerDelegate$shouldBegin$1.INSTANCE;
        this.shouldReceiveTouch = UIGestureRecognizerDelegate$shouldReceiveTouch$1.INSTANCE;
        this.simultaneousRule = UIGestureRecognizerDelegate$shouldRecognizeSimultaneouslyWithGestureRecognizer$1.INSTANCE;
        $jacocoInit[47] = true;
    }

    /**
     * The first call fetches a 48-slot array from CoverageProbes and caches it, and later calls
     * return the cached array.
     */
    public static boolean[] getProbes() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            boolean[] jacocoInit = CoverageProbes.getProbes(-8378415463304200587L, "it/sephiroth/android/library/uigestures/UIGestureRecognizerDelegate", 48);
            $jacocoData = jacocoInit;
            return jacocoInit;
        }
        return probes;
    }

    public final void setEnabled(boolean value) {
        boolean[] $jacocoInit = getProbes();
        this.enabled = value;
        $jacocoInit[1] = true;
        Iterator iterator = this.recognizers.iterator();
        $jacocoInit[2] = true;

        while (iterator.hasNext()) {
            GestureRecognizer recognizer = (GestureRecognizer) iterator.next();
            $jacocoInit[3] = true;
            boolean[] $jacocoInit2 = GestureRecognizer.probes();
            // Recognizers already at the target value are left alone. A recognizer that is
            // switched off is also reset, while one that is switched on is not.
            if (recognizer.enabled == value) {
                $jacocoInit2[40] = true;
            } else {
                recognizer.enabled = value;
                if (value) {
                    $jacocoInit2[41] = true;
                } else {
                    $jacocoInit2[42] = true;
                    recognizer.reset();
                    $jacocoInit2[43] = true;
                }
            }
            $jacocoInit2[44] = true;
            $jacocoInit[4] = true;
        }

        $jacocoInit[5] = true;
    }

    public final void addRecognizer(GestureRecognizer recognizer) {
        boolean[] $jacocoInit = getProbes();
        $jacocoInit[14] = true;
        boolean[] $jacocoInit2 = GestureRecognizer.probes();
        // The back-reference is set before insertion, so a recognizer added twice still points to
        // this delegate.
        recognizer.delegate = this;
        $jacocoInit2[16] = true;
        $jacocoInit[15] = true;
        this.recognizers.add(recognizer);
        $jacocoInit[16] = true;
    }

    public final boolean canRecognizeSimultaneously(GestureRecognizer recognizer) {
        boolean[] $jacocoInit = getProbes();
        $jacocoInit[34] = true;
        AbstractCollection recognizers = this.recognizers;
        // A lone registered recognizer gives true without calling simultaneousRule or checking
        // that it is the argument.
        if (recognizers.size() == 1) {
            $jacocoInit[35] = true;
            return true;
        }
        $jacocoInit[36] = true;
        Iterator iterator = recognizers.iterator();
        $jacocoInit[37] = true;

        boolean result = true;

        while (iterator.hasNext()) {
            GestureRecognizer other = (GestureRecognizer) iterator.next();
            $jacocoInit[38] = true;
            // The argument itself and inactive recognizers are skipped, and if none are left the
            // result stays true.
            if (Objects.equals(other, recognizer)) {
                $jacocoInit[39] = true;
            } else {
                $jacocoInit[40] = true;
                if (!other.isActive()) {
                    $jacocoInit[41] = true;
                } else {
                    $jacocoInit[42] = true;
                    // The non-short-circuit & calls simultaneousRule for every active recognizer,
                    // even after a false. For example, checking A against an active B and an
                    // inactive C gives result = rule(A, B).
                    result = result & (Boolean) this.simultaneousRule.invoke(recognizer, other);
                    $jacocoInit[43] = true;
                }
            }
            $jacocoInit[44] = true;
        }

        $jacocoInit[45] = true;
        return result;
    }
}
