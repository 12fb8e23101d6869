package org.bravibex.tm.plugin.bugtracker.gitlab;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER_PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.STORED_CREDENTIALS;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.stubs.gitlab.GitLabStandIn;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.advanceddomain.RemoteIssueFindContext;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.plugin.bugtracker.gitlab.caching.CachedValues;
import org.bravibex.tm.plugin.bugtracker.gitlab.caching.ValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao.Mappings;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao.PersistedConfiguration;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

import selsavan.org.gitlab4j.api.GitLabApiException;
import tools.jackson.databind.node.ObjectNode;

/**
 * The connector as the host runs it (host service → provider → connector), against the GitLab stand-in, in the
 * program's bug-tracker part that the example starts. One context for the tests past the example's own runs.
 */
class GitLabConnectorTest {

	static GitLabStandIn gitlab;

	static ConfigurableApplicationContext context;

	static BugTrackersLocalService service;

	static BugTracker bugTracker;

	static Credentials credentials;

	@BeforeAll
	static void start() throws Exception {
		gitlab = GitLabStandIn.start(0, "secret-token");
		// One context serves every test. Tests therefore add their own projects and issues instead
		// of resetting the database.
		context = ReportIssueExample.context(settings("--token=secret-token",
			"--spring.datasource.url=jdbc:h2:mem:gitlab;CASE_INSENSITIVE_IDENTIFIERS=TRUE"));
		service = context.getBean(BugTrackersLocalService.class);
		// The bug tracker is recorded so that projects and stored credentials can refer to its id.
		bugTracker = ReportIssueExample.recorded(context, ReportIssueExample.bugTracker(context.getEnvironment()));
		credentials = ReportIssueExample.credentials(context.getEnvironment());
	}

	@AfterAll
	static void stop() {
		context.close();
		gitlab.stop();
	}

	/**
	 * Kind, server and project are the same for every run. The token and any further settings come
	 * from the caller, so a test can change or leave out the token.
	 */
	static String[] settings(String... more) {
		return Stream.concat(Stream.of("--kind=gitlab.bugtracker", "--url=http://localhost:" + gitlab.port(),
			"--project=group/project"), Stream.of(more)).toArray(String[]::new);
	}

	@Test
	void reportsAnIssueWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		Path file = Files.writeString(folder.resolve("trace.log"), "a trace");

