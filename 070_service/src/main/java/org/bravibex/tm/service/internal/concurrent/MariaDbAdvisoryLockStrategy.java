package org.bravibex.tm.service.internal.concurrent;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.time.Duration;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.concurrent.EntityLockRef;
import org.bravibex.tm.service.concurrent.EntityLockTimeoutException;

import tools.jackson.databind.json.JsonMapper;

/**
 * MariaDB implementation of the `AdvisoryLockStrategy`, on `GET_LOCK`/`RELEASE_LOCK`.
 *
 * These locks are held by the session rather than by the transaction, so every acquired lock
 * is released explicitly once the current transaction completes.
 *
 * Lock names include the current database, so that SquashTM instances on distinct databases
 * of the same MariaDB server do not collide. A name longer than 64 characters is replaced by
 * a truncated [sha256Hex] of it.
 */
public class MariaDbAdvisoryLockStrategy extends AbstractAdvisoryLockStrategy {

	private static final Logger LOGGER = LoggerFactory.getLogger(MariaDbAdvisoryLockStrategy.class);

	private static final JsonMapper JSON_MAPPER = new JsonMapper();

	/**
	 * `GET_LOCK` accepts names up to 64 characters: beyond this, the name is replaced
	 * by a truncated [sha256Hex] of it.
	 */
	static final int MAX_LOCK_NAME_LENGTH = 64;

	private static final String LOCK_NAME_PREFIX = "squashtm:";

	private static final String CURRENT_DATABASE_SQL = "SELECT DATABASE()";

	/**
	 * A single statement trying every lock without waiting, in the given order. `JSON_TABLE`
	 * expands the JSON array of names in one row per element.
	 */
	private static final String TRY_LOCK_BATCH_SQL =
		"SELECT jt.name, GET_LOCK(jt.name, 0) " +
			"FROM JSON_TABLE(:names, '$[*]' COLUMNS (name VARCHAR(" + MAX_LOCK_NAME_LENGTH + ") PATH '$')) AS jt";

	private static final String BLOCKING_LOCK_SQL = "SELECT GET_LOCK(:name, :timeout)";

	private static final String RELEASE_LOCK_SQL = "SELECT RELEASE_LOCK(:name)";

	/**
	 * Error code `ER_LOCK_DEADLOCK`, raised when MariaDB aborts an acquisition to break a deadlock.
	 */
	private static final int DEADLOCK_ERROR_CODE = 1213;

	private static final String DEADLOCK_SQLSTATE = "40001";

	private final String databaseName;

	public MariaDbAdvisoryLockStrategy(EntityManager entityManager) {
		super(entityManager);
		// Resolved once per strategy instance, so all lock names keep the database of the
		// connection used at construction.
		this.databaseName = resolveDatabaseName(entityManager);
	}

	@Override
	protected List<EntityLockRef> tryAcquireAll(List<EntityLockRef> sortedRefs) {
		// Names are built in the sorted order, and JSON_TABLE returns one row per element of the
		// array.
		List<String> names = sortedRefs.stream().map(this::lockName).toList();

		@SuppressWarnings("unchecked")
		List<Object[]> rows = entityManager
			.createNativeQuery(TRY_LOCK_BATCH_SQL)
			// The names are passed as a JSON array.
			.setParameter("names", JSON_MAPPER.writeValueAsString(names))
			.getResultList();

		// Busy locks are matched back by name, so two references with the same long-name hash are
		// treated as one lock.
		Set<String> busyNames = new HashSet<>();
		for (Object[] row : rows) {
			String name = (String) row[0];

			// GET_LOCK returns NULL on error only.
			if (!(row[1] instanceof Number acquired)) {
				throw new IllegalStateException(
					"GET_LOCK reported an error acquiring '%s' (returned %s)".formatted(name, row[1])
				);
			}
			if (acquired.intValue() == 1) {
				// Each acquired lock gets its own release, because a session lock would otherwise
				// outlive the transaction.
				registerRelease(name);
			} else {
				// 0 for a lock held elsewhere.
				busyNames.add(name);
			}
		}

		LOGGER.trace("Acquired {}/{} MariaDB advisory locks", sortedRefs.size() - busyNames.size(), sortedRefs.size());

		// Filters the original list to keep the sorted order required by blockingAcquireAll.
		return sortedRefs.stream().filter(ref -> busyNames.contains(lockName(ref))).toList();
	}

	@Override
	protected void blockingAcquireAll(List<EntityLockRef> busyRefs, Duration timeout) {
		for (EntityLockRef ref : busyRefs) {
			blockingAcquire(ref, timeout);
		}
	}

