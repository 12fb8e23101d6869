package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class RestCustomFieldControllerTest extends AdminApiTestBase {

	@Test
	void createReadUpdateDelete() throws Exception {
		HttpResponse<String> created = send("POST", "/custom-fields", "{\"name\": \"Browser\", \"label\": \"Browser\", \"code\": \"BROWSER\","
			+ " \"inputType\": \"DROPDOWN_LIST\", \"options\": [{\"label\": \"firefox\", \"code\": \"FF\"}, {\"label\": \"chrome\", \"code\": \"CH\"}]}");
		assertThat(created.statusCode()).as(created.body()).isEqualTo(201);
		long id = json(created).get("id").asLong();
		// A second field, so the list check below holds more than one. The status is not checked.
		send("POST", "/custom-fields", "{\"name\": \"Effort\", \"label\": \"Effort\", \"code\": \"EFFORT\", \"inputType\": \"NUMERIC\"}");

		assertThat(send("POST", "/custom-fields/" + id + "/options", "{\"label\": \"edge\", \"code\": \"ED\"}").statusCode()).isEqualTo(201);
		// An option is addressed by its current label. The next call must therefore use
		// "chromium".
		send("PATCH", "/custom-fields/" + id + "/options/chrome/label/chromium", null);
		// The colour goes in the path without '#'; it reads back as "#FF0000".
		send("PATCH", "/custom-fields/" + id + "/options/chromium/color/FF0000", null);
		assertThat(send("DELETE", "/custom-fields/" + id + "/options/firefox", null).statusCode()).isEqualTo(204);
		// The empty options list leaves the existing options in place: "chromium" and "edge"
		// remain.
		JsonNode updated = json(send("PATCH", "/custom-fields/" + id, "{\"name\": \"Web browser\", \"label\": \"Browser\", \"code\": \"BROWSER\","
			+ " \"inputType\": \"DROPDOWN_LIST\", \"optional\": false, \"options\": []}"));
		assertThat(updated.get("name").asString()).isEqualTo("Web browser");

		JsonNode read = json(send("GET", "/custom-fields/" + id, null));
		assertThat(read.get("optional").asBoolean()).isFalse();
		// Order is kept: the renamed option stays ahead of the one added later.
		assertThat(read.get("options").findValuesAsString("label")).containsExactly("chromium", "edge");
		// After "firefox" is removed, index 0 is "chromium".
		assertThat(read.get("options").get(0).get("colour").asString()).isEqualTo("#FF0000");
		assertThat(json(send("GET", "/custom-fields", null)).findValuesAsString("name")).contains("Web browser", "Effort");

		assertThat(send("DELETE", "/custom-fields/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/custom-fields/" + id, null).statusCode()).isEqualTo(404);
	}

	@Test
	void optionRenamedTogetherWithItsCodeAndColour() throws Exception {
		HttpResponse<String> created = send("POST", "/custom-fields", "{\"name\": \"Device\", \"label\": \"Device\", \"code\": \"DEVICE\","
			+ " \"inputType\": \"DROPDOWN_LIST\", \"options\": [{\"label\": \"phone\", \"code\": \"PH\"}]}");
		long id = json(created).get("id").asLong();

		// One PATCH, addressed by the old label, changes label, code and colour together.
		HttpResponse<String> updated = send("PATCH", "/custom-fields/" + id + "/options/phone",
			"{\"label\": \"mobile\", \"code\": \"MO\", \"colour\": \"#00FF00\"}");
		assertThat(updated.statusCode()).as(updated.body()).isEqualTo(200);

		JsonNode option = json(send("GET", "/custom-fields/" + id, null)).get("options").get(0);
		assertThat(option.get("label").asString()).isEqualTo("mobile");
		assertThat(option.get("code").asString()).isEqualTo("MO");
		assertThat(option.get("colour").asString()).isEqualTo("#00FF00");
	}

	@Test
	void wrongBodyOrUnknownIdRefused() throws Exception {
		String field = "{\"name\": \"OS\", \"label\": \"OS\", \"code\": \"OS\", \"inputType\": \"PLAIN_TEXT\"}";
		assertThat(send("POST", "/custom-fields", field).statusCode()).isEqualTo(201);
		// The same field created twice is refused with 400.
		assertThat(send("POST", "/custom-fields", field).statusCode()).isEqualTo(400);
		assertThat(send("PATCH", "/custom-fields/999", field).statusCode()).isEqualTo(404);
	}
}
