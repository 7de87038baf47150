/*
 * Declares one operation turning a request and callback into an object.
 */
package unnamed;

public interface Transformer2 {
   Object apply(Request request, ResultCallback callback);
}
