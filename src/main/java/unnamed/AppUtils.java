/*
 * Static string-building, argument-checking and view helpers with no shared state, so each method
 * stands alone. The StringBuilder helpers append either to a caller's builder or to a fresh one
 * and return its whole text. closeResource releases a resource. applyVisibility moves a view into
 * or out of a container, or changes its visibility, according to the index that
 * StringFormatter.ordinal returns.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import eu.galsano.preference.AppSettings;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AppUtils {
    /**
     * Appends to the caller's builder, so the builder keeps the added text and the result also
     * holds whatever it held before: with builder "a.", key "k" and i 2 the result is "a.k2".
     */
    public static String appendKeyAndIndex(AppSettings appSettings, StringBuilder stringBuilder, int i) {
        stringBuilder.append(appSettings.getKey());
        stringBuilder.append(i);
        return stringBuilder.toString();
    }

    /**
     * Builds prefix, v1, separator and v2 in that order, so ("x=", 3, 4, ",") gives "x=3,4".
     */
    public static String concatFour(String prefix, int v1, int v2, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(v1);
        sb.append(separator);
        sb.append(v2);
        return sb.toString();
    }

    /**
     * Like appendKeyAndIndex, this changes the passed builder and returns its whole content, not
     * only the two appended strings.
     */
    public static String appendBoth(StringBuilder stringBuilder, String arg1, String arg2) {
        stringBuilder.append(arg1);
        stringBuilder.append(arg2);
        return stringBuilder.toString();
    }

    /**
     * The getClass call throws if the index is out of range or the element is null. Otherwise a
     * fresh ClassCastException is returned for the caller to throw; it is not thrown here.
     */
    public static ClassCastException newClassCastException(int index, ArrayList list) {
        list.get(index).getClass();
        return new ClassCastException();
    }

    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            // Exceptions from close() propagate to the caller, as the throws clause allows.
            resource.close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) resource;
            boolean interruptedOccurred = false;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    do {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            continue;
                        } catch (InterruptedException ignored) {
                        }
                        if (!interruptedOccurred) {
                            executorService.shutdownNow();
                            interruptedOccurred = true;
                        }
                    } while (!terminated);
                    if (interruptedOccurred) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        if (!(resource instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) resource).release();
    }

    /**
     * The label comes first, then the number, so (5, "n=") gives "n=5".
     */
    public static String appendInt(int value, String label) {
        StringBuilder sb = new StringBuilder(label);
        sb.append(value);
        return sb.toString();
    }

    /**
     * The getClass calls on view and viewGroup throw at once if either is null. Index 0 removes
     * the view from its ViewGroup parent if it has one. Index 1 attaches the view to viewGroup and
     * makes it visible, index 2 sets GONE, index 3 sets INVISIBLE, and any other index does
     * nothing.
     */
    public static final void applyVisibility(int visibility, View view, ViewGroup viewGroup) {
        view.getClass();
        viewGroup.getClass();
        FragmentManager.isLoggingEnabled(2);
        int nVis = StringFormatter.ordinal(visibility);
        if (nVis != 0) {
            if (nVis == 1) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                }
                ViewParent parent = view.getParent();
                // The view is added to viewGroup only when it has no ViewGroup parent. A view
                // already inside any ViewGroup, including a different one, stays where it is and
                // is only made visible.
                if ((parent instanceof ViewGroup ? (ViewGroup) parent : null) == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        view.toString();
                        viewGroup.toString();
                    }
                    viewGroup.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
            if (nVis != 2) {
                if (nVis != 3) {
                    return;
                }
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                }
                view.setVisibility(View.INVISIBLE);
                return;
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            view.setVisibility(View.GONE);
            return;
        }
        ViewParent parent = view.getParent();
        ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (vg != null) {
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
                vg.toString();
            }
            vg.removeView(view);
        }
    }
}
