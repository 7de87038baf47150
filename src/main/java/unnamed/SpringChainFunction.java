/*
 * Function whose kind picks one of two jobs. Kind 0 loads a pie menu item's icon asynchronously
 * and maps the result with the label and context. Any other kind runs one step of a spring
 * animation chain. A step returns a future that completes once the step has finished, so steps can
 * run one after another. A chain marked done yields an already completed future, which turns any
 * remaining steps into no-ops.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import eu.galsano.ubktouch.ui.menu.cursor.CursorView;
import eu.galsano.ubktouch.ui.menu.cursor.TrackerView;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class SpringChainFunction
implements Function {
    public final int kind;
    public final Object closeable;
    public final Object value;

    public SpringChainFunction(Object closeable, Object value, int kind) {
        this.kind = kind;
        this.closeable = closeable;
        this.value = value;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                Context context = (Context)this.closeable;
                String label = (String)this.value;
                PieActionItem item = (PieActionItem)object;
                return AppUtil.loadItemIconAsync(context, item).thenApply(new LambdaFunction(label, 2, item, context));
            }
            default: {
                ViewModelCloseable chain = (ViewModelCloseable)this.closeable;
                ChainStep step = (ChainStep)this.value;
                Logger.tag("UBK_SpringAnimationChain").debug("then %s", new Object[]{chain.done});
                CompletableFuture future;
                if (chain.done) {
                    future = CompletableFuture.completedFuture(null);
                } else {
                    View view = (View)chain.view;
                    future = new CompletableFuture();
                    TaggedLogger logger = Logger.tag("UBK_SpringAnimationChain");
                    Object[] args = new Object[3];
                    args[0] = (Float)step.endValue;
                    // The step's kind is the target view state; -1 means the view's state is left
                    // unchanged.
                    int state = step.kind;
                    SpringAnimator animator = (SpringAnimator)chain.animator;
                    args[1] = animator.getCurrentValue();
                    args[2] = animator.isAtRest();
                    logger.info("step START | endValue=%.1f | currentValue=%.1f | isAtRest=%b", args);
                    Float endValue = (Float)step.endValue;
                    // Compares the animator's current target to the step's end value using the
                    // animator's own equality.
                    if (animator.valuesEqual(endValue, animator.getTarget())) {
                        // Nothing to animate: apply the final state directly.
                        Logger.tag("UBK_SpringAnimationChain").info("step SKIP \u2192 already at endValue %s", state);
                        if (view instanceof CursorView) {
                            if (state != -1) {
                                ((CursorView)view).setCursorState(state);
                            }
                            // An end value of exactly 0 also plays the cursor animation.
                            if (endValue.floatValue() == 0.0f) {
                                ((CursorView)view).cursorAnimation.play();
                            }
                        } else if (view instanceof TrackerView && state != -1) {
                            ((TrackerView)view).setTrackerState_(state);
                        }
                        // Completing here means a skipped step never waits on an animation.
                        future.complete(null);
                    } else {
                        animator.reset();
                        // The listener receives the chain, the future and the step. It is added
                        // before start, so the end of this run is not missed.
                        animator.addEndListener(new ChainListener(chain, future, step));
                        // Stiffness is set to 100 first, then the step's config is applied on top.
                        animator.withStiffness(100.0f).withConfig((SpringConfig)step.config).start(endValue);
                    }
                }
                return future;
            }
        }
    }
}
