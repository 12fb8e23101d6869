package org.bravibex.tm.service.internal.artificialintelligence.server.custom;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import com.github.jknack.handlebars.EscapingStrategy;
import com.github.jknack.handlebars.Handlebars;

import dev.langchain4j.data.message.AiMessage;
import dev.langchain4j.data.message.ChatMessage;
import dev.langchain4j.data.message.SystemMessage;
import dev.langchain4j.data.message.UserMessage;
import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.chat.request.ChatRequest;
import dev.langchain4j.model.chat.response.ChatResponse;
import dev.langchain4j.model.output.TokenUsage;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.exception.artificialintelligence.server.AiServerCouldNotExecuteRequestException;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.node.StringNode;

/**
 * Chat client of a custom AI server: the request body is the server's payload template, filled with {{apiKey}},
 * {{systemMessage}} and {{userMessage}} (JSON-escaped, so that they fit in a JSON string); the header values are
 * templates too. The answer and the token counts are read from the response at their JSON paths
 * ("$.a.b[0].c").
 */
public final class CustomChatModel implements ChatModel {

	private static final Logger LOGGER = LoggerFactory.getLogger(CustomChatModel.class);

	private static final JsonMapper JSON_MAPPER = JsonMapper.builder().build();

	/**
	 * There is no HTML escaping, so values go in as given; the message values are JSON-escaped
	 * beforehand.
	 */
	private static final Handlebars HANDLEBARS = new Handlebars().with(EscapingStrategy.NOOP);

	private final CustomChatModelBuilder config;

	private final HttpClient httpClient;

	CustomChatModel(CustomChatModelBuilder config) {
		this.config = config;
		// The same timeout bounds connecting here and the whole request below.
		this.httpClient = HttpClient.newBuilder().connectTimeout(config.timeout).build();
	}

	public static CustomChatModelBuilder builder() {
		return new CustomChatModelBuilder();
	}

	@Override
	public ChatResponse doChat(ChatRequest chatRequest) {
		Map<String, Object> context = new HashMap<>();
		context.put("apiKey", config.apiKey);
		context.put("systemMessage", jsonEscaped(join(chatRequest, SystemMessage.class)));
		context.put("userMessage", jsonEscaped(join(chatRequest, UserMessage.class)));
		try {
			String body = render(config.payloadTemplate, context);
			HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(config.baseUrl))
				.timeout(config.timeout)
				.header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(body));
			for (Map.Entry<String, String> header : config.httpHeaders.entrySet()) {
				request.header(header.getKey(), render(header.getValue(), context));
			}
			if (config.logRequests) {
				LOGGER.debug("Custom AI server request to {}: {}", config.baseUrl, body);
			}
			HttpResponse<String> response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString());
			if (config.logResponses) {
				LOGGER.debug("Custom AI server response {}: {}", response.statusCode(), response.body());
			}
			// Any status from 300 up counts as a failure, redirects included, since HttpClient
			// does not follow redirects by default.
			if (response.statusCode() >= 300) {
				throw new AiServerCouldNotExecuteRequestException("The AI server answered " + response.statusCode() + ": " + response.body());
			}
			JsonNode json = JSON_MAPPER.readTree(response.body());
			JsonNode answer = at(json, config.answerPath);
			// A JSON null at the path counts as no answer.
			if (answer == null || answer.isNull()) {
				throw new AiServerCouldNotExecuteRequestException("No answer at " + config.answerPath + " in the AI server's response");
			}
			// A string answer is taken as it is; an object or a number is taken as its JSON text.
			// A missing or non-numeric token count is null.
			return ChatResponse.builder()
				.aiMessage(AiMessage.from(answer.isString() ? answer.asString() : answer.toString()))
				.tokenUsage(new TokenUsage(count(json, config.inputTokenCountPath), count(json, config.outputTokenCountPath)))
				.build();
		} catch (IOException e) {
			// Errors from the template and from the transport alike become the server-request
			// exception.
			throw new AiServerCouldNotExecuteRequestException(e.getMessage());
		} catch (InterruptedException e) {
			// Restores the interrupt flag so that the calling thread still sees the interruption.
			Thread.currentThread().interrupt();
			throw new AiServerCouldNotExecuteRequestException(e.getMessage());
		}
	}

	/**
	 * Messages of one type are joined by newlines in request order: two system messages "a" and
	 * "b" give "a\nb".
	 */
	private static String join(ChatRequest chatRequest, Class<? extends ChatMessage> type) {
		return chatRequest.messages().stream()
			.filter(type::isInstance)
			.map(message -> message instanceof UserMessage user ? user.singleText() : ((SystemMessage) message).text())
			.collect(Collectors.joining("\n"));
	}

	/**
	 * Writes the value as a JSON string and strips the quotes, so that a"b becomes a\"b, ready to
	 * sit inside quotes in the template.
	 */
	private static String jsonEscaped(String value) {
		String quoted = JSON_MAPPER.writeValueAsString(StringNode.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}

	private static String render(String template, Map<String, Object> context) throws IOException {
		// No template gives an empty body or an empty header value.
		return template == null ? "" : HANDLEBARS.compileInline(template).apply(context);
	}

	private static Integer count(JsonNode json, String path) {
		JsonNode node = at(json, path);
		return node != null && node.isNumber() ? node.asInt() : null;
	}

	/** Follows a path such as "$.choices[0].message.content". */
	static JsonNode at(JsonNode json, String path) {
		if (path == null || path.isBlank()) {
			return null;
		}
		JsonNode node = json;
		String plain = path.startsWith("$") ? path.substring(1) : path;
		// "$.a.b[0].c" becomes ".a.b.[0].c", which gives the steps a, b, [0] and c; the leading
		// empty step is skipped.
		for (String step : plain.replace("[", ".[").split("\\.")) {
			if (step.isEmpty()) {
				continue;
			}
			// path() never returns null: a missing step gives a missing node, which stays missing
			// to the end. An index that is not a number throws NumberFormatException.
			node = step.startsWith("[")
				? node.path(Integer.parseInt(step.substring(1, step.length() - 1)))
				: node.path(step);
		}
		// A missing node becomes null, but an explicit JSON null stays a node.
		return node.isMissingNode() ? null : node;
	}
}
