package unnamed;

/**
 * Event carrying four screen values: a menu sends its gravity, its id and the raw x and y of the
 * touch that picked a positioned action.
 */
public class ScreenRectEvent implements ActionEvent {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ScreenRectEvent(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
