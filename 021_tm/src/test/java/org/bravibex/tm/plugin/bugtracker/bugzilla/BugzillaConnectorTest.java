package org.bravibex.tm.plugin.bugtracker.bugzilla;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.stubs.bugzilla.BugzillaStandIn;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service.BugzillaGlobalFieldsCache;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * The connector as the host runs it (host service → provider → connector), against the Bugzilla stand-in, in the
 * program's bug-tracker part that the example starts. One such context, with the fields cache shared by the connectors
 * (loaded at start and refreshed every second), serves the tests; the example starts its own, without it.
 */
class BugzillaConnectorTest {

	static BugzillaStandIn bugzilla;

	static ConfigurableApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		bugzilla = BugzillaStandIn.start(0, "reporter@example.com", "secret");
		context = ReportIssueExample.context(settings("--user=reporter@example.com", "--password=secret",
			"--spring.datasource.url=jdbc:h2:mem:bugzilla;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"--plugin.bugtracker.bugzilla.cache.enable=true",
			"--plugin.bugtracker.bugzilla.cache-at-start.bugtracker-urls=" + url(),
			"--plugin.bugtracker.bugzilla.cache-refresh.cron-expression=* * * * * *"));
	}

	@AfterAll
	static void stop() {
		context.close();
		bugzilla.stop();
	}

	static String url() {
		return "http://localhost:" + bugzilla.port();
	}

	static String[] settings(String... more) {
		// The common settings come first and the test's own follow.
		return Stream.concat(Stream.of("--kind=bugzilla", "--url=" + url(), "--project=Test product"), Stream.of(more))
			.toArray(String[]::new);
	}

	/**
	 * A new connector on each call, authenticated with the user and password of the context's
	 * settings.
	 */
	static AdvancedBugTrackerConnector connector() {
		Environment settings = context.getEnvironment();
		AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class)
			.createConnector(ReportIssueExample.bugTracker(settings));
		connector.authenticate(ReportIssueExample.credentials(settings));
		return connector;
	}

	@Test
	void reportsABugWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		// Files.writeString writes UTF-8, which the byte comparison below relies on.
		Path file = Files.writeString(folder.resolve("trace.log"), "a trace");

		// The example starts a context of its own, without the cache.
		RemoteIssue issue = ReportIssueExample.run(settings("--user=reporter@example.com", "--password=secret",
			"--summary=Crash on save", "--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getDescription()).isEqualTo("Crash on save");
		assertThat(issue.getStatus().getName()).isEqualTo("CONFIRMED");
		assertThat(issue.getAssignee().getName()).isEqualTo("developer@example.com");
		int id = Integer.parseInt(issue.getId());
		assertThat(bugzilla.bug(id)).containsEntry("component", "UI").containsEntry("version", "1.0")
			.containsEntry("cf_environment", "Crash on save").containsEntry("creator", "reporter@example.com");
		// Attachments are looked up by file name and compared byte for byte.
		assertThat(bugzilla.attachments(id).get("trace.log")).isEqualTo("a trace".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void refusesAWrongPassword() {
		BugTrackersLocalService service = context.getBean(BugTrackersLocalService.class);

		// Going through the host service checks the message as the host shows it, not the
		// connector's own.
		assertThatThrownBy(() -> service.validateCredentials(ReportIssueExample.bugTracker(context.getEnvironment()),
			new BasicAuthenticationCredentials("reporter@example.com", "wrong".toCharArray())))
			.isInstanceOf(BugTrackerRemoteException.class)
			.hasMessage("Bugzilla refused the access: Could not authenticate user : "
				+ "The username or password you entered is not valid.");
	}

	@Test
	void buildsTheReportFormOfAProductWithASchemeForEachComponent() {
		AdvancedIssue form = (AdvancedIssue) connector().createReportIssueTemplate("Test product");

		Map<String, List<Field>> schemes = form.getProject().getSchemeMap();
		// One scheme per component, keyed "component:" followed by its name.
		assertThat(schemes).containsOnlyKeys("component:UI", "component:Backend");
		// Each scheme's component field lists every component of the product, in this order.
		assertThat(values(field(schemes.get("component:UI"), "component"))).containsExactly("UI", "Backend");
		assertThat(values(field(schemes.get("component:UI"), "version"))).containsExactly("1.0", "unspecified");
		assertThat(values(field(schemes.get("component:UI"), "priority"))).contains("High", "Normal");
		assertThat(values(field(schemes.get("component:UI"), "bug_severity"))).contains("major", "normal");
		// the custom field is shown on the components that its visibility names
		assertThat(schemes.get("component:UI")).extracting(Field::getId).contains("cf_environment", "attachment");
		assertThat(schemes.get("component:Backend")).extracting(Field::getId).doesNotContain("cf_environment");
		Field assignee = field(schemes.get("component:UI"), "assigned_to");
		assertThat(assignee.getLabel()).isEqualTo("Assignee");
		// The assignee field names the delegate command that the next test runs with a search
		// term.
		assertThat(assignee.getRendering().getInputType().getConfiguration()).containsEntry("onchange", "searchassignable:1");
		assertThat(field(schemes.get("component:UI"), "attachment").getLabel()).isEqualTo("Attachments");
	}

	@Test
	void readsBugsBackSearchesAssignableUsersAndMakesBugUrls() {
		AdvancedBugTrackerConnector connector = connector();
		AdvancedIssue form = (AdvancedIssue) connector.createReportIssueTemplate("Test product");
		String first = connector.createIssue(ReportIssueExample.fillForm(form, "First")).getId();
		String second = connector.createIssue(ReportIssueExample.fillForm(form, "Second")).getId();

		// Issues come back in the order their ids were asked for.
		assertThat(connector.findIssues(List.of(first, second))).extracting(RemoteIssue::getSummary)
			.containsExactly("First", "Second");
		assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchassignable:1", "dev"))))
			.containsExactly("developer@example.com");
		assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchassignable:1", "")))).hasSize(2);
		assertThat(connector.makeViewIssueUrl(first)).hasToString(url() + "/show_bug.cgi?id=" + first);
		assertThat(connector.makeViewIssueUrls(List.of(first, second)).get(second))
			.hasToString(url() + "/show_bug.cgi?id=" + second);
	}

	@Test
	void refusesAnUnknownProductAndAnAssigneeWhoIsNoUser() {
		AdvancedBugTrackerConnector connector = connector();
		assertThatThrownBy(() -> connector.createReportIssueTemplate("Nope"))
			.isInstanceOf(BugTrackerRemoteException.class).hasMessage("Bugzilla holds no product Nope.");

		AdvancedIssue issue = ReportIssueExample.fillForm(
			(AdvancedIssue) connector.createReportIssueTemplate("Test product"), "Nobody's");
		issue.setFieldValue("assigned_to", new FieldValue("nobody@example.com", "nobody@example.com"));
		int created = bugzilla.calls("Bug.create");

		assertThatThrownBy(() -> connector.createIssue(issue))
			.isInstanceOf(BugTrackerRemoteException.class).hasMessage("The assignee is not a Bugzilla user.");
		assertThat(bugzilla.calls("Bug.create")).isEqualTo(created);
	}

	@Test
	void theCacheTasksLoadTheFieldsAtStartAndRefreshThem() throws Exception {
		// Waits up to 100 × 100 ms = 10 s for the load at start. The cache keys its URL with a
		// trailing slash.
		for (int wait = 0; wait < 100 && !BugzillaGlobalFieldsCache.getBugTrackerUrlToFieldsMap().containsKey(url() + "/"); wait++) {
			Thread.sleep(100);
		}
		assertThat(BugzillaGlobalFieldsCache.getBugTrackerUrlToFieldsMap().get(url() + "/"))
			.extracting(field -> field.get("name")).contains("short_desc", "priority", "cf_environment")
			.doesNotContain("bug_status");

		int loads = bugzilla.calls("Bug.fields");
		// Waits up to 50 × 100 ms = 5 s for one more Bug.fields call from the every-second
		// refresh.
		for (int wait = 0; wait < 50 && bugzilla.calls("Bug.fields") == loads; wait++) {
			Thread.sleep(100);
		}
		assertThat(bugzilla.calls("Bug.fields")).isGreaterThan(loads);
	}

	static Field field(List<Field> scheme, String id) {
		// A missing field fails the test with NoSuchElementException.
		return scheme.stream().filter(field -> field.getId().equals(id)).findFirst().orElseThrow();
	}

	static List<String> values(Field field) {
		return Arrays.stream(field.getPossibleValues()).map(FieldValue::getScalar).toList();
	}

	static List<String> names(Object users) {
		// The command answers with one composite value whose parts are the users' names.
		return Arrays.stream(((FieldValue) users).getComposite()).map(FieldValue::getScalar).toList();
	}
}
