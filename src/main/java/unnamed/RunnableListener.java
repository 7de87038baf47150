/*
 * Transition listener that runs its Runnable only when an animation ends; its start, pause, resume
 * and cancel callbacks do nothing.
 */
package unnamed;

public final class RunnableListener implements TransitionListener {
    public final Runnable runnable;

    public RunnableListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onStart(Transition3 animation) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onEnd(Transition3 animation) {
        this.runnable.run();
    }

    @Override
    public void onCancel(Transition3 animation) {
    }
}
