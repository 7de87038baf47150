package unnamed;

/**
 * Holder for padding, margins and two fit flags; all start at 0 or false.
 */
public final class ViewBounds {
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public boolean fitsWidth;
    public boolean fitsHeight;
}