	private void blockingAcquire(EntityLockRef ref, Duration timeout) {
		String name = lockName(ref);

		Object result;
		try {
			// GET_LOCK takes seconds, so the timeout is converted with millisecond precision: 1500
			// ms becomes 1.5.
			result =
				entityManager.createNativeQuery(BLOCKING_LOCK_SQL).setParameter("name", name).setParameter("timeout", timeout.toMillis() / 1000.0).getSingleResult();
		} catch (PersistenceException e) {
			// MariaDB aborted this acquisition to break a deadlock: report it as a lock failure.
			if (isDeadlockDetected(e)) {
				LOGGER.warn(
					"MariaDB broke an advisory-lock deadlock by aborting the acquisition of '{}' for {}",
					name,
					ref
				);
				throw EntityLockTimeoutException.deadlockDetected(ref);
			}
			// Other persistence failures propagate unchanged.
			throw e;
		}

		if (result instanceof Number acquired) {
			// Any value other than 1 is treated as not acquired.
			if (acquired.intValue() != 1) {
				// 0 for a timeout.
				throw new EntityLockTimeoutException(ref, timeout);
			}
			// The release is registered only after the lock is held, so a timed-out lock is never
			// released.
			registerRelease(name);
			LOGGER.trace("Acquired MariaDB advisory lock '{}' for {}", name, ref);
		} else {
			throw new IllegalStateException(
				"GET_LOCK reported an error acquiring '%s' for %s (returned %s)".formatted(name, ref, result)
			);
		}
	}

	/**
	 * The fully qualified name of [ref] in the current database.
	 */
	private String lockName(EntityLockRef ref) {
		return lockName(databaseName, ref);
	}

	/**
	 * The fully qualified name of [ref] in [databaseName]: `GET_LOCK` accepts
	 * names up to 64 characters, and beyond that, it is replaced by the beginning of its sha256Hex.
	 */
	static String lockName(String databaseName, EntityLockRef ref) {
		// For example a database "squash" and an entity Project with id 42 give
		// "squashtm:squash:Project:42".
		String name = LOCK_NAME_PREFIX + databaseName + ":" + ref.type().getSimpleName() + ":" + ref.id();

		if (name.length() <= MAX_LOCK_NAME_LENGTH) {
			return name;
		}

		// The result has 9 + 2 + 40 = 51 characters, within the 64 accepted by GET_LOCK; the
		// database name is then only inside the hash.
		return LOCK_NAME_PREFIX + "h:" + sha256Hex(name).substring(0, 40);
	}

	/**
	 * Resolves the current database (schema), which qualifies every lock name so that two
	 * SquashTM instances on distinct databases of the same MariaDB server do not collide.
	 */
	private static String resolveDatabaseName(EntityManager entityManager) {
		Object current = entityManager.createNativeQuery(CURRENT_DATABASE_SQL).getSingleResult();

		// A null DATABASE() becomes an empty name, and locks are still taken, only without
		// isolation.
		String resolved = current == null ? "" : current.toString();
		if (resolved.isEmpty()) {
			LOGGER.warn(
				"DATABASE() returned no current schema: advisory lock names will not" +
					" be isolated from other SquashTM instances of this MariaDB server"
			);
		}
		return resolved;
	}

	/**
	 * Is [e] a deadlock error, at any level of its causal chain?
	 */
	private static boolean isDeadlockDetected(PersistenceException e) {
		for (Throwable cause = e; cause != null; cause = cause.getCause()) {
			if (
				cause instanceof SQLException sql && (sql.getErrorCode() == DEADLOCK_ERROR_CODE || DEADLOCK_SQLSTATE.equals(sql.getSQLState()))
			) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Plans the release of [name] once the current transaction completes, whatever its outcome.
	 */
	private void registerRelease(String name) {
		TransactionSynchronizationManager.registerSynchronization(
			new TransactionSynchronization() {
				@Override
				public void afterCompletion(int status) {
					// Runs on commit and rollback alike; it needs the same connection that
					// acquired the lock, otherwise RELEASE_LOCK returns 0.
					releaseLock(name);
				}
			}
		);
	}

	private void releaseLock(String name) {
		try {
			Object released =
				entityManager.createNativeQuery(RELEASE_LOCK_SQL).setParameter("name", name).getSingleResult();

			if (!(released instanceof Number outcome) || outcome.intValue() != 1) {
				// 0 for a lock held by another connection, NULL for one that does not exist.
				LOGGER.error(
					"RELEASE_LOCK('{}') returned {} instead of 1: the advisory lock leaked on the pooled" +
						" connection that acquired it, and operations on this entity will time out until that connection" +
						" closes. Check that hibernate.connection.handling_mode is DELAYED_ACQUISITION_AND_HOLD",
					name,
					released
				);
			} else {
				LOGGER.trace("Released MariaDB advisory lock '{}'", name);
			}
		} catch (RuntimeException e) {
			// Errors are logged and swallowed so a failed release does not disturb the completed
			// transaction.
			LOGGER.error("RELEASE_LOCK('{}') failed: the advisory lock may leak until its connection closes", name, e);
		}
	}

	/** The lowercase hexadecimal `SHA-256` of [value], in UTF-8. */
	private static String sha256Hex(String value) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			return HexFormat.of().formatHex(digest.digest(value.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has to provide SHA-256, so this exception is not expected.
			throw new IllegalStateException("SHA-256 is required by the JVM specification", e);
		}
	}

}
