package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.JsonNode;

class RestLicenseInfoControllerTest extends AdminApiTestBase {

	/**
	 * With no licence installed, the report still answers 200. It says the licence is not valid
	 * and gives no users and no plug-ins.
	 */
	@Test
	void withoutLicenceTheReportSaysNotValid() throws Exception {
		HttpResponse<String> response = send("GET", "/license/info", null);
		assertThat(response.statusCode()).isEqualTo(200);
		JsonNode info = json(response);
		assertThat(info.get("valid_license").asBoolean()).isFalse();
		assertThat(info.get("max_users").asInt()).isZero();
		assertThat(info.get("license_plugins").isEmpty()).isTrue();
		assertThat(info.at("/_links/self/href").asString()).endsWith("/license/info");
	}
}
