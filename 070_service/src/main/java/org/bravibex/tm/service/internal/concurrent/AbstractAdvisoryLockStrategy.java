package org.bravibex.tm.service.internal.concurrent;

import jakarta.persistence.EntityManager;

import java.time.Duration;
import java.util.List;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.concurrent.EntityLockRef;

/**
 * Skeleton of the locking of `AdvisoryEntityLockService`: a non-blocking attempt on every
 * lock first, then a bounded wait on the busy ones only.
 */
abstract class AbstractAdvisoryLockStrategy implements AdvisoryLockStrategy {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractAdvisoryLockStrategy.class);

	protected final EntityManager entityManager;

	protected AbstractAdvisoryLockStrategy(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public final void acquireAll(List<EntityLockRef> sortedRefs, Duration timeout) {
		// An empty list issues no query at all.
		if (sortedRefs.isEmpty()) {
			return;
		}

		// One round trip tries to acquire every lock without waiting.
		List<EntityLockRef> busyRefs = tryAcquireAll(sortedRefs);
		// When every lock is free at once, no timeout is applied and no blocking query runs.
		if (busyRefs.isEmpty()) {
			return;
		}

		// Busy locks are waited for after the free ones are already held, so they stay held during
		// the wait.
		LOGGER.debug("{} advisory lock(s) busy, falling back to a bounded wait", busyRefs.size());

		// Only the locks held elsewhere are waited for, each within the timeout.
		blockingAcquireAll(busyRefs, timeout);
	}

	/**
	 * Tries to acquire all [sortedRefs] without waiting.
	 *
	 * @return the references that could not be acquired, in the order received
	 */
	protected abstract List<EntityLockRef> tryAcquireAll(List<EntityLockRef> sortedRefs);

	/**
	 * Blocks until [busyRefs] are acquired, in the order received, within [timeout].
	 */
	protected abstract void blockingAcquireAll(List<EntityLockRef> busyRefs, Duration timeout);

}
