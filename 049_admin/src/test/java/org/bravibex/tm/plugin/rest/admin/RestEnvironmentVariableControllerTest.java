package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class RestEnvironmentVariableControllerTest extends AdminApiTestBase {

	@Test
	void createReadUpdateDelete() throws Exception {
		HttpResponse<String> created = send("POST", "/environment-variables",
			"{\"name\": \"BROWSER\", \"inputType\": \"DROPDOWN_LIST\", \"options\": [{\"label\": \"firefox\"}, {\"label\": \"chrome\"}]}");
		assertThat(created.statusCode()).isEqualTo(201);
		long id = json(created).get("id").asLong();
		// A second variable, so the list check below finds both.
		send("POST", "/environment-variables", "{\"name\": \"HOST\", \"inputType\": \"PLAIN_TEXT\"}");

		assertThat(send("POST", "/environment-variables/" + id + "/options", "{\"label\": \"edge\"}").statusCode()).isEqualTo(201);
		// Options are addressed by their current label.
		send("PATCH", "/environment-variables/" + id + "/options/chrome", "{\"label\": \"chromium\"}");
		HttpResponse<String> removed = send("DELETE", "/environment-variables/" + id + "/options/firefox", null);
		assertThat(removed.statusCode()).as(removed.body()).isEqualTo(204);
		JsonNode renamed = json(send("PATCH", "/environment-variables/" + id, "{\"name\": \"WEB_BROWSER\"}"));
		assertThat(renamed.get("name").asString()).isEqualTo("WEB_BROWSER");

		JsonNode read = json(send("GET", "/environment-variables/" + id, null));
		// Order is kept: the renamed option stays before the added "edge".
		assertThat(read.get("options").findValuesAsString("label")).containsExactly("chromium", "edge");
		assertThat(json(send("GET", "/environment-variables", null)).findValuesAsString("name")).contains("WEB_BROWSER", "HOST");

		assertThat(send("DELETE", "/environment-variables/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/environment-variables/" + id, null).statusCode()).isEqualTo(404);
	}

	@Test
	void wrongBodyOrUnknownIdRefused() throws Exception {
		long id = json(send("POST", "/environment-variables", "{\"name\": \"OS\", \"inputType\": \"PLAIN_TEXT\"}")).get("id").asLong();
		// A PLAIN_TEXT variable takes no options, so adding one gives 400.
		assertThat(send("POST", "/environment-variables/" + id + "/options", "{\"label\": \"linux\"}").statusCode()).isEqualTo(400);
		assertThat(send("PATCH", "/environment-variables/999", "{\"name\": \"X\"}").statusCode()).isEqualTo(404);
	}
}
