package unnamed;

/** Type of ColonSeparator, which holds the separator; declares nothing itself. */
public interface SeparatorSource {
}
