package org.bravibex.tm.plugin.bugtracker.azuredevops;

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
import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;
import org.bravibex.stubs.azuredevops.AzureDevOpsStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.Field;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.example.bugtracker.ReportIssueExample;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsCachedValues;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsValueCacheDao;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching.AzureDevopsValueCacheManager;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClientFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.domain.SquashCompositeKey;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

/**
 * The connector as the host runs it (host service → provider → connector), against the Azure DevOps stand-in, in the
 * program's bug-tracker part that the example starts: a context with no ready event, so behind the licence check.
 */
class AzureDevOpsConnectorTest {

	static final String ORGANIZATION = "stand-in-org";

	static final String PROJECT_PATH = ORGANIZATION + "/Test project";

	static AzureDevOpsStandIn azure;

	/** the bug-tracker part, shared by the tests that need no example run of their own */
	static ConfigurableApplicationContext context;

	@BeforeAll
	static void start() throws Exception {
		azure = AzureDevOpsStandIn.start(0, ORGANIZATION, "pat");
		context = ReportIssueExample.context(settings("--user=" + ORGANIZATION, "--password=pat",
			"--spring.datasource.url=jdbc:h2:mem:azure;CASE_INSENSITIVE_IDENTIFIERS=TRUE"));
	}

	@AfterAll
	static void stop() {
		context.close();
		azure.stop();
	}

	static String[] settings(String... more) {
		return Stream.concat(Stream.of("--kind=azuredevops.bugtracker", "--url=http://localhost:" + azure.port(),
			"--project=" + PROJECT_PATH), Stream.of(more)).toArray(String[]::new);
	}

