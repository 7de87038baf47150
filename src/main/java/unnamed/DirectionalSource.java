/*
 * Interface pairing an isRtl flag with a getDirectionProvider accessor.
 */
package unnamed;

public interface DirectionalSource {
   boolean isRtl();

   SentinelNode getDirectionProvider();
}
