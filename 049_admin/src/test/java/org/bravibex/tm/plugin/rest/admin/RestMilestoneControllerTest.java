package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class RestMilestoneControllerTest extends AdminApiTestBase {

	@Test
	void createReadUpdateDelete() throws Exception {
		// The milestone feature is switched on before any milestone is made.
		assertThat(send("POST", "/milestones/activate?enabled=true", null).statusCode()).isEqualTo(204);

		HttpResponse<String> created = send("POST", "/milestones",
			"{\"label\": \"v1\", \"description\": \"first\", \"status\": \"IN_PROGRESS\", \"endDate\": \"2030-01-31\"}");
		assertThat(created.statusCode()).isEqualTo(201);
		long id = json(created).get("id").asLong();
		send("POST", "/milestones", "{\"label\": \"v2\", \"endDate\": \"2031-01-31\"}");

		JsonNode patched = json(send("PATCH", "/milestones/" + id, "{\"status\": \"FINISHED\"}"));
		assertThat(patched.get("status").asString()).isEqualTo("FINISHED");
		JsonNode read = json(send("GET", "/milestones/" + id, null));
		assertThat(read.get("label").asString()).isEqualTo("v1");
		// A milestone made through the admin API has the range GLOBAL.
		assertThat(read.get("range").asString()).isEqualTo("GLOBAL");
		assertThat(json(send("GET", "/milestones", null)).at("/page/totalElements").asInt()).isEqualTo(2);

		// Labels are unique, so renaming v1 to v2 is refused, naming the label field.
		HttpResponse<String> taken = send("PATCH", "/milestones/" + id, "{\"label\": \"v2\"}");
		assertThat(taken.statusCode()).isEqualTo(400);
		assertThat(json(taken).findValuesAsString("field_name")).contains("label");

		assertThat(send("DELETE", "/milestones/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/milestones/" + id, null).statusCode()).isEqualTo(404);
	}
}
