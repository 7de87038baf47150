/*
 * Mutable holder for back-gesture progress, velocity, scale, touch position, edge, mode and active
 * flag.
 */
package unnamed;

public final class BackEventState {
    public int mode;
    public float scale = 1.0f;
    public float progress = 0.0f;
    public float velocity = 0.0f;
    public float touchY;
    public int edge;
    public boolean isActive = false;
    public float touchX;
}
