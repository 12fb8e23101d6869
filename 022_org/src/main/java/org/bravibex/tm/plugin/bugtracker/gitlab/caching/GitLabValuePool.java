package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Pool to de-duplicate values and save resources because values have no changes between 2 synchronizations.
 * @param <T> the type of value (but this implementation is currently used with labels, epics, milestones and users)
 * @param <K> the unique key of the value type T, used as hash by a map and equals
 */
public class GitLabValuePool<T, K> {

	/**
	 * pool and lastUsed share the same keys; an item stays shared as long as its key is touched
	 * within the eviction age.
	 */
	private final Map<InternalKey<K>, T> pool = new ConcurrentHashMap<>();
	private final Function<T, K> keyExtractor;
	private final Map<InternalKey<K>, Date> lastUsed = new ConcurrentHashMap<>();


	/**
	 * Creates a new pool.
	 * @param keyExtractor the extractor to get the key of a value to use as key in an item in the pool.
	 * This function must use a field that has a unique constraint for the value in the database, so that no 2 items
	 * with different values will be considered the same. Example: ID field for labels.
	 */
	public GitLabValuePool(Function<T, K> keyExtractor) {
		this.keyExtractor = keyExtractor;
	}

	public int size() {
		return pool.size();
	}

	/**
	 * Reuse existing items in the pool when map keys are already used and make sure that items that must be added to the pool exists.
	 * @param items the items to add to the pool
	 * @return the items with references to the ones already in the pool, if available
	 */
	public List<T> replaceWithReferences(Long bugTrackerId, List<T> items) {
		return items.stream()
			.map(item -> {
				// Pairs the extracted id with the bug tracker id, so equal ids coming from two
				// GitLab instances stay separate.
				InternalKey<K> key = new InternalKey<>(keyExtractor.apply(item), bugTrackerId);
				T cachedItem = pool.get(key);
				// Every lookup refreshes the date, hits included, which keeps an item alive while
				// any cached path still receives it.
				lastUsed.put(key, new Date());

				// On a hit with equal content the freshly fetched item is dropped and the pooled one
				// returned; otherwise the pooled content is replaced by the freshly fetched version.
				// The GitLab models define no equals: their text (their JSON) holds their content.
				if (cachedItem != null && cachedItem.toString().equals(item.toString())) {
					return cachedItem;
				} else {
					pool.put(key, item);
					return item;
				}
			})
			.toList();
	}

	/**
	 * Iterates on all items of the pool and removes the ones that are unused since {@code maxAge} milliseconds.
	 * In fact in addition to the age insured by the {@code lastUsed} map, we also trust the {@code pool} map to
	 * evaluate that everything is correctly removed in both maps. In case there is an issue and that something isn't
	 * removed in {@code pool} but it is in {@code lastUsed}, both maps will be synchronized at the next cache.
	 * @param maxAgeMilliseconds the age in milliseconds past which a value is evicted
	 */
	public void evictUnusedItems(long maxAgeMilliseconds) {
		long now = new Date().getTime();
		// pool is filtered before lastUsed because its filter reads the dates the second pass
		// removes. Example: maxAge 259200000 ms and a last use four days ago (345600000 ms)
		// exceeds the limit, so the item goes.
		pool.entrySet().removeIf(entry -> now - lastUsed.get(entry.getKey()).getTime() > maxAgeMilliseconds);
		lastUsed.entrySet().removeIf(entry -> now - entry.getValue().getTime() > maxAgeMilliseconds);
	}

	/**
	 * This internal pool key adds to the key of the item the bug tracker id to prevent that 2 different bug trackers
	 * with the same projects don't share the same fetched cache of values from GitLab.<br/>
	 * Indeed, in the case of GitLab if we have 2 projects with the same id (example: 5) but on 2 different GitLab instances
	 * with the same API token, the epics, milestones and labels are different, but their unique ids (ex: 20885) are the same.
	 */
	private record InternalKey<K> (K key, Long bugTrackerId) {}
}
