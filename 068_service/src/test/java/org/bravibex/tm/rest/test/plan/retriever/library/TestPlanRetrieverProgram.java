package org.bravibex.tm.rest.test.plan.retriever.library;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.AUTH_USER;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.CORE_GROUP_MEMBER;
import static org.bravibex.tm.jooq.domain.Tables.CORE_PARTY;
import static org.bravibex.tm.jooq.domain.Tables.CORE_USER;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE_OPTION;
import static org.bravibex.tm.jooq.domain.Tables.DATASET;
import static org.bravibex.tm.jooq.domain.Tables.DATASET_PARAM_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SCM_REPOSITORY;
import static org.bravibex.tm.jooq.domain.Tables.SCM_SERVER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.jooq.DSLContext;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.boot.web.server.servlet.context.AnnotationConfigServletWebServerApplicationContext;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.bravibex.tm.Application;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program with one edition of the test plan retriever, serving HTTP on a free port, on a fresh database: an
 * application context that publishes no ready event (the licence check runs on it). The database holds a campaign
 * whose iteration plans, in this order: "Pay by card" (automated, in a repository whose server keeps credentials,
 * with a dataset, tagged smoke and nightly), "Log in" (manual), "Search" (automated); its test suite plans "Search",
 * then "Pay by card". The account "robot" belongs to the test automation servers' group.
 */
public class TestPlanRetrieverProgram {

	/**
	 * Login of the automation account; its password is the same string, since post sends the login
	 * as the password.
	 */
	public static final String ROBOT = "robot";

	public final AnnotationConfigServletWebServerApplicationContext context;

	public final DSLContext dsl;

	/**
	 * A random UUID per program; the REST routes find the iteration and the suite by these UUIDs,
	 * not by id.
	 */
	public final String iterationUuid = UUID.randomUUID().toString();

	public final String testSuiteUuid = UUID.randomUUID().toString();

	/**
	 * These three are test plan item ids, not test case ids: the responses' "id" values are
	 * compared with them.
	 */
	public final long payByCard;

	public final long logIn;

	public final long search;

