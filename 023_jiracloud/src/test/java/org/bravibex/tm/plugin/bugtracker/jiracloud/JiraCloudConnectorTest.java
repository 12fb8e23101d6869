package org.bravibex.tm.plugin.bugtracker.jiracloud;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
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
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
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
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * The connector as the host runs it (host service → provider → connector), against the Jira stand-in, which also
 * stands for the Atlassian API (setting plugin.bugtracker.jiracloud.api-url), in the program's bug-tracker part that the
 * example starts: a context with no ready event, so behind the licence check.
 */
class JiraCloudConnectorTest {

	static JiraStandIn jira;

	/** the program's bug-tracker part, on the reporter's e-mail and API token */
	static ConfigurableApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		jira = JiraStandIn.start(0, "reporter", "secret", "a-token");
		context = ReportIssueExample.context(settings("--user=reporter", "--password=secret"));
	}

	@AfterAll
	static void stop() {
		context.close();
		jira.stop();
	}

	static String[] settings(String... more) {
		return Stream.concat(Stream.of("--kind=jira.cloud", "--url=http://localhost:" + jira.port(),
			"--project=Test project", "--plugin.bugtracker.jiracloud.api-url=http://localhost:" + jira.port()),
			Stream.of(more)).toArray(String[]::new);
	}

	static BugTracker bugTracker() {
		return ReportIssueExample.bugTracker(context.getEnvironment());
	}

	static AdvancedBugTrackerConnector connector(BugTracker bugTracker, Credentials credentials) {
		AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class)
			.createConnector(bugTracker);
		connector.authenticate(credentials);
		return connector;
	}

	/** @return a connector on the e-mail and API token, to be authenticated again before each of its calls */
	static AdvancedBugTrackerConnector connector() {
		return connector(bugTracker(), ReportIssueExample.credentials(context.getEnvironment()));
	}

	static <T> T again(AdvancedBugTrackerConnector connector, java.util.function.Supplier<T> call) {
		connector.authenticate(ReportIssueExample.credentials(context.getEnvironment()));
		return call.get();
	}

	@Test
	void reportsAnIssueWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		Path file = Files.writeString(folder.resolve("trace.log"), "a trace");

		RemoteIssue issue = ReportIssueExample.run(settings("--user=reporter", "--password=secret",
			"--summary=Crash on save", "--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getStatus()).isEqualTo("Open");
		assertThat(jira.attachments(issue.getId()).get("trace.log")).isEqualTo("a trace".getBytes(StandardCharsets.UTF_8));
		// users by account id: the reporter, the one who reports where left empty; the automatic assignee
		assertThat(jira.sentFields(issue.getId()).toString()).contains(
			"\"reporter\":{\"id\":\"" + JiraStandIn.accountId("reporter") + "\"}", "\"assignee\":{\"id\":\"-1\"}",
			"\"description\":\"{panel:title= Crash on save}\\n {panel}\"");
	}

	@Test
	void reportsTheFormsChoicesAsJiraTakesEachField() {
		AdvancedBugTrackerConnector connector = connector();
		AdvancedIssue form = (AdvancedIssue) connector.createReportIssueTemplate("Test project");
		form.setCurrentScheme("issuetype:Bug");
		AdvancedIssue issue = ReportIssueExample.fillForm(form, "A bug");
		// a name typed in as reporter is sent as the account id that a user search finds
		issue.setFieldValue("reporter", new FieldValue("", "John"));

		String key = again(connector, () -> connector.createIssue(issue)).getId();

		assertThat(jira.sentFields(key).toString()).contains("\"issuetype\":{\"id\":\"10004\"}",
			"\"priority\":{\"id\":\"2\"}", "\"customfield_10100\":1", "\"customfield_10200\":{\"id\":\"10300\"}",
			"\"reporter\":{\"id\":\"" + JiraStandIn.accountId("jdoe") + "\"}");
	}

	@Test
	void refusesAWrongToken() {
		BugTrackersLocalService service = context.getBean(BugTrackersLocalService.class);

		assertThatThrownBy(() -> service.validateCredentials(bugTracker(),
			new BasicAuthenticationCredentials("reporter", "wrong".toCharArray())))
			.isInstanceOf(BugTrackerNoCredentialsException.class)
			.hasMessage("Jira Cloud refused the access: check the e-mail address and the API token.");
	}

	@Test
	void worksThroughTheAtlassianGatewayWithAnOAuth2Token() {
		BugTracker bugTracker = bugTracker();
		bugTracker.setAuthenticationProtocol(AuthenticationProtocol.OAUTH_2);
		OAuth2Credentials token = new OAuth2Credentials("a-token", "bearer");

		context.getBean(BugTrackersLocalService.class).validateCredentials(bugTracker, token);
		// epics are searched by JQL through the gateway, not by the agile epic picker of the site
		AdvancedBugTrackerConnector connector = connector(bugTracker, token);
		assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchepic:TP", "c"))))
			.containsExactly("TP-100", "TP-101");

		// a site whose cloud id neither the token's resources nor the site give
		bugTracker.setUrl("http://localhost:" + jira.port() + "/elsewhere");
		assertThatThrownBy(() -> connector(bugTracker, token)).isInstanceOf(BugTrackerLocalException.class)
			.hasMessageContaining("could not resolve the cloud id");
	}

	@Test
	void searchesUsersAndEpicsLinksIssuesAndMakesIssueUrls() {
		AdvancedBugTrackerConnector connector = connector();

		FieldValue assignable = (FieldValue) connector.executeDelegateCommand(new DelegateCommand("searchassignable:TP", "ri"));
		assertThat(assignable.getComposite()).extracting(FieldValue::getId, FieldValue::getScalar)
			.containsExactly(org.assertj.core.groups.Tuple.tuple(JiraStandIn.accountId("reporter"), "Rita Reporter"));
		assertThat(names(again(connector, () -> connector.executeDelegateCommand(new DelegateCommand("searchreporter", "jd")))))
			.containsExactly("John Doe");
		assertThat(names(again(connector, () -> connector.executeDelegateCommand(new DelegateCommand("searchepic:TP", "cat")))))
			.containsExactly("TP-101");

		String bug = report(connector, "A bug");
		String requirement = report(connector, "A requirement");
		again(connector, () -> {
			connector.linkIssues(bug, List.of(requirement, "TP-999"));
			return null;
		});
		assertThat(jira.links()).containsExactly(bug + " Blocks " + requirement);
		assertThat(again(connector, () -> connector.makeViewIssueUrl(bug)))
			.hasToString("http://localhost:" + jira.port() + "/browse/" + bug);
	}

	@Test
	void readsIssuesInTheirOrderAndDeletedOnesAsStubs() {
		AdvancedBugTrackerConnector connector = connector();
		String first = report(connector, "First");
		String second = report(connector, "Second");

		List<AdvancedIssue> issues = again(connector, () -> connector.findIssues(List.of(second, "TP-998", first)));

		assertThat(issues).extracting(RemoteIssue::getId).containsExactly(second, "TP-998", first);
		assertThat(issues).extracting(RemoteIssue::getSummary).containsExactly("Second", "This issue no longer exists.", "First");
	}

	@Test
	void jiraRefusalsCarryJiraReasons() {
		AdvancedBugTrackerConnector connector = connector();
		AdvancedIssue issue = form(connector, "Unassignable");
		issue.setFieldValue("assignee", new FieldValue("", "nobody"));

		assertThatThrownBy(() -> again(connector, () -> connector.createIssue(issue))).isInstanceOf(BugTrackerRemoteException.class)
			.hasMessage("Jira Cloud could not carry out the request: User 'nobody' does not exist.");
		assertThatThrownBy(() -> again(connector, () -> connector.createReportIssueTemplate("No such project")))
			.isInstanceOf(ProjectNotFoundException.class).hasMessage("Jira Cloud holds no project No such project.");
	}

	static AdvancedIssue form(AdvancedBugTrackerConnector connector, String summary) {
		return ReportIssueExample.fillForm(again(connector, () -> (AdvancedIssue) connector.createReportIssueTemplate("Test project")),
			summary);
	}

	static String report(AdvancedBugTrackerConnector connector, String summary) {
		AdvancedIssue issue = form(connector, summary);
		return again(connector, () -> connector.createIssue(issue)).getId();
	}

	static List<String> names(Object values) {
		return Arrays.stream(((FieldValue) values).getComposite()).map(FieldValue::getScalar).toList();
	}

	@Test
	@ExtendWith(OutputCaptureExtension.class)
	void theProgramStopsWhenTheLicenceIsRefused(@TempDir Path folder, CapturedOutput output) throws Exception {
		Path licence = Files.writeString(folder.resolve("license.lic"), "a licence");

		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:licence", "--squash.path.license-file=" + licence))
			.hasMessageContaining("license validation of the Jira Cloud connector has failed");
		assertThat(output).contains("License file is not valid.");
	}
}
