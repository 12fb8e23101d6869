package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class RestInfoListItemControllerTest extends AdminApiTestBase {

	@Test
	void createReadUpdateDelete() throws Exception {
		// A list whose only item, Small, is the default.
		long listId = json(send("POST", "/info-lists", "{\"label\": \"Sizes\", \"code\": \"SIZES\", \"items\": ["
			+ "{\"label\": \"Small\", \"code\": \"S\", \"default\": true, \"icon_name\": \"noicon\"}]}")).get("id").asLong();

		HttpResponse<String> added = send("POST", "/info-lists/" + listId + "/items",
			"{\"label\": \"Large\", \"code\": \"L\", \"icon_name\": \"\", \"colour\": \"#000000\"}");
		assertThat(added.statusCode()).isEqualTo(201);
		long id = json(added).get("id").asLong();
		assertThat(json(added).get("icon_name").asString()).isEqualTo("noicon");
		// The item carries its list, so the list's code can be read off it.
		assertThat(json(added).at("/info_list/code").asString()).isEqualTo("SIZES");

		JsonNode patched = json(send("PATCH", "/info-list-items/" + id, "{\"label\": \"Big\", \"default\": true}"));
		assertThat(patched.get("default").asBoolean()).isTrue();
		JsonNode read = json(send("GET", "/info-list-items/" + id, null));
		assertThat(read.get("label").asString()).isEqualTo("Big");
		assertThat(read.at("/_links/self/href").asString()).endsWith("/info-list-items/" + id);

		// the default item cannot be deleted; once another one is the default, it can
		assertThat(send("DELETE", "/info-list-items/" + id, null).statusCode()).isEqualTo(400);
		// Small is the first item of the list.
		long small = json(send("GET", "/info-lists/" + listId, null)).at("/items/0/id").asLong();
		send("PATCH", "/info-list-items/" + small, "{\"default\": true}");
		assertThat(send("DELETE", "/info-list-items/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/info-list-items/" + id, null).statusCode()).isEqualTo(404);
		// Small is the list's only item now, and this patch, which takes its default flag away, is
		// refused.
		assertThat(send("PATCH", "/info-list-items/" + small, "{\"code\": \"SIZES_S\", \"default\": false}").statusCode()).isEqualTo(400);
	}
}
