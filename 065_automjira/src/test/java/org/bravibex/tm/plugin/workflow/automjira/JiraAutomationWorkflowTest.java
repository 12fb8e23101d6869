package org.bravibex.tm.plugin.workflow.automjira;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REMOTE_AUTOMATION_REQUEST_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import jakarta.servlet.Filter;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.servlet.AnnotationConfigServletWebApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.bravibex.stubs.jira.JiraStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.api.automation.workflow.AutomationWorkflow;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.OAuth2Credentials;
import org.bravibex.tm.plugin.workflow.automjira.helpers.JiraHelper;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * The program with the plug-in, in an application context that publishes no ready event (the licence check runs on
 * it), against the Jira stand-in: the workflow as the program holds it (the registered automation workflow), and its
 * configuration routes as the administrator.
 */
class JiraAutomationWorkflowTest {

	/**
	 * Used both as the key of the project's plug-in configuration and as the kind of the remote
	 * synchronisation row, so the two must stay equal.
	 */
	static final String PLUGIN_ID = "henix.plugin.automation.workflow.automjira";

	static JiraStandIn jira;

	static AnnotationConfigServletWebApplicationContext program;

	static MockMvc mvc;

	static DSLContext dsl;

	static AutomationWorkflow workflow;

	/**
	 * The id of the third-party server row, which is reused as the bug tracker's id.
	 */
	static long serverId;

