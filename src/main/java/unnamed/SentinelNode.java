/*
 * Direction source that always reports right-to-left, returns false from g, and acts as its own
 * direction provider.
 */
package unnamed;

public final class SentinelNode extends kotlinx.coroutines.internal.xwzp implements DirectionalSource {
	@Override
	public final boolean g() {
		return false;
	}

	@Override
	public final boolean isRtl() {
		return true;
	}

	@Override
	public final SentinelNode getDirectionProvider() {
		return this;
	}
}
