package org.bravibex.tm.service.artificialintelligence;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.internal.artificialintelligence.server.ChatModelProviderHelper;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerDto;
import org.bravibex.tm.service.internal.display.dto.aiserver.CustomAiServerConfiguration;

import dev.langchain4j.data.message.SystemMessage;
import dev.langchain4j.data.message.UserMessage;
import dev.langchain4j.model.chat.ChatModel;
import stubs.aiserver.AiServerStub;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * Test cases generated from a requirement by the AI server stand-in, through the chat client that the program builds
 * for an AI server of the OpenAI kind, and of the custom kind.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AiTestCaseGenerationTest {

	/**
	 * A text block, so the requirement ends with a newline.
	 */
	private static final String REQUIREMENT = """
		Generate test cases for the requirement "Login":
		- a user with a valid password is let in
		- a wrong password is refused
		""";

	@TempDir
	static Path dataFolder;

	static AiServerStub aiServer;

	@BeforeAll
	static void startAiServer() throws Exception {
		aiServer = new AiServerStub(0);
		aiServer.start();
	}

	@AfterAll
	static void stopAiServer() {
		aiServer.stop();
	}

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// A database file of this class's own in a JUnit temp folder. Both tests share it.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	ChatModelProviderHelper chatModelProviderHelper;

	@Test
	void generatesTestCasesFromTheRequirementThroughAnOpenAiServer() {
		AiServerDto server = server(AiProvider.OPEN_AI, "http://localhost:" + aiServer.port(), new AiServerConfiguration());
		server.setModelName("gpt-test");

		ChatModel model = chatModelProviderHelper.buildChatModelForAiServerUserSide(server, new TokenAuthCredentials("secret"));
		String answer = model.chat(SystemMessage.from("You write test cases as JSON."), UserMessage.from(REQUIREMENT)).aiMessage().text();

		JsonNode testCases = JsonMapper.builder().build().readTree(answer).get("testCases");
		assertThat(testCases).hasSize(2);
		assertThat(testCases.get(1).get("name").asString()).isEqualTo("Check that a wrong password is refused");
		// The stub keeps every request it got while this class runs, so only the last one belongs
		// to this call.
		AiServerStub.Received received = aiServer.received().getLast();
		assertThat(received.token()).isEqualTo("secret");
		assertThat(received.model()).isEqualTo("gpt-test");
		assertThat(received.messages().getFirst().get("content")).isEqualTo("You write test cases as JSON.");
	}

	@Test
	void customServerFillsItsPayloadTemplateAndReadsTheAnswerAtItsPath() {
		CustomAiServerConfiguration configuration = new CustomAiServerConfiguration();
		configuration.setPayloadTemplate("{\"model\":\"custom\",\"messages\":[{\"role\":\"user\",\"content\":\"{{userMessage}}\"}]}");
		configuration.setHttpHeaderName1("Authorization");
		configuration.setHttpHeaderValueTemplate1("Bearer {{apiKey}}");
		configuration.setGeneratedTextJsonPath("$.choices[0].message.content");
		configuration.setOutputTokenCountJsonPath("$.usage.completion_tokens");
		// Unlike the OpenAI kind, a custom server is given the full endpoint path, not a base URL.
		AiServerDto server = server(AiProvider.CUSTOM, "http://localhost:" + aiServer.port() + "/chat/completions", configuration);

		ChatModel model = chatModelProviderHelper.buildChatModelForAiServerUserSide(server, new TokenAuthCredentials("key2"));
		var response = model.chat(UserMessage.from("Requirement \"quoted\"\n- the total is shown"));

		assertThat(response.aiMessage().text()).contains("\"name\":\"Check that the total is shown\"");
		// Read through the configured usage path. A positive count shows that path was applied.
		assertThat(response.tokenUsage().outputTokenCount()).isPositive();
		assertThat(aiServer.received().getLast().token()).isEqualTo("key2");
		assertThat(aiServer.received().getLast().messages().getFirst().get("content")).startsWith("Requirement \"quoted\"\n");
	}

	/**
	 * The configuration is cast, so anything not derived from AbstractAiServerConfiguration fails
	 * here with a ClassCastException.
	 */
	private static AiServerDto server(AiProvider provider, String url, Object configuration) {
		AiServerDto server = new AiServerDto();
		server.setProvider(provider);
		server.setUrl(url);
		server.setConfiguration((org.bravibex.tm.service.internal.display.dto.aiserver.AbstractAiServerConfiguration) configuration);
		return server;
	}
}
