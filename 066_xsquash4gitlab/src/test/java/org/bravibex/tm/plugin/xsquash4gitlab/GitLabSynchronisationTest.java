package org.bravibex.tm.plugin.xsquash4gitlab;

import static org.assertj.core.api.Assertions.assertThat;
import static com.google.common.collect.MoreCollectors.onlyElement;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_COVERAGE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQ_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.servlet.Filter;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.boot.web.context.servlet.AnnotationConfigServletWebApplicationContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

import org.bravibex.stubs.gitlab.GitLabStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.example.report.ExampleProject;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.ConfigurationDao;
import org.bravibex.tm.plugin.xsquash4gitlab.repository.MappingsDao;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation.IssueNoteBatchCreationOrchestrator;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update.IssueNoteBatchUpdateOrchestrator;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.system.SystemAdministrationService;

/**
 * The program with the plug-in loaded, against the GitLab stand-in: a synchronisation configured through the plug-in's
 * route, run as the program's scheduler runs it, and the webhook route.
 */
class GitLabSynchronisationTest {

	static GitLabStandIn gitlab;

	static AnnotationConfigServletWebApplicationContext program;

	static MockMvc mvc;

	static DSLContext dsl;

	static long serverId;

	@BeforeAll
	static void start() throws Exception {
		gitlab = GitLabStandIn.start(0, "stand-in-token");
		program = new AnnotationConfigServletWebApplicationContext();
		program.setServletContext(new MockServletContext());
		program.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
			"spring.datasource.url", "jdbc:h2:mem:xsquash4gitlab;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"tm.admin.password", "admin",
			"spring.jpa.hibernate.ddl-auto", "update",
			"spring.jpa.open-in-view", "true",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy", "fix",
			"logging.dir", Files.createTempDirectory("xsquash4gitlab").toString(),
			"xsquash4gitlab.webhook.secret-token", "hook-secret")));
		program.register(Application.class);
		program.refresh();
		mvc = MockMvcBuilders.webAppContextSetup(program).addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		dsl = program.getBean(DSLContext.class);
		Timestamp now = Timestamp.from(Instant.now());
		serverId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "GitLab")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + gitlab.port()).set(THIRD_PARTY_SERVER.AUTH_POLICY, "APP_LEVEL")
			.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, now)
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, serverId).set(BUGTRACKER.KIND, "gitlab.bugtracker").execute();
		program.getBean(StoredCredentialsManager.class).storeAppLevelCredentials(serverId, new TokenAuthCredentials("stand-in-token"));
	}

	@AfterAll
	static void stop() {
		program.close();
		gitlab.stop();
	}

	/** A project with its requirement and campaign libraries; its id. */
	static long project(String name) {
		Timestamp now = Timestamp.from(Instant.now());
		long requirementLibraryId = dsl.insertInto(REQUIREMENT_LIBRARY).set(REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(REQUIREMENT_LIBRARY.RL_ID).fetchOne().value1();
		long campaignLibraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.CREATED_BY, "test").set(PROJECT.CREATED_ON, now)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.RL_ID, requirementLibraryId).set(PROJECT.CL_ID, campaignLibraryId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
	}

	static long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	static String call(MockHttpServletRequestBuilder request, Object body) throws Exception {
		return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(JsonMapper.shared().writeValueAsString(body))
				.with(httpBasic("admin", "admin")).with(csrf()))
			.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	/** Calls the stand-in's REST API as a GitLab user; the answer's id, if any. */
	static long gitlab(String method, String path, String form) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + gitlab.port() + path))
			.header("PRIVATE-TOKEN", "stand-in-token").header("Content-Type", "application/x-www-form-urlencoded")
			.method(method, HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		return JsonMapper.shared().readTree(response.body()).path("id").asLong();
	}

	/** The names of the project's synchronised requirements by their GitLab issue id. */
	static Map<String, String> requirements(long projectId) {
		return dsl.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, RESOURCE.NAME)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.fetchMap(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, RESOURCE.NAME);
	}

	static String iid(long issueId) {
		return gitlab.issue(issueId).get("iid").asString();
	}

	static void synchronise() {
		program.getBean(Xsquash4GitLabPlugin.class).performSynchronisation().run();
	}

	@Test
	void synchronisationMakesRequirementsOfTheIssuesThenUpdatesThem() throws Exception {
		long login = gitlab("POST", "/api/v4/projects/1/issues", "title=Login+page&description=As+a+user");
		long logout = gitlab("POST", "/api/v4/projects/1/issues", "title=Logout");
		long projectId = project("Authentication");
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/sync"), Map.of(
			"name", "Issues", "serverId", serverId, "perimeter", "group/project", "remoteSelectType", "ISSUE",
			"hierarchy", "TREE", "synchronisationPath", "Authentication/GitLab", "filterValues", List.of()));

		synchronise();

		assertThat(requirements(projectId)).containsAllEntriesOf(Map.of(
			String.valueOf(login), "Login page", String.valueOf(logout), "Logout"));

		gitlab("PUT", "/api/v4/projects/1/issues/" + iid(login), "title=Login+form");
		synchronise();

		assertThat(requirements(projectId)).containsAllEntriesOf(Map.of(
			String.valueOf(login), "Login form", String.valueOf(logout), "Logout"));
	}

	@Test
	void synchronisationOfSprintsMakesTheMilestonesSprintsWithTheBoardsIssues() throws Exception {
		long release = gitlab("POST", "/api/v4/projects/1/issues", "title=Release+notes&milestone_id=7");
		long projectId = project("Releases");
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/sync"), Map.ofEntries(
			Map.entry("name", "Release issues"), Map.entry("serverId", serverId), Map.entry("perimeter", "group/project"),
			Map.entry("remoteSelectType", "ISSUE"), Map.entry("hierarchy", "MILESTONE"), Map.entry("synchronisationPath", "Releases/GitLab"),
			Map.entry("filterValues", List.of()), Map.entry("sprintSynchronisationEnable", true),
			Map.entry("sprintSynchronisationPath", "Releases/Sprints"), Map.entry("sprintRemoteSelectType", "BOARD"),
			Map.entry("sprintSelectValue", "gid://gitlab/Board/5"), Map.entry("sprintFilterValues", List.of())));

		synchronise();

		var sprint = dsl.select(SPRINT.CLN_ID, CAMPAIGN_LIBRARY_NODE.NAME, SPRINT.STATUS).from(SPRINT)
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(SPRINT.CLN_ID))
			.where(CAMPAIGN_LIBRARY_NODE.PROJECT_ID.eq(projectId), SPRINT.REMOTE_SPRINT_ID.eq(7L)).fetchSingle();
		assertThat(sprint.value2()).isEqualTo("1.0");
		assertThat(sprint.value3()).isEqualTo("OPEN");
		assertThat(dsl.select(CAMPAIGN_LIBRARY_NODE.NAME).from(CLN_RELATIONSHIP).join(CAMPAIGN_LIBRARY_NODE)
			.on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CLN_RELATIONSHIP.ANCESTOR_ID)).where(CLN_RELATIONSHIP.DESCENDANT_ID.eq(sprint.value1()))
			.fetchSingle().value1()).isEqualTo("Sprints");
		assertThat(dsl.select(SPRINT_REQ_VERSION.REQ_VERSION_ID).from(SPRINT_REQ_VERSION).where(SPRINT_REQ_VERSION.SPRINT_ID.eq(sprint.value1()))
			.fetch(SPRINT_REQ_VERSION.REQ_VERSION_ID)).containsExactly(dsl.select(REQUIREMENT.CURRENT_VERSION_ID).from(REQUIREMENT)
				.join(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(REQUIREMENT.RLN_ID))
				.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
				.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(String.valueOf(release)), REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))
				.fetchSingle().value1());
	}

	@Test
	void aSecondSynchronisationIntoTheFolderOfAnotherIsRefused() throws Exception {
		long projectId = project("Catalogue");
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/sync"), Map.of(
			"name", "Catalogue issues", "serverId", serverId, "perimeter", "group/other", "remoteSelectType", "ISSUE",
			"hierarchy", "TREE", "synchronisationPath", "Catalogue/GitLab", "filterValues", List.of()));
		synchronise();

		mvc.perform(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/sync").contentType(MediaType.APPLICATION_JSON)
			.content(JsonMapper.shared().writeValueAsString(Map.of(
			"name", "More catalogue issues", "serverId", serverId, "perimeter", "group/project", "remoteSelectType", "ISSUE",
			"hierarchy", "TREE", "synchronisationPath", "Catalogue/GitLab", "filterValues", List.of()))).with(httpBasic("admin", "admin")).with(csrf()))
			.andExpect(status().isBadRequest()).andExpect(jsonPath("$.i18nKey").value("sqtm-core.exception.sync.path-already-in-use"));
	}

	@Test
	void synchronisationReportsTheTestingStatusAsOneNoteWithItsLabelUpdatedAtEachRun() throws Exception {
		program.getBean(SystemAdministrationService.class).changeCallbackUrl("http://localhost:8080/");
		long payment = gitlab("POST", "/api/v4/projects/2/issues", "title=Payment");
		long projectId = project("Payments");
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/sync"), Map.of(
			"name", "Payment issues", "serverId", serverId, "perimeter", "group/other", "remoteSelectType", "ISSUE",
			"hierarchy", "TREE", "synchronisationPath", "Payments/GitLab", "filterValues", List.of(),
			"statusLabelEnabled", true, "statusLabelPrefix", "Tests::"));
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/test-reporting/enabled"), Map.of("isEnabled", true));
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/test-reporting/status-label-enabled"), Map.of("isEnabled", true));

		synchronise();
		var paymentRequirement = dsl.select(REQUIREMENT.CURRENT_VERSION_ID, REQUIREMENT_SYNC_EXTENDER.REMOTE_TESTING_STATUS_COMMENT_ID).from(REQUIREMENT)
			.join(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(REQUIREMENT.RLN_ID))
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
			.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(String.valueOf(payment)), REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId)).fetchSingle();
		dsl.insertInto(REQUIREMENT_VERSION_COVERAGE).set(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID, testCase(wizardProject(), "Log in"))
			.set(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, paymentRequirement.value1()).execute();
		synchronise();
		// a note whose id is not kept (batches of 5 or 40 notes read none back) is found by its signature
		dsl.update(REQUIREMENT_SYNC_EXTENDER).setNull(REQUIREMENT_SYNC_EXTENDER.REMOTE_TESTING_STATUS_COMMENT_ID).execute();
		synchronise();

		JsonNode note = gitlab.issue(payment).path("notes").valueStream().collect(onlyElement());
		assertThat(note.get("body").asString()).contains("Testing status: Conception in progress").doesNotContain("/label");
		assertThat(paymentRequirement.value2()).isEqualTo("gid://gitlab/Note/" + note.get("id").asLong());
		assertThat(gitlab.issue(payment).path("labels").valueStream().map(JsonNode::asString))
			.contains("Tests::Conception in progress").doesNotContain("Tests::Not initialized");
	}

	@Test
	void aNoteUpdateThatFailsInABatchOfNineIsAnErrorOfItsIssue() throws Exception {
		GitLabClient client = program.getBean(GitLabClientProvider.class).getGitLabClient(serverId);
		List<Long> issues = new ArrayList<>();
		for (int i = 0; i < 9; i++) {
			issues.add(gitlab("POST", "/api/v4/projects/1/issues", "title=Reported+" + i));
		}
		new IssueNoteBatchCreationOrchestrator().createNotes(client, issues.stream()
			.map(issue -> NoteProcessInfo.forCreation(Set.of(), "gid://gitlab/Issue/" + issue, "Report")).toList());

		// nine updates in one batch, the fifth of a note that is no longer there
		var result = new IssueNoteBatchUpdateOrchestrator().updateNotes(client, issues.stream().map(issue -> NoteProcessInfo.forUpdate(Set.of(),
			"gid://gitlab/Issue/" + issue, "New report", "gid://gitlab/Note/" + (issue.equals(issues.get(4)) ? 1 : gitlab.issue(issue).at("/notes/0/id").asLong()), true)).toList());

		assertThat(result.getErrorsByIssueId()).containsOnlyKeys("gid://gitlab/Issue/" + issues.get(4));
		assertThat(result.getSuccessfullyUpdatedNoteId("gid://gitlab/Issue/" + issues.get(4))).isNull();
		assertThat(gitlab.issue(issues.get(0)).at("/notes/0/body").asString()).isEqualTo("New report");
	}

	@Test
	void savingOrClearingASynchronisationsMappingsKeepsTheStoredDisplayStates() throws Exception {
		long projectId = project("Sprint boards");
		Mappings mappings = new Mappings(new Mappings.Labels(List.of("priority"), List.of()), new Mappings.Labels(), new Mappings.Labels());
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated("admin", null,
			List.of(new SimpleGrantedAuthority("ROLE_ADMIN"))));
		try {
			program.getBean(ConfigurationDao.class).saveConfiguration(projectId, 1L, mappings, false);
			program.getBean(MappingsDao.class).saveMappings(projectId, 2L, mappings);
			assertThat(program.getBean(ConfigurationDao.class).loadOrGetDefaultConfiguration(projectId).getDisplayStateBySyncId()).containsEntry(1L, false);

			program.getBean(MappingsDao.class).removeSyncMappings(projectId, List.of(1L, 2L));
			assertThat(program.getBean(ConfigurationDao.class).loadOrGetDefaultConfiguration(projectId).getDisplayStateBySyncId()).containsEntry(1L, false);
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	@Test
	void configurationPageLabelsTheFieldsFromTheProgramsMessages() throws Exception {
		assertThat(mvc.perform(get("/backend/plugin/xsquash4gitlab/configuration/project/" + project("Labels")).with(httpBasic("admin", "admin")))
			.andExpect(status().isOk()).andReturn().getResponse().getContentAsString()).contains("\"STATUS\":\"Status\"");
	}

	@Test
	void issueEventOnTheWebhookRouteUpdatesTheRequirement() throws Exception {
		long checkout = gitlab("POST", "/api/v4/projects/2/issues", "title=Checkout");
		long projectId = project("Shop");
		call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + projectId + "/sync"), Map.of(
			"name", "Shop issues", "serverId", serverId, "perimeter", "group/other", "remoteSelectType", "ISSUE",
			"hierarchy", "TREE", "synchronisationPath", "Shop/GitLab", "filterValues", List.of()));
		synchronise();
		gitlab("PUT", "/api/v4/projects/2/issues/" + iid(checkout), "title=Checkout+page");

		mvc.perform(post("/plugin/xsquash4gitlab/integration/issue").param("token", "hook-secret")
				.header("X-Gitlab-Event", "Issue Hook").contentType(MediaType.APPLICATION_JSON)
				.content(JsonMapper.shared().writeValueAsString(Map.of("object_kind", "issue",
					"project", Map.of("id", 2, "path_with_namespace", "group/other"),
					"object_attributes", Map.of("id", checkout, "iid", Integer.parseInt(iid(checkout)), "url", "http://localhost:" + gitlab.port() + "/group/other/-/issues/" + iid(checkout))))))
			.andExpect(status().isOk());

		long deadline = System.currentTimeMillis() + 20_000;
		while (!"Checkout page".equals(requirements(projectId).get(String.valueOf(checkout))) && System.currentTimeMillis() < deadline) {
			Thread.sleep(200);
		}
		assertThat(requirements(projectId)).containsExactlyEntriesOf(Map.of(String.valueOf(checkout), "Checkout page"));
	}

	@Test
	void webhookRouteAnswersGitLabsTestWithTheSecretTokenOnly() throws Exception {
		mvc.perform(post("/plugin/xsquash4gitlab/integration/issue").param("token", "hook-secret")
				.header("X-Gitlab-Event", "Test Configuration Hook").contentType(MediaType.APPLICATION_JSON).content("{}"))
			.andExpect(status().isOk());
		mvc.perform(post("/plugin/xsquash4gitlab/integration/issue").param("token", "wrong")
				.header("X-Gitlab-Event", "Test Configuration Hook").contentType(MediaType.APPLICATION_JSON).content("{}"))
			.andExpect(status().isUnauthorized());
	}

	/** The example project, with a requirement library, synchronising "group/project", and the wizard on its campaigns. */
	static ExampleProject wizardProject;

	/** A GitLab issue of "group/project" that the test case "Search the catalogue" verifies once synchronised. */
	static long catalogueIssue;

	static synchronized ExampleProject wizardProject() throws Exception {
		if (wizardProject == null) {
			ExampleProject shop = ExampleProject.create(dsl, "Wizard shop");
			dsl.update(PROJECT).set(PROJECT.RL_ID, dsl.insertInto(REQUIREMENT_LIBRARY).set(REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
				.returningResult(REQUIREMENT_LIBRARY.RL_ID).fetchOne().value1()).where(PROJECT.PROJECT_ID.eq(shop.projectId())).execute();
			catalogueIssue = gitlab("POST", "/api/v4/projects/1/issues", "title=Catalogue+search");
			call(post("/backend/plugin/xsquash4gitlab/configuration/project/" + shop.projectId() + "/sync"), Map.of(
				"name", "Wizard issues", "serverId", serverId, "perimeter", "group/project", "remoteSelectType", "ISSUE",
				"hierarchy", "TREE", "synchronisationPath", "Wizard shop/GitLab", "filterValues", List.of()));
			synchronise();
			dsl.insertInto(REQUIREMENT_VERSION_COVERAGE)
				.set(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID, testCase(shop, "Search the catalogue"))
				.set(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, dsl.select(REQUIREMENT.CURRENT_VERSION_ID).from(REQUIREMENT)
					.join(REQUIREMENT_SYNC_EXTENDER).on(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID.eq(REQUIREMENT.RLN_ID))
					.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID.eq(String.valueOf(catalogueIssue))))
				.execute();
			// the plug-in activated on the project: its wizard on the campaign library too
			SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated("admin", null,
				List.of(new SimpleGrantedAuthority("ROLE_ADMIN"))));
			try {
				program.getBean(GenericProjectManagerService.class).enablePlugin(shop.projectId(), program.getBean(Xsquash4GitLabPlugin.class));
			} finally {
				SecurityContextHolder.clearContext();
			}
			wizardProject = shop;
		}
		return wizardProject;
	}

	static long testCase(ExampleProject project, String name) {
		return dsl.select(TEST_CASE_LIBRARY_NODE.TCLN_ID).from(TEST_CASE_LIBRARY_NODE)
			.where(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(project.projectId()), TEST_CASE_LIBRARY_NODE.NAME.eq(name)).fetchSingle().value1();
	}

	static JsonNode json(String body) {
		return JsonMapper.shared().readTree(body);
	}

	@Test
	void wizardPageShowsTheCampaignTheSynchronisedServersAndPerimeters() throws Exception {
		ExampleProject shop = wizardProject();

		JsonNode page = json(mvc.perform(get("/backend/plugin/xsquash4gitlab/exec-plan-designer")
				.param("campaign", String.valueOf(shop.campaignId("Release 1.0"))).with(httpBasic("admin", "admin")))
			.andExpect(status().isOk()).andReturn().getResponse().getContentAsString());

		assertThat(page.at("/selectedNode/type").asString()).isEqualTo("CAMPAIGN");
		assertThat(page.at("/selectedNode/entityName").asString()).isEqualTo("Release 1.0");
		assertThat(page.at("/selectedNode/projectName").asString()).isEqualTo("Wizard shop");
		assertThat(page.path("servers").valueStream().map(server -> server.get("id").asLong())).containsExactly(serverId);
		assertThat(page.path("existingGitLabPerimeters").valueStream().map(JsonNode::asString)).containsExactly("group/project");
	}

	@Test
	void issueSearchListsThePerimetersIssuesAndWhichAreSynchronised() throws Exception {
		wizardProject();
		long unsynchronised = gitlab("POST", "/api/v4/projects/1/issues", "title=Not+yet+synchronised");

		JsonNode issues = json(call(post("/backend/plugin/xsquash4gitlab/exec-plan-designer/issues/search"), Map.of(
			"serverId", serverId, "perimeter", "group/project", "remoteSelectType", "ISSUE", "filterValues", List.of())));

		assertThat(issues.valueStream().filter(issue -> issue.get("id").asString().equals(String.valueOf(catalogueIssue))))
			.singleElement().satisfies(issue -> {
				assertThat(issue.get("title").asString()).isEqualTo("Catalogue search");
				assertThat(issue.get("reference").asString()).endsWith("#" + iid(catalogueIssue));
				assertThat(issue.get("syncedAsFeature").asBoolean()).isTrue();
				assertThat(issue.get("featureIsCovered").asBoolean()).isTrue();
			});
		assertThat(issues.valueStream().filter(issue -> issue.get("id").asString().equals(String.valueOf(unsynchronised))))
			.singleElement().satisfies(issue -> assertThat(issue.get("syncedAsFeature").asBoolean()).isFalse());
	}

	@Test
	void testCasesOfTheIssuesAreThoseVerifyingTheirRequirements() throws Exception {
		ExampleProject shop = wizardProject();

		JsonNode testCases = json(call(post("/backend/plugin/xsquash4gitlab/exec-plan/test-cases/search-by-issues"),
			List.of(Map.of("id", String.valueOf(catalogueIssue)))));

		assertThat(testCases.valueStream().map(testCase -> testCase.get("id").asLong())).containsExactly(testCase(shop, "Search the catalogue"));
		assertThat(testCases.at("/0/requirements/0/remoteKey").asString()).isEqualTo(String.valueOf(catalogueIssue));
	}

	@Test
	void theTestCasesArePlannedInTheCampaignAndInANewIteration() throws Exception {
		ExampleProject shop = wizardProject();
		long campaignId = shop.campaignId("Hotfix");
		List<Long> testCaseIds = List.of(testCase(shop, "Search the catalogue"), testCase(shop, "Log in"));

		call(post("/backend/plugin/xsquash4gitlab/campaigns/" + campaignId + "/test-plan"), Map.of(
			"target", Map.of("type", "CAMPAIGN", "id", campaignId), "testCaseIds", testCaseIds, "action", "UPDATE_CPG"));
		JsonNode iteration = json(call(post("/backend/plugin/xsquash4gitlab/campaigns/" + campaignId + "/iterations/new"), Map.of(
			"target", Map.of("type", "CAMPAIGN", "id", campaignId), "testCaseIds", testCaseIds, "action", "CREATE_IT",
			"iteration", Map.of("name", "Catalogue"))));

		assertThat(dsl.select(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID).from(CAMPAIGN_TEST_PLAN_ITEM)
			.where(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID.eq(campaignId)).orderBy(CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER).fetch(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID))
			.containsExactlyElementsOf(testCaseIds);
		long iterationId = iteration.get("id").asLong();
		assertThat(dsl.select(ITERATION.NAME).from(ITERATION).join(CAMPAIGN_ITERATION).on(CAMPAIGN_ITERATION.ITERATION_ID.eq(ITERATION.ITERATION_ID))
			.where(ITERATION.ITERATION_ID.eq(iterationId), CAMPAIGN_ITERATION.CAMPAIGN_ID.eq(campaignId)).fetchSingle().value1()).isEqualTo("Catalogue");
		assertThat(dsl.select(TEST_PLAN_ITEM.TCLN_ID).from(TEST_PLAN_ITEM).join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.where(ITERATION.ITERATION_ID.eq(iterationId)).orderBy(TEST_PLAN_ITEM.ITEM_ORDER).fetch(TEST_PLAN_ITEM.TCLN_ID))
			.containsExactlyElementsOf(testCaseIds);
	}
}
