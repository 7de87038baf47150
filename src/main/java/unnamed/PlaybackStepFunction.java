/*
 * Runs one queued animation step when an earlier stage completes and returns a future for that
 * step. It first checks that controller.currentId still equals the id captured at construction. On
 * a mismatch the step is skipped, and an already completed future holding null is returned.
 * Otherwise it lowers the controller's pending count and either finishes the step at once or
 * drives the controller's spring toward the step's target.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class PlaybackStepFunction implements Function {
    public final PlaybackController controller;
    public final int expectedId;
    public final AnimationStep request;

    public PlaybackStepFunction(PlaybackController controller, int expectedId, AnimationStep request) {
        this.controller = controller;
        this.expectedId = expectedId;
        this.request = request;
    }

    @Override
    public final Object apply(Object ignored) {
        PlaybackController controller = this.controller;
        int currentId = controller.currentId;
        CompletableFuture result = null;
        if (this.expectedId != currentId) {
            result = CompletableFuture.completedFuture(result);
        } else {
            controller.pendingCount = controller.pendingCount - 1;
            CompletableFuture future = new CompletableFuture();
            AnimationStep step = this.request;
            float target = (Float) step.target;
            int id = this.controller.currentId;
            Spring spring = (Spring) this.controller.animator;
            // If isAt reports the active spring already at the target, called with 1.0, the step
            // finishes immediately and the spring is not restarted.
            if (spring.isActive() && spring.isAt(target, 1.0F)) {
                this.controller.finish(step, true);
                future.complete(null);
            } else {
                // Cancels any running motion first, and sets the config before animateTo so the
                // run uses this step's config; the future is handed to the listener and left
                // incomplete here.
                spring.cancel();
                spring.addListener(new SpringAnimationListener(this.controller, id, future, target, step));
                spring.setConfig((SpringConfig) step.config);
                spring.animateTo(target);
            }

            result = future;
        }

        return result;
    }
}
