package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQ_VERSION;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.jooq.Record2;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.campaign.TestPlanItemWriter;

/**
 * Plans test cases for the requirement versions of sprints.
 */
@Service
@Transactional
public class SprintReqVersionTestPlanManagerService {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final TestPlanItemWriter itemWriter;

	public SprintReqVersionTestPlanManagerService(DSLContext dsl, TestPlanItemWriter itemWriter) {
		this.dsl = dsl;
		this.itemWriter = itemWriter;
	}

	/**
	 * Adds the test cases that verify the requirement version to the test plan of the version in the sprint (none where
	 * it matches no version).
	 */
	public void addAllTestPlanItemsToSprintReqVersion(Long sprintReqVersionId) {
		// Flush first, so that the jOOQ query sees the sprint requirement version rows that are
		// still pending.
		entityManager.flush();
		// fetchSingle throws unless exactly one row has that id.
		Record2<Long, Long> sprintReqVersion = dsl.select(SPRINT_REQ_VERSION.TEST_PLAN_ID, SPRINT_REQ_VERSION.REQ_VERSION_ID)
			.from(SPRINT_REQ_VERSION).where(SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID.eq(sprintReqVersionId)).fetchSingle();
		// When there is no requirement version, nothing is planned.
		if (sprintReqVersion.value2() != null) {
			// The verifying test cases are added in coverage id order.
			itemWriter.addTestCases(sprintReqVersion.value1(), dsl.select(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID)
				.from(REQUIREMENT_VERSION_COVERAGE).where(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(sprintReqVersion.value2()))
				.orderBy(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID).fetch(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID));
		}
	}
}
