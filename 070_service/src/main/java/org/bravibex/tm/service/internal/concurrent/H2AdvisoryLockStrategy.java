package org.bravibex.tm.service.internal.concurrent;

import jakarta.persistence.EntityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.bravibex.tm.service.concurrent.EntityLockRef;
import org.bravibex.tm.service.concurrent.EntityLockTimeoutException;

/**
 * H2 implementation of the `AdvisoryLockStrategy`. H2 has no advisory locks and runs embedded in this one
 * program, so the locks are kept in memory: each is owned by the session of the transaction that took it, and
 * released when that transaction ends, whether it commits or rolls back.
 */
public class H2AdvisoryLockStrategy extends AbstractAdvisoryLockStrategy {

	/**
	 * Owner session of each held lock; also the monitor that waiters wait on.
	 */
	private final Map<EntityLockRef, Session> held = new HashMap<>();

	public H2AdvisoryLockStrategy(EntityManager entityManager) {
		super(entityManager);
	}

	@Override
	protected List<EntityLockRef> tryAcquireAll(List<EntityLockRef> sortedRefs) {
		Session owner = currentOwner();
		List<EntityLockRef> busy = new ArrayList<>();
		synchronized (held) {
			for (EntityLockRef ref : sortedRefs) {
				// Once one ref is busy, the later refs are not tried and are all reported busy, so
				// locks are only ever taken in the sorted order. Refs taken before the first busy
				// one stay held.
				Session holder = busy.isEmpty() ? held.putIfAbsent(ref, owner) : null;
				// A ref this session already holds counts as taken, so a transaction may lock the
				// same entity again.
				if (!busy.isEmpty() || (holder != null && holder != owner)) {
					busy.add(ref);
				}
			}
		}
		return busy;
	}

	@Override
	protected void blockingAcquireAll(List<EntityLockRef> busyRefs, Duration timeout) {
		Session owner = currentOwner();
		synchronized (held) {
			for (EntityLockRef ref : busyRefs) {
				// The deadline restarts for each ref, so the whole wait can reach the timeout
				// times the number of busy refs.
				long deadline = System.nanoTime() + timeout.toNanos();
				Session holder;
				while ((holder = held.putIfAbsent(ref, owner)) != null && holder != owner) {
					long left = deadline - System.nanoTime();
					if (left <= 0) {
						throw new EntityLockTimeoutException(ref, timeout);
					}
					try {
						// Waiting releases the monitor so other threads can release their locks.
						// It is at least 1 ms because wait(0) would wait with no end.
						held.wait(Math.max(1, left / 1_000_000));
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						throw new EntityLockTimeoutException(ref, timeout);
					}
				}
			}
		}
	}

	/**
	 * The session of the current transaction, with the release of its locks registered at the transaction's end.
	 */
	private Session currentOwner() {
		Session owner = entityManager.unwrap(Session.class);
		// This needs active transaction synchronization, and each call registers one more
		// callback. Removing the locks is harmless when repeated, and it wakes waiters only when
		// something was released.
		TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
			@Override
			public void afterCompletion(int status) {
				synchronized (held) {
					// Sessions are compared by identity, as in the acquire loops.
					if (held.values().removeIf(session -> session == owner)) {
						held.notifyAll();
					}
				}
			}
		});
		return owner;
	}
}
