package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

/**
 * CRUD of info lists over the admin API. A list code may be used only once.
 */
class RestInfoListControllerTest extends AdminApiTestBase {

	/**
	 * A list with two items. Red is the default item.
	 */
	static final String COLOURS = "{\"label\": \"Colours\", \"code\": \"COLOURS\", \"description\": \"paint\", \"items\": ["
		+ "{\"label\": \"Red\", \"code\": \"RED\", \"default\": true, \"icon_name\": \"noicon\", \"colour\": \"#ff0000\"},"
		+ "{\"label\": \"Blue\", \"code\": \"BLUE\", \"icon_name\": \"noicon\", \"colour\": \"#0000ff\"}]}";

	@Test
	void createReadUpdateDelete() throws Exception {
		HttpResponse<String> created = send("POST", "/info-lists", COLOURS);
		assertThat(created.statusCode()).isEqualTo(201);
		long id = json(created).get("id").asLong();
		assertThat(json(created).at("/_links/self/href").asString()).endsWith("/info-lists/" + id);

		// The item array is read by position: the empty object leaves Red as it was, and the
		// second entry renames Blue, so the read gives Red and Navy.
		JsonNode patched = json(send("PATCH", "/info-lists/" + id, "{\"label\": \"Paints\", \"items\": [{}, {\"label\": \"Navy\"}]}"));
		assertThat(patched.get("label").asString()).isEqualTo("Paints");
		JsonNode read = json(send("GET", "/info-lists/" + id, null));
		assertThat(read.get("items").findValuesAsString("label")).containsExactly("Red", "Navy");
		assertThat(json(send("GET", "/info-lists", null)).findValuesAsString("code")).contains("COLOURS");

		assertThat(send("DELETE", "/info-lists/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/info-lists/" + id, null).statusCode()).isEqualTo(404);
	}

	@Test
	void wrongBodyOrUnknownIdRefused() throws Exception {
		// The item codes are changed as well as the list code, so the list code TAKEN is the only
		// clash the next POST meets.
		send("POST", "/info-lists", COLOURS.replace("COLOURS", "TAKEN").replace("RED", "R2").replace("BLUE", "B2"));
		HttpResponse<String> taken = send("POST", "/info-lists", "{\"label\": \"Again\", \"code\": \"TAKEN\"}");
		assertThat(taken.statusCode()).isEqualTo(400);
		// The refusal names the code that is already used.
		assertThat(json(taken).get("message").asString()).contains("TAKEN");

		assertThat(send("GET", "/info-lists/999", null).statusCode()).isEqualTo(404);
	}
}