	@Test
	void reportsAWorkItemWithAnAttachmentAndReadsItBack(@TempDir Path folder) throws Exception {
		Path file = Files.writeString(folder.resolve("trace.log"), "a trace");

		RemoteIssue issue = ReportIssueExample.run(settings("--user=" + ORGANIZATION, "--password=pat",
			"--summary=Crash on save", "--attachment=" + file));

		assertThat(issue.getSummary()).isEqualTo("Crash on save");
		assertThat(issue.getStatus().getName()).isEqualTo("New");
		int id = Integer.parseInt(SquashCompositeKey.fromString(issue.getId()).workItemId);
		assertThat(azure.workItem(id).get("System.WorkItemType").asString()).isEqualTo("Bug");
		assertThat(azure.workItem(id).get("Microsoft.VSTS.Common.Severity").asString()).isEqualTo("1 - Critical");
		assertThat(azure.attachments(id).get("trace.log")).isEqualTo("a trace".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void refusesAWrongToken() {
		BugTrackersLocalService service = context.getBean(BugTrackersLocalService.class);

		assertThatThrownBy(() -> service.validateCredentials(ReportIssueExample.bugTracker(context.getEnvironment()),
			new BasicAuthenticationCredentials(ORGANIZATION, "wrong".toCharArray())))
			.isInstanceOf(BugTrackerNoCredentialsException.class)
			.hasMessage("Azure DevOps refused the access: check the organization name and the personal access token.");
	}

	@Test
	void aClientErrorOnAReadComesOutAsTheConnectorsMessage() {
		AzureDevOpsClient client = context.getBean(AzureDevOpsClientFactory.class).createAndInitClientAndCredentials(
			ReportIssueExample.bugTracker(context.getEnvironment()), ReportIssueExample.credentials(context.getEnvironment()));

		assertThatThrownBy(() -> client.getProcess(ORGANIZATION, "no-such-process"))
			.isInstanceOf(BugTrackerRemoteException.class)
			.hasMessage("Azure DevOps answered 404: {\"message\":\"No resource at _apis/work/processes/no-such-process\"}");
	}

	@Test
	void buildsTheReportFormOfEachWorkItemType() {
		BugTracker bugTracker = ReportIssueExample.bugTracker(context.getEnvironment());
		AdvancedIssue form = (AdvancedIssue) context.getBean(BugTrackersLocalService.class).createReportIssueTemplate(
			PROJECT_PATH, bugTracker, ReportIssueExample.credentials(context.getEnvironment()), null);

		assertThat(form.getCurrentScheme()).isEqualTo("System.WorkItemType:Bug");
		// Bug is inherited: the fields that its layout shows (Found In is hidden there)
		assertThat(ids(form, "System.WorkItemType:Bug")).containsExactly("template", "System.WorkItemType", "System.Title",
			"Bug~System.AssignedTo", "Bug~System.AreaPath", "Bug~System.IterationPath", "Bug~System.Tags", "attachments",
			"Bug~System.Description", "Bug~Microsoft.VSTS.Common.Priority", "Bug~Microsoft.VSTS.Common.Severity");
		// Task is a system type, with no layout: its writable fields, less those that the form always has
		assertThat(ids(form, "System.WorkItemType:Task")).endsWith("Task~System.Description", "Task~System.State",
			"Task~Microsoft.VSTS.Common.Priority", "Task~Microsoft.VSTS.Scheduling.RemainingWork");
		Field area = field(form, "System.WorkItemType:Bug", "Bug~System.AreaPath");
		assertThat(Arrays.stream(area.getPossibleValues()[0].getComposite()).map(FieldValue::getId))
			.containsExactly("Test project\\API", "Test project\\Web");
		assertThat(field(form, "System.WorkItemType:Bug", "template").getPossibleValues()).extracting(FieldValue::getScalar)
			.containsExactly("Default", "Crash report");
		assertThat(form.getFieldValue("Bug~Microsoft.VSTS.Common.Severity").getScalar()).isEqualTo("3 - Medium");
	}

	static List<String> ids(AdvancedIssue form, String scheme) {
		return form.getProject().getFieldScheme(scheme).stream().map(Field::getId).toList();
	}

	static Field field(AdvancedIssue form, String scheme, String id) {
		return form.getProject().getFieldScheme(scheme).stream().filter(field -> field.getId().equals(id)).findFirst().orElseThrow();
	}

	@Test
	void readsBackTheWorkItemsThatStillExistAndMarksTheOthers() {
		AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class)
			.createConnector(ReportIssueExample.bugTracker(context.getEnvironment()));
		connector.authenticate(ReportIssueExample.credentials(context.getEnvironment()));
		AdvancedIssue form = (AdvancedIssue) connector.createReportIssueTemplate(PROJECT_PATH);
		AdvancedIssue issue = ReportIssueExample.fillForm(form, "Reported once");
		String reported = connector.createIssue(issue).getId();
		String missing = ORGANIZATION + "~Test project~99999";

		List<AdvancedIssue> found = connector.findIssues(List.of(reported, missing));

		assertThat(found).extracting(AdvancedIssue::getId).containsExactly(reported, missing);
		assertThat(found).extracting(AdvancedIssue::getSummary)
			.containsExactly("Reported once", "This work item no longer exists, or you may not read it.");
	}

	@Test
	void theCacheTaskFillsItsValuesFromAzureDevOps() throws Exception {
		DSLContext dsl = context.getBean(DSLContext.class);
		Timestamp now = Timestamp.from(Instant.now());
		Long bugTrackerId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "azure")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + azure.port())
			.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, now)
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, bugTrackerId).set(BUGTRACKER.KIND, "azuredevops.bugtracker").execute();
		Long attachments = dsl.insertInto(ATTACHMENT_LIST).defaultValues()
			.returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
		Long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Project").set(PROJECT.CREATED_BY, "test")
			.set(PROJECT.CREATED_ON, now).set(PROJECT.ATTACHMENT_LIST_ID, attachments).set(PROJECT.BUGTRACKER_ID, bugTrackerId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		dsl.insertInto(BUGTRACKER_PROJECT).set(BUGTRACKER_PROJECT.PROJECT_ID, projectId)
			.set(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME, PROJECT_PATH).set(BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_ORDER, 0)
			.execute();
		// stored as plain JSON: the program has no credentials encryption yet
		dsl.insertInto(STORED_CREDENTIALS).set(STORED_CREDENTIALS.ENC_VERSION, (short) 1)
			.set(STORED_CREDENTIALS.ENC_CREDENTIALS, "{\"type\":\"BASIC_AUTH\",\"username\":\"" + ORGANIZATION + "\",\"password\":\"pat\"}")
			.set(STORED_CREDENTIALS.AUTHENTICATED_SERVER, bugTrackerId)
			.set(STORED_CREDENTIALS.REPORTING_CACHE_CREDENTIALS, true).execute();

		AzureDevopsValueCacheManager cache = context.getBean(AzureDevopsValueCacheManager.class);
		BugTracker bugTracker = context.getBean(AzureDevopsValueCacheDao.class).getAllAzureDevopsBugTrackers().getFirst();
		AdvancedBugTrackerConnector connector = context.getBean(AdvancedBugTrackerConnectorProvider.class).createConnector(bugTracker);
		connector.refreshCache(bugTracker);

		for (int wait = 0; wait < 100 && connector.getCacheInfo().getEntries().isEmpty(); wait++) {
			Thread.sleep(100);
		}
		AzureDevopsCachedValues values = cache.findCachedValues(bugTracker, PROJECT_PATH).orElseThrow();
		assertThat(values.hasCacheError()).isFalse();
		assertThat(values.teamMembers()).extracting(member -> member.getIdentity().getUniqueName())
			.containsExactly("rita@stand-in.example");
		assertThat(values.tags()).extracting("name").containsExactly("regression", "ui");
		assertThat(values.iterations().getChildren()).extracting("name").containsExactlyInAnyOrder("Sprint 1", "Sprint 2");
		assertThat(cache.isCacheEnabled(bugTrackerId)).isTrue();
	}

	@Test
	@ExtendWith(OutputCaptureExtension.class)
	void theProgramStopsWhenTheLicenceIsRefused(@TempDir Path folder, CapturedOutput output) throws Exception {
		Path licence = Files.writeString(folder.resolve("license.lic"), "a licence");

		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:licence", "--squash.path.license-file=" + licence))
			.hasMessageContaining("license validation of the Azure DevOps connector has failed");
		assertThat(output).contains("License file is not valid.");
	}
}
