package unnamed;

/** Base of AlignedLabel; declares nothing itself. */
public abstract class TextElement {
}
