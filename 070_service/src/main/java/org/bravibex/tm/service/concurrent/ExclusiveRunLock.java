package org.bravibex.tm.service.concurrent;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * Lets one run at a time of a job: {@link #tryAcquire(RunLock)} gives a handle, or nothing at once when another run
 * holds the lock; closing the handle releases it.
 */
@Component
public class ExclusiveRunLock {

	/**
	 * The set is concurrent, so when two threads add the same lock at once, add returns true to
	 * only one of them.
	 */
	private final Set<RunLock> held = ConcurrentHashMap.newKeySet();

	/**
	 * This never blocks: an empty result means another run holds the lock right now.
	 */
	public Optional<Handle> tryAcquire(RunLock lock) {
		return held.add(lock) ? Optional.of(new Handle(lock)) : Optional.empty();
	}

	public boolean isHeld(RunLock lock) {
		return held.contains(lock);
	}

	public final class Handle implements AutoCloseable {
		private final RunLock lock;

		private Handle(RunLock lock) {
			this.lock = lock;
		}

		@Override
		public void close() {
			held.remove(lock);
		}
	}
}
