package io.atlassian.util.concurrent;

import java.util.function.Function;

/**
 * A value that an asynchronous call gives later.
 */
public interface Promise<V> {

	/**
	 * Waits for the value.
	 *
	 * @throws RuntimeException the call's own failure, where it is an unchecked exception
	 */
	V claim();

	/**
	 * @return the promise of the value that the function makes of this one's
	 */
	<T> Promise<T> map(Function<? super V, ? extends T> function);
}
