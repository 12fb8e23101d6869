package org.bravibex.tm.plugin.bugtracker.jirarest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.csp.core.bugtracker.core.ProjectNotFoundException;
import org.bravibex.stubs.jira.JiraStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * The connector as the host runs it (host service → provider → connector), against the Jira stand-in, in the
 * program's bug-tracker part that the example starts: a context with no ready event, so behind the licence check.
 */
class JiraConnectorTest {

	/**
	 * Shared by all the tests: whatever a test changes on it, such as the version, has to be put
	 * back.
	 */
	static JiraStandIn jira;

	/** the program's bug-tracker part, on the reporter's access token */
	static ConfigurableApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		// Port 0: the server takes a free port, which jira.port() reads back for the URL.
		jira = JiraStandIn.start(0, "reporter", "secret", "a-token");
		// The context logs in with the token; the report test passes a user and password instead.
		context = ReportIssueExample.context(settings("--token=a-token"));
	}

	@AfterAll
	static void stop() {
		context.close();
		jira.stop();
	}

	static String[] settings(String... more) {
		// Every run names the same kind, server and project; each test appends its own options.
		return Stream.concat(Stream.of("--kind=jira.rest", "--url=http://localhost:" + jira.port(),
			"--project=Test project"), Stream.of(more)).toArray(String[]::new);
	}

	static AdvancedBugTrackerConnector connector() {
		AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class)
			.createConnector(bugTracker());
		// Credentials are read from the context's environment, hence the token.
		connector.authenticate(ReportIssueExample.credentials(context.getEnvironment()));
		return connector;
	}

	static BugTracker bugTracker() {
		return ReportIssueExample.bugTracker(context.getEnvironment());
	}

	@Test
	void reportsAnIssueWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		Path file = Files.writeString(folder.resolve("trace.log"), "a trace");

		RemoteIssue issue = ReportIssueExample.run(settings("--user=reporter", "--password=secret",
			"--summary=Crash on save", "--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getDescription()).isEqualTo("Crash on save");
		assertThat(issue.getStatus().getName()).isEqualTo("Open");
		assertThat(jira.attachments(issue.getId()).get("trace.log")).isEqualTo("a trace".getBytes(StandardCharsets.UTF_8));
		// the form's first choices, sent as Jira takes each field: the issue type, the priority, a sprint, an option
		assertThat(jira.sentFields(issue.getId()).toString()).contains("\"issuetype\":{\"id\":\"10004\"}",
			"\"priority\":{\"id\":\"2\"}", "\"customfield_10100\":1", "\"customfield_10200\":{\"id\":\"10300\"}");
	}

	@Test
	void refusesAWrongPassword() {
		BugTrackersLocalService service = context.getBean(BugTrackersLocalService.class);

		assertThatThrownBy(() -> service.validateCredentials(bugTracker(),
			new BasicAuthenticationCredentials("reporter", "wrong".toCharArray())))
			.isInstanceOf(BugTrackerNoCredentialsException.class)
			.hasMessage("Jira refused the access.");
	}

	@Test
	void searchesUsersAndEpicsLinksIssuesAndMakesIssueUrls() {
		AdvancedBugTrackerConnector connector = connector();

		// The text after the colon is the project key: the assignable users of TP whose names
		// match "ri".
		assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchassignable:TP", "ri"))))
			.containsExactly("Rita Reporter");
		assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchreporter", "jd"))))
			.containsExactly("John Doe");
		// Jira 7 and later list the epics in groups, Jira 6 in one list
		assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchepic:TP", "cat"))))
			.containsExactly("Catalogue");
		// With 6.4.0 reported, the connector reads the Jira 6 epic answer; an empty query lists
		// every epic.
		jira.version("6.4.0");
		try {
			assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchepic:TP", ""))))
				.containsExactly("Checkout", "Catalogue");
		} finally {
			// Put back in finally so the later tests see Jira 8 even when the assertion fails.
			jira.version("8.20.0");
		}

		String bug = report(connector, "A bug").getId();
		String requirement = report(connector, "A requirement").getId();
		// TP-999 does not exist; the link to the existing issue is still made, and only that one
		// is asserted.
		connector.linkIssues(bug, List.of(requirement, "TP-999"));
		assertThat(jira.links()).contains(bug + " Blocks " + requirement);
		assertThat(connector.findIssues(List.of(bug, requirement))).extracting(RemoteIssue::getSummary)
			.containsExactly("A bug", "A requirement");

		assertThat(connector.makeViewIssueUrl(bug)).hasToString("http://localhost:" + jira.port() + "/browse/" + bug);
	}

	@Test
	void findsMoreIssuesThanOneSearchPageHolds() {
		AdvancedBugTrackerConnector connector = connector();
		AdvancedIssue issue = form(connector, "One of many");
		// 51 issues, so that finding them takes more than one search page.
		List<String> keys = IntStream.range(0, 51).mapToObj(i -> connector.createIssue(issue).getId()).toList();

		// Order is not asserted: the issues of several pages may come back in any order.
		assertThat(connector.findIssues(keys)).extracting(RemoteIssue::getId).containsExactlyInAnyOrderElementsOf(keys);
	}

	@Test
	void jiraRefusalsCarryJiraReasons() {
		AdvancedBugTrackerConnector connector = connector();
		AdvancedIssue issue = form(connector, "Unassignable");
		// An assignee that Jira doesn't know, so Jira refuses the creation with its own reason.
		issue.setFieldValue("assignee", new FieldValue("", "nobody"));

		assertThatThrownBy(() -> connector.createIssue(issue)).isInstanceOf(BugTrackerRemoteException.class)
			.hasMessage("Jira could not carry out the request: User 'nobody' does not exist.");
		// A key that exists on no issue.
		assertThatThrownBy(() -> connector.findIssues(List.of("TP-998"))).isInstanceOf(BugTrackerRemoteException.class)
			.hasMessageContaining("Could not resolve issues");
		// Reported as ProjectNotFoundException, with the project name in the message.
		assertThatThrownBy(() -> connector.createReportIssueTemplate("No such project"))
			.isInstanceOf(ProjectNotFoundException.class).hasMessage("Jira holds no project No such project.");
	}

	static AdvancedIssue form(AdvancedBugTrackerConnector connector, String summary) {
		return ReportIssueExample.fillForm((AdvancedIssue) connector.createReportIssueTemplate("Test project"), summary);
	}

	static AdvancedIssue report(AdvancedBugTrackerConnector connector, String summary) {
		return connector.createIssue(form(connector, summary));
	}

	static List<String> names(Object values) {
		return Arrays.stream(((FieldValue) values).getComposite()).map(FieldValue::getScalar).toList();
	}

	@Test
	@ExtendWith(OutputCaptureExtension.class)
	void theProgramStopsWhenTheLicenceIsRefused(@TempDir Path folder, CapturedOutput output) throws Exception {
		// Text that is no licence, so license4j reports it invalid and the program stops at
		// start-up.
		Path licence = Files.writeString(folder.resolve("license.lic"), "a licence");

		// Port 0 and an in-memory H2 base, so the run needs neither a fixed port nor a database.
		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:licence", "--squash.path.license-file=" + licence))
			.hasMessageContaining("license validation of the Jira connector has failed");
		// The refusal's reason from validateLicenseForPlugin reaches the log before the shutdown.
		assertThat(output).contains("License file is not valid.");
	}
}
