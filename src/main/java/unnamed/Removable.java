package unnamed;

/** Type of the ActiveState marker and of PointerCountedSegment; declares nothing itself. */
public interface Removable {
}
