package unnamed;

/**
 * What an item callback hands out as the source of its items (ItemCallback.getSource). Nothing
 * reads it yet, so it carries no members.
 */
public interface SheetHost {
}
