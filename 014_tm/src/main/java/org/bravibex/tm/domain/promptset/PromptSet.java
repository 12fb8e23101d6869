package org.bravibex.tm.domain.promptset;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.artificialintelligence.AiUse;
import org.bravibex.tm.domain.audit.BaseAuditableEntity;
import org.bravibex.tm.domain.project.Project;

/**
 * A named set of prompts for one AI use. A system set (with a systemRefId) ships with the program and is read-only; a
 * set may belong to a project. Version 1 is the legacy prompt format.
 */
@Entity
@Table(name = "PROMPT_SET")
public class PromptSet extends BaseAuditableEntity {

	/**
	 * Prompt sets with version 1 use the legacy prompt format.
	 */
	private static final int LEGACY_VERSION = 1;

	@Id
	@Column(name = "PROMPT_SET_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Lob
	@Column(name = "DESCRIPTION")
	private String description;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AI_USAGE_ID")
	private AiUse aiUse;

	@Column(name = "VERSION")
	private int version;

	/**
	 * No setter. It is only read from the row, and it marks a system set.
	 */
	@Column(name = "SYSTEM_REF_ID")
	private String systemRefId;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OWNER_PROJECT_ID")
	private Project ownerProject;

	/**
	 * Cascade ALL without orphanRemoval: persisting the set persists its prompts, but removing one
	 * from the list doesn't delete its row. Prompt.promptSet must be set, since this side is
	 * mappedBy.
	 */
	@OneToMany(mappedBy = "promptSet", cascade = CascadeType.ALL)
	private List<Prompt> prompts = new ArrayList<>();

	/**
	 * updatable=false: both creation columns are written on insert only.
	 */
	@Column(name = "CREATED_BY", updatable = false)
	private String createdBy;

	@Column(name = "CREATED_ON", updatable = false)
	private Date createdOn;

	@Column(name = "LAST_MODIFIED_BY")
	private String lastModifiedBy;

	@Column(name = "LAST_MODIFIED_ON")
	private Date lastModifiedOn;

	protected PromptSet() {
	}

	/**
	 * Leaves systemRefId and ownerProject null, so a set made here is a non-system set with no
	 * owning project.
	 */
	public PromptSet(String name, String description, AiUse aiUse, int version) {
		this.name = name;
		this.description = description;
		this.aiUse = aiUse;
		this.version = version;
	}

	/**
	 * Runs once, just before the insert. It stamps the current user's name and the time.
	 */
	@PrePersist
	void stampCreation() {
		createdBy = currentUserName();
		createdOn = new Date();
	}

	/**
	 * Stores the modification stamp in this entity's own columns.
	 */
	@Override
	protected void setLastModification(String by, Date on) {
		lastModifiedBy = by;
		lastModifiedOn = on;
	}

	public void addPrompt(Prompt prompt) {
		// Prompt defines no equals, so only the very same instance is skipped. This method doesn't
		// set prompt.promptSet either.
		if (!prompts.contains(prompt)) {
			prompts.add(prompt);
		}
	}

	public boolean isLegacy() {
		return version == LEGACY_VERSION;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public AiUse getAiUse() {
		return aiUse;
	}

	public int getVersion() {
		return version;
	}

	public String getSystemRefId() {
		return systemRefId;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public void setOwnerProject(Project ownerProject) {
		this.ownerProject = ownerProject;
	}

	public List<Prompt> getPrompts() {
		return prompts;
	}
}
