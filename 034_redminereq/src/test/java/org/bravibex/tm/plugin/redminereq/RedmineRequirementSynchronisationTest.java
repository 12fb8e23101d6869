package org.bravibex.tm.plugin.redminereq;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.BUGTRACKER;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_VERSION_LINK_TYPE;
import static org.bravibex.tm.jooq.domain.Tables.RESOURCE;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;

import jakarta.servlet.Filter;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.servlet.AnnotationConfigServletWebApplicationContext;
import org.springframework.core.env.MapPropertySource;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.bravibex.stubs.redmine.RedmineStandIn;
import org.bravibex.tm.Application;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

import tools.jackson.databind.json.JsonMapper;

/**
 * The program with the plug-in (and the Redmine connector that it relies on), in an application context that
 * publishes no ready event (the licence check runs on it), against the Redmine stand-in, driven through the plug-in's
 * routes as the administrator.
 */
class RedmineRequirementSynchronisationTest {

	static RedmineStandIn redmine;

	static AnnotationConfigServletWebApplicationContext program;

	static MockMvc mvc;

	static DSLContext dsl;

	static long serverId;

	@BeforeAll
	static void start() throws Exception {
		redmine = RedmineStandIn.start(0, "reporter", "secret", "api-key");
		program = new AnnotationConfigServletWebApplicationContext();
		program.setServletContext(new MockServletContext());
		program.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
			"spring.datasource.url", "jdbc:h2:mem:redminereq;DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"tm.admin.password", "admin",
			"spring.jpa.hibernate.ddl-auto", "update",
			"spring.jpa.open-in-view", "true",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy", "fix")));
		program.register(Application.class);
		program.refresh();
		mvc = MockMvcBuilders.webAppContextSetup(program).addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		dsl = program.getBean(DSLContext.class);
		Timestamp now = Timestamp.from(Instant.now());
		serverId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, "Redmine")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost:" + redmine.port()).set(THIRD_PARTY_SERVER.AUTH_POLICY, "APP_LEVEL")
			.set(THIRD_PARTY_SERVER.CREATED_BY, "test").set(THIRD_PARTY_SERVER.CREATED_ON, now)
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchOne().value1();
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, serverId).set(BUGTRACKER.KIND, "redmine3.rest").execute();
		program.getBean(StoredCredentialsManager.class)
			.storeAppLevelCredentials(serverId, new BasicAuthenticationCredentials("reporter", "secret".toCharArray()));
	}

	@AfterAll
	static void stop() {
		program.close();
		redmine.stop();
	}

	/** A project with its requirement library; its id and its library's. */
	static long[] project(String name) {
		Timestamp now = Timestamp.from(Instant.now());
		long libraryId = dsl.insertInto(REQUIREMENT_LIBRARY).set(REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(REQUIREMENT_LIBRARY.RL_ID).fetchOne().value1();
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.CREATED_BY, "test").set(PROJECT.CREATED_ON, now)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.RL_ID, libraryId)
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		return new long[] {projectId, libraryId};
	}

	static long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	static String call(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request.with(httpBasic("admin", "admin")).with(csrf())).andExpect(status().isOk())
			.andReturn().getResponse().getContentAsString();
	}

	static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Object body) {
		return request.contentType(MediaType.APPLICATION_JSON).content(JsonMapper.shared().writeValueAsString(body));
	}

	/** Calls the stand-in as a Redmine user; the id of the object that it made, if any. */
	static int redmine(String method, String path, String body) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + redmine.port() + path))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("reporter:secret".getBytes()))
			.header("Content-Type", "application/json")
			.method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
		return response.body().isEmpty() ? 0 : JsonMapper.shared().readTree(response.body()).values().iterator().next().path("id").asInt();
	}

	/** The project's synchronised requirements by their Redmine issue id: name, status, criticality, category code. */
	static Map<String, ? extends Record> requirements(long projectId) {
		return dsl.select(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID, RESOURCE.NAME, REQUIREMENT_VERSION.REQUIREMENT_STATUS,
				REQUIREMENT_VERSION.CRITICALITY, INFO_LIST_ITEM.CODE, REQUIREMENT_VERSION.RES_ID)
			.from(REQUIREMENT_SYNC_EXTENDER)
			.join(REQUIREMENT).on(REQUIREMENT.RLN_ID.eq(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID))
			.join(REQUIREMENT_LIBRARY_NODE).on(REQUIREMENT_LIBRARY_NODE.RLN_ID.eq(REQUIREMENT.RLN_ID))
			.join(REQUIREMENT_VERSION).on(REQUIREMENT_VERSION.RES_ID.eq(REQUIREMENT.CURRENT_VERSION_ID))
			.join(RESOURCE).on(RESOURCE.RES_ID.eq(REQUIREMENT_VERSION.RES_ID))
			.join(INFO_LIST_ITEM).on(INFO_LIST_ITEM.ITEM_ID.eq(REQUIREMENT_VERSION.CATEGORY))
			.where(REQUIREMENT_LIBRARY_NODE.PROJECT_ID.eq(projectId))
			.fetchMap(REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID);
	}

	@Test
	void synchronisationCreatesRequirementsFromTheOpenIssuesThenUpdatesThem() throws Exception {
		int login = redmine("POST", "/issues.json", "{\"issue\":{\"subject\":\"Login page\",\"priority_id\":2}}");
		int remember = redmine("POST", "/issues.json", "{\"issue\":{\"subject\":\"Remember me\",\"parent_issue_id\":" + login + "}}");
		int logout = redmine("POST", "/issues.json", "{\"issue\":{\"subject\":\"Logout\",\"status_id\":2}}");
		dsl.insertInto(REQUIREMENT_VERSION_LINK_TYPE).set(REQUIREMENT_VERSION_LINK_TYPE.ROLE_1, "Parent")
			.set(REQUIREMENT_VERSION_LINK_TYPE.ROLE_1_CODE, "PARENT").set(REQUIREMENT_VERSION_LINK_TYPE.ROLE_2, "Child")
			.set(REQUIREMENT_VERSION_LINK_TYPE.ROLE_2_CODE, "CHILD").set(REQUIREMENT_VERSION_LINK_TYPE.IS_DEFAULT, false).execute();
		long[] project = project("Authentication");
		String configuration = "/backend/plugin/redminereq/project/" + project[0] + "/configuration";
		call(post(configuration + "/server").param("value", String.valueOf(serverId)));
		// saved query 2 of the stand-in: the open issues
		call(json(post(configuration + "/filters"), Map.of("key", "test", "filter", "2", "path", "Redmine")));
		call(json(post(configuration + "/links/PARENT/squashfield"), Map.of("value", "Parent - Child (PARENT - CHILD)")));
		call(json(post(configuration + "/valuemappings"), Map.of("value",
			"status:\n  Closed: obsolete\n  In Progress: under_review\ncriticality:\n  Normal: major\ncategory:\n  Anomalie: cat_functional\n")));
		String synchronise = "/backend/plugin/redminereq/synchronizator/newjob/project/" + project[1];

		mvc.perform(post(synchronise).with(httpBasic("admin", "admin")).with(csrf())).andExpect(status().isOk())
			.andExpect(jsonPath("$.failureOnFetch").value(false)).andExpect(jsonPath("$.failureOnImport").value(false))
			.andExpect(jsonPath("$.allFetchFailed").value(false));

		Map<String, ? extends Record> created = requirements(project[0]);
		assertThat(created).containsOnlyKeys(String.valueOf(login), String.valueOf(remember), String.valueOf(logout));
		assertThat(created.get(String.valueOf(login)).get(RESOURCE.NAME)).isEqualTo("Login page");
		assertThat(created.get(String.valueOf(login)).get(REQUIREMENT_VERSION.CRITICALITY)).isEqualTo("MAJOR");
		assertThat(created.get(String.valueOf(login)).get(INFO_LIST_ITEM.CODE)).isEqualTo("CAT_FUNCTIONAL");
		assertThat(created.get(String.valueOf(logout)).get(REQUIREMENT_VERSION.REQUIREMENT_STATUS)).isEqualTo("UNDER_REVIEW");
		Long loginVersion = created.get(String.valueOf(login)).get(REQUIREMENT_VERSION.RES_ID);
		Long rememberVersion = created.get(String.valueOf(remember)).get(REQUIREMENT_VERSION.RES_ID);
		assertThat(dsl.fetchCount(REQUIREMENT_VERSION_LINK, REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(loginVersion)
			.and(REQUIREMENT_VERSION_LINK.RELATED_REQUIREMENT_VERSION_ID.eq(rememberVersion)))).isOne();

		redmine("PUT", "/issues/" + login + ".json", "{\"issue\":{\"subject\":\"Login form\"}}");
		redmine("PUT", "/issues/" + logout + ".json", "{\"issue\":{\"status_id\":5}}");
		call(post(synchronise));

		Map<String, ? extends Record> updated = requirements(project[0]);
		assertThat(updated).hasSize(3);
		assertThat(updated.get(String.valueOf(login)).get(RESOURCE.NAME)).isEqualTo("Login form");
		assertThat(updated.get(String.valueOf(login)).get(REQUIREMENT_VERSION.RES_ID)).isEqualTo(loginVersion);
		// the closed issue has left the query: its requirement is kept, obsolete
		assertThat(updated.get(String.valueOf(logout)).get(REQUIREMENT_VERSION.REQUIREMENT_STATUS)).isEqualTo("OBSOLETE");
		assertThat(dsl.fetchCount(REQUIREMENT_VERSION_LINK, REQUIREMENT_VERSION_LINK.REQUIREMENT_VERSION_ID.eq(loginVersion))).isOne();
	}

	@Test
	void synchronisationKeepsTheNamesAndQuotesOfADescription() throws Exception {
		// closed, so that only the query of all the issues holds it
		int retries = redmine("POST", "/issues.json", "{\"issue\":{\"subject\":\"Retries\",\"status_id\":5,"
			+ "\"description\":\"Set max_retry_count to 3.\\n> As the support asked\"}}");
		long[] project = project("Retries");
		String configuration = "/backend/plugin/redminereq/project/" + project[0] + "/configuration";
		call(post(configuration + "/server").param("value", String.valueOf(serverId)));
		// saved query 1 of the stand-in: all the issues
		call(json(post(configuration + "/filters"), Map.of("key", "test", "filter", "1", "path", "Redmine")));

		call(post("/backend/plugin/redminereq/synchronizator/newjob/project/" + project[1]));

		Long version = requirements(project[0]).get(String.valueOf(retries)).get(REQUIREMENT_VERSION.RES_ID);
		assertThat(dsl.select(RESOURCE.DESCRIPTION).from(RESOURCE).where(RESOURCE.RES_ID.eq(version)).fetchOne().value1())
			.contains("Set max_retry_count to 3.", "<blockquote>As the support asked</blockquote>");
	}

	@Test
	void configurationRoutesKeepTheFiltersAndRefuseWrongOnes() throws Exception {
		long projectId = project("Configuration")[0];
		String configuration = "/backend/plugin/redminereq/project/" + projectId + "/configuration";
		call(post(configuration + "/server").param("value", String.valueOf(serverId)));
		call(json(post(configuration + "/filters"), Map.of("key", "test", "filter", "1", "path", "")));

		mvc.perform(get(configuration).with(httpBasic("admin", "admin"))).andExpect(status().isOk())
			.andExpect(jsonPath("$.servers[0].name").value("None")).andExpect(jsonPath("$.servers[1].id").value(serverId))
			.andExpect(jsonPath("$.configuration.serverId").value(serverId))
			.andExpect(jsonPath("$.configuration.filterBindings[0].key").value("test"));
		mvc.perform(get(configuration + "/server").with(httpBasic("admin", "admin"))).andExpect(status().isOk())
			.andExpect(jsonPath("$.status").value("AUTHENTICATED"));
		// the same query again, and a query id that is no number: refused with 400 and the refusal
		mvc.perform(json(post(configuration + "/filters"), Map.of("key", "test", "filter", "1", "path", "Other")).with(httpBasic("admin", "admin"))
			.with(csrf())).andExpect(status().isBadRequest()).andExpect(jsonPath("$.message").value("A filter on this Redmine project and query already exists"));
		mvc.perform(json(post(configuration + "/filters"), Map.of("key", "test", "filter", "all", "path", "")).with(httpBasic("admin", "admin"))
			.with(csrf())).andExpect(status().isBadRequest()).andExpect(jsonPath("$.i18nKey").value("henix.redminereq.exception.non-integer-filter-binding-filter"));
		String filterId = JsonMapper.shared().readTree(call(get(configuration + "/systemconf"))).path("filterBindings").get(0).path("id").asString();

		call(delete(configuration + "/filters/" + filterId));

		assertThat(JsonMapper.shared().readTree(call(get(configuration + "/systemconf"))).path("filterBindings").isEmpty()).isTrue();
		// the page of the plug-in: its bundle is not in the parts, a static page stands for it
		mvc.perform(get("/plugin/redminereq/index").with(httpBasic("admin", "admin")))
			.andExpect(forwardedUrl("/plugin/redminereq/index.html"));
	}

	@Test
	void linkingAFieldInOneProjectConfigurationLeavesTheOthersUntouched() {
		// as the service does for project A, on a configuration with the built-in links (the default before stored ones are read)
		Configuration projectA = new Configuration();
		Configuration projectB = new Configuration();

		projectA.getFieldLink("PARENT").setSquashField("Parent - Child (PARENT - CHILD)");

		assertThat(projectB.getFieldLink("PARENT").getSquashField()).isNull();
		assertThat(new Configuration().getFieldLink("PARENT").getSquashField()).isNull();
	}

	@Test
	void aProjectWithNoServerChosenHasNoServerToShow() throws Exception {
		long libraryId = project("Fresh")[1];

		mvc.perform(get("/backend/plugin/redminereq/project/" + libraryId + "/configuration/server").with(httpBasic("admin", "admin")))
			.andExpect(status().isNotFound());
	}

	@Test
	void theProgramStopsWhenTheLicenceIsRefused(@TempDir Path folder) throws Exception {
		Path licence = Files.writeString(folder.resolve("license.lic"), "a licence");

		assertThatThrownBy(() -> SpringApplication.run(Application.class, "--server.port=0",
			"--spring.datasource.url=jdbc:h2:mem:licence", "--squash.path.license-file=" + licence))
			.hasMessageContaining("license validation of the Redmine requirement synchronisation has failed");
	}
}
