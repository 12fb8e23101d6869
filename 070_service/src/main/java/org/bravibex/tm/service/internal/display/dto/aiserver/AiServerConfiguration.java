package org.bravibex.tm.service.internal.display.dto.aiserver;

/**
 * The options of an AI server of a known provider; each provider reads those that its client takes.
 */
public class AiServerConfiguration extends AbstractAiServerConfiguration {

	/**
	 * Boxed, so a property missing from the stored JSON stays null rather than zero. Fields with
	 * close names, such as seed and randomSeed or the three token limits, are separate JSON
	 * properties; setting one never sets another. Renaming a getter or setter changes its JSON
	 * key, and stored options under the old key are then silently dropped, since unknown
	 * properties are ignored.
	 */
	private Double temperature;
	private Double topP;
	private Integer randomSeed;
	private Integer seed;
	private Integer maxTokens;
	private Integer maxCompletionTokens;
	private Integer maxOutputTokens;
	private String reasoningEffort;
	private String organizationId;
	private String apiVersion;
	private String thinkingType;
	private Integer thinkingBudgetTokens;
	private String thinkingLevel;
	private Integer thinkingBudget;
	private String projectId;
	private String region;
	private Integer maxRetries;

	public Double getTemperature() {
		return temperature;
	}

	public void setTemperature(Double temperature) {
		this.temperature = temperature;
	}

	public Double getTopP() {
		return topP;
	}

	public void setTopP(Double topP) {
		this.topP = topP;
	}

	public Integer getRandomSeed() {
		return randomSeed;
	}

	public void setRandomSeed(Integer randomSeed) {
		this.randomSeed = randomSeed;
	}

	public Integer getSeed() {
		return seed;
	}

	public void setSeed(Integer seed) {
		this.seed = seed;
	}

	public Integer getMaxTokens() {
		return maxTokens;
	}

	public void setMaxTokens(Integer maxTokens) {
		this.maxTokens = maxTokens;
	}

	public Integer getMaxCompletionTokens() {
		return maxCompletionTokens;
	}

	public void setMaxCompletionTokens(Integer maxCompletionTokens) {
		this.maxCompletionTokens = maxCompletionTokens;
	}

	public Integer getMaxOutputTokens() {
		return maxOutputTokens;
	}

	public void setMaxOutputTokens(Integer maxOutputTokens) {
		this.maxOutputTokens = maxOutputTokens;
	}

	public String getReasoningEffort() {
		return reasoningEffort;
	}

	public void setReasoningEffort(String reasoningEffort) {
		this.reasoningEffort = reasoningEffort;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public String getThinkingType() {
		return thinkingType;
	}

	public void setThinkingType(String thinkingType) {
		this.thinkingType = thinkingType;
	}

	public Integer getThinkingBudgetTokens() {
		return thinkingBudgetTokens;
	}

	public void setThinkingBudgetTokens(Integer thinkingBudgetTokens) {
		this.thinkingBudgetTokens = thinkingBudgetTokens;
	}

	public String getThinkingLevel() {
		return thinkingLevel;
	}

	public void setThinkingLevel(String thinkingLevel) {
		this.thinkingLevel = thinkingLevel;
	}

	public Integer getThinkingBudget() {
		return thinkingBudget;
	}

	public void setThinkingBudget(Integer thinkingBudget) {
		this.thinkingBudget = thinkingBudget;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public Integer getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(Integer maxRetries) {
		this.maxRetries = maxRetries;
	}
}
