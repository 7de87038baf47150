/*
 * Turns one SourceItem into a ListenerBase through its single method.
 */
package unnamed;

public interface Converter {
    ListenerBase convert(SourceItem src);
}
