package org.bravibex.tm.service.concurrent;

import java.time.Duration;

/**
 * The lock of an entity could not be acquired in time, or the database gave it up to break a deadlock.
 */
public class EntityLockTimeoutException extends RuntimeException {

	/**
	 * The message gives the timeout in whole seconds, so a timeout of 1500 ms shows as 1s.
	 */
	public EntityLockTimeoutException(EntityLockRef ref, Duration timeout) {
		super("The lock of " + ref + " could not be acquired within " + timeout.toSeconds() + "s");
	}

	private EntityLockTimeoutException(String message) {
		super(message);
	}

	/**
	 * Use this for a lock the database gave up to break a deadlock, not for one that waited out
	 * its timeout.
	 */
	public static EntityLockTimeoutException deadlockDetected(EntityLockRef ref) {
		return new EntityLockTimeoutException("The database aborted the lock of " + ref + " to break a deadlock");
	}
}
