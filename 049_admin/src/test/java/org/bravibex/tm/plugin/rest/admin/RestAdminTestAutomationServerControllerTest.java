package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class RestAdminTestAutomationServerControllerTest extends AdminApiTestBase {

	private static final String SERVER = "{\"name\": \"orchestrator\", \"url\": \"http://localhost:1/\", \"kind\": \"squashAutom\"}";

	@Test
	void createReadUpdateDeleteWithCredentialsAndVariables() throws Exception {
		// Switching off succeeds only while no server exists; then creation is refused with 403.
		if (send("POST", "/test-automation-servers/activate?enabled=false", null).statusCode() == 204) {
			assertThat(send("POST", "/test-automation-servers", SERVER).statusCode()).isEqualTo(403);
		} // else other tests' servers keep the feature on (409)
		// The feature must be on for the rest of this test.
		assertThat(send("POST", "/test-automation-servers/activate?enabled=true", null).statusCode()).isEqualTo(204);

		HttpResponse<String> created = send("POST", "/test-automation-servers", SERVER);
		assertThat(created.statusCode()).as(created.body()).isEqualTo(201);
		long id = json(created).get("id").asLong();
		assertThat(json(send("GET", "/test-automation-servers/" + id, null)).get("kind").asString()).isEqualTo("squashAutom");

		// observerUrl and manualSlaveSelection travel with the PATCH, and the answer must reflect
		// them at once.
		HttpResponse<String> patched = send("PATCH", "/test-automation-servers/" + id,
			"{\"name\": \"renamed\", \"observerUrl\": \"http://localhost:2/\", \"manualSlaveSelection\": true}");
		assertThat(json(patched).get("manualSlaveSelection").asBoolean()).as(patched.body()).isTrue();
		assertThat(json(send("GET", "/test-automation-servers/" + id, null)).get("name").asString()).isEqualTo("renamed");

		// The status is not checked here; the GET below proves the token was stored.
		send("POST", "/test-automation-servers/" + id + "/credentials", "{\"_type\": \"token-auth-credentials\", \"token\": \"t0k\"}");
		assertThat(json(send("GET", "/test-automation-servers/" + id + "/credentials", null)).get("token").asString()).isEqualTo("t0k");

		// The variable must exist before it can be bound to the server.
		long ev = json(send("POST", "/environment-variables", "{\"name\": \"TA_BROWSER\", \"inputType\": \"PLAIN_TEXT\"}")).get("id").asLong();
		String binding = "/test-automation-servers/" + id + "/environment-variables/" + ev;
		assertThat(send("POST", binding, null).statusCode()).isEqualTo(200);
		assertThat(json(send("POST", binding + "/value", "{\"value\": \"firefox\"}")).get("value").asString()).isEqualTo("firefox");
		assertThat(send("DELETE", binding, null).statusCode()).isEqualTo(204);

		// This server still exists, so switching off gives 409. Deletion therefore comes after
		// this check.
		assertThat(send("POST", "/test-automation-servers/activate?enabled=false", null).statusCode()).isEqualTo(409);
		assertThat(send("DELETE", "/test-automation-servers/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/test-automation-servers/" + id, null).statusCode()).isEqualTo(404);
	}

	@Test
	void wrongBodyOrUnknownIdRefused() throws Exception {
		// The status is ignored: the feature may already be on from a previous test.
		send("POST", "/test-automation-servers/activate?enabled=true", null);
		HttpResponse<String> wrong = send("POST", "/test-automation-servers", "{\"url\": \"http://localhost:1/\", \"kind\": \"unknown\"}");
		assertThat(wrong.statusCode()).isEqualTo(400);
		// The missing name and the unknown kind are each reported under field_name.
		assertThat(json(wrong).findValuesAsString("field_name")).contains("name", "kind");

		assertThat(send("PATCH", "/test-automation-servers/999", "{\"name\": \"x\"}").statusCode()).isEqualTo(404);
		HttpResponse<String> credentials = send("POST", "/test-automation-servers/999/credentials",
			"{\"_type\": \"token-auth-credentials\", \"token\": \"t\"}");
		// An unknown server id for credentials is reported as a field error on "id". The status is
		// not asserted.
		assertThat(json(credentials).findValuesAsString("field_name")).as(credentials.body()).contains("id");
	}
}
