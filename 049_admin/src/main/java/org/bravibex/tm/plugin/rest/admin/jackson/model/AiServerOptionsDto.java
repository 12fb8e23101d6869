/*
 * Collects optional AI server settings received as JSON, merges them into an existing server
 * configuration, then writes that configuration out as a JSON string. Each option is an Optional
 * whose three states steer the merge in setOptionalValue: a null field leaves the stored value
 * alone, an empty Optional or a blank string clears it, and any other value replaces it.
 * toAiServerConfigurationAsString copies the model and provider options,
 * toCustomAiServerConfigurationAsString copies the payload, header and response-path options, and
 * both copy timeout. Both change the configuration they receive, so the caller's object holds the
 * merged values as well as the returned string.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Optional;
import java.util.function.Consumer;

import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;
import org.bravibex.tm.service.internal.display.dto.aiserver.AbstractAiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.AiServerConfiguration;
import org.bravibex.tm.service.internal.display.dto.aiserver.CustomAiServerConfiguration;

import tools.jackson.databind.json.JsonMapper;

@RestDtoName("options")
public class AiServerOptionsDto {

	private static final Logger LOGGER = LoggerFactory.getLogger(AiServerOptionsDto.class);

	/**
	 * No field has an initializer, so an option the request never sets stays null and the merge
	 * skips it.
	 */
	private Optional<Double> temperature;
	/**
	 * JSON names are snake_case through JsonProperty; fields without one, such as temperature,
	 * seed, region and timeout, use the Java field name.
	 */
	@JsonProperty("top_p")
	private Optional<Double> topP;
	@JsonProperty("random_seed")
	private Optional<Integer> randomSeed;
	/**
	 * seed and random_seed are separate options, each copied to its own setter, so a request may
	 * set either one or both.
	 */
	private Optional<Integer> seed;
	@JsonProperty("max_tokens")
	private Optional<Integer> maxTokens;
	@JsonProperty("max_completion_tokens")
	private Optional<Integer> maxCompletionTokens;
	@JsonProperty("max_output_tokens")
	private Optional<Integer> maxOutputTokens;
	@JsonProperty("reasoning_effort")
	private Optional<String> reasoningEffort;
	@JsonProperty("organization_id")
	private Optional<String> organizationId;

	@JsonProperty("api_version")
	private Optional<String> apiVersion;

	@JsonProperty("thinking_type")
	private Optional<String> thinkingType;
	@JsonProperty("thinking_budget_tokens")
	private Optional<Integer> thinkingBudgetTokens;

	@JsonProperty("project_id")
	private Optional<String> projectId;
	private Optional<String> region;

	/**
	 * Only toAiServerConfigurationAsString copies this; the custom conversion does not read it.
	 */
	@JsonProperty("max_retries")
	private Optional<Integer> maxRetries;

	// ------------------------- CUSTOM ONLY PROPERTIES ----------------------------

	@JsonProperty("payload_template")
	private Optional<String> payloadTemplate;
	/**
	 * Five numbered pairs of header name and value template; each slot is merged on its own, so a
	 * request may set slot 3 without touching slots 1 and 2, and the name and template of a slot
	 * are not checked against each other.
	 */
	@JsonProperty("http_header_name_1")
	private Optional<String> httpHeaderName1;
	@JsonProperty("http_header_value_template_1")
	private Optional<String> httpHeaderValueTemplate1;
	@JsonProperty("http_header_name_2")
	private Optional<String> httpHeaderName2;
	@JsonProperty("http_header_value_template_2")
	private Optional<String> httpHeaderValueTemplate2;
	@JsonProperty("http_header_name_3")
	private Optional<String> httpHeaderName3;
	@JsonProperty("http_header_value_template_3")
	private Optional<String> httpHeaderValueTemplate3;
	@JsonProperty("http_header_name_4")
	private Optional<String> httpHeaderName4;
	@JsonProperty("http_header_value_template_4")
	private Optional<String> httpHeaderValueTemplate4;
	@JsonProperty("http_header_name_5")
	private Optional<String> httpHeaderName5;
	@JsonProperty("http_header_value_template_5")
	private Optional<String> httpHeaderValueTemplate5;

	/**
	 * This path, payloadTemplate and the two token-count paths are copied only by the custom
	 * conversion.
	 */
	@JsonProperty("generated_text_json_path")
	private Optional<String> generatedTextJsonPath;
	/**
	 * This is the only option that both conversion methods copy.
	 */
	private Optional<Integer> timeout;

	@JsonProperty("input_token_count_json_path")
	private Optional<String> inputTokenCountJsonPath;

	@JsonProperty("output_token_count_json_path")
	private Optional<String> outputTokenCountJsonPath;

	public Optional<Double> getTemperature() {
		return temperature;
	}

	/**
	 * Setters store the Optional as given; passing null puts the option back in the not-given
	 * state, so the next conversion leaves that stored setting untouched.
	 */
	public void setTemperature(Optional<Double> temperature) {
		this.temperature = temperature;
	}

	public Optional<Double> getTopP() {
		return topP;
	}

	public void setTopP(Optional<Double> topP) {
		this.topP = topP;
	}

	public Optional<Integer> getRandomSeed() {
		return randomSeed;
	}

	public void setRandomSeed(Optional<Integer> randomSeed) {
		this.randomSeed = randomSeed;
	}

	public Optional<Integer> getSeed() {
		return seed;
	}

	public void setSeed(Optional<Integer> seed) {
		this.seed = seed;
	}

	public Optional<Integer> getMaxTokens() {
		return maxTokens;
	}

	public void setMaxTokens(Optional<Integer> maxTokens) {
		this.maxTokens = maxTokens;
	}

	public Optional<Integer> getMaxCompletionTokens() {
		return maxCompletionTokens;
	}

	public void setMaxCompletionTokens(Optional<Integer> maxCompletionTokens) {
		this.maxCompletionTokens = maxCompletionTokens;
	}

	public Optional<Integer> getMaxOutputTokens() {
		return maxOutputTokens;
	}

	public void setMaxOutputTokens(Optional<Integer> maxOutputTokens) {
		this.maxOutputTokens = maxOutputTokens;
	}

	public Optional<String> getReasoningEffort() {
		return reasoningEffort;
	}

	public void setReasoningEffort(Optional<String> reasoningEffort) {
		this.reasoningEffort = reasoningEffort;
	}

	public Optional<String> getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Optional<String> organizationId) {
		this.organizationId = organizationId;
	}

	public Optional<String> getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(Optional<String> apiVersion) {
		this.apiVersion = apiVersion;
	}

	public Optional<String> getThinkingType() {
		return thinkingType;
	}

	public void setThinkingType(Optional<String> thinkingType) {
		this.thinkingType = thinkingType;
	}

	public Optional<Integer> getThinkingBudgetTokens() {
		return thinkingBudgetTokens;
	}

	public void setThinkingBudgetTokens(Optional<Integer> thinkingBudgetTokens) {
		this.thinkingBudgetTokens = thinkingBudgetTokens;
	}

	public Optional<String> getProjectId() {
		return projectId;
	}

	public void setProjectId(Optional<String> projectId) {
		this.projectId = projectId;
	}

	public Optional<String> getRegion() {
		return region;
	}

	public void setRegion(Optional<String> region) {
		this.region = region;
	}

	public Optional<Integer> getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(Optional<Integer> maxRetries) {
		this.maxRetries = maxRetries;
	}

	public Optional<String> getPayloadTemplate() {
		return payloadTemplate;
	}

	public void setPayloadTemplate(Optional<String> payloadTemplate) {
		this.payloadTemplate = payloadTemplate;
	}

	public Optional<String> getHttpHeaderName1() {
		return httpHeaderName1;
	}

	public void setHttpHeaderName1(Optional<String> httpHeaderName1) {
		this.httpHeaderName1 = httpHeaderName1;
	}

	public Optional<String> getHttpHeaderValueTemplate1() {
		return httpHeaderValueTemplate1;
	}

	public void setHttpHeaderValueTemplate1(Optional<String> httpHeaderValueTemplate1) {
		this.httpHeaderValueTemplate1 = httpHeaderValueTemplate1;
	}

	public Optional<String> getHttpHeaderName2() {
		return httpHeaderName2;
	}

	public void setHttpHeaderName2(Optional<String> httpHeaderName2) {
		this.httpHeaderName2 = httpHeaderName2;
	}

	public Optional<String> getHttpHeaderValueTemplate2() {
		return httpHeaderValueTemplate2;
	}

	public void setHttpHeaderValueTemplate2(Optional<String> httpHeaderValueTemplate2) {
		this.httpHeaderValueTemplate2 = httpHeaderValueTemplate2;
	}

	public Optional<String> getHttpHeaderName3() {
		return httpHeaderName3;
	}

	public void setHttpHeaderName3(Optional<String> httpHeaderName3) {
		this.httpHeaderName3 = httpHeaderName3;
	}

	public Optional<String> getHttpHeaderValueTemplate3() {
		return httpHeaderValueTemplate3;
	}

	public void setHttpHeaderValueTemplate3(Optional<String> httpHeaderValueTemplate3) {
		this.httpHeaderValueTemplate3 = httpHeaderValueTemplate3;
	}

	public Optional<String> getHttpHeaderName4() {
		return httpHeaderName4;
	}

	public void setHttpHeaderName4(Optional<String> httpHeaderName4) {
		this.httpHeaderName4 = httpHeaderName4;
	}

	public Optional<String> getHttpHeaderValueTemplate4() {
		return httpHeaderValueTemplate4;
	}

	public void setHttpHeaderValueTemplate4(Optional<String> httpHeaderValueTemplate4) {
		this.httpHeaderValueTemplate4 = httpHeaderValueTemplate4;
	}

	public Optional<String> getHttpHeaderName5() {
		return httpHeaderName5;
	}

	public void setHttpHeaderName5(Optional<String> httpHeaderName5) {
		this.httpHeaderName5 = httpHeaderName5;
	}

	public Optional<String> getHttpHeaderValueTemplate5() {
		return httpHeaderValueTemplate5;
	}

	public void setHttpHeaderValueTemplate5(Optional<String> httpHeaderValueTemplate5) {
		this.httpHeaderValueTemplate5 = httpHeaderValueTemplate5;
	}

	public Optional<String> getGeneratedTextJsonPath() {
		return generatedTextJsonPath;
	}

	public void setGeneratedTextJsonPath(Optional<String> generatedTextJsonPath) {
		this.generatedTextJsonPath = generatedTextJsonPath;
	}

	public Optional<String> getInputTokenCountJsonPath() {
		return inputTokenCountJsonPath;
	}

	public void setInputTokenCountJsonPath(Optional<String> inputTokenCountJsonPath) {
		this.inputTokenCountJsonPath = inputTokenCountJsonPath;
	}

	public Optional<String> getOutputTokenCountJsonPath() {
		return outputTokenCountJsonPath;
	}

	public void setOutputTokenCountJsonPath(Optional<String> outputTokenCountJsonPath) {
		this.outputTokenCountJsonPath = outputTokenCountJsonPath;
	}

	public Optional<Integer> getTimeout() {
		return timeout;
	}

	public void setTimeout(Optional<Integer> timeout) {
		this.timeout = timeout;
	}

	/**
	 * Sets the options defined on this instance on the given custom AI server configuration and writes that configuration as a string.
	 *
	 * @param conf The custom AI server configuration to set the values on
	 * @return A JSON string representation of the updated configuration
	 */
	public String toCustomAiServerConfigurationAsString(CustomAiServerConfiguration conf) {
		// Each call below goes through setOptionalValue, so only options the request mentioned
		// change conf; all copying ends before the write, so the string reflects the merged state.
		setOptionalValue(this.payloadTemplate, conf::setPayloadTemplate);
		setOptionalValue(this.generatedTextJsonPath, conf::setGeneratedTextJsonPath);
		setOptionalValue(this.httpHeaderName1, conf::setHttpHeaderName1);
		setOptionalValue(this.httpHeaderValueTemplate1, conf::setHttpHeaderValueTemplate1);
		setOptionalValue(this.httpHeaderName2, conf::setHttpHeaderName2);
		setOptionalValue(this.httpHeaderValueTemplate2, conf::setHttpHeaderValueTemplate2);
		setOptionalValue(this.httpHeaderName3, conf::setHttpHeaderName3);
		setOptionalValue(this.httpHeaderValueTemplate3, conf::setHttpHeaderValueTemplate3);
		setOptionalValue(this.httpHeaderName4, conf::setHttpHeaderName4);
		setOptionalValue(this.httpHeaderValueTemplate4, conf::setHttpHeaderValueTemplate4);
		setOptionalValue(this.httpHeaderName5, conf::setHttpHeaderName5);
		setOptionalValue(this.httpHeaderValueTemplate5, conf::setHttpHeaderValueTemplate5);
		setOptionalValue(this.inputTokenCountJsonPath, conf::setInputTokenCountJsonPath);
		setOptionalValue(this.outputTokenCountJsonPath, conf::setOutputTokenCountJsonPath);
		// timeout is copied here and also in the generic conversion, so one request value reaches
		// whichever kind of configuration is passed.
		setOptionalValue(this.timeout, conf::setTimeout);

		// Serializes the whole conf, including values it already held for options this DTO left
		// null.
		return writeOptionsAsString(conf);
	}

	/**
	 * Merges the generic model options into conf and returns conf as JSON; for example,
	 * temperature = Optional.of(0.2) sets 0.2, top_p = Optional.empty() clears top p, and a null
	 * region keeps the region conf already had.
	 */
	public String toAiServerConfigurationAsString(AiServerConfiguration conf) {
		setOptionalValue(this.temperature, conf::setTemperature);
		setOptionalValue(this.topP, conf::setTopP);
		setOptionalValue(this.randomSeed, conf::setRandomSeed);
		setOptionalValue(this.seed, conf::setSeed);
		setOptionalValue(this.maxTokens, conf::setMaxTokens);
		setOptionalValue(this.maxCompletionTokens, conf::setMaxCompletionTokens);
		setOptionalValue(this.maxOutputTokens, conf::setMaxOutputTokens);
		setOptionalValue(this.reasoningEffort, conf::setReasoningEffort);
		setOptionalValue(this.organizationId, conf::setOrganizationId);
		setOptionalValue(this.apiVersion, conf::setApiVersion);
		setOptionalValue(this.thinkingType, conf::setThinkingType);
		setOptionalValue(this.thinkingBudgetTokens, conf::setThinkingBudgetTokens);
		setOptionalValue(this.projectId, conf::setProjectId);
		setOptionalValue(this.region, conf::setRegion);
		setOptionalValue(this.timeout, conf::setTimeout);
		setOptionalValue(this.maxRetries, conf::setMaxRetries);

		return writeOptionsAsString(conf);
	}

	/**
	 * Builds a fresh JsonMapper with builder defaults on each call, so settings made on other
	 * mappers in the application do not apply here.
	 */
	private String writeOptionsAsString(AbstractAiServerConfiguration conf) {
		try {
			JsonMapper mapper = JsonMapper.builder().build();
			return mapper.writeValueAsString(conf);
		} catch (Exception e) {
			String message = "Could not write AI server options as a string.";
			LOGGER.error(message, e);
			throw new ActionException(message);
		}
	}

	/**
	 * Works for any option type; the blank check applies only to String values, so a numeric 0 or
	 * a non-blank string such as "low" is stored as it is.
	 */
	private <T> void setOptionalValue(Optional<T> optional, Consumer<T> setter) {
		// null, not Optional.empty(), marks an option the request left out; code that fills this
		// DTO by hand must leave untouched options null rather than empty.
		if (optional == null) {
			// The entity (JSON) does not define the option -> don't change persisted value
			return;
		}
		// Traced: Optional.of("  ") yields a blank string and calls setter(null); Optional.empty()
		// yields null and also calls setter(null); Optional.of(512) calls setter(512).
		T value = optional.orElse(null);
		if (value instanceof String s && s.isBlank()) {
			// Option was defined in the entity (JSON) as a blank string -> delete custom value
			setter.accept(null);
		} else {
			// Option was defined in the entity (JSON) -> persist defined value (might be null and thus also delete custom value)
			setter.accept(value);
		}
	}
}
