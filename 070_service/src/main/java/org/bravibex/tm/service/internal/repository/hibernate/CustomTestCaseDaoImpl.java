package org.bravibex.tm.service.internal.repository.hibernate;

import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_NOT_IN_BIN;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.hibernate.Hibernate;
import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.repository.CustomTestCaseDao;

@Repository
public class CustomTestCaseDaoImpl implements CustomTestCaseDao {

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	public CustomTestCaseDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<Long> findAllTestCaseIdsByNodeIds(List<Long> nodeIds) {
		// The ids of every node below the given ones, at any depth.
		var descendants = dsl.select(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID).from(TCLN_RELATIONSHIP_CLOSURE)
			.where(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(nodeIds));
		// Direct ids and descendants are matched through IN, not a join, so each test case appears
		// once. Results are sorted by id. Only the case's own node is checked against the bin, not
		// the folders above it.
		return dsl.select(TEST_CASE.TCLN_ID)
			.from(TEST_CASE)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.where(TEST_CASE.TCLN_ID.in(nodeIds).or(TEST_CASE.TCLN_ID.in(descendants)))
			.and(TCLN_NOT_IN_BIN)
			.orderBy(TEST_CASE.TCLN_ID)
			.fetch(TEST_CASE.TCLN_ID);
	}

	@Override
	public List<TestCase> findAllForAiContext(List<Long> testCaseIds) {
		// Returns early so that no JPQL query with an empty IN list is run. The result does not
		// follow the order of the given ids.
		if (testCaseIds.isEmpty()) {
			return List.of();
		}
		List<TestCase> testCases = entityManager
			.createQuery("select tc from TestCase tc where tc.id in :ids", TestCase.class)
			.setParameter("ids", testCaseIds)
			.getResultList();
		// Loads the lazy parts while the session is still open, so that callers can read steps,
		// datasets with their parameter values, nature and type after it closes. This may issue
		// extra queries per test case.
		testCases.forEach(testCase -> {
			Hibernate.initialize(testCase.getSteps());
			Hibernate.initialize(testCase.getDatasets());
			testCase.getDatasets().forEach(dataset -> Hibernate.initialize(dataset.getParameterValues()));
			Hibernate.initialize(testCase.getNature());
			Hibernate.initialize(testCase.getType());
		});
		return testCases;
	}

	@Override
	public TestCase findById(Long testCaseId) {
		// Null when no test case has this id.
		return entityManager.find(TestCase.class, testCaseId);
	}
}
