package unnamed;

/**
 * Listens to CursorView's trail springs: each frame hands the value on to the next spring of the
 * same axis, so the trail follows slot 0, and redraws the view.
 */
public final class AnimationListener implements SpringListener {
    public final CursorView view;

    public AnimationListener(CursorView view) {
        this.view = view;
    }

    @Override
    public final void onFrame(float value, Spring spring) {
        Spring[] xs = view.animX;
        Spring[] ys = view.animY;
        for (int i = 0; i < xs.length - 1; i++) {
            if (spring == xs[i]) {
                xs[i + 1].setPosition(value);
                break;
            }
            if (spring == ys[i]) {
                ys[i + 1].setPosition(value);
                break;
            }
        }
        view.postInvalidateOnAnimation();
    }
}
