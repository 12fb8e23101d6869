package org.bravibex.tm.plugin.bugtracker.redmine3;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER_PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.STORED_CREDENTIALS;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.jooq.DSLContext;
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
import org.bravibex.stubs.redmine.RedmineStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineCachedValues;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineCompositeCacheKey;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineValueCacheDao;
import org.bravibex.tm.plugin.bugtracker.redmine3.caching.RedmineValueCacheManager;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * The connector as the host runs it (host service → provider → connector), against the Redmine stand-in, in the
 * program's bug-tracker part that the example starts: a context with no ready event, so behind the licence check.
 */
class Redmine3ConnectorTest {

	static RedmineStandIn redmine;

	@BeforeAll
	static void startRedmine() throws Exception {
		redmine = RedmineStandIn.start(0, "reporter", "secret", "api-key");
	}

	@AfterAll
	static void stopRedmine() {
		redmine.stop();
	}

	static String[] settings(String... more) {
		return Stream.concat(Stream.of("--kind=redmine3.rest", "--url=http://localhost:" + redmine.port(),
			"--project=Test project"), Stream.of(more)).toArray(String[]::new);
	}

	@Test
	void reportsAnIssueWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		Path file = Files.writeString(folder.resolve("trace.log"), "a trace");

		RemoteIssue issue = ReportIssueExample.run(settings("--user=reporter", "--password=secret",
			"--summary=Crash on save", "--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getDescription()).isEqualTo("Crash on save");
		assertThat(issue.getStatus().getName()).isEqualTo("New");
		assertThat(redmine.attachments(Integer.parseInt(issue.getId())).get("trace.log"))
			.isEqualTo("a trace".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void refusesAWrongApiKey() {
		assertThatThrownBy(() -> ReportIssueExample.run(settings("--token=wrong-key")))
			.isInstanceOf(BugTrackerNoCredentialsException.class)
			.hasMessage("Redmine refused the access.");
	}

	@Test
	void searchesAssignableUsersAndReportersAndMakesIssueUrls() {
		try (ConfigurableApplicationContext context = ReportIssueExample.context(settings("--token=api-key"))) {
			AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class)
				.createConnector(ReportIssueExample.bugTracker(context.getEnvironment()));
			connector.authenticate(ReportIssueExample.credentials(context.getEnvironment()));

			assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchassignable:test", "ri"))))
				.containsExactly("Rita Reporter");
			assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchassignable:test", "bob")))).isEmpty();
			assertThat(names(connector.executeDelegateCommand(new DelegateCommand("searchreporter:test", "5"))))
				.containsExactly("Rita Reporter");

			String issues = "http://localhost:" + redmine.port() + "/issues/";
			assertThat(connector.makeViewIssueUrl("42")).hasToString(issues + "42");
			assertThat(connector.makeViewIssueUrls(List.of("1", "2")).get("2")).hasToString(issues + "2");
		}
	}

	static List<String> names(Object users) {
		return Arrays.stream(((FieldValue) users).getComposite()).map(FieldValue::getScalar).toList();
	}

	@Test
	void theCacheTaskFillsItsValuesFromRedmine() throws Exception {
		try (ConfigurableApplicationContext context = ReportIssueExample.context(
			settings("--spring.datasource.url=jdbc:h2:mem:cache;CASE_INSENSITIVE_IDENTIFIERS=TRUE"))) {
			DSLContext dsl = context.getBean(DSLContext.class);
			Timestamp now = Timestamp.from(Instant.now());
			Long bugTrackerId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "redmine")
				.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + redmine.port())
				.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, now)
				.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
			dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, bugTrackerId).set(BUGTRACKER.KIND, "redmine3.rest").execute();
			Long attachments = dsl.insertInto(ATTACHMENT_LIST).defaultValues()
				.returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
			Long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Project").set(PROJECT.CREATED_BY, "test")
				.set(PROJECT.CREATED_ON, now).set(PROJECT.ATTACHMENT_LIST_ID, attachments).set(PROJECT.BUGTRACKER_ID, bugTrackerId)
				.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
			dsl.insertInto(BUGTRACKER_PROJECT).set(BUGTRACKER_PROJECT.PROJECT_ID, projectId)
				.set(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME, "Test project").set(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_ORDER, 0)
				.execute();
			// stored as plain JSON: the program has no credentials encryption yet
			dsl.insertInto(STORED_CREDENTIALS).set(STORED_CREDENTIALS.ENC_VERSION, (short) 1)
				.set(STORED_CREDENTIALS.ENC_CREDENTIALS, "{\"type\":\"TOKEN_AUTH\",\"token\":\"api-key\"}")
				.set(STORED_CREDENTIALS.AUTHENTICATED_SERVER, bugTrackerId)
				.set(STORED_CREDENTIALS.REPORTING_CACHE_CREDENTIALS, true).execute();

			RedmineValueCacheManager cache = context.getBean(RedmineValueCacheManager.class);
			BugTracker bugTracker = context.getBean(RedmineValueCacheDao.class).getAllRedmineBugTrackers().getFirst();
			cache.refreshCache(bugTracker);

			RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTrackerId, "Test project");
			for (int wait = 0; wait < 100 && !cache.getCachedValues().containsKey(key); wait++) {
				Thread.sleep(100);
			}
			RedmineCachedValues values = cache.getCachedValues().get(key);
			assertThat(values.hasCacheError()).isFalse();
			assertThat(values.project().getIdentifier()).isEqualTo("test");
			assertThat(cache.getCachedTrackers(bugTrackerId, List.of(1))).extracting("name").containsExactly("Anomalie");
			assertThat(cache.getCacheInfo().getEntries()).hasSize(1);
		}
	}

	@Test
	@ExtendWith(OutputCaptureExtension.class)
	void theProgramStopsWhenTheLicenceIsRefused(@TempDir Path folder, CapturedOutput output) throws Exception {
		Path licence = Files.writeString(folder.resolve("license.lic"), "a licence");

		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:licence", "--squash.path.license-file=" + licence))
			.hasMessageContaining("license validation of the Redmine connector has failed");
		assertThat(output).contains("License file is not valid.");
	}
}
