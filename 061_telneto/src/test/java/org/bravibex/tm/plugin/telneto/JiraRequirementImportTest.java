package org.bravibex.tm.plugin.telneto;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.stubs.jira.JiraStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program started with the plug-in, on a fresh database, against the Jira stand-in; driven through the plug-in's
 * routes over HTTP, logged in as the administrator.
 */
class JiraRequirementImportTest {

	/**
	 * Static, so all tests share one program, database and login; each test makes its own project.
	 */
	static JiraStandIn jira;

	static ConfigurableApplicationContext program;

	static DSLContext dsl;

	static long serverId;

	/**
	 * One client with a cookie store, so the session from the login in start() carries over to
	 * every later request.
	 */
	static HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	static String base;

	static String csrf;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 picks a free port; these credentials match those stored for the server and used
		// by jira().
		jira = JiraStandIn.start(0, "reporter", "secret", "stand-in-token");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database for the whole run; server.port=0 is read
		// back as local.server.port.
		program = SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:telneto;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE");
		base = "http://localhost:" + program.getEnvironment().getProperty("local.server.port");
		dsl = program.getBean(DSLContext.class);
		serverId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "Jira")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + jira.port()).set(THIRD_PARTY_SERVER.AUTH_POLICY, "APP_LEVEL")
			.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, Timestamp.from(Instant.now()))
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
		// The bug tracker row reuses the server's id as its own key.
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, serverId).set(BUGTRACKER.KIND, "jira.rest").execute();
		program.getBean(StoredCredentialsManager.class)
			.storeAppLevelCredentials(serverId, new BasicAuthenticationCredentials("reporter", "secret".toCharArray()));
		// The login form needs the page's CSRF token; Spring Security replaces it on login, so it
		// is read again afterwards.
		csrf = csrfOf(send("GET", "/login", null));
		send("POST", "/login", "username=admin&password=admin&_csrf=" + URLEncoder.encode(csrf, StandardCharsets.UTF_8));
		csrf = csrfOf(send("GET", "/login", null));
	}

	@AfterAll
	static void stop() {
		program.close();
		jira.stop();
	}

	static String csrfOf(HttpResponse<String> page) {
		// Expects name before value in the input tag; a page without the token fails the
		// assertion.
		Matcher token = Pattern.compile("name=\"_csrf\"[^>]*value=\"([^\"]+)\"").matcher(page.body());
		assertThat(token.find()).isTrue();
		return token.group(1);
	}

	/** A request of the logged-in administrator: a form for /login, else JSON. */
	static HttpResponse<String> send(String method, String path, String body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
			.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
			.header("Content-Type", path.equals("/login") ? "application/x-www-form-urlencoded" : "application/json");
		// Every request but a GET or the login form carries the token in this header.
		if (!method.equals("GET") && !path.equals("/login")) {
			request.header("X-CSRF-TOKEN", csrf);
		}
		return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	static JsonNode call(String method, String path, Object body) throws Exception {
		HttpResponse<String> response = send(method, path, body == null ? null : JsonMapper.shared().writeValueAsString(body));
		assertThat(response.statusCode()).as(response.body()).isEqualTo(200);
		// An empty 200 body gives null instead of a parse error.
		return response.body().isEmpty() ? null : JsonMapper.shared().readTree(response.body());
	}

	/** Creates an issue of that type in the stand-in, as a Jira user; its key. */
	static String issue(String type, String fields) throws Exception {
		return JsonMapper.shared().readTree(jira("POST", "", "\"project\":{\"key\":\"TP\"},\"issuetype\":{\"id\":\"" + type + "\"}," + fields))
			.path("key").asString();
	}

	/** Creates (POST) or edits (PUT) an issue in the stand-in, as a Jira user. */
	static String jira(String method, String key, String fields) throws Exception {
		// A fresh client without the session cookies, authenticating by Basic auth; an empty key
		// targets /issue, a key /issue/KEY.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + jira.port() + "/rest/api/2/issue" + (key.isEmpty() ? "" : "/" + key)))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("reporter:secret".getBytes()))
			.header("Content-Type", "application/json")
			.method(method, HttpRequest.BodyPublishers.ofString("{\"fields\":{" + fields + "}}")).build(), HttpResponse.BodyHandlers.ofString()).body();
	}

	/** A project with its requirement library; its id. */
	static long project(String name) {
		// Library and project each need their own attachment list, hence two calls to
		// attachmentList().
		long libraryId = dsl.insertInto(REQUIREMENT_LIBRARY).set(REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(REQUIREMENT_LIBRARY.RL_ID).fetchOne().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.CREATED_BY, "test").set(PROJECT.CREATED_ON, Timestamp.from(Instant.now()))
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.RL_ID, libraryId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
	}

	static long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	/** The project's requirements by Jira key: name, criticality, version, node id and the id of the node above it. */
	static Map<String, ? extends Record> requirements(long projectId) {
		// Keyed by Jira key; fetchMap throws if two rows share one, so each requirement must have
		// at most one ancestor row. The left join leaves ANCESTOR_ID null at the library's root.
		return dsl.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, RESOURCE.NAME, REQUIREMENT_VERSION.CRITICALITY,
				REQUIREMENT_VERSION.REFERENCE, REQUIREMENT_VERSION.RES_ID, REQUIREMENT.RLN_ID, RLN_RELATIONSHIP.ANCESTOR_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
			.join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.leftJoin(RLN_RELATIONSHIP).on(RLN_RELATIONSHIP.DESCENDANT_ID.eq(REQUIREMENT.RLN_ID))
			.where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.fetchMap(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID);
	}

	/** The name of a node's folder, null for a node that isn't in a folder. */
	static String folderOf(Record requirement) {
		// fetchOne gives null when the ancestor is missing or not a folder, and throws if more
		// than one row matches.
		return dsl.select(RESOURCE.NAME).from(RESOURCE)
			.join(org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER).on(org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER.RES_ID.eq(RESOURCE.RES_ID))
			.where(org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER.RLN_ID.eq(requirement.get(RLN_RELATIONSHIP.ANCESTOR_ID)))
			.fetchOne(RESOURCE.NAME);
	}

	@Test
	void importCreatesRequirementsUnderTheFilterPathsWithEpicsAsParentsThenUpdatesThem() throws Exception {
		// checkout is the issue that pay later names in a custom field; the asserts expect it to
		// become pay's parent.
		String checkout = issue("10002", "\"summary\":\"Checkout\"");
		String pay = issue("10004", "\"summary\":\"Pay by card\",\"priority\":{\"id\":\"2\"},\"customfield_10101\":\"" + checkout
			+ "\",\"customfield_10200\":{\"id\":\"10301\"}");
		String refund = issue("10004", "\"summary\":\"Refund\",\"priority\":{\"id\":\"4\"}");
		long projectId = project("Shop");
		// A plain-text custom field of code SEVERITY, bound to this project's requirement
		// versions, as the target of the field mapping below.
		long severity = dsl.insertInto(CUSTOM_FIELD).set(CUSTOM_FIELD.FIELD_TYPE, "CF").set(CUSTOM_FIELD.NAME, "Severity")
			.set(CUSTOM_FIELD.LABEL, "Severity").set(CUSTOM_FIELD.CODE, "SEVERITY").set(CUSTOM_FIELD.OPTIONAL, true)
			.set(CUSTOM_FIELD.INPUT_TYPE, "PLAIN_TEXT").returningResult(CUSTOM_FIELD.CF_ID).fetchSingle().value1();
		dsl.insertInto(CUSTOM_FIELD_BINDING).set(CUSTOM_FIELD_BINDING.CF_ID, severity).set(CUSTOM_FIELD_BINDING.BOUND_ENTITY, "REQUIREMENT_VERSION")
			.set(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID, projectId).set(CUSTOM_FIELD_BINDING.POSITION, 0).execute();
		String configuration = "/backend/plugin/telneto/configuration/project/" + projectId;
		call("POST", configuration + "/server?value=" + serverId, null);
		// the stand-in's saved filter "Bugs", then the whole project
		call("POST", configuration + "/filters", Map.of("key", "TP", "filter", "Bugs", "path", "Jira/Bugs"));
		// The asserts below expect refund under Jira/Bugs and checkout under Jira, the folder of
		// the whole-project binding.
		call("POST", configuration + "/filters", Map.of("key", "TP", "filter", "", "path", "Jira"));
		call("POST", configuration + "/mappings", Map.of("squashField", "SEVERITY", "jiraField", "Severity"));
		// The YAML maps priority names to criticality; the asserts expect critical stored as
		// CRITICAL and minor as MINOR.
		call("POST", configuration + "/valuemappings", Map.of("value", "criticality:\n  High: critical\n  Medium: major\n  Low: minor\n"));
		String synchronise = "/backend/plugin/telneto/synchronizator/newjob/project/" + projectId;

		// The call answers with the ImportStatus as JSON; all three flags false means every filter
		// was fetched and every field imported.
		JsonNode status = call("POST", synchronise, null);

		assertThat(status.path("failureOnFetch").asBoolean()).isFalse();
		assertThat(status.path("failureOnImport").asBoolean()).isFalse();
		assertThat(status.path("allFetchFailed").asBoolean()).isFalse();
		Map<String, ? extends Record> created = requirements(projectId);
		assertThat(created).containsOnlyKeys(checkout, pay, refund);
		assertThat(created.get(pay).get(RESOURCE.NAME)).isEqualTo("Pay by card");
		// The reference holds the Jira key.
		assertThat(created.get(pay).get(REQUIREMENT_VERSION.REFERENCE)).isEqualTo(pay);
		assertThat(created.get(pay).get(REQUIREMENT_VERSION.CRITICALITY)).isEqualTo("CRITICAL");
		assertThat(created.get(refund).get(REQUIREMENT_VERSION.CRITICALITY)).isEqualTo("MINOR");
		// the story is below its epic; the others in the folders of their filters
		assertThat(created.get(pay).get(RLN_RELATIONSHIP.ANCESTOR_ID)).isEqualTo(created.get(checkout).get(REQUIREMENT.RLN_ID));
		assertThat(folderOf(created.get(refund))).isEqualTo("Bugs");
		assertThat(folderOf(created.get(checkout))).isEqualTo("Jira");
		// The value is found by the version's resource id as its bound entity; pay's option reads
		// as Major.
		assertThat(dsl.fetchValue(dsl.select(CUSTOM_FIELD_VALUE.VALUE).from(CUSTOM_FIELD_VALUE)
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(created.get(pay).get(REQUIREMENT_VERSION.RES_ID))))).isEqualTo("Major");

		// the story leaves its epic, and a new issue comes
		jira("PUT", pay, "\"summary\":\"Pay by credit card\",\"priority\":{\"id\":\"4\"},\"customfield_10101\":null");
		String search = issue("10002", "\"summary\":\"Search\"");
		call("POST", synchronise, null);

		Map<String, ? extends Record> updated = requirements(projectId);
		assertThat(updated).containsOnlyKeys(checkout, pay, refund, search);
		// Same version id: the second run updates the requirement instead of creating another.
		assertThat(updated.get(pay).get(REQUIREMENT_VERSION.RES_ID)).isEqualTo(created.get(pay).get(REQUIREMENT_VERSION.RES_ID));
		assertThat(updated.get(pay).get(RESOURCE.NAME)).isEqualTo("Pay by credit card");
		assertThat(updated.get(pay).get(REQUIREMENT_VERSION.CRITICALITY)).isEqualTo("MINOR");
		// out of the epic, into the epic's folder
		assertThat(folderOf(updated.get(pay))).isEqualTo("Jira");
		assertThat(folderOf(updated.get(search))).isEqualTo("Jira");
	}

	@Test
	void aProjectWithNoServerChosenHasNoServerToShow() throws Exception {
		long projectId = project("Fresh");

		// No server chosen answers 404, not an empty body.
		assertThat(send("GET", "/backend/plugin/telneto/configuration/project/" + projectId + "/server", null).statusCode()).isEqualTo(404);
	}

	@Test
	void configurationRoutesKeepTheSettingsAndRefuseABadValueMapping() throws Exception {
		long projectId = project("Configuration");
		String configuration = "/backend/plugin/telneto/configuration/project/" + projectId;
		call("POST", configuration + "/server?value=" + serverId, null);
		call("POST", configuration + "/filters", Map.of("key", "TP", "filter", "Bugs", "path", ""));
		call("POST", configuration + "/valuemappings", Map.of("value", "status:\n  Open: approved\n"));

		JsonNode page = call("GET", configuration, null);

		// The first entry is a placeholder named None; the server inserted in start() follows it.
		assertThat(page.path("servers").get(0).path("name").asString()).isEqualTo("None");
		assertThat(page.path("servers").get(1).path("id").asLong()).isEqualTo(serverId);
		assertThat(page.path("configuration").path("filterBindings").get(0).path("filter").asString()).isEqualTo("Bugs");
		assertThat(page.path("availableFields").path("LABEL").asString()).isEqualTo("Name");
		// AUTHENTICATED because app-level credentials were stored in start().
		assertThat(call("GET", configuration + "/server", null).path("status").asString()).isEqualTo("AUTHENTICATED");
		// Same key and filter under another path is still a duplicate, so the path takes no part
		// in the check; sent raw since call() expects 200.
		HttpResponse<String> duplicate = send("POST", configuration + "/filters", "{\"key\":\"TP\",\"filter\":\"Bugs\",\"path\":\"Other\"}");
		assertThat(duplicate.statusCode()).isEqualTo(400);
		assertThat(duplicate.body()).contains("A filter on this Jira project and filter already exists");

		// A list where a dictionary is expected; the refused mapping must leave the stored one
		// unchanged.
		HttpResponse<String> refused = send("POST", configuration + "/valuemappings", "{\"value\":\"status: [Open]\"}");

		assertThat(refused.statusCode()).isEqualTo(400);
		assertThat(refused.body()).contains("Value mapping is invalid, check again your YAML syntax : Expected a dictionary at 'status'.");
		assertThat(send("GET", configuration + "/valuemappings", null).body()).isEqualTo("status:\n  Open: approved\n");
		// the page of the plug-in: its bundle is not in the parts, a static page stands for it
		assertThat(send("GET", "/plugin/telneto/index", null).body()).contains("Jira requirements");
	}
}
