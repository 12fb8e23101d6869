package org.bravibex.tm.service.testautomation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_AUTOMATION_CANDIDATE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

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
import org.bravibex.tm.domain.testautomation.AnalysisStatus;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.automation.AutomationEligibleTestsRequestGrid;
import org.bravibex.tm.service.testautomation.assistance.analysis.TestCandidateAnalysisService;
import org.bravibex.tm.service.testautomation.assistance.scoring.TestCandidateScoringProcessor;
import org.bravibex.tm.service.testautomation.assistance.scoring.TestCandidateScoringProcessor.AnalysisContext;
import org.bravibex.tm.service.testautomation.assistance.scoring.TestCandidateScoringProcessor.ProjectTestCasesExecutionsData;

/** An analysis launched on a project scores its test cases as automation candidates and completes. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class TestCandidateScoringTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	TestCandidateAnalysisService analysisService;

	@Autowired
	TestCandidateScoringProcessor scoringProcessor;

	@Test
	void regressionTestOfHighImportanceIsSuggestedWithItsScore() {
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			"admin", null, AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
		// A HIGH-importance test case whose type is regression testing: the two traits that score.
		long testCaseId = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, "Pay by card")
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCaseId).set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.IMPORTANCE, "HIGH").set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.REFERENCE, "")
			.set(TEST_CASE.TC_NATURE, item("NAT_UNDEFINED")).set(TEST_CASE.TC_TYPE, item("TYP_REGRESSION_TESTING")).execute();

		// The project holds one test case, and the analysis stays RUNNING until its batch is
		// processed.
		var launched = analysisService.initiateTestAutomationScoring(List.of(projectId));
		assertThat(launched.totalTestCases()).isEqualTo(1);
		assertThat(analysisService.getLastAnalysisForCurrentUser().status()).isEqualTo(AnalysisStatus.RUNNING);

		// never executed: only the type (10) and the importance (20) count
		scoringProcessor.processTestCaseBatch(
			new ProjectTestCasesExecutionsData(List.of(testCaseId), Map.of(), Map.of(),
				scoringProcessor.calculateExecutionStatistics(List.of(testCaseId), Map.of())),
			new AnalysisContext(launched.analysisId(), "admin", 1, new AtomicInteger()));

		// One candidate, suggested, evaluated by the user named in the context. 30 = 10 for the
		// type + 20 for the importance.
		assertThat(dsl.select(TEST_AUTOMATION_CANDIDATE.TEST_CASE_ID, TEST_AUTOMATION_CANDIDATE.PRIORITY_SCORE,
				TEST_AUTOMATION_CANDIDATE.SUGGESTION_STATUS, TEST_AUTOMATION_CANDIDATE.EVALUATED_BY)
			.from(TEST_AUTOMATION_CANDIDATE).fetchSingle().intoList())
			.containsExactly(testCaseId, 30, "SUGGESTED", "admin");
		// Processing the only test case of the total 1 completes the analysis.
		var last = analysisService.getLastAnalysisForCurrentUser();
		assertThat(last.status()).isEqualTo(AnalysisStatus.COMPLETED);
		assertThat(last.nbProcessedCandidates()).isEqualTo(1);
		// One status, for the one project analysed, carrying its name.
		assertThat(analysisService.findAnalysisStatusForProjects()).singleElement()
			.satisfies(status -> assertThat(status.projectName()).isEqualTo("Shop"));

		// once approved, the candidate is listed among the tests eligible for automation
		dsl.update(TEST_AUTOMATION_CANDIDATE).set(TEST_AUTOMATION_CANDIDATE.SUGGESTION_STATUS, "APPROVED")
			.set(TEST_AUTOMATION_CANDIDATE.DECIDED_PRIORITY, 2).execute();
		// The first page of up to 10 rows holds the single approved candidate.
		GridRequest request = new GridRequest();
		request.setPage(0);
		request.setSize(10);
		// The listed priority is the decided one (2), not the score (30).
		assertThat(new AutomationEligibleTestsRequestGrid(List.of(projectId)).getRows(request, dsl).getDataRows())
			.singleElement().satisfies(row -> assertThat(row.getData())
				.containsEntry("NAME", "Pay by card").containsEntry("PRIORITY", 2).containsEntry("KIND", "STANDARD"));
	}

	/**
	 * The item comes from the default lists of a fresh database; fetchSingle fails if the code is
	 * missing or not unique.
	 */
	private long item(String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
