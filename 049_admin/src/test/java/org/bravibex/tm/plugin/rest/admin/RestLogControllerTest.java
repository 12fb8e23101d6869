package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

class RestLogControllerTest extends AdminApiTestBase {

	/**
	 * The log folder is moved under the test's data folder, so the test can put a file there for
	 * the controller to list.
	 */
	@DynamicPropertySource
	static void logFolder(DynamicPropertyRegistry registry) {
		registry.add("logging.file.path", () -> dataFolder.resolve("logs").toString());
	}

	@Test
	void listAndDownload() throws Exception {
		// The folder may not exist yet, so it is made before the file is written.
		Files.createDirectories(dataFolder.resolve("logs"));
		Files.writeString(dataFolder.resolve("logs/extra.log"), "a line\n");

		assertThat(json(send("GET", "/logs", null)).get("log_file_names").toString()).contains("extra.log");
		HttpResponse<String> download = download("extra.log");
		assertThat(download.statusCode()).isEqualTo(200);
		assertThat(download.body()).isEqualTo("a line\n");

		// An unknown file name gives 400, not 404.
		assertThat(download("none.log").statusCode()).isEqualTo(400);
	}

	/**
	 * The request is built by hand to ask for text/plain and to read the file's raw content. It
	 * signs in with basic auth as admin:admin and uses the full path, prefix included.
	 */
	HttpResponse<String> download(String name) throws Exception {
		String credentials = Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/api/rest/latest/logs/" + name + "/download"))
			.header("Authorization", "Basic " + credentials).header("Accept", "text/plain").build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
	}
}
