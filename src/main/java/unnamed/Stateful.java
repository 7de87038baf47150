package unnamed;

/** Base of DialogHost; declares nothing itself. */
public interface Stateful {
}
