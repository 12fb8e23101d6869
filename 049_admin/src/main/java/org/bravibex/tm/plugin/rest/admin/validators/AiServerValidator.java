/*
 * Validates admin REST requests that create or update AI server definitions, recording field
 * errors in a Spring BindingResult and passing them to ErrorHandlerHelper.throwIfError at the end
 * of each public entry point. There are three entry points: a patch for legacy servers whose
 * stored provider is NONE, a post for new servers, and a patch for other servers. Each entry point
 * builds its own BeanPropertyBindingResult, so errors never cross requests. The provider string
 * chooses the rules: CUSTOM servers need a payload template and a generated-text JSON path and may
 * not carry vendor tuning options, while other providers may not carry the CUSTOM-only fields and
 * accept each tuning option only for its listed providers. Option fields are Optionals, and the
 * code treats a null Optional as a field left out, an empty one as a field sent without a value,
 * and a present one as a value to check; the patch rules depend on that distinction to leave
 * unsent fields alone.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;
import static org.apache.commons.lang3.StringUtils.isBlank;
import static org.bravibex.tm.domain.aiserver.AiProvider.CUSTOM;
import static org.bravibex.tm.domain.aiserver.AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM;
import static org.bravibex.tm.domain.aiserver.AiProvider.NONE;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.aiserver.DocumentContextSupportedFormat;
import org.bravibex.tm.exception.artificialintelligence.server.MalformedJsonPathException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiServerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiServerOptionsDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.DocumentContextLimitsDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LegacyAiServerDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAiServerService;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.service.artificialintelligence.server.AiServerManagerService;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.jsonpathextractor.JsonPathExtractor;

/**
 * Holds no per-request state: every entry point creates its own binding result, and the fields
 * below are only injected collaborators.
 */
@Component
public class AiServerValidator implements Validator {

	/**
	 * Object names given both to the binding result and to ErrorHandlerHelper.throwIfError; the
	 * legacy patch reuses the patch name.
	 */
	private static final String POST_AI_SERVER = "post-ai-server";
	private static final String PATCH_AI_SERVER = "patch-ai-server";
	private static final String INVALID_VALUE = "Invalid value";
	/**
	 * Builds nested field paths for option errors, so a timeout error lands on "options.timeout"
	 * and the third header template on "options.httpHeaderValueTemplate3".
	 */
	private static final String OPTIONS_PREFIX_FORMATTER = "options.%s";
	private static final String REQUIRED = "required";
	private static final String PROJECT_ID = "projectId";
	private static final String REGION = "region";
	private static final String GENERATED_TEXT_JSON_PATH = "generatedTextJsonPath";
	private static final String INPUT_TOKENS_JSON_PATH = "inputTokenCountJsonPath";
	private static final String OUTPUT_TOKENS_JSON_PATH = "outputTokenCountJsonPath";
	private static final String PAYLOAD_TEMPLATE = "payloadTemplate";
	/**
	 * Number of numbered header name and value-template pairs in the options DTO; every header
	 * loop runs indices 1 through this value, which matches the cases handled by the two index
	 * getters.
	 */
	private static final int HTTP_HEADERS_MAX_NUMBER = 5;
	/**
	 * 1e9 is a double literal cast to int, giving 1000000000, which fits in an int; with MIN_VALUE
	 * of 0, maxRetries is accepted from 0 to 1000000000 inclusive.
	 */
	private static final int MAX_VALUE = (int) 1e9;
	private static final int MIN_VALUE = 0;
	private static final String DOCUMENT_CONTEXT_LIMITS = "documentContextLimits";

	@Inject
	private HelpValidator helpValidator;

	@Inject
	private RestAiServerService aiServerService;

	@Inject
	private JsonPathExtractor jsonPathExtractor;

	@Inject
	private AiServerManagerService aiServerManagerService;

	@Inject
	private AiServerDao aiServerDao;

	/**
	 * Only LegacyAiServerDto is reported as supported, yet validate records nothing, so the rules
	 * in this class run only when one of the named public methods is called.
	 */
	@Override
	public boolean supports(Class<?> aClass) {
		return LegacyAiServerDto.class.equals(aClass);
	}

	@Override
	public void validate(Object o, Errors errors) {
		// validation goes through the dedicated validator methods instead
	}

	/**
	 * Validates a partial update to a legacy server, where every field is optional and only fields
	 * sent as non-null are checked. The server is looked up first, and validateIsLegacyAiServer
	 * then throws ActionException for any non-legacy provider, so such requests stop before field
	 * errors are gathered. A malformed JSON path also stops validation by throwing instead of
	 * adding to the result.
	 */
	public void aiServerLegacyPatchValidator(Long aiServerId, LegacyAiServerDto aiServerDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(aiServerDto, PATCH_AI_SERVER);
		aiServerService.findAiServerById(aiServerId);
		validateIsLegacyAiServer(aiServerId);
		// The name is checked only when it differs from the stored one; otherwise findByName would
		// find this very server and report its own name as taken.
		if (aiServerDto.getName() != null) {
			Optional<AiServer> aiServer = aiServerDao.findById(aiServerId);
			if (aiServer.isPresent() && !aiServer.get().getName().equals(aiServerDto.getName())) {
				validateName(validation, aiServerDto.getName());
			}
		}
		if (aiServerDto.getUrl() != null) {
			validateUrl(validation, aiServerDto.getUrl());
		}
		if (aiServerDto.getJsonPath() != null) {
			validateJsonPathAiServer(validation, aiServerDto);
		}
		if (validation.hasErrors()) {
			errors.add(validation);
		}
		// The list holds at most one BindingResult, added only when it has errors, so an empty
		// list is passed when every check passed.
		ErrorHandlerHelper.throwIfError(aiServerDto, errors, PATCH_AI_SERVER);
	}

