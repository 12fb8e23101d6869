package org.bravibex.tm.plugin.zalmetec;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.awaitility.Awaitility.await;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE_LIST;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.servlet.Filter;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.web.context.servlet.AnnotationConfigServletWebApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.validation.BindException;
import org.bravibex.csp.core.bugtracker.core.BugTrackerNoCredentialsException;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.stubs.jira.JiraStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program with the plug-in, its synchronisations run by the host's scheduler every second, against the Jira
 * stand-in, driven through the plug-in's routes as the administrator.
 */
class JiraRequirementSynchronisationTest {

	/**
	 * Shared by every test, as are the program and its in-memory database. Each test makes its own
	 * project and issues and checks only those, since the synchronisations of other tests keep
	 * running meanwhile.
	 */
	static JiraStandIn jira;

	static AnnotationConfigServletWebApplicationContext program;

	static MockMvc mvc;

	static DSLContext dsl;

	static long serverId;

	@BeforeAll
	static void start() throws Exception {
		// The port is read back through port() rather than fixed. The user and password are the
		// ones stored as the server's credentials and sent by jira().
		jira = JiraStandIn.start(0, "reporter", "secret", "token");
		program = new AnnotationConfigServletWebApplicationContext();
		program.setServletContext(new MockServletContext());
		// Added first, so these win over any other property source. DB_CLOSE_DELAY=-1 keeps the
		// in-memory H2 database while no connection is open. The six-field cron fires every
		// second, which the 20-second waits below rely on.
		program.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
			"spring.datasource.url", "jdbc:h2:mem:zalmetec;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"tm.admin.password", "admin",
			"spring.jpa.hibernate.ddl-auto", "update",
			"spring.jpa.open-in-view", "true",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy", "fix",
			"squash.external.synchronisation.cron", "* * * * * *",
			"logging.dir", "target/logs",
			"squash.path.plugins-path", "target/plugins")));
		program.register(Application.class);
		program.refresh();
		// Without the security filter chain, MockMvc would skip the authentication and CSRF
		// checks, and httpBasic and csrf would prove nothing.
		mvc = MockMvcBuilders.webAppContextSetup(program).addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		dsl = program.getBean(DSLContext.class);
		Timestamp now = Timestamp.from(Instant.now());
		serverId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "Jira")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + jira.port()).set(THIRD_PARTY_SERVER.AUTH_POLICY, "APP_LEVEL")
			.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, now)
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
		// The bug tracker row takes the server's id as its own; its kind is the same one the REST
		// creation test gives.
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, serverId).set(BUGTRACKER.KIND, "jira.xsquash").execute();
		program.getBean(StoredCredentialsManager.class)
			.storeAppLevelCredentials(serverId, new BasicAuthenticationCredentials("reporter", "secret".toCharArray()));
	}

	@AfterAll
	static void stop() {
		program.close();
		jira.stop();
	}

	/** A project with its requirement and campaign libraries: its id. */
	static long project(String name) {
		Timestamp now = Timestamp.from(Instant.now());
		// The libraries go in first because the project row refers to them; every row gets an
		// attachment list of its own.
		long libraryId = dsl.insertInto(REQUIREMENT_LIBRARY).set(REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(REQUIREMENT_LIBRARY.RL_ID).fetchOne().value1();
		long campaignLibraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.CREATED_BY, "test").set(PROJECT.CREATED_ON, now)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.RL_ID, libraryId).set(PROJECT.CL_ID, campaignLibraryId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
	}

	static long attachmentList() {
		// Inserts a row of defaults and returns its generated id.
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	static String call(MockHttpServletRequestBuilder request) throws Exception {
		// Any answer but 200 fails the test here; the body comes back as text.
		return mvc.perform(request.with(httpBasic("admin", "admin")).with(csrf())).andExpect(status().isOk())
			.andReturn().getResponse().getContentAsString();
	}

	static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Object body) {
		return request.contentType(MediaType.APPLICATION_JSON).content(JsonMapper.shared().writeValueAsString(body));
	}

	/** Calls the stand-in as a Jira user: what it answers. */
	static JsonNode jira(String method, String path, String body) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + jira.port() + path))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("reporter:secret".getBytes()))
			.header("Content-Type", "application/json")
			.method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
		// An empty body gives null instead of a parse error; the PUT calls here ignore what they
		// get.
		return response.body().isEmpty() ? null : JsonMapper.shared().readTree(response.body());
	}

	/** Creates an issue of the stand-in: its key. */
	static String issue(String summary, String sprint) throws Exception {
		// The summary goes into the JSON unescaped, so it must need no escaping. Sprint, when
		// given, is the raw JSON value of customfield_10100, such as 1; null leaves the field out.
		return jira("POST", "/rest/api/2/issue", "{\"fields\":{\"project\":{\"key\":\"TP\"},\"issuetype\":{\"id\":\"10004\"},"
			+ "\"summary\":\"" + summary + "\",\"description\":\"As a user\"" + (sprint == null ? "" : ",\"customfield_10100\":" + sprint)
			+ "}}").get("key").asString();
	}

	/** The names of the project's synchronised requirements, by Jira key. */
	static Map<String, String> requirements(long projectId) {
		// Limited to the project, since other tests' projects synchronise the same TP issues.
		// jOOQ's fetchMap refuses a key met twice.
		return dsl.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, RESOURCE.NAME).from(REQUIREMENT_SYNC_EXTENDER)
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
			.join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.fetchMap(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, RESOURCE.NAME);
	}

	@Test
	void theSchedulerSynchronisesTheBoardIntoRequirementsAndSprintsThenUpdatesThem() throws Exception {
		// One issue is in sprint 1 and one is in none, so both kinds are expected as requirements
		// below.
		String login = issue("Login page", "1");
		String logout = issue("Logout", null);
		long projectId = project("Shop");
		String configuration = "/backend/plugin/zalmetec/configuration/project/" + projectId;
		// Map.of takes at most ten pairs and no null value; this body has nine.
		JsonNode sync = JsonMapper.shared().readTree(call(json(post(configuration + "/sync"), Map.of("name", "TP sync",
			"serverId", serverId, "selectType", "BOARD", "selectValue", "TP board", "synchronisationPath", "Jira",
			"synchronisationEnable", true, "sprintSynchronisationEnable", true, "sprintSynchronisationPath", "Sprints",
			"sprintRestrictedToActiveSprint", false))));

		// Requirements and sprint rows come only from scheduled runs, hence the waits instead of a
		// direct call.
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId))
			.containsEntry(login, "Login page").containsEntry(logout, "Logout"));
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(dsl.fetch(SPRINT,
			SPRINT.REMOTE_SYNCHRONISATION_ID.eq(sync.get("id").asLong())).getValues(SPRINT.REMOTE_NAME)).contains("Sprint 1"));

		// Over a second passes before the edit, so the edit falls in a later second than the runs
		// already seen.
		Thread.sleep(1100);
		jira("PUT", "/rest/api/2/issue/" + login, "{\"fields\":{\"summary\":\"Login form\"}}");
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsEntry(login, "Login form"));

		// a forced full synchronisation takes every issue again, changed in Jira or not
		dsl.update(RESOURCE).set(RESOURCE.NAME, "Renamed").where(RESOURCE.NAME.eq("Logout")).execute();
		// Only the database was changed, not Jira, so "Logout" comes back only if the full run
		// takes the issue again.
		call(post(configuration + "/sync/" + sync.get("id").asLong() + "/full"));
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsEntry(logout, "Logout"));
	}

	/** Creates a synchronisation of the project on the stand-in's issues that a JQL (QUERY) or board selects: its id. */
	static long synchronisation(long projectId, String name, String selectType, String selectValue) throws Exception {
		// Sprint synchronisation is left out of the body; the path is the synchronisation's name.
		return JsonMapper.shared().readTree(call(json(post("/backend/plugin/zalmetec/configuration/project/" + projectId + "/sync"),
			Map.of("name", name, "serverId", serverId, "selectType", selectType, "selectValue", selectValue,
				"synchronisationPath", name, "synchronisationEnable", true)))).get("id").asLong();
	}

	@Test
	void aSynchronisationIsConfiguredThroughTheConfigurationRoutes() throws Exception {
		String bug = issue("Search", null);
		long projectId = project("Catalogue");
		String configuration = "/backend/plugin/zalmetec/configuration/project/" + projectId;
		Map<String, Object> model = Map.of("name", "Bugs", "serverId", serverId, "selectType", "QUERY",
			"selectValue", "project = TP AND issuetype = Bug", "synchronisationPath", "Bugs");
		// The check is contains rather than an exact match, since other tests add issues to TP
		// too. The simulation answers with issues and creates nothing.
		assertThat(JsonMapper.shared().readTree(call(json(post(configuration + "/simulate-new-sync"), model))).findValues("key"))
			.extracting(JsonNode::asString).contains(bug);

		long syncId = JsonMapper.shared().readTree(call(json(post(configuration + "/sync"), model))).get("id").asLong();
		call(json(post(configuration + "/sync/" + syncId + "/name"), Map.of("value", "Catalogue bugs")));
		call(json(post(configuration + "/mappings"), Map.of("squashField", "STATUS", "jiraField", "status")));
		// Jira's status Open maps to the requirement status approved; the moved-issue test checks
		// the same kind of mapping with Done.
		call(json(post(configuration + "/valuemappings"), Map.of("value", "status:\n  Open: approved\n")));
		call(json(post(configuration + "/jira-field-test-status"), Map.of("value", "Test status")));

		JsonNode page = JsonMapper.shared().readTree(call(get(configuration))).get("pluginConfiguration");
		// The simulation made no synchronisation, so the renamed one is the project's first and
		// only one.
		assertThat(page.at("/synchronisations/0/name").asString()).isEqualTo("Catalogue bugs");
		assertThat(page.at("/configuration/fieldMappings").findValues("squashField")).extracting(JsonNode::asString).contains("STATUS");
		assertThat(page.at("/configuration/statusField").asString()).isEqualTo("Test status");
		assertThat(call(get(configuration + "/valuemappings"))).contains("Open: approved");
	}

	@Test
	void theTestStatusOfTheRequirementsIsReportedToTheirIssues() throws Exception {
		String story = issue("Checkout", null);
		long projectId = project("Payment");
		synchronisation(projectId, "Payment", "QUERY", "key = " + story);
		call(json(post("/backend/plugin/zalmetec/configuration/project/" + projectId + "/jira-field-test-status"), Map.of("value", "Test status")));

		// the requirement that no test case covers
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(jira.sentFields(story).path("customfield_10300").asString(""))
			.isEqualTo("(?) Not initialised"));
	}

	@Test
	void theExecutionPlanDesignerFindsTheServersProjectsReleasesBoardsAndSprints() throws Exception {
		String wish = issue("Wish list", "1");
		// The fix version 1.0 is what the release search below must find, and nothing else.
		jira("PUT", "/rest/api/2/issue/" + wish, "{\"fields\":{\"fixVersions\":[{\"name\":\"1.0\"}]}}");
		long projectId = project("Wishes");
		synchronisation(projectId, "Wishes", "BOARD", "TP board");
		String execplan = "/backend/plugin/zalmetec";

		// This is the server of start(); the one the REST test creates may be listed too.
		assertThat(call(get(execplan + "/servers"))).contains("\"name\":\"Jira\"");
		// the Jira projects of the issues synchronised in the project
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(JsonMapper.shared()
			.readTree(call(get(execplan + "/exec-plan/jira-projects/" + projectId))).get("forSelectedProject"))
			.extracting(JsonNode::asString).containsExactly("TP"));
		// The releases answer and the sprints answer are posted back as they are to search their
		// issues.
		JsonNode releases = JsonMapper.shared().readTree(call(json(post(execplan + "/exec-plan/jira-projects/releases/search"),
			Map.of("jiraProjects", List.of("TP")))));
		assertThat(releases.at("/result/0/releases").findValues("name")).extracting(JsonNode::asString).containsExactly("1.0");
		assertThat(JsonMapper.shared().readTree(call(get(execplan + "/exec-plan/jira-boards/" + projectId))).get("forSelectedProject"))
			.extracting(JsonNode::asString).containsExactly("TP board");
		JsonNode sprints = JsonMapper.shared().readTree(call(json(post(execplan + "/exec-plan/jira-boards/sprints/search"),
			Map.of("boards", List.of("TP board")))));
		assertThat(sprints.get("sprints").findValues("name")).extracting(JsonNode::asString).contains("Sprint 1");

		// the issues of the releases and of the sprints found, flagged as the synchronised features that they are
		for (String issues : List.of(call(json(post(execplan + "/exec-plan/jira-projects/releases/issues/search"), releases.get("result"))),
			call(json(post(execplan + "/exec-plan/jira-boards/sprints/issues/search"), sprints.get("sprints"))))) {
			// Other issues of TP may come back as well, so only the wish is checked, and it must
			// be there exactly once.
			assertThat(JsonMapper.shared().readTree(issues)).filteredOn(issue -> issue.get("key").asString().equals(wish))
				.singleElement().satisfies(issue -> assertThat(issue.get("syncedAsFeature").asBoolean()).isTrue());
		}
	}

	@Test
	void aSprintSearchForRunningSprintsCompletedSinceADateIsRefusedWithItsValidationError() {
		// The two criteria exclude each other. This refusal leaves perform as an exception whose
		// root is a BindException naming the field, unlike the plugin route refusal below, which
		// answers 400.
		assertThatThrownBy(() -> mvc.perform(json(post("/backend/plugin/zalmetec/exec-plan/jira-boards/sprints/search"),
			Map.of("boards", List.of("TP board"), "sprintStillRunning", true, "completedSince", 1767225600000L))
			.with(httpBasic("admin", "admin")).with(csrf())))
			.rootCause().isInstanceOf(BindException.class).hasMessageContaining("on field 'sprintStillRunning'");
	}

	@Test
	void theCredentialsOfAJiraServerAreCheckedByTheDummyConnector() {
		BugTracker server;
		// Closed at once; the server is then used detached.
		try (EntityManager entityManager = program.getBean(EntityManagerFactory.class).createEntityManager()) {
			server = entityManager.find(BugTracker.class, serverId);
		}
		BugTrackersLocalService bugTrackers = program.getBean(BugTrackersLocalService.class);

		// Returning without an exception is the pass; only the wrong password must throw.
		bugTrackers.validateCredentials(server, new BasicAuthenticationCredentials("reporter", "secret".toCharArray()));
		assertThatThrownBy(() -> bugTrackers.validateCredentials(server, new BasicAuthenticationCredentials("reporter", "wrong".toCharArray())))
			.isInstanceOf(BugTrackerNoCredentialsException.class);
	}

	@Test
	void theSynchronisationsAndTheirMappingsAnswerOnTheRestAdminRoutes() throws Exception {
		long projectId = project("Admin");
		long syncId = synchronisation(projectId, "Admin", "QUERY", "project = TP");
		String api = "/api/rest/latest";

		assertThat(call(get(api + "/projects/" + projectId + "/synchronisations"))).contains("\"name\":\"Admin\"");
		assertThat(JsonMapper.shared().readTree(call(get(api + "/synchronisations/" + syncId))).get("selectValue").asString())
			.isEqualTo("project = TP");
		// No mapping was posted for this project, yet the answers must already hold these entries.
		assertThat(call(get(api + "/projects/" + projectId + "/field-mappings"))).contains("\"jiraField\":\"summary\"");
		assertThat(call(get(api + "/projects/" + projectId + "/reporting-fields"))).contains("\"squash_field\":\"testingStatus\"");
		assertThat(call(get(api + "/projects/" + projectId + "/requirement-link-type-mappings"))).contains("\"page\"");
		assertThat(call(get(api + "/projects/" + projectId + "/available-value-mappings"))).contains("\"criticality\"");
		assertThat(JsonMapper.shared().readTree(call(get(api + "/projects/" + projectId + "/value-mappings-script"))).has("script")).isTrue();
	}

	/** Calls a creation route of the REST admin API as the administrator: the id of what it created. */
	static long created(MockHttpServletRequestBuilder request) throws Exception {
		// Creation routes answer 201, which call() would reject as not 200.
		return JsonMapper.shared().readTree(mvc.perform(request.with(httpBasic("admin", "admin")).with(csrf())).andExpect(status().isCreated())
			.andReturn().getResponse().getContentAsString()).get("id").asLong();
	}

	@Test
	void aJiraServerCreatedThroughTheRestAdminRoutesIsSynchronisedFrom() throws Exception {
		String story = issue("Invoice", null);
		long projectId = project("Invoices");
		String api = "/api/rest/latest";
		// A second server, apart from the one of start(); its credentials go through their own
		// route.
		long server = created(json(post(api + "/bug-trackers"), Map.of("_type", "bug-tracker", "name", "Jira (REST)",
			"url", "http://localhost:" + jira.port(), "kind", "jira.xsquash", "authenticationPolicy", "APP_LEVEL", "authenticationProtocol", "BASIC_AUTH")));
		call(json(post(api + "/bug-trackers/" + server + "/credentials"), Map.of("_type", "basic-auth-credentials", "username", "reporter", "password", "secret")));

		// The REST admin routes take snake_case keys, unlike the camelCase keys of the plugin
		// routes.
		created(json(post(api + "/projects/" + projectId + "/synchronisations"), Map.of("name", "Invoices", "server_id", server,
			"select_type", "QUERY", "select_value", "key = " + story, "synchronisation_path", "Invoices")));
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsEntry(story, "Invoice"));
	}

	@Test
	void theRestAdminRouteForcesAFullSynchronisation() throws Exception {
		String story = issue("Refund", null);
		long projectId = project("Refunds");
		long syncId = synchronisation(projectId, "Refunds", "QUERY", "key = " + story);
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsEntry(story, "Refund"));

		dsl.update(RESOURCE).set(RESOURCE.NAME, "Renamed").where(RESOURCE.NAME.eq("Refund")).execute();
		// A GET forces the full run here. Jira is unchanged, so the name comes back only if every
		// issue is taken again.
		call(get("/api/rest/latest/synchronisations/" + syncId + "/synchronize"));
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsEntry(story, "Refund"));
	}

	@Test
	void anIssueMovedToAnotherStatusReachesItsRequirementAtTheNextRun() throws Exception {
		String story = issue("Delivery", null);
		long projectId = project("Deliveries");
		String configuration = "/backend/plugin/zalmetec/configuration/project/" + projectId;
		call(json(post(configuration + "/mappings"), Map.of("squashField", "STATUS", "jiraField", "status")));
		call(json(post(configuration + "/valuemappings"), Map.of("value", "status:\n  Done: approved\n")));
		long syncId = synchronisation(projectId, "Deliveries", "QUERY", "key = " + story);
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsKey(story));

		// Done maps to approved through the value mapping above and is stored as APPROVED.
		// fetchOne fails if the synchronisation holds more than one requirement.
		jira.status(story, "Done");
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(dsl.select(REQUIREMENT_VERSION.REQUIREMENT_STATUS)
			.from(REQUIREMENT_SYNC_EXTENDER).join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.eq(syncId)).fetchOne().value1()).isEqualTo("APPROVED"));
	}

	@Test
	void aRefusalOfAPluginRouteAnswers400WithItsMessageBesideTheRestApi() throws Exception {
		// Only a name is sent, so the refusal must name the server, as a 400 with a message and a
		// field rather than a thrown exception.
		String validation = "/backend/plugin/zalmetec/configuration/project/" + project("Refused") + "/validate-form-step-one";
		JsonNode refusal = JsonMapper.shared().readTree(mvc.perform(json(post(validation), Map.of("name", "Refused"))
			.with(httpBasic("admin", "admin")).with(csrf())).andExpect(status().isBadRequest()).andReturn().getResponse().getContentAsString());

		assertThat(refusal.get("message").asString()).isEqualTo("There is no selected jira server");
		assertThat(refusal.get("field").asString()).isEqualTo("serverId");
	}

	/** A test case of the project, covering the current version of the project's requirement synchronised from an issue if any: its id. */
	static long testCase(long projectId, String name, String coveredKey) {
		// The TEST_CASE row takes this node's id, so the node goes in first.
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name).set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "test")
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, Timestamp.from(Instant.now())).returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.UUID, UUID.randomUUID().toString()).set(TEST_CASE.PREREQUISITE, "").execute();
		if (coveredKey != null) {
			// The covered version is looked up by key within the project, so the requirement must
			// already be synchronised, which the JQL test waits for.
			dsl.insertInto(REQUIREMENT_VERSION_COVERAGE).set(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID, id)
				.set(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, dsl.select(REQUIREMENT.CURRENT_VERSION_ID).from(REQUIREMENT)
					.join(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(REQUIREMENT.RLN_ID))
					.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
					.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(coveredKey), REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))).execute();
		}
		return id;
	}

	/** Reports an issue of the Jira server on an execution of the test case. */
	static void execution(long testCaseId, String issueKey) {
		long issueListId = dsl.insertInto(ISSUE_LIST).defaultValues().returningResult(ISSUE_LIST.ISSUE_LIST_ID).fetchOne().value1();
		// Tied to the server of start(), the one the JQL search below runs on.
		dsl.insertInto(ISSUE).set(ISSUE.REMOTE_ISSUE_ID, issueKey).set(ISSUE.ISSUE_LIST_ID, issueListId).set(ISSUE.BUGTRACKER_ID, serverId).execute();
		// The execution carries the issue list, which is how the issue counts as reported on it.
		dsl.insertInto(EXECUTION).set(EXECUTION.NAME, "run").set(EXECUTION.TCLN_ID, testCaseId).set(EXECUTION.ISSUE_LIST_ID, issueListId)
			.set(EXECUTION.CREATED_BY, "test").set(EXECUTION.CREATED_ON, Timestamp.from(Instant.now())).set(EXECUTION.PREREQUISITE, "").execute();
	}

	@Test
	void theExecutionPlanDesignerResolvesAJqlAndFindsTheTestCasesOfItsIssues() throws Exception {
		String story = issue("Basket", null);
		// Not selected by the synchronisation; it is found only as an issue reported on an
		// execution.
		String bug = issue("Basket stays empty", null);
		long projectId = project("Basket");
		synchronisation(projectId, "Basket", "QUERY", "key = " + story);
		await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(requirements(projectId)).containsKey(story));
		long covering = testCase(projectId, "Fill the basket", story);
		long fixed = testCase(projectId, "Empty the basket", null);
		execution(fixed, bug);
		String execplan = "/backend/plugin/zalmetec/exec-plan";

		// the issues of the JQL, flagged as a covered synchronised feature and as an issue reported on an execution
		JsonNode issues = JsonMapper.shared().readTree(call(json(post(execplan + "/jql-resolver/search"),
			Map.of("serverId", serverId, "expression", "key in (" + story + ", " + bug + ")"))));
		// containsExactly fixes the answer's order as story then bug, which the reads by index
		// below rely on.
		assertThat(issues.findValues("key")).extracting(JsonNode::asString).containsExactly(story, bug);
		assertThat(issues.get(0).get("featureIsCovered").asBoolean()).isTrue();
		assertThat(issues.get(1).get("syncedAsIssue").asBoolean()).isTrue();

		// The issues answer is posted back as it is.
		JsonNode testCases = JsonMapper.shared().readTree(call(json(post(execplan + "/test-cases/search-by-issues"), issues)));
		assertThat(testCases.findValues("id")).extracting(JsonNode::asLong).contains(covering, fixed);
		// Only the covering test case carries a remote key; the one found through its execution's
		// issue carries none.
		assertThat(testCases.findValues("remoteKey")).extracting(JsonNode::asString).containsExactly(story);
	}

	@Test
	void theCampaignAndIterationTestPlansAreMadeFromTheTestCasesFound() throws Exception {
		long projectId = project("Orders");
		long order = testCase(projectId, "Order", null);
		long cancel = testCase(projectId, "Cancel", null);
		// The campaign goes in as a library node first, then as a CAMPAIGN row with the same id.
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 2")
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "test").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_END_AUTO, false).set(CAMPAIGN.ACTUAL_START_AUTO, false).execute();
		Map<String, Object> campaign = Map.of("type", "CAMPAIGN", "id", campaignId);
		String zalmetec = "/backend/plugin/zalmetec";

		// Only order is sent, so the campaign's plan must hold it alone.
		call(json(post(zalmetec + "/campaigns/" + campaignId + "/test-plan"),
			Map.of("target", campaign, "mode", "UPDATE_CPG", "testCaseIdsMap", Map.of(order, List.of()))));
		assertThat(dsl.fetch(CAMPAIGN_TEST_PLAN_ITEM, CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID.eq(campaignId))
			.getValues(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID)).containsExactly(order);

		// The creation answer carries the new iteration's id.
		long iterationId = JsonMapper.shared().readTree(call(json(post(zalmetec + "/campaigns/" + campaignId + "/iterations/new"),
			Map.of("target", campaign, "mode", "CREATE_IT", "testCaseIdsMap", Map.of(order, List.of()), "iteration", Map.of("name", "Sprint 2")))))
			.get("id").asLong();
		// the test cases already planned in the iteration are not planned twice
		call(json(post(zalmetec + "/iterations/" + iterationId + "/test-plan"), Map.of("target", Map.of("type", "ITERATION", "id", iterationId),
			"mode", "UPDATE_IT", "testCaseIdsMap", Map.of(order, List.of(), cancel, List.of()))));
		// order was sent both at creation and in the update, and cancel only in the update; a
		// second row for order would fail this check.
		assertThat(dsl.select(TEST_PLAN_ITEM.TCLN_ID).from(TEST_PLAN_ITEM).join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.where(ITERATION.ITERATION_ID.eq(iterationId)).fetch(TEST_PLAN_ITEM.TCLN_ID)).containsExactlyInAnyOrder(order, cancel);
	}
}
