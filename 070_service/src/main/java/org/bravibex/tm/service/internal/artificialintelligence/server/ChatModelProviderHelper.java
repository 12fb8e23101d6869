/*
 * Builds a langchain4j ChatModel for a configured AI server, choosing one builder per provider
 * value of the AiServerDto. Most builders take the server URL, the model name and the token from
 * TokenAuthCredentials. For the five built-in providers, tuning values from the configuration are
 * copied only when they are non-null, so absent values leave the builder's own defaults in place.
 * Retries fall back to DEFAULT_MAX_RETRIES and the timeout to DEFAULT_TIMEOUT_SECONDS where those
 * are applied. The admin-side and user-side entry points differ only in a flag that decides which
 * exceptions the Gemini credential checks throw.
 */
package org.bravibex.tm.service.internal.artificialintelligence.server;

import com.google.auth.oauth2.GoogleCredentials;

import dev.langchain4j.model.anthropic.AnthropicChatModel;
import dev.langchain4j.model.azure.AzureOpenAiChatModel;
import dev.langchain4j.model.chat.ChatModel;
import dev.langchain4j.model.google.genai.GoogleGenAiChatModel;
import dev.langchain4j.model.mistralai.MistralAiChatModel;
import dev.langchain4j.model.openai.OpenAiChatModel;
import dev.langchain4j.model.openai.OpenAiChatRequestParameters;

import io.micrometer.common.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.exception.artificialintelligence.server.AiServerAuthenticationErrorException;
import org.bravibex.tm.exception.artificialintelligence.server.AiServerCouldNotExecuteRequestException;
import org.bravibex.tm.exception.artificialintelligence.server.GeminiEnterpriseAgentPlatformCredentialsNotJsonException;
import org.bravibex.tm.service.feature.experimental.ExperimentalFeatureManager;
import org.bravibex.tm.service.internal.artificialintelligence.server.custom.CustomChatModel;
import org.bravibex.tm.service.internal.artificialintelligence.server.custom.CustomChatModelBuilder;
import org.bravibex.tm.service.internal.display.dto.aiserver.AbstractAiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerDto;
import org.bravibex.tm.service.internal.display.dto.aiserver.CustomAiServerConfiguration;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.json.JsonMapper;

@Service
public final class ChatModelProviderHelper {

    /**
     * Default timeout, in seconds, for every builder that goes through configureTimeout.
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 120;

    /**
     * Retry count set when the configuration leaves maxRetries null; zero means a failed call is
     * not retried.
     */
    private static final int DEFAULT_MAX_RETRIES = 0;

    private static final Logger LOGGER = LoggerFactory.getLogger(ChatModelProviderHelper.class);

    /**
     * Shared mapper used only to check that a Gemini credential token parses as JSON; the parsed
     * tree is thrown away.
     */
    private static final JsonMapper JSON_MAPPER = JsonMapper.builder().build();

    /**
     * Consulted on each Azure build, so a change to the feature flag affects only models built
     * after it.
     */
    private final ExperimentalFeatureManager experimentalFeatureManager;

    public ChatModelProviderHelper(ExperimentalFeatureManager experimentalFeatureManager) {
        this.experimentalFeatureManager = experimentalFeatureManager;
    }

    /**
     * The admin-side flag lets Gemini credential failures surface the JSON-format error or the
     * underlying exception message.
     */
    public ChatModel buildChatModelForAiServerAdminSide(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        return getChatModel(aiServerDto, credentials, true);
    }

    /**
     * The user-side flag turns each Gemini credential failure into
     * AiServerAuthenticationErrorException, with no detail.
     */
    public ChatModel buildChatModelForAiServerUserSide(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        return getChatModel(aiServerDto, credentials, false);
    }

