package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.plugin.rest.admin.service.patcher.PromptPatchableAttributes;
import org.bravibex.tm.plugin.rest.core.jackson.RestDtoName;

/**
 * A prompt as posted or patched. It remembers which fields the request gave, so that a PATCH checks and changes
 * those alone; the context wrapper template is null when not given, empty when given as null (which clears it).
 */
@RestDtoName("prompt")
public class PromptDto {

	/**
	 * The set is per instance, so it records the fields of one request body only.
	 */
	private final Set<String> providedFields = new HashSet<>();

	private Long id;
	private String name;
	private Long promptSetId;
	private String systemPromptTemplate;
	private String userPromptTemplate;
	/**
	 * This holds three states: null when the field is not given, empty when it is given as null,
	 * and the text otherwise.
	 */
	private Optional<String> contextWrapperTemplate;

	public boolean isFieldProvided(String field) {
		return providedFields.contains(field);
	}

	/** The new prompt that the request describes. */
	public Prompt getPrompt() {
		// A blank template counts as none, so "  " and an explicit null both give a prompt without
		// a context wrapper.
		return new Prompt(name, systemPromptTemplate, userPromptTemplate,
			contextWrapperTemplate == null ? null : contextWrapperTemplate.filter(template -> !template.isBlank()).orElse(null));
	}

	/** Sets the context wrapper template on the prompt where the request gave one (a blank one clears it). */
	public void setContextWrapperTemplateToHibernateEntity(Prompt prompt) {
		if (contextWrapperTemplate != null) {
			// A template that is left out leaves the prompt's template as it is, while "" clears
			// it.
			prompt.setContextWrapperTemplate(contextWrapperTemplate.filter(template -> !template.isBlank()).orElse(null));
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// The field is recorded before assignment, so an explicit null name still counts as
		// provided.
		providedFields.add(PromptPatchableAttributes.FIELD_NAME);
		this.name = name;
	}

	@JsonProperty("prompt_set_id")
	public Long getPromptSetId() {
		return promptSetId;
	}

	@JsonProperty("prompt_set_id")
	public void setPromptSetId(Long promptSetId) {
		// The prompt set id is not recorded, so isFieldProvided never reports it.
		this.promptSetId = promptSetId;
	}

	@JsonProperty("system_prompt_template")
	public String getSystemPromptTemplate() {
		return systemPromptTemplate;
	}

	@JsonProperty("system_prompt_template")
	public void setSystemPromptTemplate(String systemPromptTemplate) {
		providedFields.add(PromptPatchableAttributes.FIELD_SYSTEM_PROMPT_TEMPLATE);
		this.systemPromptTemplate = systemPromptTemplate;
	}

	@JsonProperty("user_prompt_template")
	public String getUserPromptTemplate() {
		return userPromptTemplate;
	}

	@JsonProperty("user_prompt_template")
	public void setUserPromptTemplate(String userPromptTemplate) {
		providedFields.add(PromptPatchableAttributes.FIELD_USER_PROMPT_TEMPLATE);
		this.userPromptTemplate = userPromptTemplate;
	}

	@JsonProperty("context_wrapper_template")
	public Optional<String> getContextWrapperTemplate() {
		return contextWrapperTemplate;
	}

	@JsonProperty("context_wrapper_template")
	public void setContextWrapperTemplate(Optional<String> contextWrapperTemplate) {
		// This field is not recorded either; a non-null Optional alone shows that the request gave
		// it.
		this.contextWrapperTemplate = contextWrapperTemplate;
	}
}
