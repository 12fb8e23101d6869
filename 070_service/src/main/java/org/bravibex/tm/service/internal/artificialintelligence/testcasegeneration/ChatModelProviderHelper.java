/*
 * Builds a LangChain4j chat model for a configured AI server, choosing one of four provider
 * clients by the server's provider value. Each provider path starts a builder from the server's
 * URL, model name and credential token, with request and response logging switched on. It then
 * copies over only those optional tuning values that are non-null in the server's configuration,
 * so the library defaults stay in force for the rest. The helper keeps no state, so calls may come
 * in any order.
 */
package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration;

import dev.langchain4j.model.anthropic.AnthropicChatModel;
import dev.langchain4j.model.azure.AzureOpenAiChatModel;
import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.mistralai.MistralAiChatModel;
import dev.langchain4j.model.openai.OpenAiChatModel;
import dev.langchain4j.model.openai.OpenAiChatRequestParameters;

import java.util.Optional;

import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerDto;

public final class ChatModelProviderHelper {

  private ChatModelProviderHelper() {
    // Throwing here stops instantiation even through reflection, since every member is static.
    throw new IllegalStateException("Utility class");
  }

  /**
   * Providers outside the four listed cases fail with IllegalArgumentException naming the
   * provider. The server's configuration must not be null, because each provider method calls
   * getters on it directly.
   */
  public static ChatModel buildChatModelForAiServer(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
    ChatModel chatModel;

    switch (aiServerDto.getProvider()) {
      case AZURE_OPEN_AI -> chatModel = getAzureOpenAiChatModel(aiServerDto, credentials);
      case ANTHROPIC -> chatModel = getAnthropicChatModel(aiServerDto, credentials);
      case MISTRAL_AI -> chatModel = getMistralAiChatModel(aiServerDto, credentials);
      case OPEN_AI -> chatModel = getOpenAiChatModel(aiServerDto, credentials);
      default ->
          throw new IllegalArgumentException("Unsupported AI provider: " + aiServerDto.getProvider());
    }
    return chatModel;
  }

  private static AzureOpenAiChatModel getAzureOpenAiChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
    AiServerConfiguration config = aiServerDto.getConfiguration();

    var builder = AzureOpenAiChatModel.builder()
        .endpoint(aiServerDto.getUrl())
        .apiKey(credentials.getToken())
        .deploymentName(aiServerDto.getModelName())
        .logRequestsAndResponses(true);

    // For Azure the configured API version becomes the service version, and the model name is used
    // as the deployment name.
    Optional.ofNullable(config.getApiVersion()).ifPresent(builder::serviceVersion);
    Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
    Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
    // The Azure builder receives the seed converted with longValue, whereas the OpenAI path passes
    // the same seed value unchanged.
    Optional.ofNullable(config.getSeed()).ifPresent(seed -> builder.seed(seed.longValue()));
    Optional.ofNullable(config.getMaxTokens()).ifPresent(builder::maxTokens);

    return builder.build();
  }

  private static ChatModel getAnthropicChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
    AiServerConfiguration config = aiServerDto.getConfiguration();

    var builder = AnthropicChatModel.builder()
        .apiKey(credentials.getToken())
        .modelName(aiServerDto.getModelName())
        .baseUrl(aiServerDto.getUrl())
        .logRequests(true)
        .logResponses(true);

    Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
    Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
    Optional.ofNullable(config.getMaxTokens()).ifPresent(builder::maxTokens);
    // Thinking type and budget are applied only on the Anthropic path; other providers ignore
    // these configuration values.
    Optional.ofNullable(config.getThinkingType()).ifPresent(builder::thinkingType);
    Optional.ofNullable(config.getThinkingBudgetTokens()).ifPresent(builder::thinkingBudgetTokens);

    return builder.build();
  }

  private static MistralAiChatModel getMistralAiChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
    AiServerConfiguration config = aiServerDto.getConfiguration();

    var builder = MistralAiChatModel.builder()
        .baseUrl(aiServerDto.getUrl())
        .apiKey(credentials.getToken())
        .modelName(aiServerDto.getModelName())
        .logRequests(true)
        .logResponses(true);

    Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
    Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
    // Mistral reads its own randomSeed value rather than the seed used by Azure and OpenAI, so
    // setting only seed has no effect here.
    Optional.ofNullable(config.getRandomSeed()).ifPresent(builder::randomSeed);
    Optional.ofNullable(config.getMaxTokens()).ifPresent(builder::maxTokens);

    return builder.build();
  }

  private static OpenAiChatModel getOpenAiChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
    AiServerConfiguration config = aiServerDto.getConfiguration();

    var builder = OpenAiChatModel.builder()
        .apiKey(credentials.getToken())
        .modelName(aiServerDto.getModelName())
        .baseUrl(aiServerDto.getUrl())
        .logRequests(true)
        .logResponses(true);

    Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
    Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
    Optional.ofNullable(config.getSeed()).ifPresent(builder::seed);
    // OpenAI takes maxCompletionTokens instead of the maxTokens value the other three providers
    // use.
    Optional.ofNullable(config.getMaxCompletionTokens()).ifPresent(builder::maxCompletionTokens);
    Optional.ofNullable(config.getOrganizationId()).ifPresent(builder::organizationId);
    // Reasoning effort is sent inside a default request-parameters object built with only that one
    // field set, rather than through a direct builder setter.
    Optional.ofNullable(config.getReasoningEffort())
        .ifPresent(reasoningEffort -> builder.defaultRequestParameters(
            OpenAiChatRequestParameters.builder().reasoningEffort(reasoningEffort).build())
        );

    return builder.build();
  }
}
