package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Keeps one instance of each remote value (by its key) for all the cached projects of a bug tracker, so that values
 * that several projects share take memory once.
 *
 * @param <T> the type of value
 * @param <K> its key, unique among the values of a bug tracker
 */
public class AzureDevopsValuePool<T, K> {

	private final Map<PoolKey<K>, T> pool = new ConcurrentHashMap<>();

	/** when each value was last handed out, in milliseconds */
	private final Map<PoolKey<K>, Long> lastUsed = new ConcurrentHashMap<>();

	private final Function<T, K> keyExtractor;

	public AzureDevopsValuePool(Function<T, K> keyExtractor) {
		this.keyExtractor = keyExtractor;
	}

	public int size() {
		return pool.size();
	}

	/**
	 * @return the items, each pooled in place of the instance of the same key fetched before: the values have no equals
	 * that tells a change, and a value changed on the server (renamed, new children) must show at the next refresh
	 */
	public List<T> replaceWithReferences(long bugTrackerId, List<T> items) {
		// One timestamp for the whole batch, so all items of one refresh age together.
		long now = System.currentTimeMillis();
		return items.stream().map(item -> {
			PoolKey<K> key = new PoolKey<>(keyExtractor.apply(item), bugTrackerId);
			lastUsed.put(key, now);
			// Plain put, not putIfAbsent: the fresh instance must replace the old one for
			// server-side changes to show.
			pool.put(key, item);
			return item;
		}).toList();
	}

	/**
	 * Forgets the values that were not handed out for {@code maxAgeMilliseconds}.
	 */
	public void evictUnusedItems(long maxAgeMilliseconds) {
		long oldest = System.currentTimeMillis() - maxAgeMilliseconds;
		// Strictly older entries go. With maxAge 60000 and now 100000, oldest is 40000: a value
		// stamped 39999 is evicted, one stamped 40000 is kept.
		lastUsed.entrySet().removeIf(entry -> entry.getValue() < oldest);
		// The pool keeps only keys that still have a timestamp, so both maps end with the same
		// keys.
		pool.keySet().retainAll(lastUsed.keySet());
	}

	/**
	 * The bug tracker id is part of the key, so equal keys from two bug trackers never share an
	 * instance.
	 */
	private record PoolKey<K>(K key, long bugTrackerId) {
	}
}
