package unnamed;

/**
 * Library internal copied into AnimatorActionListener: the end of a balloon's fade-out, which
 * dismisses it (kind 2; com.skydoves balloon, served, whose Balloon does this itself). Nothing in
 * the app builds an AnimatorActionListener of this kind. Moved unchanged out of
 * AnimatorActionListener; this file stays out of the build.
 */
public abstract class AnimatorActionListenerLibraryCopies {
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2:
                // Null-checks animation before the supplier is invoked.
                animation.getClass();
                super.onAnimationEnd(animation);
                ((BalloonSupplier) obj).invoke();
                return;
        }
    }
}
