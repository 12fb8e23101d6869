package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * No plug-in here tells an ultimate licence: the AI server routes refuse their work, after the checks of the body.
 */
class RestAiServerControllerTest extends AdminApiTestBase {

	@Test
	void refusedWithoutUltimateLicence() throws Exception {
		HttpResponse<String> list = send("GET", "/ai-servers", null);
		assertThat(list.statusCode()).isEqualTo(500);
		assertThat(json(list).get("message").asString()).contains("ultimate licence");

		HttpResponse<String> created = send("POST", "/ai-servers",
			"{\"name\": \"gpt\", \"url\": \"http://localhost:1/v1\", \"provider\": \"OPEN_AI\", \"model_name\": \"gpt-4o\"}");
		assertThat(created.statusCode()).isEqualTo(500);
		assertThat(json(created).get("message").asString()).contains("ultimate licence");
	}

	@Test
	void wrongBodyRefused() throws Exception {
		HttpResponse<String> wrong = send("POST", "/ai-servers", "{\"url\": \"not a url\", \"provider\": \"NONE\"}");
		assertThat(wrong.statusCode()).isEqualTo(400);
		assertThat(json(wrong).findValuesAsString("field_name")).contains("name", "url", "provider", "modelName");
	}
}
