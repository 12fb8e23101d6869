package org.bravibex.tm.domain.promptset;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/**
 * One prompt of a prompt set: the Handlebars templates of the system and user messages sent to the AI server, and the
 * optional template that wraps each context item.
 */
@Entity
@Table(name = "PROMPT")
public class Prompt {

	@Id
	@Column(name = "PROMPT_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	/**
	 * Large text columns, so template length is not capped by a plain varchar.
	 */
	@Lob
	@Column(name = "SYSTEM_PROMPT_TEMPLATE")
	private String systemPromptTemplate;

	@Lob
	@Column(name = "USER_PROMPT_TEMPLATE")
	private String userPromptTemplate;

	@Lob
	@Column(name = "CONTEXT_WRAPPER_TEMPLATE")
	private String contextWrapperTemplate;

	/**
	 * The owning side: PROMPT_SET_ID is written from this field, not from PromptSet's list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROMPT_SET_ID")
	private PromptSet promptSet;

	/**
	 * No-arg constructor, required for JPA loading.
	 */
	public Prompt() {
	}

	/**
	 * The set is left null, to be assigned with setPromptSet or copy.
	 */
	public Prompt(String name, String systemPromptTemplate, String userPromptTemplate, String contextWrapperTemplate) {
		this.name = name;
		this.systemPromptTemplate = systemPromptTemplate;
		this.userPromptTemplate = userPromptTemplate;
		this.contextWrapperTemplate = contextWrapperTemplate;
	}

	/**
	 * A new prompt with the templates of this one, under the given name, in the given set.
	 */
	public Prompt copy(String name, PromptSet promptSet) {
		Prompt copy = new Prompt(name, systemPromptTemplate, userPromptTemplate, contextWrapperTemplate);
		copy.setPromptSet(promptSet);
		return copy;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSystemPromptTemplate() {
		return systemPromptTemplate;
	}

	public void setSystemPromptTemplate(String systemPromptTemplate) {
		this.systemPromptTemplate = systemPromptTemplate;
	}

	public String getUserPromptTemplate() {
		return userPromptTemplate;
	}

	public void setUserPromptTemplate(String userPromptTemplate) {
		this.userPromptTemplate = userPromptTemplate;
	}

	public String getContextWrapperTemplate() {
		return contextWrapperTemplate;
	}

	public void setContextWrapperTemplate(String contextWrapperTemplate) {
		this.contextWrapperTemplate = contextWrapperTemplate;
	}

	public PromptSet getPromptSet() {
		return promptSet;
	}

	public void setPromptSet(PromptSet promptSet) {
		this.promptSet = promptSet;
	}
}
