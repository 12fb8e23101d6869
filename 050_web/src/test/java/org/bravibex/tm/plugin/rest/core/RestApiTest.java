package org.bravibex.tm.plugin.rest.core;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.Application;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program started with the REST API plug-in, a controller of the API added: routes, links,
 * paging, the field filter and the JSON errors, with the administrator's HTTP Basic login.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RestApiTest {

	/**
	 * Static, because the datasource property below is read once, when the shared context starts.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// A file database in the fresh temporary folder, so each run starts from an empty schema
		// and not from an earlier run's data.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@LocalServerPort
	int port;

	@Test
	void unservedRouteAnswersJsonError() throws Exception {
		// A route that no controller serves still answers with a JSON body holding the status and
		// reason.
		HttpResponse<String> response = send("GET", "/api/rest/latest/no-such-route", null);
		assertThat(response.statusCode()).isEqualTo(404);
		JsonNode error = json(response);
		assertThat(error.get("status").asInt()).isEqualTo(404);
		assertThat(error.get("error").asString()).isEqualTo("Not Found");
	}

	@Test
	void pageSortedByIdByDefaultWithoutSortInLinks() throws Exception {
		// size=2 of three things: the first page holds ids 1 and 2 although the list starts with
		// id 3, which shows the default sort by id.
		JsonNode page = json(send("GET", "/api/rest/latest/things?size=2", null));
		assertThat(List.of(page.at("/_embedded/things/0/name").asString(), page.at("/_embedded/things/1/name").asString())).containsExactly("a", "b");
		assertThat(page.at("/_embedded/things/0/_links/self/href").asString()).endsWith("/api/rest/latest/things/1");
		// The default sort is not echoed in the links; only a sort that the request asked for is.
		assertThat(page.at("/_links/next/href").asString()).contains("/api/rest/latest/things", "page=1").doesNotContain("sort");

		// name,desc puts c before b, and the next link keeps that sort.
		JsonNode sorted = json(send("GET", "/api/rest/latest/things?size=2&sort=name,desc", null));
		assertThat(List.of(sorted.at("/_embedded/things/0/name").asString(), sorted.at("/_embedded/things/1/name").asString())).containsExactly("c", "b");
		assertThat(sorted.at("/_links/next/href").asString()).contains("sort=name,desc");
	}

	@Test
	void fieldsFilteredByExpressionOrFieldsParameter() throws Exception {
		JsonNode item = json(send("GET", "/api/rest/latest/things", null)).at("/_embedded/things/0");
		assertThat(item.has("secret")).isFalse();
		// owner[name] keeps only the owner's name in the list.
		assertThat(item.get("owner").propertyNames()).containsExactly("name");
		assertThat(item.has("_links")).isTrue();

		// The fields parameter replaces the controller's expression, so even id is dropped.
		JsonNode named = json(send("GET", "/api/rest/latest/things?fields=name", null)).at("/_embedded/things/0");
		assertThat(named.has("id")).isFalse();
		assertThat(named.get("name").asString()).isEqualTo("a");

		// The single-thing route declares an empty expression, so secret and the owner's email
		// come through.
		JsonNode whole = json(send("GET", "/api/rest/latest/things/1", null));
		assertThat(whole.get("secret").asString()).isEqualTo("s1");
		assertThat(whole.at("/owner/email").asString()).isEqualTo("o1@x");
	}

	@Test
	void failuresAnswerJsonErrors() throws Exception {
		HttpResponse<String> missing = send("GET", "/api/rest/latest/things/99", null);
		assertThat(missing.statusCode()).isEqualTo(404);
		assertThat(json(missing).get("message").asString()).contains("with id 99");

		// A body without a name fails validation, reported under the field name "name".
		HttpResponse<String> refused = send("POST", "/api/rest/latest/things", "{\"id\": 4}");
		assertThat(refused.statusCode()).isEqualTo(400);
		assertThat(json(refused).at("/field_validation_errors/0/field_name").asString()).isEqualTo("name");

		assertThat(send("POST", "/api/rest/latest/things", "{\"id\": 4, \"name\": \"d\"}").statusCode()).isEqualTo(201);
		// Unparseable JSON also answers a JSON error body with status 400.
		assertThat(json(send("POST", "/api/rest/latest/things", "{oops")).get("status").asInt()).isEqualTo(400);
	}

	private HttpResponse<String> send(String method, String path, String body) throws Exception {
		// Every request logs in as the administrator with HTTP Basic.
		String credentials = Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
			.header("Authorization", "Basic " + credentials)
			.header("Accept", "application/json")
			.header("Content-Type", "application/json")
			.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
			.build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
	}

	private static JsonNode json(HttpResponse<String> response) {
		return JsonMapper.builder().build().readTree(response.body());
	}
}
