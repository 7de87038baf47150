/*
 * Passes a result or failure on to another callback and then shuts down the executor; the finally
 * blocks make the shutdown happen even when the delegate throws.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends CompatHelper {
	public final CompatHelper delegate;
	public final ThreadPoolExecutor executor;

	public ExecutorShutdownCallback(CompatHelper delegate,
							 ThreadPoolExecutor executor) {
		this.delegate = delegate;
		this.executor = executor;
	}

	@Override
	public final void onFailure(Throwable error) {
		try {
			delegate.onFailure(error);
		} finally {
			// shutdown lets already submitted tasks finish but accepts no new ones.
			executor.shutdown();
		}
	}

	@Override
	public final void onResult(ComponentHolder result) {
		try {
			delegate.onResult(result);
		} finally {
			executor.shutdown();
		}
	}
}
