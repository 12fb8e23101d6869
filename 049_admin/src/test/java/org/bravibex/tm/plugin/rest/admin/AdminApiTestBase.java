package org.bravibex.tm.plugin.rest.admin;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.Application;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * The program started on a fresh database with the REST admin API, called over HTTP as admin/admin.
 */
@SpringBootTest(classes = Application.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class AdminApiTestBase {

	/**
	 * Static, so one folder serves the whole class: tests in a class share one H2 database.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// "tm" is the file name under dataFolder.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@LocalServerPort
	int port;

	HttpResponse<String> send(String method, String path, String body) throws Exception {
		// Every request authenticates as admin/admin with Basic auth.
		String credentials = Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/api/rest/latest" + path))
			.header("Authorization", "Basic " + credentials)
			.header("Accept", "application/json")
			.header("Content-Type", "application/json")
			.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
			.build();
		// A new client per call keeps no cookies or session between requests.
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
	}

	static JsonNode json(HttpResponse<String> response) {
		return JsonMapper.builder().build().readTree(response.body());
	}
}
