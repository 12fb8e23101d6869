package org.bravibex.tm.service.testautomation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.tables.AutomatedSuite.AUTOMATED_SUITE;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.testautomation.model.ExecutionsLifecycleInfo;

/** The orchestrator reports the items of a suite whose executions completed: only that suite's executions are marked. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class OrchestratorLifecycleTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	OrchestratorAutomatedExecutionLifecycleService lifecycleService;

	@Test
	void completedItemsOfTheSuiteAreMarked() {
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			"admin", null, AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		// The service finds a suite by this UUID string; the second suite has a different one.
		long suite = suite("3f1b2c9e-0a4d-4e8b-9c7a-1d2e3f4a5b6c");
		long otherSuite = suite("9a8b7c6d-5e4f-4a3b-8c2d-1e0f9a8b7c6d");
		long attachmentList = dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
		long library = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList)
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchSingle().value1();
		long testPlan = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, library).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchSingle().value1();
		// These are test plan item ids, the ids the lifecycle info lists.
		long done = itemRunIn(testPlan, suite);
		long retried = itemRunIn(testPlan, suite);
		long elsewhere = itemRunIn(testPlan, otherSuite);

		// done and elsewhere are reported as completed, but elsewhere ran in the other suite;
		// retried is in the second list.
		lifecycleService.updateExecutionsLifecycle("3f1b2c9e-0a4d-4e8b-9c7a-1d2e3f4a5b6c",
			new ExecutionsLifecycleInfo(List.of(done, elsewhere), List.of(retried)));

		// Only done's execution is marked, so exactly one row shows the suite. elsewhere stays
		// unmarked because it belongs to another suite, and retried stays unmarked too.
		assertThat(dsl.select(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID).from(AUTOMATED_EXECUTION_EXTENDER)
			.where(AUTOMATED_EXECUTION_EXTENDER.LIFECYCLE_COMPLETED.isTrue()).fetch(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID))
			.containsExactly(suite);
		// An unknown suite UUID fails even though the listed item exists.
		assertThatThrownBy(() -> lifecycleService.updateExecutionsLifecycle("unknown", new ExecutionsLifecycleInfo(List.of(done), null)))
			.isInstanceOf(EntityNotFoundException.class);
	}

	private long suite(String uuid) {
		return dsl.insertInto(AUTOMATED_SUITE).set(AUTOMATED_SUITE.CREATED_BY, "admin").set(AUTOMATED_SUITE.CREATED_ON, now())
			.set(DSL.field(DSL.name("UUID"), String.class), uuid).returningResult(AUTOMATED_SUITE.SUITE_ID).fetchSingle().value1();
	}

	/**
	 * One item, one execution of it, and an extender tying that execution to the suite.
	 */
	private long itemRunIn(long testPlanId, long suiteId) {
		// All items share order 0; nothing here depends on their order.
		long itemId = dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.ITEM_ORDER, 0)
			.set(TEST_PLAN_ITEM.LABEL, "item").set(TEST_PLAN_ITEM.CREATED_BY, "admin").set(TEST_PLAN_ITEM.CREATED_ON, now())
			.returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1();
		long executionId = dsl.insertInto(EXECUTION).set(EXECUTION.NAME, "Pay by card").set(EXECUTION.CREATED_BY, "admin")
			.set(EXECUTION.CREATED_ON, now()).set(EXECUTION.PREREQUISITE, "").set(EXECUTION.TC_STATUS, "WORK_IN_PROGRESS")
			.set(EXECUTION.IMPORTANCE, "LOW").set(EXECUTION.REFERENCE, "").set(EXECUTION.TEST_PLAN_ITEM_ID, itemId).returningResult(EXECUTION.EXECUTION_ID).fetchSingle().value1();
		dsl.insertInto(AUTOMATED_EXECUTION_EXTENDER).set(AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID, executionId)
			.set(AUTOMATED_EXECUTION_EXTENDER.SUITE_ID, suiteId).execute();
		return itemId;
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
