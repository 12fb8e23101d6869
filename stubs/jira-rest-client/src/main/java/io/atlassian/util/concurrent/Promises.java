package io.atlassian.util.concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

/**
 * Makes promises of the JDK's completion stages.
 */
public final class Promises {

	private Promises() {
	}

	public static <V> Promise<V> forCompletionStage(CompletionStage<V> stage) {
		return new StagePromise<>(stage.toCompletableFuture());
	}

	private record StagePromise<V>(CompletableFuture<V> future) implements Promise<V> {

		@Override
		public V claim() {
			try {
				return future.join();
			} catch (CompletionException e) {
				// the failure as the call threw it, where it can be thrown as it is
				if (e.getCause() instanceof RuntimeException cause) {
					throw cause;
				}
				if (e.getCause() instanceof Error cause) {
					throw cause;
				}
				throw e;
			}
		}

		@Override
		public <T> Promise<T> map(Function<? super V, ? extends T> function) {
			return new StagePromise<>(future.thenApply(function));
		}
	}
}
