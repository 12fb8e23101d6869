package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;
import java.util.Objects;

import org.jooq.DSLContext;
import org.jooq.Record2;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.security.UserContextHolder;

/** The test plans of the requirement versions of sprints. */
@Service
@Transactional
public class SprintReqVersionTestPlanManagerService {

	private final DSLContext dsl;

	public SprintReqVersionTestPlanManagerService(DSLContext dsl) {
		this.dsl = dsl;
	}

	/** Plans each test case that verifies the sprint's requirement version, in the version's own test plan. */
	public void addAllTestPlanItemsToSprintReqVersion(Long sprintReqVersionId) {
		Long testPlanId = dsl.select(SPRINT_REQ_VERSION.TEST_PLAN_ID).from(SPRINT_REQ_VERSION)
			.where(SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID.eq(sprintReqVersionId)).fetchSingle().value1();
		if (testPlanId == null) {
			Long campaignLibraryId = dsl.select(PROJECT.CL_ID).from(SPRINT_REQ_VERSION)
				.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(SPRINT_REQ_VERSION.SPRINT_ID))
				.join(PROJECT).on(PROJECT.PROJECT_ID.eq(CAMPAIGN_LIBRARY_NODE.PROJECT_ID))
				.where(SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID.eq(sprintReqVersionId)).fetchSingle().value1();
			testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, campaignLibraryId)
				.returning(TEST_PLAN.TEST_PLAN_ID).fetchSingle().getTestPlanId();
			dsl.update(SPRINT_REQ_VERSION).set(SPRINT_REQ_VERSION.TEST_PLAN_ID, testPlanId)
				.where(SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID.eq(sprintReqVersionId)).execute();
		}
		int order = dsl.fetchCount(TEST_PLAN_ITEM, TEST_PLAN_ITEM.TEST_PLAN_ID.eq(testPlanId));
		String user = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
		for (Record2<Long, String> testCase : dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME)
			.from(SPRINT_REQ_VERSION)
			.join(REQUIREMENT_VERSION_COVERAGE).on(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID.eq(SPRINT_REQ_VERSION.REQ_VERSION_ID))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID))
			.where(SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID.eq(sprintReqVersionId))
			.fetch()) {
			dsl.insertInto(TEST_PLAN_ITEM)
				.set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId)
				.set(TEST_PLAN_ITEM.ITEM_ORDER, order++)
				.set(TEST_PLAN_ITEM.EXECUTION_STATUS, "READY")
				.set(TEST_PLAN_ITEM.TCLN_ID, testCase.value1())
				.set(TEST_PLAN_ITEM.LABEL, testCase.value2())
				.set(TEST_PLAN_ITEM.CREATED_BY, user)
				.set(TEST_PLAN_ITEM.CREATED_ON, new Timestamp(System.currentTimeMillis()))
				.execute();
		}
	}
}
