package org.bravibex.tm.service.internal.repository.jpa;

import jakarta.persistence.EntityManager;

import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.testcase.TestStep;
import org.bravibex.tm.service.internal.repository.TestStepDao;

@Repository
public class HibernateTestStepDao implements TestStepDao {

	private final EntityManager entityManager;

	public HibernateTestStepDao(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public void persist(TestStep step) {
		// This makes the step managed. It is written at the latest when the transaction flushes.
		entityManager.persist(step);
	}
}