    /**
     * Only the Gemini branch uses isAdminSide. Any provider value without a case reaches the
     * default branch and fails with IllegalArgumentException.
     */
    private ChatModel getChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials, boolean isAdminSide) {
        return switch (aiServerDto.getProvider()) {
            case ANTHROPIC -> getAnthropicChatModel(aiServerDto, credentials);
            case AZURE_OPEN_AI -> getAzureOpenAiChatModel(aiServerDto, credentials);
            case CUSTOM -> getCustomChatModel(aiServerDto, credentials);
            case GEMINI_ENTERPRISE_AGENT_PLATFORM -> getGeminiEnterpriseAgentPlatformChatModel(aiServerDto, credentials, isAdminSide);
            case MISTRAL_AI -> getMistralAiChatModel(aiServerDto, credentials);
            case OPEN_AI -> getOpenAiChatModel(aiServerDto, credentials);
            default -> throw new IllegalArgumentException("Unsupported AI provider: " + aiServerDto.getProvider());
        };
    }

    private AzureOpenAiChatModel getAzureOpenAiChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        // The cast fails with ClassCastException unless the configuration is an
        // AiServerConfiguration.
        AiServerConfiguration config = (AiServerConfiguration) aiServerDto.getConfiguration();

        AzureOpenAiChatModel.Builder builder = AzureOpenAiChatModel.builder()
            .endpoint(aiServerDto.getUrl())
            .deploymentName(aiServerDto.getModelName())
            .logRequestsAndResponses(true);
        // With the experimental feature on, the token is sent as a bearer credential through
        // StaticBearerTokenCredential; otherwise it is passed as an API key.
        if (experimentalFeatureManager.isEnabled(ExperimentalFeature.USE_BEARER_AUTH_FOR_AZURE_OPEN_AI)) {
            builder.tokenCredential(new StaticBearerTokenCredential(credentials.getToken()));
        } else {
            builder.apiKey(credentials.getToken());
        }
        Optional.ofNullable(config.getApiVersion()).ifPresent(builder::serviceVersion);
        Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
        Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
        // The seed is handed to the builder as a long through longValue.
        Optional.ofNullable(config.getSeed()).ifPresent(p -> builder.seed(p.longValue()));
        Optional.ofNullable(config.getMaxTokens()).ifPresent(builder::maxTokens);
        Optional.ofNullable(config.getMaxCompletionTokens()).ifPresent(builder::maxCompletionTokens);
        // A null maxRetries still sets DEFAULT_MAX_RETRIES explicitly rather than leaving the
        // builder's default; the other providers follow the same pattern.
        Optional.ofNullable(config.getMaxRetries()).ifPresentOrElse(builder::maxRetries, () -> builder.maxRetries(DEFAULT_MAX_RETRIES));
        configureTimeout(config, builder::timeout);
        return builder.build();
    }

    private static AnthropicChatModel getAnthropicChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        AiServerConfiguration config = (AiServerConfiguration) aiServerDto.getConfiguration();
        AnthropicChatModel.AnthropicChatModelBuilder builder = AnthropicChatModel.builder()
            .apiKey(credentials.getToken())
            .modelName(aiServerDto.getModelName())
            .baseUrl(aiServerDto.getUrl())
            .logRequests(true)
            .logResponses(true);
        Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
        Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
        Optional.ofNullable(config.getMaxTokens()).ifPresent(builder::maxTokens);
        // Thinking type and budget are passed through unchecked, so whether they fit together is
        // left to the builder.
        Optional.ofNullable(config.getThinkingType()).ifPresent(builder::thinkingType);
        Optional.ofNullable(config.getThinkingBudgetTokens()).ifPresent(builder::thinkingBudgetTokens);
        Optional.ofNullable(config.getMaxRetries()).ifPresentOrElse(builder::maxRetries, () -> builder.maxRetries(DEFAULT_MAX_RETRIES));
        configureTimeout(config, builder::timeout);
        return builder.build();
    }

    private static GoogleGenAiChatModel getGeminiEnterpriseAgentPlatformChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials, boolean isAdminSide) {
        AiServerConfiguration config = (AiServerConfiguration) aiServerDto.getConfiguration();
        // No base URL is set here; the target comes from region and project id. This provider is
        // also the only one that gets no timeout from configureTimeout.
        GoogleGenAiChatModel.Builder builder = GoogleGenAiChatModel.builder()
            .modelName(aiServerDto.getModelName())
            .location(config.getRegion())
            .projectId(config.getProjectId())
            .logRequests(true)
            .logResponses(true);

        Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
        Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
        Optional.ofNullable(config.getMaxOutputTokens()).ifPresent(builder::maxOutputTokens);
        Optional.ofNullable(config.getSeed()).ifPresent(builder::seed);
        Optional.ofNullable(config.getThinkingLevel()).ifPresent(builder::thinkingLevel);
        Optional.ofNullable(config.getThinkingBudget()).ifPresent(builder::thinkingBudget);
        Optional.ofNullable(config.getMaxRetries()).ifPresentOrElse(builder::maxRetries, () -> builder.maxRetries(DEFAULT_MAX_RETRIES));

        // A null credentials object or a null token skips both checks, and the model is built
        // without explicit Google credentials.
        if (credentials != null && credentials.getToken() != null) {
            try {
                // Parsing first only separates a non-JSON token from other credential errors: an
                // admin gets GeminiEnterpriseAgentPlatformCredentialsNotJsonException, and a user
                // gets the generic authentication error.
                JSON_MAPPER.readTree(credentials.getToken());
            } catch (JacksonException e) {
                LOGGER.error("For Gemini Enterprise Agent Platform, API key must be in JSON format.", e);
                if (isAdminSide) {
                    throw new GeminiEnterpriseAgentPlatformCredentialsNotJsonException();
                }
                throw new AiServerAuthenticationErrorException();
            }
            try {
                // The JSON token is read as Google credentials and given the cloud-platform scope
                // before it is handed to the builder.
                GoogleCredentials googleCredentials = GoogleCredentials
                    .fromStream(new ByteArrayInputStream(credentials.getToken().getBytes(StandardCharsets.UTF_8)))
                    .createScoped("https://www.googleapis.com/auth/cloud-platform");
                builder.googleCredentials(googleCredentials);
            } catch (Exception e) {
                LOGGER.error("Failed to configure Google credentials", e);
                if (isAdminSide) {
                    throw new AiServerCouldNotExecuteRequestException(e.getMessage());
                } else {
                    throw new AiServerAuthenticationErrorException();
                }
            }
        }
        return builder.build();
    }

    private static MistralAiChatModel getMistralAiChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        AiServerConfiguration config = (AiServerConfiguration) aiServerDto.getConfiguration();
        MistralAiChatModel.MistralAiChatModelBuilder builder = MistralAiChatModel.builder()
            .baseUrl(aiServerDto.getUrl())
            .apiKey(credentials.getToken())
            .modelName(aiServerDto.getModelName())
            .logRequests(true)
            .logResponses(true);
        Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
        Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
        Optional.ofNullable(config.getRandomSeed()).ifPresent(builder::randomSeed);
        Optional.ofNullable(config.getMaxTokens()).ifPresent(builder::maxTokens);
        Optional.ofNullable(config.getMaxRetries()).ifPresentOrElse(builder::maxRetries, () -> builder.maxRetries(DEFAULT_MAX_RETRIES));
        configureTimeout(config, builder::timeout);
        return builder.build();
    }

    private static OpenAiChatModel getOpenAiChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        AiServerConfiguration config = (AiServerConfiguration) aiServerDto.getConfiguration();
        OpenAiChatModel.OpenAiChatModelBuilder builder = OpenAiChatModel.builder()
            .apiKey(credentials.getToken())
            .modelName(aiServerDto.getModelName())
            .baseUrl(aiServerDto.getUrl())
            .logRequests(true)
            .logResponses(true);
        Optional.ofNullable(config.getTemperature()).ifPresent(builder::temperature);
        Optional.ofNullable(config.getTopP()).ifPresent(builder::topP);
        Optional.ofNullable(config.getSeed()).ifPresent(builder::seed);
        Optional.ofNullable(config.getMaxCompletionTokens()).ifPresent(builder::maxCompletionTokens);
        Optional.ofNullable(config.getOrganizationId()).ifPresent(builder::organizationId);
        Optional.ofNullable(config.getMaxRetries()).ifPresentOrElse(builder::maxRetries, () -> builder.maxRetries(DEFAULT_MAX_RETRIES));
        configureTimeout(config, builder::timeout);
        // Reasoning effort has no builder field here, so it goes into a default request-parameters
        // object that holds only that value.
        Optional.ofNullable(config.getReasoningEffort())
            .ifPresent(s -> builder.defaultRequestParameters(OpenAiChatRequestParameters.builder().reasoningEffort(s).build()));
        return builder.build();
    }

    private static ChatModel getCustomChatModel(AiServerDto aiServerDto, TokenAuthCredentials credentials) {
        // The custom provider needs a CustomAiServerConfiguration. Its template and JSON paths are
        // passed as given, null or not, and no retry setting is applied.
        CustomAiServerConfiguration config = (CustomAiServerConfiguration) aiServerDto.getConfiguration();
        CustomChatModelBuilder builder = CustomChatModel.builder()
            .baseUrl(aiServerDto.getUrl())
            .apiKey(credentials.getToken())
            .payloadTemplate(config.getPayloadTemplate())
            .answerPath(config.getGeneratedTextJsonPath())
            .inputTokenCountPath(config.getInputTokenCountJsonPath())
            .outputTokenCountPath(config.getOutputTokenCountJsonPath())
            .logRequests(true)
            .logResponses(true);

        // An empty header map leaves the builder's headers untouched instead of setting an empty
        // map.
        Map<String, String> httpHeaders = getHttpHeadersFromConfig(config);
        if (!httpHeaders.isEmpty()) {
            builder.httpHeaders(httpHeaders);
        }
        configureTimeout(config, builder::timeout);
        return builder.build();
    }

    /**
     * Pairs the five header-name slots with their value-template slots by position.
     */
    private static Map<String, String> getHttpHeadersFromConfig(CustomAiServerConfiguration config) {
        Map<String, String> httpHeaders = new HashMap<>();
        final String[] headerNames = {
            config.getHttpHeaderName1(),
            config.getHttpHeaderName2(),
            config.getHttpHeaderName3(),
            config.getHttpHeaderName4(),
            config.getHttpHeaderName5()
        };
        final String[] headerValues = {
            config.getHttpHeaderValueTemplate1(),
            config.getHttpHeaderValueTemplate2(),
            config.getHttpHeaderValueTemplate3(),
            config.getHttpHeaderValueTemplate4(),
            config.getHttpHeaderValueTemplate5()
        };
        // Slots with a blank or null name are skipped, while a value is stored even when it is
        // null or blank. For duplicate names the later slot wins: names X-A and X-A with values v1
        // and v2 give X-A=v2.
        for (int i = 0; i < headerNames.length; i++) {
            if (StringUtils.isNotBlank(headerNames[i])) {
                httpHeaders.put(headerNames[i], headerValues[i]);
            }
        }
        return httpHeaders;
    }

    /**
     * Takes a setter rather than a builder because the builders share no common type. Every
     * provider except Gemini passes its builder's timeout method here.
     */
    private static void configureTimeout(AbstractAiServerConfiguration config, Consumer<Duration> timeoutSetter) {
        // The timeout is counted in seconds: a configured 30 gives Duration.ofSeconds(30), and a
        // null gives 120 seconds.
        int timeout = Optional.ofNullable(config.getTimeout()).orElse(DEFAULT_TIMEOUT_SECONDS);
        timeoutSetter.accept(Duration.ofSeconds(timeout));
    }
}
