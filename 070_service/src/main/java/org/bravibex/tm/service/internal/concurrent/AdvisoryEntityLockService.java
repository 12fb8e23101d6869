package org.bravibex.tm.service.internal.concurrent;

import jakarta.persistence.EntityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.service.concurrent.EntityLockRef;
import org.bravibex.tm.service.concurrent.EntityLockService;

/**
 * Implementation of `EntityLockService` on **transaction-scoped advisory locks**, delegating
 * to a database-specific `AdvisoryLockStrategy` chosen from the dialect of the datasource.
 *
 * The references are sorted and deduplicated before acquisition, and every lock is released
 * when the current transaction ends, whether it commits or rolls back.
 *
 * @see AbstractAdvisoryLockStrategy
 */
@Service
public class AdvisoryEntityLockService implements EntityLockService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AdvisoryEntityLockService.class);

	private final AdvisoryLockStrategy strategy;

	private final Duration timeout;

	/**
	 * @param entityManager used by the native locking queries of the database-specific strategy
	 * @param dsl exposes the dialect of the datasource
	 * @param timeoutSeconds maximum wait of each blocking acquisition of a lock
	 */
	public AdvisoryEntityLockService(
		EntityManager entityManager,
		DSLContext dsl,
		@Value("${squash.entity-locks.timeout-seconds:10}") long timeoutSeconds
	) {
		// The dialect is read once at construction; an unsupported database fails application
		// startup rather than the first lock.
		this.strategy = selectStrategy(dsl.configuration().dialect(), entityManager);
		// With the default of 10, each busy lock may wait up to 10 seconds, so the total wait can
		// grow with the number of busy locks.
		this.timeout = Duration.ofSeconds(timeoutSeconds);

		LOGGER.info(
			"Entity locking uses {} with a {}s acquisition timeout",
			strategy.getClass().getSimpleName(),
			timeoutSeconds
		);
	}

	@Override
	public void lockAll(Collection<EntityLockRef> refs) {
		if (refs == null || refs.isEmpty()) {
			return;
		}

		// Checked after the empty case, so an empty call is allowed outside a transaction.
		if (!TransactionSynchronizationManager.isActualTransactionActive()) {
			// Without an active transaction, the advisory lock would be released at once
			// and protect nothing.
			throw new IllegalStateException(
				"Entity locks are transaction-scoped, so a @PreventConcurrent section" +
					" must run within an active transaction. This must be a structural programming error"
			);
		}

		// Acquiring in one global order keeps two transactions locking overlapping sets from
		// waiting on each other in a cycle.
		strategy.acquireAll(sortedDistinct(refs), timeout);
		// Counts the references received, duplicates included, not the distinct locks.
		LOGGER.debug("Acquired {} entity lock(s)", refs.size());
	}

	/**
	 * Selects the database-specific `AdvisoryLockStrategy` from the dialect of the datasource.
	 */
	static AdvisoryLockStrategy selectStrategy(SQLDialect dialect, EntityManager entityManager) {
		// Only the dialect family matters, so every version of a supported database maps to the
		// same strategy.
		return switch (dialect.family()) {
			case POSTGRES -> new PostgresqlAdvisoryLockStrategy(entityManager);
			case MARIADB -> new MariaDbAdvisoryLockStrategy(entityManager);
			case H2 -> new H2AdvisoryLockStrategy(entityManager);
			default -> throw new IllegalStateException(
				"Entity locking supports no '%s' database (expected POSTGRES, MARIADB or H2)".formatted(dialect)
			);
		};
	}

	/**
	 * Sorts [refs] by their natural order (`EntityLockRef.compareTo`) and removes the duplicates.
	 */
	static List<EntityLockRef> sortedDistinct(Collection<EntityLockRef> refs) {
		List<EntityLockRef> sorted = new ArrayList<>(refs);
		sorted.sort(EntityLockRef::compareTo);
		// LinkedHashSet keeps the sorted order while dropping equal references, and relies on
		// equals agreeing with compareTo.
		return List.copyOf(new LinkedHashSet<>(sorted));
	}

}
