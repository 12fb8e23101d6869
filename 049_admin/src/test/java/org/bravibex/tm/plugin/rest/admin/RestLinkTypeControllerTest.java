package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class RestLinkTypeControllerTest extends AdminApiTestBase {

	/**
	 * Link types have a code for each role. Lookups by code match either role.
	 */
	@Test
	void createReadUpdateDelete() throws Exception {
		HttpResponse<String> created = send("POST", "/requirement-link-types",
			"{\"role1\": \"parent\", \"role1Code\": \"PARENT\", \"role2\": \"child\", \"role2Code\": \"CHILD\"}");
		assertThat(created.statusCode()).isEqualTo(201);
		long id = json(created).get("id").asLong();

		// CHILD is a role2 code. The lookup by code gives one entity, not a page.
		JsonNode byCode = json(send("GET", "/requirement-link-types?codeRole=CHILD", null));
		assertThat(byCode.get("id").asLong()).isEqualTo(id);
		assertThat(byCode.at("/_links/self/href").asString()).endsWith("/requirement-link-types/" + id);

		JsonNode patched = json(send("PATCH", "/requirement-link-types/" + id,
			"{\"role1\": \"father\", \"role1Code\": \"FATHER\", \"role2\": \"son\", \"role2Code\": \"SON\"}"));
		assertThat(patched.get("role1Code").asString()).isEqualTo("FATHER");
		assertThat(json(send("GET", "/requirement-link-types/" + id, null)).get("role2").asString()).isEqualTo("son");

		assertThat(send("DELETE", "/requirement-link-types/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/requirement-link-types/" + id, null).statusCode()).isEqualTo(404);
	}

	@Test
	void wrongBodyOrUnknownIdRefused() throws Exception {
		send("POST", "/requirement-link-types", "{\"role1\": \"a\", \"role1Code\": \"A1\", \"role2\": \"b\", \"role2Code\": \"B1\"}");
		// The request reuses the role1 code A1 and leaves out role2. Both faults come back in the
		// same 400.
		HttpResponse<String> taken = send("POST", "/requirement-link-types", "{\"role1\": \"a\", \"role1Code\": \"A1\", \"role2Code\": \"C1\"}");
		assertThat(taken.statusCode()).isEqualTo(400);
		assertThat(json(taken).findValuesAsString("field_name")).contains("role1Code", "role2");

		// An unknown id gives 404, even when the body is partial.
		assertThat(send("PATCH", "/requirement-link-types/999", "{\"role1\": \"x\"}").statusCode()).isEqualTo(404);
	}
}