		// The example's own run, apart from the shared context, reports this issue.
		RemoteIssue issue = ReportIssueExample.run(settings("--token=secret-token", "--summary=Crash on save",
			"--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getAssignee().getName()).isEqualTo("Rita Reporter (@reporter)");
		// Takes the upload path out of the Markdown link in the description; (?s) lets .* cross
		// line breaks. For example, "text\n[trace.log](/uploads/ab/trace.log)" gives
		// "/uploads/ab/trace.log".
		String upload = issue.getDescription().replaceAll("(?s).*\\[trace\\.log]\\((/uploads/[^)]+)\\).*", "$1");
		assertThat(gitlab.upload(upload)).isEqualTo("a trace".getBytes(StandardCharsets.UTF_8));
		assertThat(gitlab.issue(Long.parseLong(issue.getId())).get("milestone").get("title").asString()).isEqualTo("1.0");
	}

	@Test
	void refusesAWrongToken() {
		// A wrong token comes back as missing credentials, with GitLab's 401 answer kept as the
		// cause.
		assertThatThrownBy(() -> service.validateCredentials(bugTracker, new TokenAuthCredentials("wrong-token")))
			.isInstanceOf(BugTrackerNoCredentialsException.class)
			.cause().isInstanceOf(GitLabApiException.class).hasMessageContaining("401 Unauthorized");
	}

	@Test
	void buildsTheReportFormOfAProjectFromGitLab() {
		AdvancedIssueReportForm form = (AdvancedIssueReportForm) service.createReportIssueTemplate("group/project", bugTracker,
			credentials, null);

		assertThat(form.getProject().getName()).isEqualTo("Project (group/project)");
		assertThat(values(form, "labels")).containsExactly("bug", "priority::high", "priority::low", "status::doing");
		// Single-choice lists start with "(none)", so the field can be left empty.
		assertThat(values(form, "assignees")).containsExactly("(none)", "Rita Reporter (@reporter)");
		assertThat(values(form, "milestone")).containsExactly("(none)", "1.0");
		assertThat(values(form, "epic")).containsExactly("(none)", "Checkout");
		// "Default" comes first, then the project's templates, then "No template". The preselected
		// value has the id _squash_.
		assertThat(values(form, "descriptionTemplate")).containsExactly("Default", "Bug.md", "No template");
		assertThat(form.getFieldValue("descriptionTemplate").getId()).isEqualTo("_squash_");
		// A path unknown to GitLab fails with a message naming that path.
		assertThatThrownBy(() -> service.createReportIssueTemplate("group/none", bugTracker, credentials, null))
			.hasMessage("GitLab holds no project group/none, or it is not accessible.");
	}

	/**
	 * Looks in the form's current scheme only. orElseThrow fails the test when the form lacks the
	 * field.
	 */
	static List<String> values(AdvancedIssue form, String fieldId) {
		Field field = form.getProject().getFieldScheme(form.getCurrentScheme()).stream()
			.filter(candidate -> candidate.getId().equals(fieldId)).findFirst().orElseThrow();
		return Arrays.stream(field.getPossibleValues()).map(FieldValue::getScalar).toList();
	}

	@Test
	void runsTheCommandsOfTheForms() {
		AdvancedBugTrackerConnector connector = connector();
		AdvancedIssue reported = reportIssue("Slow search");

		FieldValue chosen = new FieldValue();
		// Three labels are chosen, two of them in the scope priority.
		chosen.setComposite(Stream.of("bug", "priority::high", "priority::low").map(name -> new FieldValue(name, name))
			.toArray(FieldValue[]::new));
		DelegateCommand setLabels = new DelegateCommand("set-labels:group/project", chosen);
		// A scope keeps one label: of priority::high and priority::low, only the last, low, stays.
		assertThat(names((FieldValue) connector.executeDelegateCommand(setLabels))).containsExactly("bug", "priority::low");

		// "slow" finds "Slow search", so the title search ignores case. All argument values are
		// strings, the flag included.
		DelegateCommand setTitle = command("set-issue-title", Map.of("projectPath", "group/project", "issueTitle", "slow",
			"issueTitleCheckClosedIssues", "false"));
		assertThat(names((FieldValue) connector.executeDelegateCommand(setTitle)))
			.containsExactly("#%d Slow search".formatted(gitlab.issue(Long.parseLong(reported.getId())).get("iid").asLong()));

		DelegateCommand setTemplate = command("set-description-template", "Bug.md");
		// The command answers the template's text, which replaces the description.
		assertThat(((FieldValue) connector.executeDelegateCommand(setTemplate)).getScalar()).isEqualTo("## Steps\n\n## Expected\n");
	}

	/**
	 * Commands that read the form need a context: the report form of group/project and a bound
	 * entity, execution 1.
	 */
	static DelegateCommand command(String name, Object argument) {
		DelegateCommand command = new DelegateCommand(name, argument);
		command.setContext(new DelegateCommand.Context());
		command.getContext().setReportForm((AdvancedIssueReportForm) connector().createReportIssueTemplate("group/project"));
		command.getContext().setBoundEntityInfo(Map.of("bindableEntity", "EXECUTION_TYPE", "boundEntityId", "1"));
		return command;
	}

	static List<String> names(FieldValue values) {
		return Arrays.stream(values.getComposite()).map(FieldValue::getScalar).toList();
	}

	@Test
	void readsKnownIssuesWhereTheyWereMovedWithTheMappedLabels() throws Exception {
		AdvancedIssue reported = reportIssue("Lost order");
		((ObjectNode) gitlab.issue(Long.parseLong(reported.getId()))).putArray("labels").add("status::doing").add("urgent");
		// moveIssue answers the new issue's id. The old issue, which keeps the reported id, then
		// points to it.
		long movedTo = gitlab.moveIssue(Long.parseLong(reported.getId()), 2);
		long projectId = project();
		// The mapping is keyed by the new project's path. Status comes from the scope "status"
		// (status::doing gives doing), and priority from the plain label "urgent".
		context.getBean(ConfigurationDao.class).saveConfiguration(projectId, new PersistedConfiguration(Map.of("group/other",
			Mappings.empty().withStatusScopes(List.of("status")).withPropertyLabels(List.of("urgent"))), false));

		List<AdvancedIssue> known = connector().findKnownIssues(List.of(reported.getId()), new RemoteIssueFindContext(projectId));

		assertThat(known).singleElement().satisfies(issue -> {
			// The id stays the reported one while project and additional data are those of the
			// issue it moved to.
			assertThat(issue.getId()).isEqualTo(reported.getId());
			assertThat(issue.getProject().getId()).isEqualTo("group/other");
			assertThat(issue.getAdditionalData()).contains("\"id\":" + movedTo);
			assertThat(issue.getStatus().getName()).isEqualTo("doing");
			assertThat(issue.getFieldValue("priority").getScalar()).isEqualTo("urgent");
		});
		// A project id with no configuration has no mapping, so the status falls back to GitLab's
		// state, opened.
		assertThat(connector().findKnownIssues(List.of(reported.getId()), new RemoteIssueFindContext(-1L)))
			.singleElement().extracting(issue -> issue.getStatus().getName()).isEqualTo("opened");
	}

	/**
	 * @return a new project of the program, on the bug tracker's project group/project
	 */
	static long project() {
		// Inserts only the rows a project needs: one attachment list shared by the campaign
		// library and the project, the project on this bug tracker, then its remote project at
		// order 0.
		DSLContext dsl = context.getBean(DSLContext.class);
		Long attachments = dsl.insertInto(ATTACHMENT_LIST).defaultValues()
			.returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
		Long campaigns = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachments)
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		// Naming after the new library id keeps each call's project name distinct.
		Long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Project " + campaigns).set(PROJECT.CREATED_BY, "test")
			.set(PROJECT.CREATED_ON, Timestamp.from(Instant.now())).set(PROJECT.ATTACHMENT_LIST_ID, attachments)
			.set(PROJECT.CL_ID, campaigns).set(PROJECT.BUGTRACKER_ID, bugTracker.getId())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		dsl.insertInto(BUGTRACKER_PROJECT).set(BUGTRACKER_PROJECT.PROJECT_ID, projectId)
			.set(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME, "group/project").set(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_ORDER, 0)
			.execute();
		return projectId;
	}

