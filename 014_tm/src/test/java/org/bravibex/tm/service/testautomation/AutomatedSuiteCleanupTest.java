package org.bravibex.tm.service.testautomation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.tables.AutomatedSuite.AUTOMATED_SUITE;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.UUID;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.testautomation.cleanup.AutomatedSuiteCleanupCount;
import org.bravibex.tm.service.testautomation.cleanup.AutomatedSuiteCleanupService;

/** The administrator's cleanup deletes the suites older than their project's lifetime, with their attachments. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AutomatedSuiteCleanupTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	AutomatedSuiteCleanupService cleanupService;

	@Test
	void oldSuitesOfProjectsDeletingSuitesAreRemoved() {
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			"admin", null, AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		// Suites expire after 30 days, and this policy makes the cleanup delete them. The project
		// also needs its three info lists.
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("NAT")).set(PROJECT.TC_TYPES_LIST, infoList("TYP"))
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, daysAgo(0))
			.set(PROJECT.AUTOMATED_SUITES_LIFETIME, 30).set(PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY, "DELETE_AUTOMATED_SUITES")
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		long iterationId = iterationOf(projectId);
		// 40 days exceeds the 30-day lifetime; the 2-day suite is kept.
		long oldSuite = suite(iterationId, 40, 700);
		long recentSuite = suite(iterationId, 2, 300);

		// Only the old suite's attachment is counted: 700, not 700 + 300.
		assertThat(cleanupService.previewCleanup()).isEqualTo(new AutomatedSuiteCleanupCount(1, 0, 1, 700));

		var report = cleanupService.runCleanup(null);

		assertThat(report.successfulProjectCount()).isEqualTo(1);
		assertThat(report.failures()).isEmpty();
		// The old suite is gone and the recent one remains.
		assertThat(dsl.fetchValues(AUTOMATED_SUITE.SUITE_ID)).containsExactly(recentSuite).doesNotContain(oldSuite);
		// The old suite's attachment went with it; only the recent suite's 300 is left.
		assertThat(dsl.fetchValues(ATTACHMENT.SIZE)).containsExactly(300L);
		// A second preview finds nothing, so running the cleanup again would delete nothing.
		assertThat(cleanupService.previewCleanup().isEmpty()).isTrue();
	}

	/**
	 * The suite and its report share one attachment list; deleting the suite is what removes the
	 * attachment.
	 */
	private long suite(long iterationId, int ageInDays, long attachmentSize) {
		long listId = attachmentList();
		dsl.insertInto(ATTACHMENT).set(ATTACHMENT.NAME, "report.html").set(ATTACHMENT.TYPE, "html")
			.set(ATTACHMENT.SIZE, attachmentSize).set(ATTACHMENT.ADDED_ON, daysAgo(ageInDays)).set(ATTACHMENT.ATTACHMENT_LIST_ID, listId).execute();
		return dsl.insertInto(AUTOMATED_SUITE).set(AUTOMATED_SUITE.CREATED_BY, "admin").set(AUTOMATED_SUITE.CREATED_ON, daysAgo(ageInDays))
			.set(AUTOMATED_SUITE.ITERATION_ID, iterationId).set(AUTOMATED_SUITE.ATTACHMENT_LIST_ID, listId)
			.returningResult(AUTOMATED_SUITE.SUITE_ID).fetchOne().value1();
	}

	/**
	 * A suite reaches its project only through the iteration, the campaign-iteration link and the
	 * campaign node, so every link is needed.
	 */
	private long iterationOf(long projectId) {
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1")
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, daysAgo(0))
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_END_AUTO, false)
			.set(CAMPAIGN.ACTUAL_START_AUTO, false).execute();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.CREATED_BY, "admin")
			.set(ITERATION.CREATED_ON, daysAgo(0)).set(ITERATION.ACTUAL_END_AUTO, false).set(ITERATION.ACTUAL_START_AUTO, false)
			.set(ITERATION.UUID, UUID.randomUUID().toString()).set(ITERATION.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(ITERATION.ITERATION_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId).set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		return iterationId;
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private long infoList(String code) {
		return dsl.insertInto(INFO_LIST).set(INFO_LIST.CODE, code).set(INFO_LIST.CREATED_BY, "admin").set(INFO_LIST.CREATED_ON, daysAgo(0))
			.returningResult(INFO_LIST.INFO_LIST_ID).fetchOne().value1();
	}

	/**
	 * Counted back from now, so an age of 40 days is 40 × 24 hours before the test runs.
	 */
	private static Timestamp daysAgo(int days) {
		return Timestamp.from(Instant.now().minus(Duration.ofDays(days)));
	}
}
