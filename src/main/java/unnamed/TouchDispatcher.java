package unnamed;

/** A type the graphic helpers stand for; it declares nothing. */
public interface TouchDispatcher {
}
