package org.bravibex.tm.service.internal.concurrent;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceException;

import java.sql.SQLException;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.concurrent.EntityLockRef;
import org.bravibex.tm.service.concurrent.EntityLockTimeoutException;

/**
 * PostgreSQL implementation of the `AdvisoryLockStrategy`, on the functions
 * `pg_try_advisory_xact_lock` and `pg_advisory_xact_lock`.
 *
 * Each entity is identified by a pair of `int` keys: the first derived from the current schema
 * and the entity type, the second from the entity identifier. Distinct entities may share a
 * key pair, in which case they are locked together. Including the schema keeps SquashTM
 * instances hosted on distinct schemas of the same database from colliding.
 */
public class PostgresqlAdvisoryLockStrategy extends AbstractAdvisoryLockStrategy {

	/**
	 * A pair of keys identifying an advisory lock, as returned by the batch query.
	 */
	private record AdvisoryKey(int k1, int k2) {}

	private static final Logger LOGGER = LoggerFactory.getLogger(PostgresqlAdvisoryLockStrategy.class);

	/**
	 * A single statement trying every lock without waiting: `unnest` pairs the two key arrays
	 * in one row per lock.
	 */
	private static final String TRY_LOCK_BATCH_SQL =
		"SELECT locks.k1, locks.k2, pg_try_advisory_xact_lock(locks.k1, locks.k2) " +
			"FROM unnest(CAST(:k1s AS int[]), CAST(:k2s AS int[])) AS locks(k1, k2)";

	private static final String LOCK_SQL = "SELECT pg_advisory_xact_lock(:k1, :k2)";

	private static final String READ_LOCK_TIMEOUT_SQL = "SELECT current_setting('lock_timeout')";

	private static final String SET_LOCK_TIMEOUT_SQL = "SELECT set_config('lock_timeout', :value, true)";

	private static final String CURRENT_SCHEMA_SQL = "SELECT current_schema()";

	/**
	 * SQLSTATE `lock_not_available`, raised when `lock_timeout` expires.
	 */
	private static final String LOCK_NOT_AVAILABLE_SQLSTATE = "55P03";

	/**
	 * SQLSTATE `deadlock_detected`, raised when PostgreSQL aborts an acquisition to break a deadlock.
	 */
	private static final String DEADLOCK_DETECTED_SQLSTATE = "40P01";

	private final String schema;

	public PostgresqlAdvisoryLockStrategy(EntityManager entityManager) {
		super(entityManager);
		this.schema = resolveSchema(entityManager);
	}

	@Override
	protected List<EntityLockRef> tryAcquireAll(List<EntityLockRef> sortedRefs) {
		Integer[] k1s = sortedRefs.stream().map(this::key1).toArray(Integer[]::new);
		// Keys are computed in the sorted order, and unnest pairs element i of each array into one
		// row.
		Integer[] k2s = sortedRefs.stream().map(PostgresqlAdvisoryLockStrategy::key2).toArray(Integer[]::new);

		@SuppressWarnings("unchecked")
		List<Object[]> rows = entityManager
			.createNativeQuery(TRY_LOCK_BATCH_SQL)
			.setParameter("k1s", k1s)
			.setParameter("k2s", k2s)
			.getResultList();

		Set<AdvisoryKey> acquired = new HashSet<>();
		for (Object[] row : rows) {
			// Any value other than TRUE, null included, leaves the lock counted as busy.
			if (Boolean.TRUE.equals(row[2])) {
				acquired.add(new AdvisoryKey(((Number) row[0]).intValue(), ((Number) row[1]).intValue()));
			}
		}

		LOGGER.trace("Acquired {}/{} PostgreSQL advisory locks", acquired.size(), sortedRefs.size());

		// Distinct references sharing a key pair count as a single lock, taken once.
		return sortedRefs.stream().filter(ref -> !acquired.contains(new AdvisoryKey(key1(ref), key2(ref)))).toList();
	}

	@Override
	protected void blockingAcquireAll(List<EntityLockRef> busyRefs, Duration timeout) {
		// The previous setting is read so it can be restored after the waits.
		String previousLockTimeout = (String) entityManager.createNativeQuery(READ_LOCK_TIMEOUT_SQL).getSingleResult();

		// Bounds each wait by `lock_timeout`, set for the current transaction only.
		setLockTimeout(String.valueOf(timeout.toMillis()));
		for (EntityLockRef ref : busyRefs) {
			blockingAcquire(ref, timeout);
		}
		// Not reached when an acquisition throws; the transaction-local setting then ends with the
		// transaction instead.
		setLockTimeout(previousLockTimeout);
	}

	private void blockingAcquire(EntityLockRef ref, Duration timeout) {
		try {
			entityManager
				.createNativeQuery(LOCK_SQL)
				.setParameter("k1", key1(ref))
				.setParameter("k2", key2(ref))
				.getResultList();
		} catch (PersistenceException e) {
			// lock_timeout expiring is reported as a timeout of this reference.
			if (hasSqlState(e, LOCK_NOT_AVAILABLE_SQLSTATE)) {
				throw new EntityLockTimeoutException(ref, timeout);
			}
			if (hasSqlState(e, DEADLOCK_DETECTED_SQLSTATE)) {
				LOGGER.warn("PostgreSQL broke an advisory-lock deadlock by aborting the acquisition of {}", ref);
				throw EntityLockTimeoutException.deadlockDetected(ref);
			}
			throw e;
		}
		LOGGER.trace("Acquired PostgreSQL advisory lock for {}", ref);
	}

	/**
	 * Does [e] carry [sqlState], at any level of its causal chain?
	 */
	private static boolean hasSqlState(PersistenceException e, String sqlState) {
		for (Throwable cause = e; cause != null; cause = cause.getCause()) {
			if (cause instanceof SQLException sql && sqlState.equals(sql.getSQLState())) {
				return true;
			}
		}
		return false;
	}

	private void setLockTimeout(String value) {
		entityManager.createNativeQuery(SET_LOCK_TIMEOUT_SQL).setParameter("value", value).getSingleResult();
	}

	private int key1(EntityLockRef ref) {
		return key1(schema, ref);
	}

	/**
	 * The first key of the lock of [ref] in [schema]: a hash of the schema and the entity type.
	 */
	static int key1(String schema, EntityLockRef ref) {
		// String.hashCode is deterministic across JVMs, so every instance computes the same key
		// for the same schema and type.
		return (schema + ":" + ref.type().getName()).hashCode();
	}

	/**
	 * The second key, a hash of the entity identifier.
	 */
	static int key2(EntityLockRef ref) {
		// Relies on the id's hashCode being stable across JVMs; distinct ids may collide and then
		// share a lock.
		return ref.id().hashCode();
	}

	/**
	 * Resolves the current schema of the connection.
	 */
	private static String resolveSchema(EntityManager entityManager) {
		Object current = entityManager.createNativeQuery(CURRENT_SCHEMA_SQL).getSingleResult();

		// A null schema becomes empty, so keys still work but are shared with every other schema.
		String resolved = current == null ? "" : current.toString();
		if (resolved.isEmpty()) {
			LOGGER.warn(
				"current_schema() returned no schema: advisory lock keys will not be isolated from" +
					" other SquashTM instances hosted on other schemas of this database"
			);
		}
		return resolved;
	}
}
