package org.bravibex.tm.plugin.result.publisher.premium;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.AUTH_USER;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_TEST_TECHNOLOGY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_ENVIRONMENT_TAG;
import static org.bravibex.tm.jooq.domain.Tables.DENORMALIZED_ENVIRONMENT_VARIABLE;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.LIBRARY_PLUGIN_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.boot.web.server.servlet.context.AnnotationConfigServletWebServerApplicationContext;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.bravibex.tm.Application;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.testautomation.model.SquashAutomTokenPayload;
import org.bravibex.tm.web.security.authentication.customauth.CustomAuthTokenGenerator;

/**
 * The result publisher in the program behind its licence check (an application context that publishes no ready event,
 * one for the module; the check itself runs last, since it closes the context), on a fresh database: a project whose
 * iteration plans two automated tests, run by one automated suite. The project publishes LIGHT until it is set to
 * COMPLETE.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ResultPublisherTest {

	/** The column that JPA's schema update adds to the data model's table. */
	static final Field<String> SUITE_UUID = DSL.field(DSL.name("UUID"), String.class);

	/**
	 * Shared by all the tests, which run in order and build on the rows and settings that earlier
	 * tests leave behind.
	 */
	static AnnotationConfigServletWebServerApplicationContext context;

	static DSLContext dsl;

	/**
	 * Random, as the orchestrator knows a suite only by its UUID.
	 */
	static final String SUITE = UUID.randomUUID().toString();

	static long projectId;

	static long libraryId;

	/**
	 * Id of the test plan item at order 0, labelled "item 0".
	 */
	static long login;

	/**
	 * Id of the test plan item at order 1, labelled "item 1", which test 3 expects in the file
	 * name.
	 */
	static long checkout;

	@BeforeAll
	static void start() {
		context = new AnnotationConfigServletWebServerApplicationContext();
		// A fresh in-memory database per run. DB_CLOSE_DELAY=-1 keeps it alive while no connection
		// is open, and ddl-auto=update creates the UUID column read through SUITE_UUID.
		// server.port=0 takes a free port, which uri() reads back.
		TestPropertyValues.of("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"spring.jpa.hibernate.ddl-auto=update", "spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
			"tm.admin.password=admin", "squash.path.plugins-path=target/no-licence", "server.port=0").applyTo(context);
		context.register(Application.class);
		// Starts the program and its web server. No ready event is published, so the licence check
		// stays idle until the last test.
		context.refresh();
		dsl = context.getBean(DSLContext.class);

		// Rows are inserted in reference order: library, project, campaign, test plan, iteration,
		// then the items and the suite.
		libraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchSingle().value1();
		projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CL_ID, libraryId)
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now()).returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1").set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin")
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now()).returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchSingle().value1();
		// The campaign shares its id with its library node.
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_START_AUTO, false).set(CAMPAIGN.ACTUAL_END_AUTO, false).execute();
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, libraryId).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchSingle().value1();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.UUID, UUID.randomUUID().toString())
			.set(ITERATION.TEST_PLAN_ID, testPlanId).set(ITERATION.ACTUAL_START_AUTO, false).set(ITERATION.ACTUAL_END_AUTO, false)
			.set(ITERATION.CREATED_BY, "admin").set(ITERATION.CREATED_ON, now()).returningResult(ITERATION.ITERATION_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId).set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId)
			.set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		// Order 0 and 1 also fix the labels "item 0" and "item 1".
		login = item(testPlanId, 0, testCase("Log in"));
		checkout = item(testPlanId, 1, testCase("Check out"));
		// The suite is tied to the iteration, and the orchestrator names it by SUITE.
		dsl.insertInto(AUTOMATED_SUITE).set(SUITE_UUID, SUITE).set(AUTOMATED_SUITE.ITERATION_ID, iterationId)
			.set(AUTOMATED_SUITE.CREATED_BY, "admin").set(AUTOMATED_SUITE.CREATED_ON, now()).execute();
		// Lets test 3's action provider key "robotframework/execute" resolve to the name "Robot
		// Framework".
		dsl.insertInto(AUTOMATED_TEST_TECHNOLOGY).set(AUTOMATED_TEST_TECHNOLOGY.NAME, "Robot Framework")
			.set(AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY, "robotframework/execute").set(AUTOMATED_TEST_TECHNOLOGY.PREMIUM, false).execute();

		// A user "robot" with password "robot" in the TestAutomationServer group, for Basic logins
		// on the publisher routes.
		long partyId = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchSingle().value1();
		dsl.insertInto(CORE_USER).set(CORE_USER.PARTY_ID, partyId).set(CORE_USER.LOGIN, "robot").set(CORE_USER.LAST_NAME, "robot")
			.set(CORE_USER.ACTIVE, true).set(CORE_USER.CREATED_BY, "admin").set(CORE_USER.CREATED_ON, now()).execute();
		// Encoded with the program's own encoder, so the login check matches the plain password.
		dsl.insertInto(AUTH_USER).set(AUTH_USER.LOGIN, "robot").set(AUTH_USER.ACTIVE, true)
			.set(AUTH_USER.PASSWORD, context.getBean(PasswordEncoder.class).encode("robot")).execute();
		// The group id is chosen by a subselect on its qualified name.
		dsl.insertInto(CORE_GROUP_MEMBER).set(CORE_GROUP_MEMBER.PARTY_ID, partyId).set(CORE_GROUP_MEMBER.GROUP_ID, dsl.select(CORE_GROUP.ID)
			.from(CORE_GROUP).where(CORE_GROUP.QUALIFIED_NAME.eq("bravibex.authz.group.tm.TestAutomationServer"))).execute();
	}

	@AfterAll
	static void stop() {
		context.close();
	}

	@Test
	@Order(1)
	void lightStatusForcesTheItemAndTheSuiteWithoutExecution() throws Exception {
		// The project is still LIGHT here, so the status is forced on the item and the suite
		// without an execution.
		HttpResponse<String> response = post(basic("robot", "robot"), "/resultpublisher/" + SUITE + "/automated-executions/" + login + "/test-status",
			"{\"testExecutionStatus\":\"BLOCKED\",\"attachments\":[]}");

		assertThat(response.statusCode()).isEqualTo(200);
		assertThat(dsl.fetchValue(TEST_PLAN_ITEM.EXECUTION_STATUS, TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(login))).isEqualTo("BLOCKED");
		assertThat(dsl.fetchValue(AUTOMATED_SUITE.EXECUTION_STATUS, SUITE_UUID.eq(SUITE))).isEqualTo("BLOCKED");
		// No execution row at all: the effect of LIGHT.
		assertThat(dsl.fetchCount(EXECUTION)).isZero();
	}

	@Test
	@Order(2)
	void executionTypeAndConfigurationRoutesReadAndSetTheProjectSetting() throws Exception {
		HttpResponse<String> light = send(HttpRequest.newBuilder(uri("/api/rest/latest/projects/" + projectId + "/automated-execution-type"))
			.header("Authorization", basic("admin", "admin")).GET());
		assertThat(light.statusCode()).isEqualTo(200);
		assertThat(light.body()).contains("\"automated_execution_type\":\"LIGHT\"").contains("/projects/" + projectId + "/automated-execution-type");

		// FULL is not a type, so the call fails with 400 and lists the accepted values.
		HttpResponse<String> unknown = post(basic("admin", "admin"), "/projects/" + projectId + "/automated-execution-type",
			"{\"automated_execution_type\":\"FULL\"}");
		assertThat(unknown.statusCode()).isEqualTo(400);
		assertThat(unknown.body()).contains("COMPLETE, LIGHT");

		// A valid change answers 204 with no body.
		assertThat(post(basic("admin", "admin"), "/projects/" + projectId + "/automated-execution-type",
			"{\"automated_execution_type\":\"COMPLETE\"}").statusCode()).isEqualTo(204);
		String configuration = "/backend/plugin/resultpublisher/project/" + projectId + "/configuration";
		// The backend configuration route reads the same setting, under a camelCase key.
		assertThat(send(HttpRequest.newBuilder(uri(configuration)).header("Authorization", basic("admin", "admin")).GET()).body())
			.contains("\"automatedExecutionType\":\"COMPLETE\"");

		// the configuration page's route, with the CSRF token of a session
		HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		// The login page's form carries a CSRF token tied to the session cookie that the
		// CookieManager keeps.
		Matcher csrf = Pattern.compile("name=\"_csrf\"[^>]*value=\"([^\"]+)\"")
			.matcher(browser.send(HttpRequest.newBuilder(uri("/login")).build(), HttpResponse.BodyHandlers.ofString()).body());
		assertThat(csrf.find()).isTrue();
		// The token and the session cookie go together. The CSRF exemption covers only the result
		// publisher routes.
		HttpRequest setLight = HttpRequest.newBuilder(uri(configuration)).header("Authorization", basic("admin", "admin"))
			.header("X-CSRF-TOKEN", csrf.group(1)).header("Content-Type", "application/json")
			.POST(HttpRequest.BodyPublishers.ofString("{\"automatedExecutionType\":\"LIGHT\"}")).build();
		assertThat(browser.send(setLight, HttpResponse.BodyHandlers.ofString()).statusCode()).isEqualTo(200);
		assertThat(send(HttpRequest.newBuilder(uri("/api/rest/latest/projects/" + projectId + "/automated-execution-type"))
			.header("Authorization", basic("admin", "admin")).GET()).body()).contains("\"automated_execution_type\":\"LIGHT\"");
		// Left on COMPLETE for test 3.
		assertThat(post(basic("admin", "admin"), "/projects/" + projectId + "/automated-execution-type",
			"{\"automated_execution_type\":\"COMPLETE\"}").statusCode()).isEqualTo(204);
	}

	@Test
	@Order(3)
	void completeStatusWithTheSuiteTokenMakesAnExecutionWithItsFilesAndEnvironment() throws Exception {
		// the plug-in is active on the project's campaign library
		dsl.update(LIBRARY_PLUGIN_BINDING).set(LIBRARY_PLUGIN_BINDING.ACTIVE, true).where(LIBRARY_PLUGIN_BINDING.LIBRARY_ID.eq(libraryId)).execute();
		// A suite token signed with the program's stored secret, for the login "orchestrator" and
		// this suite's UUID.
		String token = new CustomAuthTokenGenerator<SquashAutomTokenPayload>(new String(context.getBean(StoredCredentialsManager.class).getSecret()))
			.generateToken(new SquashAutomTokenPayload("orchestrator", SUITE));
		String log = Base64.getEncoder().encodeToString("all good".getBytes(StandardCharsets.UTF_8));

		// The token travels in the password slot of the Basic header.
		HttpResponse<String> response = post(basic("orchestrator", token), "/resultpublisher/" + SUITE + "/automated-executions/" + checkout + "/test-status",
			"{\"testExecutionStatus\":\"SUCCESS\",\"attachments\":[{\"name\":\"output.log\",\"content\":\"" + log + "\"}],"
				+ "\"testTechnology\":\"robotframework/execute\",\"environmentTags\":[\"linux\",\"robotframework\"],"
				+ "\"environmentVariables\":{\"BROWSER\":\"firefox\",\"LEVEL\":{\"value\":\"3\"}}}");

		assertThat(response.statusCode()).isEqualTo(200);
		// fetchSingle fails on zero or several rows, so COMPLETE has to make exactly one
		// execution.
		var execution = dsl.selectFrom(EXECUTION).fetchSingle();
		assertThat(execution.getName()).isEqualTo("Check out");
		assertThat(execution.getExecutionStatus()).isEqualTo("SUCCESS");
		assertThat(dsl.fetchValue(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID, ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID.eq(execution.getExecutionId())))
			.isEqualTo(checkout);
		assertThat(dsl.fetchValue(TEST_PLAN_ITEM.EXECUTION_STATUS, TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID.eq(checkout))).isEqualTo("SUCCESS");
		var extender = dsl.selectFrom(AUTOMATED_EXECUTION_EXTENDER).fetchSingle();
		// The extender points to the suite's numeric id, not to its UUID.
		assertThat(extender.getSuiteId()).isEqualTo(dsl.fetchValue(AUTOMATED_SUITE.SUITE_ID, SUITE_UUID.eq(SUITE)));
		// Resolved from the action provider key to the technology's name.
		assertThat(extender.getTestTechnology()).isEqualTo("Robot Framework");
		// Renamed as "label_id_name".
		assertThat(dsl.fetchValue(ATTACHMENT.NAME, ATTACHMENT.ATTACHMENT_LIST_ID.eq(execution.getAttachmentListId())))
			.isEqualTo("item 1_" + checkout + "_output.log");
		// the technology's own tag is left out
		assertThat(dsl.fetchValues(DENORMALIZED_ENVIRONMENT_TAG.VALUE, DENORMALIZED_ENVIRONMENT_TAG.HOLDER_ID.eq(extender.getExtenderId())))
			.containsExactly("linux");
		// A variable given as an object keeps its value field: LEVEL {"value":"3"} is stored as
		// "3".
		assertThat(dsl.select(DENORMALIZED_ENVIRONMENT_VARIABLE.NAME, DENORMALIZED_ENVIRONMENT_VARIABLE.VALUE).from(DENORMALIZED_ENVIRONMENT_VARIABLE)
			.fetchMap(DENORMALIZED_ENVIRONMENT_VARIABLE.NAME, DENORMALIZED_ENVIRONMENT_VARIABLE.VALUE))
			.containsEntry("BROWSER", "firefox").containsEntry("LEVEL", "3");
	}

	@Test
	@Order(4)
	void allureReportGoesToTheSuiteAndAWrongTokenIsRefused() throws Exception {
		// Three bytes, so the stored size has to be 3.
		String report = "{\"name\":\"allure-report.tar\",\"content\":\"" + Base64.getEncoder().encodeToString(new byte[] {1, 2, 3}) + "\"}";

		// A token that does not verify is refused with 401.
		assertThat(post(basic("orchestrator", "forged"), "/resultpublisher/" + SUITE + "/automated-executions/allureReport", report).statusCode())
			.isEqualTo(401);
		// A user login with a password is accepted on the same route.
		assertThat(post(basic("robot", "robot"), "/resultpublisher/" + SUITE + "/automated-executions/allureReport", report).statusCode())
			.isEqualTo(200);
		Long listId = dsl.fetchValue(AUTOMATED_SUITE.ATTACHMENT_LIST_ID, SUITE_UUID.eq(SUITE));
		assertThat(dsl.fetchValue(ATTACHMENT.SIZE, ATTACHMENT.ATTACHMENT_LIST_ID.eq(listId))).isEqualTo(3L);
	}

	@Test
	@Order(5)
	void pageRouteServesThePluginPage() throws Exception {
		// The page route, unlike the configuration data, sits outside /backend.
		HttpResponse<String> page = send(HttpRequest.newBuilder(uri("/plugin/resultpublisher/project/" + projectId + "/configuration"))
			.header("Authorization", basic("admin", "admin")).GET());

		assertThat(page.statusCode()).isEqualTo(200);
		assertThat(page.body()).contains("Result publisher");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void licenceCheckShutsTheProgramDownWhenReady() {
		// The ready event that the hand-built context never published.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], context, Duration.ZERO);

		assertThatThrownBy(() -> context.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		assertThat(context.isActive()).isFalse();
	}

	static HttpResponse<String> post(String authorization, String path, String body) throws Exception {
		// /backend paths are sent as given, and every other path gets the REST API prefix.
		String fullPath = path.startsWith("/backend") ? path : "/api/rest/latest" + path;
		return send(HttpRequest.newBuilder(uri(fullPath)).header("Authorization", authorization).header("Content-Type", "application/json")
			.POST(HttpRequest.BodyPublishers.ofString(body)));
	}

	static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
		// Redirects are not followed, so a redirect to the login page shows as its own status
		// rather than as that page's 200.
		return HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build().send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	static URI uri(String path) {
		return URI.create("http://localhost:" + context.getWebServer().getPort() + path);
	}

	static String basic(String user, String password) {
		return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
	}

	static long testCase(String name) {
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name).set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin")
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now()).returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		// Reference and prerequisite are set to empty text, and the automated test reference is
		// the name plus ".robot".
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.REFERENCE, "").set(TEST_CASE.PREREQUISITE, "")
			.set(TEST_CASE.UUID, UUID.randomUUID().toString()).set(TEST_CASE.TC_NATURE, infoListItem("NAT_UNDEFINED"))
			.set(TEST_CASE.TC_TYPE, infoListItem("TYP_UNDEFINED")).set(TEST_CASE.AUTOMATED_TEST_REFERENCE, name + ".robot").execute();
		return id;
	}

	static long item(long testPlanId, int order, long testCaseId) {
		return dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.ITEM_ORDER, order)
			.set(TEST_PLAN_ITEM.TCLN_ID, testCaseId).set(TEST_PLAN_ITEM.LABEL, "item " + order).set(TEST_PLAN_ITEM.CREATED_BY, "admin")
			.set(TEST_PLAN_ITEM.CREATED_ON, now()).returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1();
	}

	static long infoListItem(String code) {
		// The code has to exist in the fresh database's info lists, or fetchSingle throws.
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	static long attachmentList() {
		// Each entity gets its own empty attachment list.
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}