	@Test
	void theCacheTaskFillsTheValuesOfTheForm() throws Exception {
		DSLContext dsl = context.getBean(DSLContext.class);
		// Gives the cache task a project on group/project to read values for.
		project();
		// stored as plain JSON: the program has no credentials encryption yet
		dsl.insertInto(STORED_CREDENTIALS).set(STORED_CREDENTIALS.ENC_VERSION, (short) 1)
			.set(STORED_CREDENTIALS.ENC_CREDENTIALS, "{\"type\":\"TOKEN_AUTH\",\"token\":\"secret-token\"}")
			.set(STORED_CREDENTIALS.AUTHENTICATED_SERVER, bugTracker.getId())
			.set(STORED_CREDENTIALS.REPORTING_CACHE_CREDENTIALS, true).execute();

		// refreshCache returns before the cache is filled, hence the polling below.
		connector().refreshCache(bugTracker);

		ValueCacheManager cache = context.getBean(ValueCacheManager.class);
		Optional<CachedValues> values = Optional.empty();
		// Up to 100 tries, 100 ms apart: about 10 seconds at most. The assertion below fails if
		// nothing has come by then.
		for (int wait = 0; wait < 100 && values.isEmpty(); wait++) {
			Thread.sleep(100);
			values = cache.findCachedValues(bugTracker, "group/project");
		}
		assertThat(values).get().satisfies(cached -> {
			assertThat(cached.hasCacheError()).isFalse();
			assertThat(cached.milestones()).extracting("title").containsExactly("1.0");
			assertThat(cached.epics()).extracting("title").containsExactly("Checkout");
		});
		// One entry for group/project, even when other tests have added projects on that same
		// path.
		assertThat(cache.getCacheInfo().getEntries()).hasSize(1);
		// Once the cache is filled, the form still offers the four labels.
		assertThat(values((AdvancedIssue) service.createReportIssueTemplate("group/project", bugTracker, credentials, null),
			"labels")).hasSize(4);
	}

	static AdvancedBugTrackerConnector connector() {
		// A new connector for each call, authenticated with the shared credentials.
		AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class).createConnector(bugTracker);
		connector.authenticate(credentials);
		return connector;
	}

	static AdvancedIssue reportIssue(String summary) {
		AdvancedIssue form = (AdvancedIssue) service.createReportIssueTemplate("group/project", bugTracker, credentials, null);
		return (AdvancedIssue) service.createIssue(ReportIssueExample.fillForm(form, summary), List.of(), bugTracker, credentials);
	}
}