	/**
	 * Builds the whole program and its data; each instance has its own database, so instances
	 * never see each other's rows.
	 */
	public TestPlanRetrieverProgram() {
		context = new AnnotationConfigServletWebServerApplicationContext();
		// The random database name isolates each program, and DB_CLOSE_DELAY=-1 keeps the
		// in-memory database alive while no connection is open. The ddl-auto update lets JPA add
		// the columns the data model lacks. Port 0 takes a free port, read back in post.
		TestPropertyValues.of("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"spring.jpa.hibernate.ddl-auto=update", "spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
			"tm.admin.password=admin", "squash.path.plugins-path=target/no-licence", "server.port=0").applyTo(context);
		context.register(Application.class);
		context.refresh();
		dsl = context.getBean(DSLContext.class);

		// Each attachmentList() call inserts a new list, so every entity gets a list of its own.
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.ATTACHMENT_LIST_ID, attachmentList())
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now()).returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
		long serverId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "forge").set(THIRD_PARTY_SERVER.URL, "https://forge.example")
			.set(THIRD_PARTY_SERVER.CREATED_BY, "admin").set(THIRD_PARTY_SERVER.CREATED_ON, now())
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchSingle().value1();
		// The SCM server row reuses the third-party server's id. It must exist before credentials
		// are stored for that id.
		dsl.insertInto(SCM_SERVER).set(SCM_SERVER.SERVER_ID, serverId).set(SCM_SERVER.KIND, "git").execute();
		// The trigger is expected to answer these as "bot:" plus the Base64 of the password.
		context.getBean(StoredCredentialsManager.class).storeAppLevelCredentials(serverId, new BasicAuthenticationCredentials("bot", "s3cret".toCharArray()));
		long repositoryId = dsl.insertInto(SCM_REPOSITORY).set(SCM_REPOSITORY.SERVER_ID, serverId).set(SCM_REPOSITORY.NAME, "shop-tests")
			.set(SCM_REPOSITORY.WORKING_BRANCH, "main").set(SCM_REPOSITORY.REPOSITORY_PATH, "data/scm/shop-tests")
			.returningResult(SCM_REPOSITORY.SCM_REPOSITORY_ID).fetchSingle().value1();

		// Only "Pay by card" has a repository. "Search" has a script but no repository, so its
		// answer holds no repository keys. "Log in" has neither, so it is manual.
		long payByCardCase = testCase(projectId, "Pay by card", "checkout/pay.feature", repositoryId);
		long logInCase = testCase(projectId, "Log in", null, null);
		long searchCase = testCase(projectId, "Search", "search.feature", null);
		// The parameter "card" and the dataset value 4970 come back as DS_card=4970.
		long parameterId = dsl.insertInto(PARAMETER).set(PARAMETER.NAME, "card").set(PARAMETER.DESCRIPTION, "").set(PARAMETER.TEST_CASE_ID, payByCardCase)
			.set(PARAMETER.PARAM_ORDER, 0).returningResult(PARAMETER.PARAM_ID).fetchSingle().value1();
		long datasetId = dsl.insertInto(DATASET).set(DATASET.NAME, "visa").set(DATASET.TEST_CASE_ID, payByCardCase)
			.returningResult(DATASET.DATASET_ID).fetchSingle().value1();
		dsl.insertInto(DATASET_PARAM_VALUE).set(DATASET_PARAM_VALUE.DATASET_ID, datasetId).set(DATASET_PARAM_VALUE.PARAM_ID, parameterId)
			.set(DATASET_PARAM_VALUE.PARAM_VALUE, "4970").execute();

		// A campaign is a library node row plus a CAMPAIGN row under the same id.
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1").set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin")
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now()).returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_START_AUTO, false).set(CAMPAIGN.ACTUAL_END_AUTO, false).execute();
		long libraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchSingle().value1();
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, libraryId).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchSingle().value1();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.UUID, iterationUuid).set(ITERATION.TEST_PLAN_ID, testPlanId)
			.set(ITERATION.ACTUAL_START_AUTO, false).set(ITERATION.ACTUAL_END_AUTO, false).set(ITERATION.CREATED_BY, "admin")
			.set(ITERATION.CREATED_ON, now()).returningResult(ITERATION.ITERATION_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId).set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId)
			.set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		// Orders 0, 1, 2 set the iteration's plan order, which the iteration trigger follows.
		payByCard = item(testPlanId, 0, payByCardCase, datasetId);
		logIn = item(testPlanId, 1, logInCase, null);
		search = item(testPlanId, 2, searchCase, null);
		long suiteId = dsl.insertInto(TEST_SUITE).set(TEST_SUITE.NAME, "Smoke").set(TEST_SUITE.UUID, testSuiteUuid)
			.set(TEST_SUITE.ATTACHMENT_LIST_ID, attachmentList()).set(TEST_SUITE.CREATED_BY, "admin").set(TEST_SUITE.CREATED_ON, now())
			.returningResult(TEST_SUITE.ID).fetchSingle().value1();
		dsl.insertInto(ITERATION_TEST_SUITE).set(ITERATION_TEST_SUITE.ITERATION_ID, iterationId).set(ITERATION_TEST_SUITE.TEST_SUITE_ID, suiteId)
			.set(ITERATION_TEST_SUITE.ITERATION_TEST_SUITE_ORDER, 0).execute();
		// The suite plans the items in reverse: "Search" at 0, "Pay by card" at 1.
		dsl.insertInto(TEST_SUITE_TEST_PLAN_ITEM, TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID, TEST_SUITE_TEST_PLAN_ITEM.TPI_ID, TEST_SUITE_TEST_PLAN_ITEM.TEST_PLAN_ORDER)
			.values(suiteId, search, 0).values(suiteId, payByCard, 1).execute();

		// A tag field keeps no text value. Its labels are options, and the positions 0 and 1 give
		// the answer "smoke|nightly".
		long tags = customFieldValue(projectId, "TEST_CASE", payByCardCase, "Tags", "TAGS", "TAG", null);
		List.of("smoke", "nightly").forEach(tag -> dsl.insertInto(CUSTOM_FIELD_VALUE_OPTION).set(CUSTOM_FIELD_VALUE_OPTION.CFV_ID, tags)
			.set(CUSTOM_FIELD_VALUE_OPTION.LABEL, tag).set(CUSTOM_FIELD_VALUE_OPTION.POSITION, tag.equals("smoke") ? 0 : 1).execute());
		customFieldValue(projectId, "ITERATION", iterationId, "Build", "BUILD", "CF", "1.2");
		customFieldValue(projectId, "CAMPAIGN", campaignId, "Target", "TARGET", "CF", "prod");
		customFieldValue(projectId, "TEST_SUITE", suiteId, "Browser", "BROWSER", "CF", "firefox");

		// The user, the login account and the group membership all hang on this one party.
		long partyId = dsl.insertInto(CORE_PARTY).defaultValues().returningResult(CORE_PARTY.PARTY_ID).fetchSingle().value1();
		dsl.insertInto(CORE_USER).set(CORE_USER.PARTY_ID, partyId).set(CORE_USER.LOGIN, ROBOT).set(CORE_USER.LAST_NAME, ROBOT)
			.set(CORE_USER.ACTIVE, true).set(CORE_USER.CREATED_BY, "admin").set(CORE_USER.CREATED_ON, now()).execute();
		dsl.insertInto(AUTH_USER).set(AUTH_USER.LOGIN, ROBOT).set(AUTH_USER.ACTIVE, true)
			.set(AUTH_USER.PASSWORD, context.getBean(PasswordEncoder.class).encode(ROBOT)).execute();
		// The group is not inserted here; it must already be in the fresh database, and only its
		// id is looked up.
		dsl.insertInto(CORE_GROUP_MEMBER).set(CORE_GROUP_MEMBER.PARTY_ID, partyId).set(CORE_GROUP_MEMBER.GROUP_ID, dsl.select(CORE_GROUP.ID)
			.from(CORE_GROUP).where(CORE_GROUP.QUALIFIED_NAME.eq("bravibex.authz.group.tm.TestAutomationServer"))).execute();
	}

	/**
	 * POSTs the JSON body to the REST API's path as the account, whose password is its login.
	 */
	public HttpResponse<String> post(String login, String path, String body) throws Exception {
		// Basic authentication: Base64 of "login:login" in UTF-8.
		String credentials = Base64.getEncoder().encodeToString((login + ":" + login).getBytes(StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + context.getWebServer().getPort() + "/api/rest/latest" + path))
			.header("Authorization", "Basic " + credentials).header("Content-Type", "application/json")
			.POST(HttpRequest.BodyPublishers.ofString(body)).build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
	}

	public static JsonNode json(HttpResponse<String> response) {
		return JsonMapper.builder().build().readTree(response.body());
	}

	/**
	 * Inserts a node row and a test case row under the same id. The reference is the name in upper
	 * case with dashes, for example "Pay by card" becomes "PAY-BY-CARD".
	 */
	private long testCase(long projectId, String name, String automatedTestReference, Long repositoryId) {
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name).set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin")
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now()).returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.REFERENCE, name.toUpperCase().replace(' ', '-'))
			.set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.TC_NATURE, infoListItem("NAT_UNDEFINED")).set(TEST_CASE.TC_TYPE, infoListItem("TYP_UNDEFINED"))
			.set(TEST_CASE.AUTOMATED_TEST_REFERENCE, automatedTestReference).set(TEST_CASE.SCM_REPOSITORY_ID, repositoryId).execute();
		return id;
	}

	/**
	 * The label is "item " plus the order, for example "item 2".
	 */
	private long item(long testPlanId, int order, long testCaseId, Long datasetId) {
		return dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.ITEM_ORDER, order)
			.set(TEST_PLAN_ITEM.TCLN_ID, testCaseId).set(TEST_PLAN_ITEM.DATASET_ID, datasetId).set(TEST_PLAN_ITEM.LABEL, "item " + order)
			.set(TEST_PLAN_ITEM.CREATED_BY, "admin").set(TEST_PLAN_ITEM.CREATED_ON, now())
			.returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1();
	}

	/**
	 * A custom field bound to the project's entities of a type, and its value on one of them.
	 *
	 * @return the id of the value
	 */
	private long customFieldValue(long projectId, String entityType, long entityId, String label, String code, String fieldType, String value) {
		// A TAG field is stored as type MSF with input TAG; any other type is stored as CF with
		// plain text input.
		long fieldId = dsl.insertInto(CUSTOM_FIELD).set(CUSTOM_FIELD.NAME, label).set(CUSTOM_FIELD.LABEL, label).set(CUSTOM_FIELD.CODE, code)
			.set(CUSTOM_FIELD.FIELD_TYPE, fieldType.equals("TAG") ? "MSF" : "CF").set(CUSTOM_FIELD.INPUT_TYPE, fieldType.equals("TAG") ? "TAG" : "PLAIN_TEXT")
			.returningResult(CUSTOM_FIELD.CF_ID).fetchSingle().value1();
		long bindingId = dsl.insertInto(CUSTOM_FIELD_BINDING).set(CUSTOM_FIELD_BINDING.CF_ID, fieldId).set(CUSTOM_FIELD_BINDING.BOUND_ENTITY, entityType)
			.set(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID, projectId).set(CUSTOM_FIELD_BINDING.POSITION, 0)
			.returningResult(CUSTOM_FIELD_BINDING.CFB_ID).fetchSingle().value1();
		return dsl.insertInto(CUSTOM_FIELD_VALUE).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, entityType).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, entityId)
			.set(CUSTOM_FIELD_VALUE.CFB_ID, bindingId).set(CUSTOM_FIELD_VALUE.FIELD_TYPE, fieldType).set(CUSTOM_FIELD_VALUE.VALUE, value)
			.returningResult(CUSTOM_FIELD_VALUE.CFV_ID).fetchSingle().value1();
	}

	/**
	 * fetchSingle throws unless exactly one item has this code.
	 */
	private long infoListItem(String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}
