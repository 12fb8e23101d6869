package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class RestLoginMessageControllerTest extends AdminApiTestBase {

	@Test
	void messagesChangedAndRead() throws Exception {
		assertThat(json(send("PATCH", "/login-message", "{\"message\": \"Welcome in\"}")).get("message").asString()).isEqualTo("Welcome in");
		assertThat(json(send("GET", "/login-message", null)).get("message").asString()).isEqualTo("Welcome in");

		send("PATCH", "/banner-message", "{\"message\": \"Down at noon\"}");
		assertThat(json(send("GET", "/banner-message", null)).get("message").asString()).isEqualTo("Down at noon");

		// An empty body is refused, because message is required.
		assertThat(send("PATCH", "/login-message", "{}").statusCode()).isEqualTo(400);
	}

	@Test
	void systemSettingsChangedAndRead() throws Exception {
		// The size is sent as a string and read back as a string.
		send("POST", "/configuration/upload-size-limit", "{\"size\": \"1024\"}");
		assertThat(json(send("GET", "/configuration/upload-size-limit", null)).get("size").asString()).isEqualTo("1024");
		// The flag goes in the query, with no body. The answer is checked as raw text.
		send("POST", "/configuration/case-insensitive-login?enabled=true", null);
		assertThat(send("GET", "/configuration/case-insensitive-login", null).body()).contains("true");
	}
}
