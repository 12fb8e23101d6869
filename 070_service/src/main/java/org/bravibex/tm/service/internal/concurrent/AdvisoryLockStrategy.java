package org.bravibex.tm.service.internal.concurrent;

import java.time.Duration;
import java.util.List;

import org.bravibex.tm.service.concurrent.EntityLockRef;

/**
 * Acquires transaction-scoped advisory locks on database-specific mechanisms.
 */
public interface AdvisoryLockStrategy {

	/**
	 * Acquires every lock in [sortedRefs], held until the end of the current transaction.
	 *
	 * [sortedRefs] are sorted according to their `EntityLockRef` natural order, with the
	 * duplicates removed. A busy lock is waited for at most [timeout].
	 *
	 * @throws org.bravibex.tm.service.concurrent.EntityLockTimeoutException when a lock
	 *     cannot be acquired within the timeout, or when the database broke a deadlock
	 */
	void acquireAll(List<EntityLockRef> sortedRefs, Duration timeout);

}
