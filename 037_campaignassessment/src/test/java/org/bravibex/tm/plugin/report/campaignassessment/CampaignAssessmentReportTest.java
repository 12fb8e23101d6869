package org.bravibex.tm.plugin.report.campaignassessment;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.bravibex.tm.api.report.criteria.Criteria;
import org.bravibex.tm.example.report.ExampleProject;
import org.bravibex.tm.example.report.ReportExample;
import org.bravibex.tm.exception.RequiredFieldException;
import org.bravibex.tm.plugin.report.campaignassessment.data.IterationReportDataBuilder;
import org.bravibex.tm.plugin.report.campaignassessment.licensevalidator.exception.SquashLicenseValidatorException;

/**
 * The campaign and iteration assessments as the program runs them (the host's report service, the plug-in's reports,
 * data builders and docx view), on the example's project, as the administrator: in the example's context that
 * publishes no ready event, behind the licence check, which the last test runs.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CampaignAssessmentReportTest {

	static ConfigurableApplicationContext program;

	static ExampleProject project;

	@TempDir
	Path folder;

	@BeforeAll
	static void startProgram() throws IOException {
		program = ReportExample.contextBehindTheLicenceChecks(
			"--spring.datasource.url=jdbc:h2:mem:report-campaign-assessment;CASE_INSENSITIVE_IDENTIFIERS=TRUE");
		project = ExampleProject.create(program.getBean(DSLContext.class), "Shop");
	}

	@AfterAll
	static void stopProgram() {
		program.close();
	}

	@BeforeEach
	void logIn() {
		ReportExample.logIn(program);
	}

	@AfterEach
	void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void assessesACampaignWithItsIterationsAnomaliesAndTestCases() throws IOException {
		List<String> report = report(ReportExample.CAMPAIGN_ASSESSMENT, form(ReportExample.CAMPAIGN_ASSESSMENT));

		assertThat(report).containsSubsequence("Campaign assessment", "Campaign R1 Release 1.0", "Project: Shop",
			"Scheduled from 2024-03-01 to 2024-04-05, run from 2024-03-04 to ",
			"Test plan: 6 items, 4 executed (66 %), 2 successful (50 % of the executed)",
			"- SUCCESS: 2", "- FAILURE: 1", "- BLOCKED: 1", "- READY: 1", "- RUNNING: 1",
			"REQ-1 Secure payment (CRITICAL): 2 items, 1 successful, 0 failed, 0 blocked, 1 not run",
			"REQ-2 Customer account (MAJOR): 3 items, 1 successful, 1 failed, 1 blocked, 0 not run",
			"Iteration S1 Sprint 1", "Test plan: 3 items, 3 executed (100 %), 1 successful (33 % of the executed)",
			"- CHK-1 Pay by card (HIGH): SUCCESS 2024-03-04", "- CHK-2 Apply a voucher (MEDIUM): FAILURE 2024-03-04",
			"- ACC-1 Log in (VERY_HIGH): BLOCKED 2024-03-04",
			"Iteration S2 Sprint 2", "- CHK-1 Pay by card (HIGH): READY ",
			"Anomalies", "- Shop bugs 42, on the execution of Apply a voucher",
			"Annex: test cases", "CHK-1 Pay by card (HIGH) verifies: REQ-1 Secure payment;",
			"ACC-1 Log in (VERY_HIGH) verifies: REQ-2 Customer account;", "SRC-1 Search the catalogue (LOW) verifies:");
	}

	@Test
	void assessesAnIterationWithItsTestSuites() throws IOException {
		List<String> report = report(ReportExample.ITERATION_ASSESSMENT, form(ReportExample.ITERATION_ASSESSMENT));

		assertThat(report).containsSubsequence("Iteration assessment", "Iteration S1 Sprint 1", "Project: Shop",
			"Test plan: 3 items, 3 executed (100 %), 1 successful (33 % of the executed)",
			"REQ-1 Secure payment (CRITICAL): 1 items, 1 successful, 0 failed, 0 blocked, 0 not run",
			"REQ-2 Customer account (MAJOR): 2 items, 0 successful, 1 failed, 1 blocked, 0 not run",
			"Test suite Payment", "Test plan: 2 items, 2 executed (100 %), 1 successful (50 % of the executed)",
			"- CHK-1 Pay by card (HIGH): SUCCESS", "- CHK-2 Apply a voucher (MEDIUM): FAILURE",
			"Test suite Account", "- ACC-1 Log in (VERY_HIGH): BLOCKED",
			"- Shop bugs 42, on the execution of Apply a voucher", "CHK-2 Apply a voucher (MEDIUM) verifies: REQ-2 Customer account;")
			.doesNotContain("Iteration S2 Sprint 2");
	}

	@Test
	@SuppressWarnings("unchecked")
	void datesTheItemsOfAnIterationsTestSuites() {
		Map<String, Criteria> criteria = form(ReportExample.ITERATION_ASSESSMENT).entrySet().stream()
			.collect(Collectors.toMap(Map.Entry::getKey, input -> new Criteria(input.getValue())));
		Map<String, Object> data = program.getBean(IterationReportDataBuilder.class).build(criteria, Map.of());

		List<Map<String, Object>> suites = (List<Map<String, Object>>) ((List<Map<String, Object>>) data.get("iterations"))
			.getFirst().get("testSuites");
		assertThat(suites).flatExtracting(suite -> (List<Map<String, Object>>) suite.get("items"))
			.extracting(item -> item.get("executionDate")).containsExactly("2024-03-04", "2024-03-04", "2024-03-04");
	}

	@Test
	void leavesOutTheDetailsThatAreNotChecked() throws IOException {
		Map<String, Object> form = form(ReportExample.CAMPAIGN_ASSESSMENT);
		form.keySet().removeIf(input -> input.startsWith("include"));

		assertThat(report(ReportExample.CAMPAIGN_ASSESSMENT, form))
			.contains("Campaign R1 Release 1.0", "REQ-2 Customer account (MAJOR): 3 items, 1 successful, 1 failed, 1 blocked, 0 not run")
			.doesNotContain("Iterations", "Iteration S1 Sprint 1", "Anomalies", "Annex: test cases");
	}

	@Test
	void refusesASelectionOfNoIteration() {
		Map<String, Object> form = form(ReportExample.ITERATION_ASSESSMENT);
		form.put("iterationIds", List.of());

		assertThatThrownBy(() -> report(ReportExample.ITERATION_ASSESSMENT, form)).isInstanceOf(RequiredFieldException.class)
			.extracting(error -> ((RequiredFieldException) error).getField()).isEqualTo("iterationIds");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void theLicenceCheckShutsTheProgramDownWhenItIsReady() {
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);

		assertThatThrownBy(() -> program.publishEvent(ready)).isInstanceOf(SquashLicenseValidatorException.class)
			.hasMessageContaining("shutting down");
		assertThat(program.isActive()).isFalse();
	}

	private Map<String, Object> form(String report) {
		return ReportExample.form(report, project, program.getEnvironment());
	}

	private List<String> report(String report, Map<String, Object> form) throws IOException {
		Path docx = folder.resolve("assessment.docx");
		ReportExample.write(program, report, form, docx);
		return ReportExample.paragraphs(docx);
	}
}