	/**
	 * A blank path records the required error through HelpValidator, while a non-blank path
	 * rejected by JsonPathExtractor throws MalformedJsonPathException and bypasses the binding
	 * result.
	 */
	private void validateJsonPathAiServer(final Errors errors, LegacyAiServerDto aiServerDto) {
		if (StringUtils.isBlank(aiServerDto.getJsonPath())) {
			helpValidator.validateAttributes("jsonPath", errors);
		} else if (!jsonPathExtractor.isPathValid(aiServerDto.getJsonPath()) && !aiServerDto.getJsonPath().isEmpty()) {
			throw new MalformedJsonPathException();
		}
	}

	/**
	 * Throws ActionException unless the stored provider is NONE, the value this class treats as
	 * marking a legacy server.
	 */
	public void validateIsLegacyAiServer(Long aiServerId) {
		AiServer aiServer = aiServerDao.getReferenceById(aiServerId);
		if (!NONE.equals(aiServer.getProvider())) {
			throw new ActionException("This endpoint is only available for legacy AI servers.");
		}
	}

	/**
	 * Validates a full creation request, so missing fields count as errors. All checks record into
	 * one binding result, so every problem is reported together rather than only the first. The
	 * raw provider string goes to the later checks unchecked; when it is invalid,
	 * checkOptionsAreValidForProvider skips its provider rules, though model name, CUSTOM-field
	 * and limit checks still run.
	 */
	public void aiServerPostValidator(AiServerDto aiServerDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(aiServerDto, POST_AI_SERVER);
		// Clients may not choose the id: any non-null id is refused with a message saying the
		// database generates it.
		if (aiServerDto.getId() != null) {
			validation.rejectValue("id", "generated value", "This attribute is generated by database. ");
		}
		validateName(validation, aiServerDto.getName());
		// GEMINI_ENTERPRISE_AGENT_PLATFORM servers are addressed through projectId and region options instead of a
		// URL, so the URL is not required for them.
		if (!GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(aiServerDto.getProvider())) {
			validateUrl(validation, aiServerDto.getUrl());
		}
		validateProvider(validation, aiServerDto.getProvider());
		validateModelName(validation, aiServerDto.getModelName(), aiServerDto.getProvider());
		validateOptions(validation, aiServerDto.getOptions(), aiServerDto.getProvider());
		validateDocumentContextLimits(validation, aiServerDto.getDocumentContextLimits(), aiServerDto.getProvider());
		if (validation.hasErrors()) {
			errors.add(validation);
		}
		ErrorHandlerHelper.throwIfError(aiServerDto, errors, POST_AI_SERVER);
	}

