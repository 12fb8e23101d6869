package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import tools.jackson.databind.JsonNode;

class RestAdminUserControllerTest extends AdminApiTestBase {

	@Autowired
	JdbcTemplate jdbc;

	@Test
	void teamsAndTokensOfAUser() throws Exception {
		// The party row comes first, and the team reuses its PARTY_ID 900.
		jdbc.update("insert into CORE_PARTY (PARTY_ID) values (900)");
		jdbc.update("insert into CORE_TEAM (PARTY_ID, NAME, CREATED_BY, CREATED_ON) values (900, 'QA', 'admin', CURRENT_TIMESTAMP)");

		JsonNode admin = json(send("GET", "/users/login/admin", null));
		assertThat(admin.get("login").asString()).isEqualTo("admin");
		long userId = admin.get("id").asLong();

		// Teams are named in the query, not by id.
		assertThat(send("POST", "/users/login/admin/teams?teamNames=QA", null).statusCode()).isEqualTo(204);
		assertThat(json(send("GET", "/users/login/admin/teams", null)).findValuesAsString("name")).containsExactly("QA");
		assertThat(send("DELETE", "/users/login/admin/teams?teamNames=QA", null).statusCode()).isEqualTo(204);
		assertThat(json(send("GET", "/users/login/admin/teams", null)).findValuesAsString("name")).isEmpty();

		HttpResponse<String> created = send("POST", "/users/" + userId + "/tokens",
			"{\"name\": \"ci\", \"permissions\": \"READ\", \"expiry_date\": \"2099-01-01\"}");
		assertThat(created.statusCode()).isEqualTo(201);
		assertThat(json(created).get("generated_token").asString()).contains(".");
		long tokenId = json(created).get("id").asLong();
		// The token list is paged, and totalElements counts this user's tokens.
		assertThat(json(send("GET", "/users/" + userId + "/tokens", null)).at("/page/totalElements").asInt()).isEqualTo(1);
		assertThat(send("DELETE", "/users/tokens/" + tokenId, null).statusCode()).isEqualTo(204);
		assertThat(json(send("GET", "/users/" + userId + "/tokens", null)).at("/page/totalElements").asInt()).isZero();

		HttpResponse<String> refused = send("POST", "/users/" + userId + "/tokens",
			"{\"name\": \"ci\", \"permissions\": \"ALL\", \"expiry_date\": \"2099-01-01\"}");
		assertThat(refused.statusCode()).isEqualTo(400);
		assertThat(json(refused).findValuesAsString("field_name")).containsExactly("permissions");
		// An unknown user id gives 404, not an empty page.
		assertThat(send("GET", "/users/999/tokens", null).statusCode()).isEqualTo(404);
	}
}
