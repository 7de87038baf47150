package unnamed;

/**
 * Single-method callback that receives a DrawableLoader.
 */
public interface ValueCallback2 {

    void accept(DrawableLoader value);
}