	/**
	 * Validates a partial update to a non-legacy server. The effective provider is the one sent,
	 * or the stored one when none is sent. A change of provider makes URL, model name, options and
	 * document context limits go through the creation rules. Without a change, only the fields
	 * that were sent are checked, and options use the patch rules.
	 */
	public void aiServerPatchValidator(Long aiServerId, AiServerDto aiServerDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		BindingResult validation = new BeanPropertyBindingResult(aiServerDto, PATCH_AI_SERVER);
		AiServer aiServer = aiServerService.findAiServerById(aiServerId);
		// Unlike the legacy endpoint, a legacy server here only records an error on id and
		// validation continues, so field errors are reported alongside it.
		checkAndRejectIfLegacyAiServer(validation, aiServer);
		String provider;
		boolean isNewProvider;
		// Example: with OPEN_AI stored, sending "ANTHROPIC" gives provider ANTHROPIC and
		// isNewProvider true, while sending "OPEN_AI" gives false, so an unchanged provider is
		// treated like an omitted one. An invalid string such as "FOO" is recorded as an error but
		// still counts as new.
		if (nonNull(aiServerDto.getProvider())) {
			validateProvider(validation, aiServerDto.getProvider());
			provider = aiServerDto.getProvider();
			isNewProvider = !aiServer.getProvider().name().equals(provider);
		} else {
			provider = aiServer.getProvider().name();
			isNewProvider = false;
		}
		// Same self-match guard as the legacy patch: an unchanged name is never looked up.
		if (aiServerDto.getName() != null && !aiServer.getName().equals(aiServerDto.getName())) {
			validateName(validation, aiServerDto.getName());
		}
		// On a provider change, the URL must be sent again (unless the new provider is
		// GEMINI_ENTERPRISE_AGENT_PLATFORM). A missing URL then fails validateUrl as blank.
		if (!GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider) && (isNewProvider || nonNull(aiServerDto.getUrl()))) {
			validateUrl(validation, aiServerDto.getUrl());
		}
		// A provider change can flip the model name rule between required and forbidden, for
		// example moving to CUSTOM, so the rule is rechecked even when no model name is sent.
		if (isNewProvider || nonNull(aiServerDto.getModelName())) {
			validateModelName(validation, aiServerDto.getModelName(), provider);
		}
		// On a provider change the creation rules run, so GEMINI_ENTERPRISE_AGENT_PLATFORM needs
		// projectId and region sent again, and CUSTOM needs payloadTemplate and
		// generatedTextJsonPath.
		if (isNewProvider) {
			validateOptions(validation, aiServerDto.getOptions(), provider);
		} else if (nonNull(aiServerDto.getOptions())) {
			// The patch variants call getters on options without a null check, so they rely on the
			// nonNull test that guards this branch.
			validateOptionsForPatch(validation, aiServerDto.getOptions(), provider);
		}
		if (isNewProvider || nonNull(aiServerDto.getDocumentContextLimits())) {
			validateDocumentContextLimits(validation, aiServerDto.getDocumentContextLimits(), provider);
		}
		if (validation.hasErrors()) {
			errors.add(validation);
		}
		ErrorHandlerHelper.throwIfError(aiServerDto, errors, PATCH_AI_SERVER);
	}

	private void checkAndRejectIfLegacyAiServer(BindingResult validation, AiServer aiServer) {
		if (NONE.equals(aiServer.getProvider())) {
			validation.rejectValue("id", INVALID_VALUE, "This endpoint is not available for legacy AI servers.");
		}
	}

	/**
	 * A blank name records the required error through HelpValidator; otherwise the trimmed name is
	 * looked up, and any match counts as a duplicate, so surrounding spaces do not get around the
	 * check.
	 */
	private void validateName(final Errors errors, String name) {
		if (isBlank(name)) {
			helpValidator.validateAttributes("name", errors);
		} else {
			if (aiServerDao.findByName(name.trim()) != null) {
				errors.rejectValue("name", INVALID_VALUE, "The name is already used by another server. ");
			}
		}
	}

	/**
	 * A blank URL is reported as missing; format checks on a non-blank URL are left to
	 * HelpValidator.
	 */
	private void validateUrl(final Errors errors, String url) {
		if (isBlank(url)) {
			helpValidator.validateAttributes("url", errors);
		} else {
			helpValidator.validateUrl(url, errors);
		}
	}

	/**
	 * The message lists providers as fixed text, while the check itself goes through
	 * isValidAiProvider and the AiProvider enum.
	 */
	private void validateProvider(final Errors errors, String provider) {
		if (isBlank(provider)) {
			helpValidator.validateAttributes("provider", errors);
		} else {
			if (!isValidAiProvider(provider)) {
				errors.rejectValue("provider", INVALID_VALUE, "The provider %s is not a valid provider. Available providers are: ANTHROPIC, AZURE_OPEN_AI, CUSTOM, GEMINI_ENTERPRISE_AGENT_PLATFORM, MISTRAL_AI, OPEN_AI".formatted(provider));
			}
		}
	}

	/**
	 * NONE is an enum value but is refused before the enum scan, so legacy servers can't be
	 * created through these endpoints. Matching is exact and case-sensitive: "open_ai" fails while
	 * "OPEN_AI" passes.
	 */
	private boolean isValidAiProvider(String provider) {
		if (NONE.name().equals(provider)) {
			return false;
		}
		return Arrays.stream(AiProvider.values()).anyMatch(enumValue -> enumValue.name().equals(provider));
	}

	/**
	 * CUSTOM reverses the rule: every other provider string needs a non-blank model name, while
	 * CUSTOM must leave it blank. The two conditions exclude each other, so at most one error is
	 * recorded, and an invalid provider string counts as non-CUSTOM and needs a name.
	 */
	private void validateModelName(final Errors errors, String modelName, String provider) {
		if (isBlank(modelName) && !isCustomAiServer(provider)) {
			helpValidator.validateAttributes("modelName", errors);
		}
		if (StringUtils.isNotBlank(modelName) && isCustomAiServer(provider)) {
			errors.rejectValue("modelName", INVALID_VALUE, "The model name field should not be provided for custom ai server. To indicate the model name, please use the payload template inside the options of the AI server.");
		}
	}

	private boolean isCustomAiServer(String provider) {
		return CUSTOM.name().equals(provider);
	}

	/**
	 * Chooses on the provider string alone: CUSTOM gets the custom rules, and every other value,
	 * valid or not, gets the standard ones.
	 */
	private void validateOptions(final Errors errors, AiServerOptionsDto options, String provider) {
		if (isCustomAiServer(provider)) {
			validateCustomAiServerOptions(errors, options);
		} else {
			validateAiServerOptions(errors, options, provider);
		}
	}

	private void validateOptionsForPatch(final Errors errors, AiServerOptionsDto options, String provider) {
		if (isCustomAiServer(provider)) {
			validateCustomAiServerOptionsForPatch(errors, options);
		} else {
			validateAiServerOptionsForPatch(errors, options, provider);
		}
	}

	/**
	 * Creation rules for CUSTOM: the generated-text path and payload template are checked even
	 * when options is null, each then giving its required error, while the remaining checks need
	 * an options object and are skipped without one.
	 */
	private void validateCustomAiServerOptions(final Errors errors, AiServerOptionsDto options) {
		validateGeneratedTextJsonPath(errors, options);
		validatePayloadTemplate(errors, options);
		if (nonNull(options)) {
			checkInvalidCustomAiServerOptions(errors, options);
			validateHttpHeaders(errors, options);
			validateTimeout(errors, options.getTimeout(), AiProvider.CUSTOM.name());
			validateTokenJsonPath(errors, options.getInputTokenCountJsonPath(), INPUT_TOKENS_JSON_PATH);
			validateTokenJsonPath(errors, options.getOutputTokenCountJsonPath(), OUTPUT_TOKENS_JSON_PATH);
		}
	}

	/**
	 * Patch rules for CUSTOM, with options known to be non-null: a required field is refused only
	 * when it is sent empty or blank, and is left alone when it is not sent.
	 */
	private void validateCustomAiServerOptionsForPatch(final Errors errors, AiServerOptionsDto options) {
		validateGeneratedTextJsonPathForPatch(errors, options);
		validatePayloadTemplateForPatch(errors, options);
		checkInvalidCustomAiServerOptions(errors, options);
		validateHttpHeaders(errors, options);
		validateTimeout(errors, options.getTimeout(), AiProvider.CUSTOM.name());
		validateTokenJsonPath(errors, options.getInputTokenCountJsonPath(), INPUT_TOKENS_JSON_PATH);
		validateTokenJsonPath(errors, options.getOutputTokenCountJsonPath(), OUTPUT_TOKENS_JSON_PATH);
	}

	/**
	 * Vendor tuning options, projectId, region and maxRetries are refused for CUSTOM, but only
	 * when they carry a value. temperature and topP are refused here, yet no provider rule below
	 * checks them, so every standard provider accepts them.
	 */
	private void checkInvalidCustomAiServerOptions(final Errors errors, AiServerOptionsDto options) {
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getTemperature(), "temperature");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getTopP(), "topP");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getRandomSeed(), "randomSeed");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getSeed(), "seed");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getMaxTokens(), "maxTokens");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getMaxCompletionTokens(), "maxCompletionTokens");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getMaxOutputTokens(), "maxOutputTokens");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getReasoningEffort(), "reasoningEffort");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getOrganizationId(), "organizationId");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getApiVersion(), "apiVersion");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getThinkingType(), "thinkingType");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getThinkingBudgetTokens(), "thinkingBudgetTokens");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getProjectId(), "projectId");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getRegion(), "region");
		checkAndRejectInvalidOptionForCustomAiServer(errors, options.getMaxRetries(), "maxRetries");
	}

	private void checkAndRejectInvalidOptionForCustomAiServer(
		final Errors errors,
		Optional<?> targetOption,
		String fieldName
	) {
		if (checkOptionalIsNotNullOrEmpty(targetOption)) {
			errors.rejectValue(
				OPTIONS_PREFIX_FORMATTER.formatted(fieldName),
				INVALID_VALUE,
				"This option is not valid for custom AI servers."
			);
		}
	}

	/**
	 * Each numbered pair is checked on its own; a header name without a value template is
	 * accepted.
	 */
	private void validateHttpHeaders(Errors errors, AiServerOptionsDto options) {
		for (int i = 1; i <= HTTP_HEADERS_MAX_NUMBER; i++) {
			validateHttpHeaderPair(errors, options, i);
		}
	}

	private void validateHttpHeaderPair(Errors errors, AiServerOptionsDto options, int index) {
		Optional<String> headerName = getHttpHeaderNameByIndex(options, index);
		Optional<String> headerValueTemplate = getHttpHeaderValueTemplateByIndex(options, index);
		validateHttpHeaderValueTemplate(errors, headerValueTemplate, headerName, index);
	}

	private void validateHttpHeaderValueTemplate(
		Errors errors,
		Optional<String> httpHeaderValueTemplate,
		Optional<String> httpHeaderName,
		int index
	) {
		if (checkOptionalIsNotNullOrEmpty(httpHeaderValueTemplate)) {
			checkAndRejectHttpHeaderValueTemplateWithoutHttpHeaderName(
				errors,
				httpHeaderValueTemplate.get(),
				httpHeaderName,
				index
			);
		}
	}

	private void checkAndRejectHttpHeaderValueTemplateWithoutHttpHeaderName(
		Errors errors,
		String httpHeaderValueTemplate,
		Optional<String> httpHeaderName,
		int index
	) {
		if (isInvalidHttpHeaderValueTemplate(httpHeaderValueTemplate, httpHeaderName)) {
			errors.rejectValue(
				OPTIONS_PREFIX_FORMATTER.formatted("httpHeaderValueTemplate" + index),
				REQUIRED,
				"The http header value template requires a corresponding http header name"
			);
		}
	}

	/**
	 * A template is invalid only when its text is non-blank and its matching name is unsent, empty
	 * or blank. Example: template2 "abc" with name2 unsent gives an error on
	 * options.httpHeaderValueTemplate2, while a blank template2 passes whatever name2 holds.
	 */
	private boolean isInvalidHttpHeaderValueTemplate(
		String httpHeaderValueTemplate,
		Optional<String> httpHeaderName
	) {
		if (isBlank(httpHeaderValueTemplate)) {
			return false;
		}
		if (isNull(httpHeaderName) || httpHeaderName.isEmpty() || isBlank(httpHeaderName.get())) {
			return true;
		}
		return false;
	}

	/**
	 * Creation rule: the path is required, so a null options object, an unsent or empty Optional,
	 * or blank text gives the required error; otherwise JsonPathExtractor must accept the path.
	 */
	private void validateGeneratedTextJsonPath(Errors errors, AiServerOptionsDto options) {
		if (isEmptyGeneratedTextJsonPath(options)) {
			rejectEmptyGeneratedTextJsonPath(errors);
		} else if (!jsonPathExtractor.isPathValid(options.getGeneratedTextJsonPath().get())) {
			rejectInvalidGeneratedTextJsonPath(errors);
		}
	}

	private static boolean isEmptyGeneratedTextJsonPath(AiServerOptionsDto options) {
		if (
			isNull(options) ||
			isNull(options.getGeneratedTextJsonPath()) ||
			options.getGeneratedTextJsonPath().isEmpty() ||
			isBlank(options.getGeneratedTextJsonPath().get())
		) {
			return true;
		}
		return false;
	}

	/**
	 * Patch rule: an unsent path is skipped, an empty or blank one gives the required error, and a
	 * non-blank one must be accepted by JsonPathExtractor.
	 */
	private void validateGeneratedTextJsonPathForPatch(Errors errors, AiServerOptionsDto options) {
		if (isEmptyGeneratedTextJsonPathForPatch(options)) {
			rejectEmptyGeneratedTextJsonPath(errors);
		} else if (
			checkOptionalIsNotNullOrEmpty(options.getGeneratedTextJsonPath()) &&
			!jsonPathExtractor.isPathValid(options.getGeneratedTextJsonPath().get())
		) {
			rejectInvalidGeneratedTextJsonPath(errors);
		}
	}

	/**
	 * Unlike the creation check, a null Optional returns false, which lets a patch leave the
	 * stored path alone; only an empty Optional or present blank text returns true.
	 */
	private boolean isEmptyGeneratedTextJsonPathForPatch(AiServerOptionsDto options) {
		if (
			(nonNull(options.getGeneratedTextJsonPath()) && options.getGeneratedTextJsonPath().isEmpty()) ||
			(
				checkOptionalIsNotNullOrEmpty(
					options.getGeneratedTextJsonPath()
				) &&
				isBlank(options.getGeneratedTextJsonPath().get())
			)
		) {
			return true;
		}
		return false;
	}

	private static void rejectInvalidGeneratedTextJsonPath(Errors errors) {
		errors.rejectValue(
			OPTIONS_PREFIX_FORMATTER.formatted(GENERATED_TEXT_JSON_PATH),
			INVALID_VALUE,
			"The json path for the generated text is not valid."
		);
	}

	private static void rejectEmptyGeneratedTextJsonPath(Errors errors) {
		errors.rejectValue(
			OPTIONS_PREFIX_FORMATTER.formatted(GENERATED_TEXT_JSON_PATH),
			REQUIRED,
			"Generated text json path can't be empty for custom AI servers"
		);
	}

	/**
	 * Token count paths are optional: unsent, empty or blank values pass, and only non-blank text
	 * is checked by JsonPathExtractor.
	 */
	private void validateTokenJsonPath(Errors errors, Optional<String> jsonPath, String fieldName) {
		if (checkOptionalIsNotNullOrEmpty(jsonPath)) {
			if (jsonPath.get().isBlank()) {
				return;
			}
			if (!jsonPathExtractor.isPathValid(jsonPath.get())) {
				errors.rejectValue(
					OPTIONS_PREFIX_FORMATTER.formatted(fieldName),
					INVALID_VALUE,
					"The json path for token count is not valid."
				);
			}
		}
	}

	/**
	 * Creation rule: a missing or blank template gives the required error; otherwise HelpValidator
	 * checks the text as a Handlebars template under the key options.payloadTemplate.
	 */
	private void validatePayloadTemplate(Errors errors, AiServerOptionsDto options) {
		if (isEmptyPayloadTemplate(options)) {
			rejectEmptyPayloadTemplate(errors);
		} else {
			validatePayloadHandlebarsTemplate(errors, options);
		}
	}

	private static boolean isEmptyPayloadTemplate(AiServerOptionsDto options) {
		if (
			isNull(options) ||
			isNull(options.getPayloadTemplate()) ||
			options.getPayloadTemplate().isEmpty() ||
			isBlank(options.getPayloadTemplate().get())
		) {
			return true;
		}
		return false;
	}

	/**
	 * Patch rule: the Handlebars check runs only for a sent non-blank template, and an unsent one
	 * is skipped.
	 */
	private void validatePayloadTemplateForPatch(Errors errors, AiServerOptionsDto options) {
		if (isEmptyPayloadTemplateForPatch(options)) {
			rejectEmptyPayloadTemplate(errors);
		} else if (checkOptionalIsNotNullOrEmpty(options.getPayloadTemplate())) {
			validatePayloadHandlebarsTemplate(errors, options);
		}
	}

	/**
	 * Same shape as the other patch emptiness tests: true for an empty Optional or present blank
	 * text, false for a null Optional.
	 */
	private boolean isEmptyPayloadTemplateForPatch(AiServerOptionsDto options) {
		if (
			(nonNull(options.getPayloadTemplate()) && options.getPayloadTemplate().isEmpty()) ||
			(
				checkOptionalIsNotNullOrEmpty(
					options.getPayloadTemplate()
				) &&
				isBlank(options.getPayloadTemplate().get())
			)
		) {
			return true;
		}
		return false;
	}

	private static void rejectEmptyPayloadTemplate(Errors errors) {
		errors.rejectValue(
			OPTIONS_PREFIX_FORMATTER.formatted(PAYLOAD_TEMPLATE),
			REQUIRED,
			"Payload template can't be empty for custom AI servers"
		);
	}

	/**
	 * Calls get on the Optional without a check, so both callers first make sure a value is
	 * present.
	 */
	private void validatePayloadHandlebarsTemplate(Errors errors, AiServerOptionsDto options) {
		helpValidator.validateHandlebarsTemplate(errors, OPTIONS_PREFIX_FORMATTER.formatted(PAYLOAD_TEMPLATE), options.getPayloadTemplate().get());
	}

	/**
	 * Standard providers: CUSTOM-only fields are refused first, then the per-provider option rules
	 * apply in creation mode.
	 */
	private void validateAiServerOptions(Errors errors, AiServerOptionsDto options, String provider) {
		checkHasNoCustomAiServerOptions(errors, options);
		checkOptionsAreValidForProvider(errors, options, provider);
	}

	/**
	 * Same checks in patch mode, where an unsent projectId or region is not required again.
	 */
	private void validateAiServerOptionsForPatch(Errors errors, AiServerOptionsDto options, String provider) {
		checkHasNoCustomAiServerOptions(errors, options);
		checkOptionsAreValidForProvider(errors, options, provider, true);
	}

	private void checkOptionsAreValidForProvider(Errors errors, AiServerOptionsDto options, String provider) {
		checkOptionsAreValidForProvider(errors, options, provider, false);
	}

	/**
	 * Skipped for an invalid provider, whose error is already recorded. projectId and region are
	 * checked outside the null check, because GEMINI_ENTERPRISE_AGENT_PLATFORM requires them even when no options
	 * are sent.
	 */
	private void checkOptionsAreValidForProvider(Errors errors, AiServerOptionsDto options, String provider, boolean isPatch) {
		// Each check below refuses a sent option whose provider is not in its allowed list; an
		// invalid provider skips the whole block.
		if (isValidAiProvider(provider)) {
			if (nonNull(options)) {
				validateRandomSeed(errors, options.getRandomSeed(), provider);
				validateSeed(errors, options.getSeed(), provider);
				validateMaxTokens(errors, options.getMaxTokens(), provider);
				validateMaxCompletionTokens(errors, options.getMaxCompletionTokens(), provider);
				validateMaxOutputTokens(errors, options.getMaxOutputTokens(), provider);
				validateReasoningEffort(errors, options.getReasoningEffort(), provider);
				validateOrganizationId(errors, options.getOrganizationId(), provider);
				validateApiVersion(errors, options.getApiVersion(), provider);
				validateThinkingType(errors, options.getThinkingType(), provider);
				validateThinkingBudgetTokens(errors, options.getThinkingBudgetTokens(), provider);
				validateTimeout(errors, options.getTimeout(), provider);
				validateMaxRetries(errors, options.getMaxRetries(), provider);
			}
			// In patch mode options is non-null, because the patch caller reaches this only inside
			// its nonNull branch; the creation variants handle a null options object themselves.
			if (isPatch) {
				validateProjectIdForPatch(errors, options, provider);
				validateRegionForPatch(errors, options, provider);
			} else {
				validateProjectId(errors, options, provider);
				validateRegion(errors, options, provider);
			}
		}
	}

	/**
	 * Allowed providers as checked below: randomSeed MISTRAL_AI; seed AZURE_OPEN_AI, OPEN_AI,
	 * GEMINI_ENTERPRISE_AGENT_PLATFORM; maxTokens AZURE_OPEN_AI, MISTRAL_AI, ANTHROPIC;
	 * maxCompletionTokens AZURE_OPEN_AI, OPEN_AI; maxOutputTokens
	 * GEMINI_ENTERPRISE_AGENT_PLATFORM; reasoningEffort and organizationId OPEN_AI; apiVersion
	 * AZURE_OPEN_AI; thinkingType and thinkingBudgetTokens ANTHROPIC.
	 */
	private void validateRandomSeed(Errors errors, Optional<Integer> randomSeed, String provider) {
		if (checkOptionalIsNotNullOrEmpty(randomSeed) && !AiProvider.MISTRAL_AI.name().equals(provider)) {
			rejectOptionForProvider(errors, "randomSeed", provider);
		}
	}

	private void validateSeed(Errors errors, Optional<Integer> seed, String provider) {
		if (checkOptionalIsNotNullOrEmpty(seed)) {
			// Example: seed 42 with ANTHROPIC is refused on options.seed with a message naming
			// ANTHROPIC, while the same seed with OPEN_AI passes; no range is checked for seed.
			Set<String> validProviders = Set.of(AiProvider.AZURE_OPEN_AI.name(), AiProvider.OPEN_AI.name(), AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name());
			if (!validProviders.contains(provider)) {
				rejectOptionForProvider(errors, "seed", provider);
			}
		}
	}

	private void validateMaxTokens(Errors errors, Optional<Integer> maxTokens, String provider) {
		if (checkOptionalIsNotNullOrEmpty(maxTokens)) {
			Set<String> validProviders = Set.of(AiProvider.AZURE_OPEN_AI.name(), AiProvider.MISTRAL_AI.name(), AiProvider.ANTHROPIC.name());
			if (!validProviders.contains(provider)) {
				rejectOptionForProvider(errors, "maxTokens", provider);
			}
		}
	}

	private void validateMaxCompletionTokens(Errors errors, Optional<Integer> maxCompletionTokens, String provider) {
		if (checkOptionalIsNotNullOrEmpty(maxCompletionTokens)) {
			Set<String> validProviders = Set.of(AiProvider.AZURE_OPEN_AI.name(), AiProvider.OPEN_AI.name());
			if (!validProviders.contains(provider)) {
				rejectOptionForProvider(errors, "maxCompletionTokens", provider);
			}
		}
	}

	private void validateMaxOutputTokens(Errors errors, Optional<Integer> maxOutputTokens, String provider) {
		if (checkOptionalIsNotNullOrEmpty(maxOutputTokens) && !AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
			rejectOptionForProvider(errors, "maxOutputTokens", provider);
		}
	}

	private void validateReasoningEffort(Errors errors, Optional<String> reasoningEffort, String provider) {
		if (checkOptionalIsNotNullOrEmpty(reasoningEffort) && !AiProvider.OPEN_AI.name().equals(provider)) {
			rejectOptionForProvider(errors, "reasoningEffort", provider);
		}
	}

	private void validateOrganizationId(Errors errors, Optional<String> organizationId, String provider) {
		if (checkOptionalIsNotNullOrEmpty(organizationId) && !AiProvider.OPEN_AI.name().equals(provider)) {
			rejectOptionForProvider(errors, "organizationId", provider);
		}
	}

	private void validateApiVersion(Errors errors, Optional<String> apiVersion, String provider) {
		if (checkOptionalIsNotNullOrEmpty(apiVersion) && !AiProvider.AZURE_OPEN_AI.name().equals(provider)) {
			rejectOptionForProvider(errors, "apiVersion", provider);
		}
	}

	private void validateThinkingType(Errors errors, Optional<String> thinkingType, String provider) {
		if (checkOptionalIsNotNullOrEmpty(thinkingType) && !AiProvider.ANTHROPIC.name().equals(provider)) {
			rejectOptionForProvider(errors, "thinkingType", provider);
		}
	}

	private void validateThinkingBudgetTokens(Errors errors, Optional<Integer> thinkingBudgetTokens, String provider) {
		if (checkOptionalIsNotNullOrEmpty(thinkingBudgetTokens) && !AiProvider.ANTHROPIC.name().equals(provider)) {
			rejectOptionForProvider(errors, "thinkingBudgetTokens", provider);
		}
	}

	/**
	 * Refused for GEMINI_ENTERPRISE_AGENT_PLATFORM whatever its value; for every other standard
	 * provider and for CUSTOM the value must lie between MIN_VALUE and MAX_VALUE.
	 */
	private void validateMaxRetries(Errors errors, Optional<Integer> maxRetries, String provider) {
		if (checkOptionalIsNotNullOrEmpty(maxRetries)) {
			if (AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
				rejectOptionForProvider(errors, "maxRetries", provider);
			} else {
				validateMaxRetriesValue(errors, maxRetries);
			}
		}
	}

	private static void validateMaxRetriesValue(Errors errors, Optional<Integer> maxRetries) {
		// The filter keeps only an out-of-range value, so ifPresent records the error only then.
		// Example: -1 and 1000000001 are rejected, while 0 and 1000000000 pass.
		maxRetries.filter(value -> value < MIN_VALUE || value > MAX_VALUE)
			.ifPresent(value -> errors.rejectValue(
				OPTIONS_PREFIX_FORMATTER.formatted("maxRetries"),
				INVALID_VALUE,
				"maxRetries must be between %d and %d.".formatted(MIN_VALUE, MAX_VALUE)
			));
	}

	/**
	 * Shared with CUSTOM servers. Timeout is refused only for GEMINI_ENTERPRISE_AGENT_PLATFORM, and otherwise must
	 * be at least 1 with no upper bound.
	 */
	private void validateTimeout(Errors errors, Optional<Integer> timeout, String provider) {
		if (checkOptionalIsNotNullOrEmpty(timeout)) {
			if (AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
				rejectOptionForProvider(errors, "timeout", provider);
			} else {
				validateTimeoutValue(errors, timeout);
			}
		}
	}

	private static void validateTimeoutValue(Errors errors, Optional<Integer> timeout) {
		// Example: 0 or -5 is rejected, and 1 or any larger value passes.
		if (timeout.isPresent() && timeout.get() < 1) {
			errors.rejectValue(
				OPTIONS_PREFIX_FORMATTER.formatted("timeout"),
				INVALID_VALUE,
				"Timeout must be greater than or equal to 1."
			);
		}
	}

	/**
	 * On creation, GEMINI_ENTERPRISE_AGENT_PLATFORM requires a non-blank projectId, and every other provider must
	 * not send one.
	 */
	private void validateProjectId(Errors errors, AiServerOptionsDto options, String provider) {
		// The first branch refuses a projectId carrying a value for any other provider. The
		// else-if handles GEMINI_ENTERPRISE_AGENT_PLATFORM, where a null options object or an
		// unsent, empty or blank value gives the required error. A projectId sent empty to another
		// provider passes both branches.
		if (nonNull(options) && checkOptionalIsNotNullOrEmpty(options.getProjectId()) && !AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
			rejectOptionForProvider(errors, "projectId", provider);
		} else if (AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider) && isEmptyProjectId(options)) {
			rejectEmptyValueForProjectIdParameter(errors);
		}
	}

	private static boolean isEmptyProjectId(AiServerOptionsDto options) {
		if (
			isNull(options) ||
			isNull(options.getProjectId()) ||
			options.getProjectId().isEmpty() ||
			isBlank(options.getProjectId().get())
		) {
			return true;
		}
		return false;
	}

	/**
	 * On patch, a projectId left out keeps the stored value. Only an emptied or blank one is
	 * refused for GEMINI_ENTERPRISE_AGENT_PLATFORM.
	 */
	private void validateProjectIdForPatch(Errors errors, AiServerOptionsDto options, String provider) {
		// options must be non-null here, since getProjectId is called directly; for
		// GEMINI_ENTERPRISE_AGENT_PLATFORM an unsent projectId makes isEmptyProjectIdForPatch
		// return false and passes.
		if (checkOptionalIsNotNullOrEmpty(options.getProjectId()) && !AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
			rejectOptionForProvider(errors, "projectId", provider);
		} else if (AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider) && isEmptyProjectIdForPatch(options)) {
			rejectEmptyValueForProjectIdParameter(errors);
		}
	}

	private boolean isEmptyProjectIdForPatch(AiServerOptionsDto options) {
		if (
			(nonNull(options.getProjectId()) && options.getProjectId().isEmpty()) ||
			(
				checkOptionalIsNotNullOrEmpty(
					options.getProjectId()
				) &&
				isBlank(options.getProjectId().get())
			)
		) {
			return true;
		}
		return false;
	}

	private static void rejectEmptyValueForProjectIdParameter(Errors errors) {
		errors.rejectValue(
			OPTIONS_PREFIX_FORMATTER.formatted(PROJECT_ID),
			REQUIRED,
			"project_id can't be empty for AI servers with GEMINI_ENTERPRISE_AGENT_PLATFORM provider"
		);
	}

	/**
	 * Same rule as projectId: region is required for GEMINI_ENTERPRISE_AGENT_PLATFORM on creation and refused for
	 * every other provider.
	 */
	private void validateRegion(Errors errors, AiServerOptionsDto options, String provider) {
		// Example: region " " with GEMINI_ENTERPRISE_AGENT_PLATFORM counts as blank and gives the
		// required error on options.region, while region "x" with OPEN_AI gives the
		// not-valid-for-provider error.
		if (nonNull(options) && checkOptionalIsNotNullOrEmpty(options.getRegion()) && !AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
			rejectOptionForProvider(errors, "region", provider);
		} else if (AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider) && isEmptyRegion(options)) {
			rejectEmptyValueForRegionParameter(errors);
		}
	}

	private static boolean isEmptyRegion(AiServerOptionsDto options) {
		if (
			isNull(options) ||
			isNull(options.getRegion()) ||
			options.getRegion().isEmpty() ||
			isBlank(options.getRegion().get())
		) {
			return true;
		}
		return false;
	}

	/**
	 * On patch, a region left out keeps the stored value. Only an emptied or blank one is refused
	 * for GEMINI_ENTERPRISE_AGENT_PLATFORM.
	 */
	private void validateRegionForPatch(Errors errors, AiServerOptionsDto options, String provider) {
		// Like the projectId patch check, this calls getRegion directly and needs a non-null
		// options object.
		if (checkOptionalIsNotNullOrEmpty(options.getRegion()) && !AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider)) {
			rejectOptionForProvider(errors, "region", provider);
		} else if (AiProvider.GEMINI_ENTERPRISE_AGENT_PLATFORM.name().equals(provider) && isEmptyRegionForPatch(options)) {
			rejectEmptyValueForRegionParameter(errors);
		}
	}

	private boolean isEmptyRegionForPatch(AiServerOptionsDto options) {
		if (
			(nonNull(options.getRegion()) && options.getRegion().isEmpty()) ||
			(
				checkOptionalIsNotNullOrEmpty(
					options.getRegion()
				) &&
				isBlank(options.getRegion().get())
			)
		) {
			return true;
		}
		return false;
	}

	private static void rejectEmptyValueForRegionParameter(Errors errors) {
		errors.rejectValue(
			OPTIONS_PREFIX_FORMATTER.formatted(REGION),
			REQUIRED,
			"region can't be empty for AI servers with GEMINI_ENTERPRISE_AGENT_PLATFORM provider"
		);
	}

	/**
	 * Shared refusal for an option sent to a provider that does not take it; the message includes
	 * the provider string as received.
	 */
	private void rejectOptionForProvider(Errors errors, String fieldName, String provider) {
		errors.rejectValue(OPTIONS_PREFIX_FORMATTER.formatted(fieldName), INVALID_VALUE, "This option is not valid for %s provider.".formatted(provider));
	}

	/**
	 * Refuses every CUSTOM-only field whose Optional is non-null, even an empty one, which is
	 * stricter than the CUSTOM-side check where only a present value is refused. A null options
	 * object means nothing was sent, so nothing is checked.
	 */
	private void checkHasNoCustomAiServerOptions(Errors errors, AiServerOptionsDto options) {
		if (isNull(options)) {
			return;
		}
		for (int i = 1; i <= HTTP_HEADERS_MAX_NUMBER; i++) {
			checkAndRejectCustomAiServerOption(
				errors,
				getHttpHeaderNameByIndex(options, i),
				"httpHeaderName" + i
			);
			checkAndRejectCustomAiServerOption(
				errors,
				getHttpHeaderValueTemplateByIndex(options, i),
				"httpHeaderValueTemplate" + i
			);
		}
		checkAndRejectCustomAiServerOption(
			errors,
			options.getGeneratedTextJsonPath(),
			GENERATED_TEXT_JSON_PATH
		);
		checkAndRejectCustomAiServerOption(
			errors,
			options.getPayloadTemplate(),
			PAYLOAD_TEMPLATE
		);
		checkAndRejectCustomAiServerOption(
			errors,
			options.getInputTokenCountJsonPath(),
			INPUT_TOKENS_JSON_PATH
		);
		checkAndRejectCustomAiServerOption(
			errors,
			options.getOutputTokenCountJsonPath(),
			OUTPUT_TOKENS_JSON_PATH
		);
	}

	/**
	 * True only for a non-null Optional that holds a value; a null reference and an empty Optional
	 * both give false.
	 */
	private boolean checkOptionalIsNotNullOrEmpty(Optional<?> optional) {
		if (nonNull(optional)) {
			if (optional.isPresent()) {
				return true;
			}
		}
		return false;
	}

	private void checkAndRejectCustomAiServerOption(
		final Errors errors,
		Optional<?> targetOption,
		String fieldName
	) {
		// Tests the Optional reference, not its content, so a field sent as empty is refused too.
		if (nonNull(targetOption)) {
			errors.rejectValue(
				OPTIONS_PREFIX_FORMATTER.formatted(fieldName),
				INVALID_VALUE,
				"This option is invalid and should only be used for custom AI servers."
			);
		}
	}

	private Optional<String> getHttpHeaderNameByIndex(AiServerOptionsDto options, int index) {
		// Maps indices 1 to 5 onto the DTO's numbered getters; any other index throws
		// IllegalArgumentException, which loops bounded by HTTP_HEADERS_MAX_NUMBER never reach.
		return switch (index) {
			case 1 -> options.getHttpHeaderName1();
			case 2 -> options.getHttpHeaderName2();
			case 3 -> options.getHttpHeaderName3();
			case 4 -> options.getHttpHeaderName4();
			case 5 -> options.getHttpHeaderName5();
			default -> throw new IllegalArgumentException("Invalid http header name index: " + index);
		};
	}

	private Optional<String> getHttpHeaderValueTemplateByIndex(AiServerOptionsDto options, int index) {
		return switch (index) {
			case 1 -> options.getHttpHeaderValueTemplate1();
			case 2 -> options.getHttpHeaderValueTemplate2();
			case 3 -> options.getHttpHeaderValueTemplate3();
			case 4 -> options.getHttpHeaderValueTemplate4();
			case 5 -> options.getHttpHeaderValueTemplate5();
			default -> throw new IllegalArgumentException("Invalid http header value template index: " + index);
		};
	}

	/**
	 * CUSTOM servers skip these limits entirely, whatever was sent, and a null limits object
	 * leaves nothing to check.
	 */
	private void validateDocumentContextLimits(
		final Errors errors,
		DocumentContextLimitsDto documentContextLimits,
		String provider
	) {
		if (isCustomAiServer(provider)) {
			return;
		}
		if (isNull(documentContextLimits)) {
			return;
		}

		// Normalizes in place before validating: formats are lowercased with the default locale
		// and duplicates dropped in first-seen order, and the new list replaces the one on the
		// caller's DTO even if other errors are found later. Example: ["PDF", "pdf", "Docx"]
		// becomes ["pdf", "docx"], so each format is checked and reported once.
		if (nonNull(documentContextLimits.getSupportedFormats())) {
			List<String> deduplicated = documentContextLimits.getSupportedFormats().stream()
					.map(String::toLowerCase)
					.distinct()
					.toList();
			documentContextLimits.setSupportedFormats(deduplicated);
		}

		validateSupportedFormats(errors, documentContextLimits.getSupportedFormats());
		validateMaxTotalFilesSizeMb(errors, documentContextLimits.getMaxTotalFilesSizeMb());
	}

	private void validateSupportedFormats(final Errors errors, List<String> supportedFormats) {
		if (nonNull(supportedFormats)) {
			// A list that was sent but is empty is refused as required and returns early; a null
			// list passes.
			if (supportedFormats.isEmpty()) {
				errors.rejectValue(
					DOCUMENT_CONTEXT_LIMITS + ".supportedFormats",
					REQUIRED,
					"supported_formats must contain at least one of the following valid formats: " +
					DocumentContextSupportedFormat.getAllSupportedFormats()
				);
				return;
			}
			// Every unsupported entry is collected so that a single error names them all, rather
			// than one error per entry.
			List<String> unsupportedFormats = supportedFormats.stream()
				.filter(ext -> !DocumentContextSupportedFormat.isSupported(ext))
				.toList();

			if (!unsupportedFormats.isEmpty()) {
				errors.rejectValue(
					DOCUMENT_CONTEXT_LIMITS + ".supportedFormats",
					INVALID_VALUE,
					"Unsupported format(s) " + unsupportedFormats + ", valid formats are: " + DocumentContextSupportedFormat.getAllSupportedFormats()
				);
			}
		}
	}

	private void validateMaxTotalFilesSizeMb(final Errors errors, Integer maxTotalFilesSizeMb) {
		// Null passes; zero and negative values are refused, so 0 fails and 1 passes, with no
		// upper bound.
		if (nonNull(maxTotalFilesSizeMb) && maxTotalFilesSizeMb <= 0) {
			errors.rejectValue(
				DOCUMENT_CONTEXT_LIMITS + ".maxTotalFilesSizeMb",
				INVALID_VALUE,
				"max_total_files_size_mb must be a positive integer."
			);
		}
	}

}
