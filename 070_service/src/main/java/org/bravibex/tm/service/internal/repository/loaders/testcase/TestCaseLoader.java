package org.bravibex.tm.service.internal.repository.loaders.testcase;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import jakarta.persistence.EntityManager;

import org.hibernate.Hibernate;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.testcase.TestCase;

/** Loads test cases by id with the collections that the caller asks for. */
@Component
public class TestCaseLoader {

	/**
	 * These are the associations that load initializes. Any option left out stays lazy, and can be
	 * read only while the session is open.
	 */
	public enum Options {
		FETCH_STEPS,
		FETCH_PARAMETERS,
		FETCH_DATASETS,
		FETCH_TYPE,
		FETCH_NATURE
	}

	private final EntityManager entityManager;

	public TestCaseLoader(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public List<TestCase> load(Collection<Long> ids, EnumSet<Options> options) {
		// Empty ids return at once, without sending a query that has an empty IN list.
		if (ids.isEmpty()) {
			return List.of();
		}
		// The result does not follow the order of the ids, and an unknown id is skipped.
		List<TestCase> testCases = entityManager
			.createQuery("select tc from TestCase tc where tc.id in :ids", TestCase.class)
			.setParameter("ids", ids)
			.getResultList();
		for (TestCase testCase : testCases) {
			if (options.contains(Options.FETCH_STEPS)) {
				Hibernate.initialize(testCase.getSteps());
				// Each loaded step is pointed back at this test case instance.
				testCase.getSteps().forEach(step -> step.setTestCase(testCase));
			}
			if (options.contains(Options.FETCH_PARAMETERS)) {
				Hibernate.initialize(testCase.getParameters());
			}
			if (options.contains(Options.FETCH_DATASETS)) {
				Hibernate.initialize(testCase.getDatasets());
			}
			if (options.contains(Options.FETCH_TYPE)) {
				Hibernate.initialize(testCase.getType());
			}
			if (options.contains(Options.FETCH_NATURE)) {
				Hibernate.initialize(testCase.getNature());
			}
		}
		return testCases;
	}
}
