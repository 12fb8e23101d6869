package org.bravibex.tm.service.internal.display.dto;

/** A prompt as the AI generation view offers it; the user prompt is rendered with the requirement's values. */
public class PromptDto {

	private Long id;

	private String name;

	private String systemPromptTemplate;

	private String userPromptTemplate;

	private String contextWrapperTemplate;

	public PromptDto(Long id, String name, String systemPromptTemplate, String userPromptTemplate,
			String contextWrapperTemplate) {
		this.id = id;
		this.name = name;
		this.systemPromptTemplate = systemPromptTemplate;
		this.userPromptTemplate = userPromptTemplate;
		this.contextWrapperTemplate = contextWrapperTemplate;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSystemPromptTemplate() {
		return systemPromptTemplate;
	}

	public String getUserPromptTemplate() {
		return userPromptTemplate;
	}

	/**
	 * Only the user prompt can be replaced, by its rendered form; the other templates stay as
	 * built.
	 */
	public void setUserPromptTemplate(String userPromptTemplate) {
		this.userPromptTemplate = userPromptTemplate;
	}

	public String getContextWrapperTemplate() {
		return contextWrapperTemplate;
	}
}
