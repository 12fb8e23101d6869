package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnector;
import org.bravibex.tm.service.spi.AdvancedBugTrackerConnectorProvider;

import tools.jackson.databind.JsonNode;

/**
 * Importing this registers the provider, so kind "standin" is known when trackers are created.
 */
@Import(RestBugTrackerControllerTest.LoadedConnector.class)
class RestBugTrackerControllerTest extends AdminApiTestBase {

	/** A loaded bug-tracker plug-in of kind "standin", which authenticates by login and password. */
	@TestConfiguration
	static class LoadedConnector {
		@Bean
		AdvancedBugTrackerConnectorProvider standinProvider() {
			AdvancedBugTrackerConnector connector = mock(AdvancedBugTrackerConnector.class);
			// Only BASIC_AUTH is supported, so token credentials are refused later.
			when(connector.getSupportedAuthProtocols()).thenReturn(new AuthenticationProtocol[] {AuthenticationProtocol.BASIC_AUTH});
			return new AdvancedBugTrackerConnectorProvider() {
				// This must equal the "kind" sent in the request bodies.
				public String getBugTrackerKind() { return "standin"; }
				public String getLabel() { return "Stand-in"; }
				public AdvancedBugTrackerConnector createConnector(BugTracker bugTracker) { return connector; }
			};
		}
	}

	@Test
	void createReadUpdateDeleteWithCredentials() throws Exception {
		// "_type" tells the kind of body. Policy and protocol must be given, or creation fails as
		// below.
		HttpResponse<String> created = send("POST", "/bug-trackers", "{\"_type\": \"bug-tracker\", \"name\": \"tracker\", "
			+ "\"url\": \"http://localhost:1/\", \"kind\": \"standin\", \"authenticationPolicy\": \"APP_LEVEL\", "
			+ "\"authenticationProtocol\": \"BASIC_AUTH\"}");
		assertThat(created.statusCode()).as(created.body()).isEqualTo(201);
		long id = json(created).get("id").asLong();

		assertThat(json(send("GET", "/bug-trackers/" + id, null)).get("kind").asString()).isEqualTo("standin");
		assertThat(json(send("GET", "/bug-trackers/kind/standin", null)).findValuesAsString("name")).containsExactly("tracker");

		JsonNode patched = json(send("PATCH", "/bug-trackers/" + id, "{\"name\": \"renamed\", \"iframeFriendly\": true}"));
		assertThat(patched.get("name").asString()).isEqualTo("renamed");
		// The boolean is read back as text, so it compares to "true".
		assertThat(json(send("GET", "/bug-trackers", null)).findValuesAsString("iframeFriendly")).containsExactly("true");

		// Basic credentials are accepted because the connector supports BASIC_AUTH.
		assertThat(send("POST", "/bug-trackers/" + id + "/credentials",
			"{\"_type\": \"basic-auth-credentials\", \"username\": \"bot\", \"password\": \"secret\"}").statusCode()).isEqualTo(200);
		assertThat(json(send("GET", "/bug-trackers/" + id + "/credentials", null)).get("username").asString()).isEqualTo("bot");

		assertThat(send("DELETE", "/bug-trackers/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/bug-trackers/" + id, null).statusCode()).isEqualTo(404);
	}

	@Test
	void wrongBodyOrUnknownIdRefused() throws Exception {
		HttpResponse<String> wrong = send("POST", "/bug-trackers",
			"{\"_type\": \"bug-tracker\", \"name\": \"other\", \"url\": \"http://localhost:1/\", \"kind\": \"unknown\"}");
		assertThat(wrong.statusCode()).isEqualTo(400);
		// The unknown kind and the missing policy and protocol are each reported.
		assertThat(json(wrong).findValuesAsString("field_name")).contains("kind", "authenticationPolicy", "authenticationProtocol");

		HttpResponse<String> created = send("POST", "/bug-trackers", "{\"_type\": \"bug-tracker\", \"name\": \"basic\", "
			+ "\"url\": \"http://localhost:1/\", \"kind\": \"standin\", \"authenticationPolicy\": \"USER\", "
			+ "\"authenticationProtocol\": \"BASIC_AUTH\"}");
		long id = json(created).get("id").asLong();
		HttpResponse<String> token = send("POST", "/bug-trackers/" + id + "/credentials",
			"{\"_type\": \"token-auth-credentials\", \"token\": \"t\"}");
		// Token credentials do not fit BASIC_AUTH, so they are refused as an error on "_type".
		assertThat(token.statusCode()).isEqualTo(400);
		assertThat(json(token).findValuesAsString("field_name")).contains("_type");

		// An unknown id gives 404 before the body is applied.
		assertThat(send("PATCH", "/bug-trackers/999", "{\"description\": \"x\"}").statusCode()).isEqualTo(404);
	}
}
