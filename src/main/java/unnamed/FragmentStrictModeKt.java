/*
 * Applies fragment strict-mode checks for fragment reuse. reportFragmentReuse creates a
 * FragmentReuseViolation, logs it, and picks a GroupRegistry via getNearestPolicy. It calls
 * handlePenalty only when the registry's keys hold DETECT_FRAGMENT_REUSE and isAllowedViolation
 * returns true. In a registry, keys holds flags, and groups maps fragment class names to sets of
 * violation classes.
 */
package unnamed;

import java.util.Objects;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode$Flag;
import androidx.fragment.app.strictmode.Violation;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class FragmentStrictModeKt {

    public static final GroupRegistry defaultPolicy = GroupRegistry.EMPTY;

    /**
     * Restituisce false se la classe della violation (o la sua superclasse) è nel set
     * registrato per la classe del fragment.
     */
    public static boolean isAllowedViolation(
            final GroupRegistry policy, Class<?> fragmentClass, Class<?> violationClass) {
        String name = fragmentClass.getName();
        Set mStrictMode = (Set) policy.groups.get(name);

        // No set for this fragment class means every violation passes.
        if (mStrictMode == null) {
            return true;
        }

        // The superclass test is skipped when the direct superclass is Violation itself; otherwise
        // a set that holds a violation's parent class blocks that violation too.
        if (!Objects.equals(violationClass.getSuperclass(), Violation.class)
                && CollectionsKt.contains(mStrictMode, violationClass.getSuperclass())) {
            return false;
        }

        return !mStrictMode.contains(violationClass);
    }

    public static void logViolation(Violation violation) {
        if (androidx.fragment.app.s.E(3)) {
            violation.getFragment().getClass();
        }
    }

    public static void handlePenalty(final GroupRegistry policy, final Violation violation) {
        Fragment fragment = violation.getFragment();
        String fragmentClassName = fragment.getClass().getName();

        policy.keys.contains(FragmentStrictMode$Flag.PENALTY_LOG);

        // Without PENALTY_DEATH nothing else happens here. With it, an added fragment whose
        // FragmentManager handler runs on another looper gets the task posted there. A detached
        // fragment, or a call already on that looper, throws the violation on this thread.
        if (policy.keys.contains(FragmentStrictMode$Flag.PENALTY_DEATH)) {
            BindTimeoutTask task = new BindTimeoutTask(fragmentClassName, violation);
            if (fragment.isAdded()) {
                Handler handler = fragment.getParentFragmentManager().q.cjea;
                if (!Objects.equals(handler.getLooper(), Looper.myLooper())) {
                    handler.post(task);
                } else {
                    throw violation;
                }
            } else {
                throw violation;
            }
        }
    }

    public static final void reportFragmentReuse(
            final Fragment fragment, String previousFragmentId) {
        fragment.getClass();
        previousFragmentId.getClass();
        GroupRegistry policy;
        FragmentReuseViolation violation = new FragmentReuseViolation(fragment, previousFragmentId);
        logViolation(violation);

        policy = getNearestPolicy(fragment);
        if (policy.keys.contains(FragmentStrictMode$Flag.DETECT_FRAGMENT_REUSE)
                && isAllowedViolation(policy, fragment.getClass(), FragmentReuseViolation.class)) {
            handlePenalty(policy, violation);
        }
    }

    public static GroupRegistry getNearestPolicy(Fragment f) {
        // Walks up through the parent fragments to the root, then returns defaultPolicy.
        while (f != null) {
            if (f.isAdded()) {
                f.getParentFragmentManager().getClass();
            }
            f = f.getParentFragment();
        }
        return defaultPolicy;
    }
}
