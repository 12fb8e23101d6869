package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * No plug-in here tells an ultimate licence: the prompt routes refuse their work, after the checks of the body.
 */
class RestPromptControllerTest extends AdminApiTestBase {

	@Test
	void refusedWithoutUltimateLicenceAfterTheChecks() throws Exception {
		HttpResponse<String> read = send("GET", "/prompts/1", null);
		assertThat(read.statusCode()).isEqualTo(500);
		assertThat(json(read).get("message").asString()).contains("ultimate licence");
		assertThat(send("DELETE", "/prompts/1", null).statusCode()).isEqualTo(500);

		HttpResponse<String> wrong = send("POST", "/prompts", "{\"name\": \"p\", \"system_prompt_template\": \"{{#if}}\"}");
		assertThat(wrong.statusCode()).isEqualTo(400);
		assertThat(json(wrong).findValuesAsString("field_name")).contains("promptSetId", "systemPromptTemplate", "userPromptTemplate");
	}
}
