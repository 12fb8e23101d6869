package org.bravibex.tm.domain.artificialintelligence;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.promptset.PromptSet;

/**
 * The AI server and prompt set that a project uses for one AI use.
 */
@Entity
@Table(name = "PROJECT_AI_CONFIGURATION")
public class ProjectAiConfiguration {

	/**
	 * The database assigns the id on insert.
	 */
	@Id
	@Column(name = "PROJECT_AI_CONFIGURATION_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * These references are lazy. Reading them after the session has closed fails on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private GenericProject project;

	/**
	 * The AI use that this row configures for the project. The server and prompt set below serve
	 * that use.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AI_USAGE_ID")
	private AiUse aiUse;

	/**
	 * The prompt set and the server are set independently of each other.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROMPT_SET_ID")
	private PromptSet promptSet;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AI_SERVER_ID")
	private AiServer aiServer;

	public Long getId() {
		return id;
	}

	public GenericProject getProject() {
		return project;
	}

	public void setProject(GenericProject project) {
		this.project = project;
	}

	public AiUse getAiUse() {
		return aiUse;
	}

	public void setAiUse(AiUse aiUse) {
		this.aiUse = aiUse;
	}

	public PromptSet getPromptSet() {
		return promptSet;
	}

	public void setPromptSet(PromptSet promptSet) {
		this.promptSet = promptSet;
	}

	public AiServer getAiServer() {
		return aiServer;
	}

	public void setAiServer(AiServer aiServer) {
		this.aiServer = aiServer;
	}
}