	@BeforeAll
	static void start() throws Exception {
		// Port 0, so every URL below is built from jira.port(). The credentials match those stored
		// for the server, and the token is the one the cloud id test accepts.
		jira = JiraStandIn.start(0, "reporter", "secret", "a-token");
		program = new AnnotationConfigServletWebApplicationContext();
		program.setServletContext(new MockServletContext());
		// addFirst puts these properties ahead of every other source. DB_CLOSE_DELAY=-1 keeps the
		// in-memory H2 database alive between connections, and the cron "-" turns the scheduled
		// synchronisation off.
		program.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
			"spring.datasource.url", "jdbc:h2:mem:automjira;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"tm.admin.password", "admin",
			"spring.jpa.hibernate.ddl-auto", "update",
			"spring.jpa.open-in-view", "true",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy", "fix",
			"squash.external.synchronisation.cron", "-",
			"logging.dir", "target/logs", "server.servlet.context-path", "", "squash.path.plugins-path", "target/plugins",
			"plugin.workflow.automjira.atlassian-api-url", "http://localhost:" + jira.port())));
		program.register(Application.class);
		program.refresh();
		// The security filter chain is added by hand so that the routes check the basic
		// authentication and CSRF token that call() sends.
		mvc = MockMvcBuilders.webAppContextSetup(program).addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		dsl = program.getBean(DSLContext.class);
		// Takes the first registered automation workflow, so this expects the plug-in's workflow
		// to be the only one.
		workflow = program.getBeansOfType(AutomationWorkflow.class).values().iterator().next();
		Timestamp now = Timestamp.from(Instant.now());
		serverId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "Jira")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + jira.port()).set(THIRD_PARTY_SERVER.AUTH_POLICY, "APP_LEVEL")
			.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, now)
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
		// The bug tracker row shares its id with the server row. It is a Jira REST tracker and
		// uses the app-level credentials stored just below.
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, serverId).set(BUGTRACKER.KIND, "jira.rest").execute();
		program.getBean(StoredCredentialsManager.class)
			.storeAppLevelCredentials(serverId, new BasicAuthenticationCredentials("reporter", "secret".toCharArray()));
		// The callback URL is the base of the test case link that the issue description must
		// contain.
		program.getBean(ConfigurationService.class).createNewConfiguration("squashtest.tm.callbackurl", "http://tm.example.com");
	}

	@AfterAll
	static void stop() {
		program.close();
		jira.stop();
	}

	/** A project whose automation requests go to Jira project TP as tasks, done once their issue is Done. */
	static long project(String name) {
		Timestamp now = Timestamp.from(Instant.now());
		// Each project needs its own test case library, and each row needs its own attachment
		// list.
		long libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1();
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.CREATED_BY, "test").set(PROJECT.CREATED_ON, now)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.TCL_ID, libraryId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		// Runs in a transaction as the administrator. Issue type 10002 and final state Done are
		// what the creation and synchronisation tests check against.
		asProgram(() -> {
			program.getBean(GenericProjectManagerService.class).setPluginConfiguration(projectId, WorkspaceType.TEST_CASE_WORKSPACE,
				PLUGIN_ID, Map.of("serverForProject", String.valueOf(serverId), "projectKey", "TP", "requestType", "10002",
					"finalState", "Done"));
			return null;
		});
		return projectId;
	}

	/** A test case of the project, with its automation request transmitted by the administrator. */
	static long testCase(long projectId, String name) {
		// The transmitter is the admin user, looked up by login, which is why the description is
		// expected to name "admin".
		long requestId = dsl.insertInto(AUTOMATION_REQUEST).set(AUTOMATION_REQUEST.REQUEST_STATUS, "WORK_IN_PROGRESS")
			.set(AUTOMATION_REQUEST.PROJECT_ID, projectId).set(AUTOMATION_REQUEST.IS_MANUAL, false)
			.set(AUTOMATION_REQUEST.AUTOMATION_PRIORITY, 2)
			.set(AUTOMATION_REQUEST.TRANSMITTED_BY, dsl.select(CORE_USER.PARTY_ID).from(CORE_USER).where(CORE_USER.LOGIN.eq("admin")))
			.returningResult(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID).fetchOne().value1();
		long testCaseId = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId).set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "test")
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, Timestamp.from(Instant.now()))
			.set(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON, Timestamp.from(Instant.now()))
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCaseId).set(TEST_CASE.IMPORTANCE, "LOW").set(TEST_CASE.IMPORTANCE_AUTO, false)
			.set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.REFERENCE, "").set(TEST_CASE.TC_STATUS, "WORK_IN_PROGRESS")
			.set(TEST_CASE.TC_NATURE, item("NAT_UNDEFINED")).set(TEST_CASE.TC_TYPE, item("TYP_UNDEFINED"))
			.set(TEST_CASE.UUID, UUID.randomUUID().toString()).set(TEST_CASE.AUTOMATION_REQUEST_ID, requestId).execute();
		// Files the test case in the project's library at position 0; each project here holds only
		// one test case.
		dsl.insertInto(TEST_CASE_LIBRARY_CONTENT)
			.set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, dsl.select(PROJECT.TCL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)))
			.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, testCaseId).set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, 0).execute();
		return testCaseId;
	}

	static long item(String code) {
		// limit(1) keeps fetchOne from throwing if several info list items share the code. A code
		// with no item fails on value1().
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).limit(1).fetchOne().value1();
	}

	static long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	/** As the program calls the workflow: in a transaction, as the administrator. */
	static <T> T asProgram(Supplier<T> call) {
		// finally clears the context, so the administrator's authentication never outlasts the
		// call or carries over to the next test on the thread.
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated("admin", null,
			List.of(new SimpleGrantedAuthority("ROLE_ADMIN"))));
		try {
			return new TransactionTemplate(program.getBean(PlatformTransactionManager.class)).execute(status -> call.get());
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	/** @return the key of the Jira issue made for the test case's automation request, linked to the request */
	static String transmit(long testCaseId) {
		// Creating the issue and linking it run in separate transactions. The link needs the key
		// that the first call returns.
		String key = asProgram(() -> workflow.createNewTicketRemoteServer(testCaseId));
		asProgram(() -> {
			workflow.createRemoteAutomationRequestExtenderForTestCaseIfNotExist(key, testCaseId);
			return null;
		});
		return key;
	}

	static String call(MockHttpServletRequestBuilder request) throws Exception {
		// admin/admin is the login set by tm.admin.password. The CSRF token lets the POST and
		// DELETE routes through.
		return mvc.perform(request.with(httpBasic("admin", "admin")).with(csrf())).andExpect(status().isOk())
			.andReturn().getResponse().getContentAsString();
	}

	@Test
	void createsTheJiraIssueOfAnAutomationRequestAndLinksIt() {
		long projectId = project("Shop");
		long testCaseId = testCase(projectId, "Pay by card");

		String key = transmit(testCaseId);

		assertThat(jira.sentFields(key).path("summary").asString()).isEqualTo("Pay by card");
		assertThat(jira.sentFields(key).path("issuetype").path("id").asString()).isEqualTo("10002");
		assertThat(jira.sentFields(key).path("description").asString())
			.contains("http://tm.example.com/test-case-workspace/test-case/" + testCaseId, "admin");
		var link = dsl.selectFrom(REMOTE_AUTOMATION_REQUEST_EXTENDER).where(REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_ISSUE_KEY.eq(key))
			.fetchOne();
		assertThat(link.getRemoteStatus()).isEqualTo("Open");
		assertThat(link.getRemoteRequestUrl()).isEqualTo("http://localhost:" + jira.port() + "/browse/" + key);
		// a request whose issue is still open gets no second issue
		assertThat(asProgram(() -> workflow.createNewTicketRemoteServer(testCaseId))).isNull();
	}

	@Test
	void anAutomationRequestWhoseTransmitterIsGoneGetsItsJiraIssue() {
		long projectId = project("Post");
		long testCaseId = testCase(projectId, "Send a parcel");
		// With no transmitter, the description is expected to read "Transmitted by: N/A".
		dsl.update(AUTOMATION_REQUEST).setNull(AUTOMATION_REQUEST.TRANSMITTED_BY).where(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID
			.eq(dsl.select(TEST_CASE.AUTOMATION_REQUEST_ID).from(TEST_CASE).where(TEST_CASE.TCLN_ID.eq(testCaseId)))).execute();

		String key = transmit(testCaseId);

		assertThat(jira.sentFields(key).path("description").asString()).contains("Transmitted by: N/A");
	}

	@Test
	void synchronisesStatusesFromJiraAndTestCasesToJira() {
		long projectId = project("Bank");
		long testCaseId = testCase(projectId, "Open an account");
		String key = transmit(testCaseId);
		// The row's kind is the plug-in id, so the workflow's synchronisation picks it up. Its
		// select value is the JQL query of the Jira project.
		dsl.insertInto(REMOTE_SYNCHRONISATION).set(REMOTE_SYNCHRONISATION.PROJECT_ID, projectId)
			.set(REMOTE_SYNCHRONISATION.SERVER_ID, serverId).set(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_NAME, "Bank requests")
			.set(REMOTE_SYNCHRONISATION.KIND, PLUGIN_ID).set(REMOTE_SYNCHRONISATION.REMOTE_SELECT_VALUE, "project = TP")
			.set(REMOTE_SYNCHRONISATION.SYNC_ENABLE, true).execute();
		// Done is the project's final state, so the request is expected to become AUTOMATED.
		jira.status(key, "Done");
		// The rename is dated five seconds ahead so it is later than the issue made just before.
		// The synchronisation is then expected to push the new name as the summary.
		dsl.update(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, "Open a savings account")
			.set(TEST_CASE_LIBRARY_NODE.LAST_MODIFIED_ON, Timestamp.from(Instant.now().plusSeconds(5)))
			.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(testCaseId)).execute();

		// Runs on the test thread, outside asProgram, so no authentication is set for it.
		workflow.performSynchronisation().run();

		assertThat(dsl.select(AUTOMATION_REQUEST.REQUEST_STATUS).from(AUTOMATION_REQUEST).join(TEST_CASE)
			.on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID)).where(TEST_CASE.TCLN_ID.eq(testCaseId))
			.fetchOne().value1()).isEqualTo("AUTOMATED");
		assertThat(dsl.select(REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_STATUS).from(REMOTE_AUTOMATION_REQUEST_EXTENDER)
			.where(REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_ISSUE_KEY.eq(key)).fetchOne().value1()).isEqualTo("Done");
		assertThat(jira.sentFields(key).path("summary").asString()).isEqualTo("Open a savings account");
		// fetchOne relies on this being the only synchronisation of the plug-in's kind; no other
		// test inserts one.
		assertThat(dsl.select(REMOTE_SYNCHRONISATION.LAST_SYNC_STATUS).from(REMOTE_SYNCHRONISATION)
			.where(REMOTE_SYNCHRONISATION.KIND.eq(PLUGIN_ID)).fetchOne().value1()).isEqualTo("SUCCESS");
	}

	@Test
	void configuresAProjectThroughItsRoutes() throws Exception {
		long projectId = project("Travel");
		String base = "/backend/plugin/waj/configuration/project/" + projectId;

		assertThat(call(get(base + "/server/" + serverId + "/projects"))).contains("\"key\":\"TP\"");
		assertThat(call(get(base + "/server/" + serverId + "/projects/TP/request-types"))).contains("\"name\":\"Bug\"", "\"name\":\"Task\"");
		// the paged fields of an issue type: those that the plug-in sets itself are not asked for
		assertThat(call(get(base + "/server/" + serverId + "/projects/TP/issueType/10004/mandatoryCufs"))).isEqualTo("[]");
		// The request type is sent as a number and is expected back in the stored configuration as
		// the string "10004".
		call(post(base).contentType(MediaType.APPLICATION_JSON)
			.content("{\"serverJira\":" + serverId + ",\"projectKey\":\"TP\",\"requestType\":10004,\"finalState\":\"Done\",\"listCufs\":[]}"));
		assertThat(program.getBean(GenericProjectManagerService.class)
			.getPluginConfigurationWithoutCheck(projectId, WorkspaceType.TEST_CASE_WORKSPACE, PLUGIN_ID))
			.containsEntry("requestType", "10004").containsEntry("serverForProject", String.valueOf(serverId));
		assertThat(call(get(base))).contains("\"projectKey\":\"TP\"");
		assertThat(call(get(base + "/server/" + serverId + "/remoteIssue/TP-999"))).isEqualTo("false");

		// a project that chose the workflow, then drops it: its configuration goes
		asProgram(() -> {
			program.getBean(GenericProjectManagerService.class).enablePlugin(projectId, workflow);
			return null;
		});
		call(delete(base));
		assertThat(program.getBean(GenericProjectManagerService.class)
			.getPluginConfigurationWithoutCheck(projectId, WorkspaceType.TEST_CASE_WORKSPACE, PLUGIN_ID)).isEmpty();
	}

	@Test
	void findsTheCloudIdOfAJiraCloudSiteOnTheAtlassianApiThatTheSettingNames() {
		BugTracker site = program.getBean(BugTrackerFinderService.class).findById(serverId);

		assertThat(program.getBean(JiraHelper.class).getCloudIdForOauth2ApiRequest(site, new OAuth2Credentials("a-token", "bearer")))
			.isEqualTo(JiraStandIn.CLOUD_ID);
		assertThat(program.getBean(JiraHelper.class).getCloudIdForOauth2ApiRequest(site, new OAuth2Credentials("wrong", "bearer")))
			.isNull();
	}

	@Test
	void aProjectWithoutConfigurationIsRefused() {
		// Built without setPluginConfiguration, so the project has no configuration for the
		// workflow.
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Bare").set(PROJECT.CREATED_BY, "test")
			.set(PROJECT.CREATED_ON, Timestamp.from(Instant.now())).set(PROJECT.ATTACHMENT_LIST_ID, attachmentList())
			.set(PROJECT.TCL_ID, dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
				.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchOne().value1())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();

		assertThatThrownBy(() -> asProgram(() -> {
			workflow.validate(new org.bravibex.tm.api.plugin.EntityReference(org.bravibex.tm.domain.EntityType.PROJECT, projectId));
			return null;
		})).hasMessage("The Jira automation workflow is not configured for this project.");
	}

	@Test
	void theProgramStopsWithoutALicence(@TempDir Path folder) {
		Path licence = folder.resolve("license.lic");

		// The licence file inside the temporary folder is never created. A separate H2 database
		// keeps this start away from the shared one.
		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:automjiralicence", "--squash.path.license-file=" + licence,
			"--squash.external.synchronisation.cron=-"))
			.hasMessageContaining("shutting down");
	}
}
