package org.bravibex.tm.plugin.report.qualitativecoverage;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.security.core.context.SecurityContextHolder;
import org.bravibex.tm.Application;
import org.bravibex.tm.example.report.ExampleProject;
import org.bravibex.tm.example.report.ReportExample;

/**
 * The qualitative coverage report as the program runs it (the host's report service, the report that
 * bundle-context.xml declares, the plug-in's query and the docx view), on the example's project, as the administrator.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.NONE,
	properties = "spring.datasource.url=jdbc:h2:mem:report-qualitativecoverage;CASE_INSENSITIVE_IDENTIFIERS=TRUE")
class QualitativeCoverageReportTest {

	/**
	 * This line is expected twice: under iteration Sprint 1, and again under iteration Patch 1 of
	 * campaign Hotfix.
	 */
	static final String SPRINT_1_SECURE_PAYMENT =
		"REQ-1 Secure payment (version 1, CRITICAL): success 1, failure 0, blocked 0, untestable 0, running 0, ready 0, settled 0";

	@Autowired
	ConfigurableApplicationContext context;

	@Autowired
	DSLContext dsl;

	@TempDir
	Path folder;

	/**
	 * Reports run as the logged-in administrator; logOut clears that login so that the next test
	 * starts without it.
	 */
	@BeforeEach
	void logIn() {
		ReportExample.logIn(context);
	}

	@AfterEach
	void logOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void countsTheItemsOfEachRequirementPerStatusInTheCampaignsOfAProject() throws IOException {
		List<String> report = report(ExampleProject.create(dsl, "Shop"), "PROJECT_PICKER");

		// containsSubsequence checks only the order of these paragraphs and lets others lie
		// between them. A count line must come after its heading, but not directly after it.
		assertThat(report).containsSubsequence("Project Shop", "Campaign Release 1.0",
			"REQ-2 Customer account (version 1, MAJOR): success 1, failure 1, blocked 1, untestable 0, running 0, ready 0, settled 0",
			"REQ-1 Secure payment (version 1, CRITICAL): success 1, failure 0, blocked 0, untestable 0, running 0, ready 1, settled 0",
			"Iteration Sprint 1", SPRINT_1_SECURE_PAYMENT,
			"Test suite Payment",
			"REQ-2 Customer account (version 1, MAJOR): success 0, failure 1, blocked 0, untestable 0, running 0, ready 0, settled 0",
			"Test suite Account",
			"REQ-2 Customer account (version 1, MAJOR): success 0, failure 0, blocked 1, untestable 0, running 0, ready 0, settled 0",
			"Iteration Sprint 2", "Test suite Regression", "Campaign Hotfix", "Iteration Patch 1", SPRINT_1_SECURE_PAYMENT);
	}

	@Test
	void keepsTheCampaignsOfTheMilestone() throws IOException {
		List<String> report = report(ExampleProject.create(dsl, "Store"), "MILESTONE_PICKER");

		// Hotfix must be absent because the milestone selection keeps only the campaigns of
		// milestone Store 1.0.
		assertThat(report).containsSubsequence("Milestone: Store 1.0", "Project Store", "Campaign Release 1.0", "Iteration Sprint 2")
			.doesNotContain("Campaign Hotfix");
	}

	private List<String> report(ExampleProject project, String selection) throws IOException {
		// The folder is a fresh temporary directory for each test, so the fixed file name never
		// meets an earlier report.
		Path docx = folder.resolve("coverage.docx");
		ReportExample.write(context, ReportExample.QUALITATIVE_COVERAGE, ReportExample.form(ReportExample.QUALITATIVE_COVERAGE,
			project, new MockEnvironment().withProperty("selection", selection)), docx);
		return ReportExample.paragraphs(docx);
	}
}
