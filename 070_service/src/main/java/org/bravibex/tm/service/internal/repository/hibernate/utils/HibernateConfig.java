package org.bravibex.tm.service.internal.repository.hibernate.utils;

import jakarta.persistence.EntityManager;

import org.hibernate.Session;

public final class HibernateConfig {

	private HibernateConfig() {
	}

	/** Groups the session's inserts and updates into JDBC batches of the given size. */
	public static void enableBatch(EntityManager entityManager, int batchSize) {
		// The size stays on the session until disableBatch resets it.
		entityManager.unwrap(Session.class).setJdbcBatchSize(batchSize);
	}

	/** Goes back to the configured JDBC batch size. */
	public static void disableBatch(EntityManager entityManager) {
		entityManager.unwrap(Session.class).setJdbcBatchSize(null);
	}
}
