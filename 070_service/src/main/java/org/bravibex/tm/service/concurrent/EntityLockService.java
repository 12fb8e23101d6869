package org.bravibex.tm.service.concurrent;

import java.util.Collection;
import java.util.List;

/**
 * Acquires advisory locks on entities inside a transaction.
 *
 * <p>A lock is held for the duration of the current transaction and released when it ends.
 */
public interface EntityLockService {

	/**
	 * Locks a single entity. Equivalent to [lockAll] with one element.
	 */
	default void lock(EntityLockRef ref) {
		// The single-element list still goes through sorting and the transaction check of lockAll.
		lockAll(List.of(ref));
	}

	/**
	 * Locks every entity in [refs]. Duplicate entries are locked once; a null or empty
	 * collection locks nothing.
	 *
	 * <p>The locks are acquired in a deterministic order.
	 *
	 * @throws EntityLockTimeoutException when a lock cannot be acquired within the configured
	 *     timeout, or when the database aborted its acquisition to break a deadlock
	 * @throws IllegalStateException when called outside an active transaction: the lock is
	 *     transaction-scoped, so without one it would protect nothing
	 */
	void lockAll(Collection<EntityLockRef> refs);

}
