package org.bravibex.tm.wizard.campaignassistant;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ACL_CLASS;
import static org.bravibex.tm.jooq.domain.Tables.ACL_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.ACL_GROUP_PERMISSION;
import static org.bravibex.tm.jooq.domain.Tables.ACL_OBJECT_IDENTITY;
import static org.bravibex.tm.jooq.domain.Tables.ACL_RESPONSIBILITY_SCOPE_ENTRY;
import static org.bravibex.tm.jooq.domain.Tables.AUTH_USER;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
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

import jakarta.servlet.Filter;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.web.context.servlet.AnnotationConfigServletWebApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.bravibex.stubs.redmine.RedmineStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.example.report.ExampleProject;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.user.UserManagerService;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.InvalidModelException;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.NoSelectionException;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.PluginNotEnabledException;
import org.bravibex.tm.wizard.campaignassistant.licensevalidator.exception.SquashLicenseValidatorException;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program with the plug-in and the Redmine connector, in an application context that publishes no ready event
 * (the licence checks run on it), on the example project ("Release 1.0": "Sprint 1" and "Sprint 2"), whose bug
 * tracker is the Redmine stand-in. A planner holds READ and CREATE on the project by its ACL, and drives the wizard
 * through its routes.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CampaignAssistantTest {

	/**
	 * The base route of the replication endpoints.
	 */
	static final String REPLICATION = "/backend/plugin/campaign-assistant/iteration-replication";

	static RedmineStandIn redmine;

	static AnnotationConfigServletWebApplicationContext program;

	static MockMvc mvc;

	static DSLContext dsl;

	static ExampleProject shop;

	static long bugTrackerId;

	static long plannerId;

	/**
	 * Kept as a string, since ISSUE.REMOTE_ISSUE_ID is one and the replies are compared as
	 * strings.
	 */
	static String remoteIssueId;

	@BeforeAll
	static void start() throws Exception {
		redmine = RedmineStandIn.start(0, "reporter", "secret", "api-key");
		// A plain context instead of SpringApplication.run, so no ApplicationReadyEvent fires and
		// the licence check stays idle until the last test fires it by hand.
		program = new AnnotationConfigServletWebApplicationContext();
		program.setServletContext(new MockServletContext());
		// addFirst makes these win over the program's own properties; DB_CLOSE_DELAY=-1 keeps the
		// in-memory database between connections, and open-in-view keeps the persistence session
		// open for the whole request.
		program.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
			"spring.datasource.url", "jdbc:h2:mem:campaign-assistant;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"spring.jpa.hibernate.ddl-auto", "update",
			"spring.jpa.open-in-view", "true",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy", "fix",
			"squash.path.plugins-path", "target/no-licence")));
		program.register(Application.class);
		program.refresh();
		// The security filter chain is added by hand; without it MockMvc would skip
		// authentication, and the httpBasic logins and the 403 check would prove nothing.
		mvc = MockMvcBuilders.webAppContextSetup(program).addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		dsl = program.getBean(DSLContext.class);
		shop = ExampleProject.create(dsl, "Shop");
		// the project's bug tracker is the Redmine stand-in; the failed item's issue is one of its issues
		bugTrackerId = dsl.select(ISSUE.BUGTRACKER_ID).from(ISSUE).fetchSingle().value1();
		dsl.update(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.URL, "http://localhost:" + redmine.port())
			.set(THIRD_PARTY_SERVER.AUTH_POLICY, "APP_LEVEL").where(THIRD_PARTY_SERVER.SERVER_ID.eq(bugTrackerId)).execute();
		// This kind is what the model is expected to report for the bug tracker.
		dsl.update(BUGTRACKER).set(BUGTRACKER.KIND, "redmine3.rest").where(BUGTRACKER.BUGTRACKER_ID.eq(bugTrackerId)).execute();
		remoteIssueId = String.valueOf(redmine("{\"issue\":{\"subject\":\"The voucher is refused\"}}"));
		dsl.update(ISSUE).set(ISSUE.REMOTE_ISSUE_ID, remoteIssueId).execute();
		// the requirements of the example have no category: give them one, as the program does
		dsl.update(REQUIREMENT_VERSION).set(REQUIREMENT_VERSION.CATEGORY,
			dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq("CAT_FUNCTIONAL"))).execute();
		// The planner gets masks 1 and 4 on the project, READ and CREATE.
		plannerId = user("planner");
		// The stranger holds no rights on any project; it serves the 403 check.
		user("stranger");
		grant(plannerId, shop.projectId(), 1, 4);
		// The setup calls run with an admin authentication that is cleared afterwards.
		asAdministrator(() -> {
			program.getBean(StoredCredentialsManager.class)
				.storeAppLevelCredentials(bugTrackerId, new BasicAuthenticationCredentials("reporter", "secret".toCharArray()));
			GenericProjectManagerService projects = program.getBean(GenericProjectManagerService.class);
			projects.changeBugTracker(shop.projectId(), bugTrackerId);
			// Without this the wizard refuses the project, as the "Other" project shows later.
			projects.enablePlugin(shop.projectId(), program.getBean(CampaignAssistantWizard.class));
		});
		// "Log in" of "Sprint 1" is assigned to the planner
		dsl.update(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.ASSIGNEE_ID, plannerId).where(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(item("Sprint 1", "Log in")))
			.execute();
	}

	@AfterAll
	static void stop() {
		program.close();
		redmine.stop();
	}

	/** A user of the program, whose password is the login. */
	static long user(String login) {
		// The core user alone cannot log in: the AUTH_USER row with the encoded password is what
		// httpBasic(login, login) in call checks.
		program.getBean(UserManagerService.class).createUserFromLogin(login);
		dsl.insertInto(AUTH_USER).set(AUTH_USER.LOGIN, login)
			.set(AUTH_USER.PASSWORD, program.getBean(PasswordEncoder.class).encode(login)).set(AUTH_USER.ACTIVE, true).execute();
		return dsl.select(CORE_USER.PARTY_ID).from(CORE_USER).where(CORE_USER.LOGIN.eq(login)).fetchSingle().value1();
	}

	/** A project role that grants the permissions (by their masks), given to the user on the project. */
	static void grant(long partyId, long projectId, int... masks) {
		// Reuses the ACL class of Project when it exists, else creates it; grant runs twice, once
		// for Shop and once for Other.
		Long classId = dsl.select(ACL_CLASS.ID).from(ACL_CLASS).where(ACL_CLASS.CLASSNAME.eq(Project.class.getName())).fetchOne(ACL_CLASS.ID);
		if (classId == null) {
			classId = dsl.insertInto(ACL_CLASS).set(ACL_CLASS.CLASSNAME, Project.class.getName()).returningResult(ACL_CLASS.ID).fetchOne().value1();
		}
		long objectId = dsl.insertInto(ACL_OBJECT_IDENTITY).set(ACL_OBJECT_IDENTITY.IDENTITY, projectId)
			.set(ACL_OBJECT_IDENTITY.CLASS_ID, classId).returningResult(ACL_OBJECT_IDENTITY.ID).fetchOne().value1();
		// A fresh role for each call, named after the project.
		long role = dsl.insertInto(ACL_GROUP).set(ACL_GROUP.QUALIFIED_NAME, "planners of " + projectId).set(ACL_GROUP.ACTIVE, true)
			.set(ACL_GROUP.CREATED_BY, "admin").set(ACL_GROUP.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(ACL_GROUP.ID).fetchOne().value1();
		// PERMISSION_ORDER follows the order in which the masks are given.
		for (int order = 0; order < masks.length; order++) {
			dsl.insertInto(ACL_GROUP_PERMISSION).set(ACL_GROUP_PERMISSION.ACL_GROUP_ID, role).set(ACL_GROUP_PERMISSION.CLASS_ID, classId)
				.set(ACL_GROUP_PERMISSION.PERMISSION_MASK, masks[order]).set(ACL_GROUP_PERMISSION.PERMISSION_ORDER, order)
				.set(ACL_GROUP_PERMISSION.GRANTING, true).execute();
		}
		// Binds the user to the role on this project's object identity only.
		dsl.insertInto(ACL_RESPONSIBILITY_SCOPE_ENTRY).set(ACL_RESPONSIBILITY_SCOPE_ENTRY.PARTY_ID, partyId)
			.set(ACL_RESPONSIBILITY_SCOPE_ENTRY.ACL_GROUP_ID, role).set(ACL_RESPONSIBILITY_SCOPE_ENTRY.OBJECT_IDENTITY_ID, objectId).execute();
	}

	static void asAdministrator(Runnable work) {
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated("admin", null,
			AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		// The finally block clears the admin authentication even when work throws, so later calls
		// never run as admin.
		try {
			work.run();
		} finally {
			SecurityContextHolder.clearContext();
		}
	}

	/** The id of the issue that the stand-in made. */
	static int redmine(String body) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + redmine.port() + "/issues.json"))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("reporter:secret".getBytes()))
			.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
		return JsonMapper.shared().readTree(response.body()).path("issue").path("id").asInt();
	}

	/** The item of the iteration that plans the test case. */
	static long item(String iteration, String testCase) {
		// fetchSingle fails the test unless exactly one item of that iteration plans that test
		// case.
		return dsl.select(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).from(TEST_PLAN_ITEM)
			.join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_PLAN_ITEM.TCLN_ID))
			.where(ITERATION.ITERATION_ID.eq(shop.iterationId(iteration)), TEST_CASE_LIBRARY_NODE.NAME.eq(testCase))
			.fetchSingle().value1();
	}

	static JsonNode call(String user, MockHttpServletRequestBuilder request) throws Exception {
		// Logs in with the login as password (see user), adds a CSRF token for the POSTs, and
		// fails on any status but 200.
		return JsonMapper.shared().readTree(mvc.perform(request.with(httpBasic(user, user)).with(csrf())).andExpect(status().isOk())
			.andReturn().getResponse().getContentAsString());
	}

	static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Object body) {
		return request.contentType(MediaType.APPLICATION_JSON).content(JsonMapper.shared().writeValueAsString(body));
	}

	static List<String> names(JsonNode items, String field) {
		return items.valueStream().map(item -> item.path(field).asString()).toList();
	}

	@Test
	void theWizardStartsOnAnIterationWithTheIterationsOfItsCampaignAndTheFilters() throws Exception {
		JsonNode model = call("planner", get("/backend/plugin/campaign-assistant").param("iterations", String.valueOf(shop.iterationId("Sprint 1"))));

		// Only iterations of the selected campaign are offered; "Patch 1" must not be among them.
		assertThat(names(model.path("availableIterations"), "name")).contains("Sprint 1", "Sprint 2").doesNotContain("Patch 1");
		// The suites come in their order in the iteration: Payment, then Account.
		assertThat(names(model.path("testSuitesByIteration").path(String.valueOf(shop.iterationId("Sprint 1"))), "name"))
			.containsExactly("Payment", "Account");
		assertThat(model.path("selectedNodeType").asString()).isEqualTo("ITERATION");
		assertThat(names(model.path("executionUsers"), "name")).contains("planner");
		assertThat(names(model.path("testCaseNatures").get(0).path("items"), "name")).contains("Functional testing");
		// The category set in start shows as its i18n key.
		assertThat(names(model.path("requirementCategories").get(0).path("items"), "name")).contains("requirement.category.CAT_FUNCTIONAL");
		assertThat(model.path("bugTracker").path("kind").asString()).isEqualTo("redmine3.rest");
		// AUTHENTICATED because app-level credentials were stored for the bug tracker.
		assertThat(model.path("serverStatus").asString()).isEqualTo("AUTHENTICATED");
		// the campaign alone gives the same iterations
		assertThat(names(call("planner", get("/backend/plugin/campaign-assistant").param("campaigns",
			String.valueOf(shop.campaignId("Release 1.0")))).path("availableIterations"), "name")).contains("Sprint 1", "Sprint 2");
	}

	@Test
	void theWizardRefusesAnEmptySelectionAProjectWhereItIsNotEnabledAndAUserWithoutRights() throws Exception {
		// The controller's exception comes back as the cause of the exception that MockMvc throws.
		assertThatThrownBy(() -> call("planner", get("/backend/plugin/campaign-assistant")))
			.hasCauseInstanceOf(NoSelectionException.class);
		// The planner holds rights on Other, so the refusal that follows comes from the plugin not
		// being enabled, not from permissions.
		ExampleProject other = ExampleProject.create(dsl, "Other");
		grant(plannerId, other.projectId(), 1, 4);
		assertThatThrownBy(() -> call("planner", get("/backend/plugin/campaign-assistant").param("campaigns",
			String.valueOf(other.campaignId("Release 1.0"))))).hasCauseInstanceOf(PluginNotEnabledException.class);
		// Checked on the status, since the refusal comes from security and not from the
		// controller.
		mvc.perform(get("/backend/plugin/campaign-assistant").param("iterations", String.valueOf(shop.iterationId("Sprint 1")))
			.with(httpBasic("stranger", "stranger"))).andExpect(status().isForbidden());
	}

	@Test
	void theIterationsOfTheCampaignAndTheirNumber() throws Exception {
		String sprint1 = String.valueOf(shop.iterationId("Sprint 1"));

		assertThat(names(call("planner", get(REPLICATION + "/available-iterations").param("entityId", sprint1)
			.param("entityType", "ITERATION")), "name")).contains("Sprint 1", "Sprint 2").doesNotContain("Patch 1");
		assertThat(call("planner", get(REPLICATION + "/count-iterations").param("iterationId", String.valueOf(shop.iterationId("Patch 1"))))
			.asInt()).isEqualTo(1);
	}

	@Test
	void thePreviewKeepsTheItemsWhoseLastRunHadAnIssueAndTheBlockedOnes() throws Exception {
		// Keeps the items whose last run raised an issue and the blocked ones, with their suites
		// and assignees.
		JsonNode preview = call("planner", json(post(REPLICATION + "/preview"), Map.of("iterationId", shop.iterationId("Sprint 1"),
			"keepIssued", true, "keepBlocked", true, "keepTestSuites", true, "keepAssignees", true)));

		JsonNode items = preview.path("testPlan");
		// Items come in their order in the source test plan.
		assertThat(names(items, "testCaseName")).containsExactly("Apply a voucher", "Log in");
		assertThat(items.get(0).path("testSuites").get(0).asString()).isEqualTo("Payment");
		// "Log in" was assigned to the planner in start.
		assertThat(items.get(1).path("assignee").asString()).isEqualTo("planner");
		assertThat(items.get(1).path("datasetName").asString()).isEqualTo("A user");
	}

	@Test
	void theAdvancedPreviewKeepsTheItemsByTheStatusOfTheirRemoteIssuesOrTheirExecutionStatus() throws Exception {
		// Built in a HashMap because Map.of takes at most ten pairs; the rest is added by putAll.
		Map<String, Object> criteria = new java.util.HashMap<>(Map.of("iterationId", shop.iterationId("Sprint 1"),
			"executionStatuses", List.of(11), "executionModes", List.of(), "executionUsers", List.of(),
			"requirementCriticalities", List.of(), "requirementStatuses", List.of(), "requirementCategories", List.of(),
			"testCaseStatuses", List.of(), "testCaseImportances", List.of(), "testCaseNatures", List.of()));
		criteria.putAll(Map.of("testCaseTypes", List.of(), "testSuites", List.of(), "keepIssued", true, "jiraServer", true,
			"issuesAllExecs", true, "serverId", bugTrackerId, "keepIssuedCriteria", Map.of("status", List.of("New"))));

		JsonNode preview = call("planner", json(post(REPLICATION + "/advanced-preview"), criteria));

		// Pay by card succeeded (level 11); the voucher's issue is New in Redmine
		assertThat(names(preview.path("testPlan"), "testCaseName")).containsExactly("Pay by card", "Apply a voucher");
	}

	@Test
	void theRemoteIssuesOfTheIterationAreReadFromTheBugTracker() throws Exception {
		String sprint1 = String.valueOf(shop.iterationId("Sprint 1"));

		JsonNode issues = call("planner", get(REPLICATION + "/remote-issues").param("iterationId", sprint1)
			.param("serverId", String.valueOf(bugTrackerId))).path("remoteIssues");
		// The example holds a single issue, the one made in start.
		assertThat(names(issues, "id")).containsExactly(remoteIssueId);
		assertThat(issues.get(0).path("summary").asString()).isEqualTo("The voucher is refused");
		assertThat(names(call("planner", get(REPLICATION + "/remote-issues-last-exec").param("iterationId", sprint1)
			.param("serverId", String.valueOf(bugTrackerId))).path("remoteIssues"), "id")).containsExactly(remoteIssueId);
	}

	@Test
	void replicationMakesTheNewIterationWithTheChosenItemsTheirSuitesAndAssignees() throws Exception {
		long sprint1 = shop.iterationId("Sprint 1");
		long voucher = item("Sprint 1", "Apply a voucher");
		long logIn = item("Sprint 1", "Log in");

		long id = call("planner", json(post(REPLICATION + "/create"), Map.of("sourceIterationId", sprint1,
			"iterationName", "Sprint 1 again", "iterationReference", "S1B", "itpiIds", List.of(voucher, logIn),
			"keepTestSuites", true, "keepAssignees", true))).path("id").asLong();

		assertThat(dsl.select(ITERATION.NAME, ITERATION.REFERENCE).from(ITERATION).where(ITERATION.ITERATION_ID.eq(id)).fetchSingle().intoArray())
			.containsExactly("Sprint 1 again", "S1B");
		// Order 2 puts the new iteration after the existing ones of the campaign.
		assertThat(dsl.select(CAMPAIGN_ITERATION.CAMPAIGN_ID, CAMPAIGN_ITERATION.ITERATION_ORDER).from(CAMPAIGN_ITERATION)
			.where(CAMPAIGN_ITERATION.ITERATION_ID.eq(id)).fetchSingle().intoArray())
			.containsExactly(shop.campaignId("Release 1.0"), 2);
		var items = dsl.select(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID, TEST_PLAN_ITEM.LABEL, TEST_PLAN_ITEM.ASSIGNEE_ID,
				TEST_PLAN_ITEM.EXECUTION_STATUS, TEST_PLAN_ITEM.DATASET_ID)
			.from(TEST_PLAN_ITEM).join(ITERATION).on(ITERATION.TEST_PLAN_ID.eq(TEST_PLAN_ITEM.TEST_PLAN_ID))
			.where(ITERATION.ITERATION_ID.eq(id)).orderBy(TEST_PLAN_ITEM.ITEM_ORDER).fetch();
		assertThat(items.getValues(TEST_PLAN_ITEM.LABEL)).containsExactly("Apply a voucher", "Log in");
		// The voucher item had no assignee; "Log in" keeps the planner.
		assertThat(items.getValues(TEST_PLAN_ITEM.ASSIGNEE_ID)).containsExactly(null, plannerId);
		// The copied items start over as READY, whatever their status in the source.
		assertThat(items.getValues(TEST_PLAN_ITEM.EXECUTION_STATUS)).containsOnly("READY");
		assertThat(items.get(1).get(TEST_PLAN_ITEM.DATASET_ID)).isNotNull();
		// The iteration's item list keeps the same order as ITEM_ORDER.
		assertThat(dsl.select(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID).from(ITEM_TEST_PLAN_LIST).where(ITEM_TEST_PLAN_LIST.ITERATION_ID.eq(id))
			.orderBy(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ORDER).fetch(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID))
			.containsExactlyElementsOf(items.getValues(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID));
		// Each suite is copied with its item, in the source's suite order.
		assertThat(dsl.select(TEST_SUITE.NAME, TEST_SUITE_TEST_PLAN_ITEM.TPI_ID).from(ITERATION_TEST_SUITE)
			.join(TEST_SUITE).on(TEST_SUITE.ID.eq(ITERATION_TEST_SUITE.TEST_SUITE_ID))
			.join(TEST_SUITE_TEST_PLAN_ITEM).on(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID.eq(TEST_SUITE.ID))
			.where(ITERATION_TEST_SUITE.ITERATION_ID.eq(id)).orderBy(ITERATION_TEST_SUITE.ITERATION_TEST_SUITE_ORDER)
			.fetch(record -> record.value1() + ":" + record.value2()))
			.containsExactly("Payment:" + items.get(0).get(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID), "Account:" + items.get(1).get(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID));
		// a name that the campaign holds already, and no name, are refused
		mvc.perform(json(post(REPLICATION + "/create"), Map.of("sourceIterationId", sprint1, "iterationName", "Sprint 2",
			"itpiIds", List.of(voucher))).with(httpBasic("planner", "planner")).with(csrf()))
			.andExpect(status().isBadRequest()).andExpect(jsonPath("$.field").value("name"));
		// Unlike the name already taken, which gives a 400 naming the field, an empty name
		// surfaces as an exception.
		assertThatThrownBy(() -> call("planner", json(post(REPLICATION + "/create"), Map.of("sourceIterationId", sprint1,
			"iterationName", "", "itpiIds", List.of(voucher))))).hasCauseInstanceOf(InvalidModelException.class);
	}

	@Test
	void thePagesOfTheWizardAreItsStaticPage() throws Exception {
		// The index route forwards to the static page, and a wizard route forwards to the index.
		mvc.perform(get("/plugin/campaign-assistant/index").with(httpBasic("planner", "planner")))
			.andExpect(forwardedUrl("/plugin/campaign-assistant/index.html"));
		mvc.perform(get("/plugin/campaign-assistant/wizard/replication").with(httpBasic("planner", "planner")))
			.andExpect(forwardedUrl("/plugin/campaign-assistant/index"));
	}

	/**
	 * Order MAX_VALUE puts this after the unordered tests, whose default order is lower; it must
	 * run last because it shuts the program down.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void theLicenceCheckShutsTheProgramDownWhenReady() {
		// The event is built by hand, since the context never publishes one.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);

		assertThatThrownBy(() -> program.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		// The context is closed here, so no test may come after this one.
		assertThat(program.isActive()).isFalse();
	}
}
