package unnamed;

/**
 * A tree bound to one tag: what it formats goes to every tree planted in Logger2 that lets the tag
 * through.
 */
public final class TaggedLogger extends BaseLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }

    @Override public final String takeTag() {
        return tag;
    }

    @Override public final void log(int priority, String tag, String message, Throwable t) {
        for (BaseLogger tree : Logger2.treesArray) {
            if (tree.isLoggable(tag)) {
                tree.log(priority, tag, message, t);
            }
        }
    }
}
