package unnamed;

/** Type of LabeledItems, a labelled list of items; declares nothing itself. */
public interface LabeledOptions {
}
