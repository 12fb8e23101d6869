/*
 * Maps the part shared by every campaign tree node to CAMPAIGN_LIBRARY_NODE, and the JOINED
 * strategy puts each subclass's own columns in a second table keyed by the same CLN_ID. It carries
 * the name, description, owning project and attachment list, and fills the creation stamp in a
 * pre-persist callback, so callers need not set it.
 */
package org.bravibex.tm.domain.campaign;

import java.util.Date;
import java.util.Objects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.attachment.AttachmentList;
import org.bravibex.tm.domain.library.GenericLibraryNode;
import org.bravibex.tm.domain.library.LibraryNode;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.security.UserContextHolder;

/**
 * A node of the campaign tree: one row in CAMPAIGN_LIBRARY_NODE, and one in the table of its kind with the same
 * CLN_ID.
 */
@Entity
@Table(name = "CAMPAIGN_LIBRARY_NODE")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class CampaignLibraryNode extends GenericLibraryNode implements LibraryNode {

	/**
	 * IDENTITY generation lets the database assign CLN_ID at insert, so getId returns null until
	 * the node is persisted.
	 */
	@Id
	@Column(name = "CLN_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	public Long getId() {
		return id;
	}

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private Project project;

	/**
	 * Every new node gets its own empty attachment list, and the PERSIST cascade saves that list
	 * when the node is persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "ATTACHMENT_LIST_ID")
	private AttachmentList attachmentList = new AttachmentList();

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	/** The creation stamp where none was given: the logged-in user, else "system". */
	@PrePersist
	void stampCreation() {
		// Only null values are replaced, so a value given through setCreatedBy wins. With no
		// setter call and a null UserContextHolder.getUsername(), createdBy becomes "system".
		createdBy = Objects.requireNonNullElse(createdBy, Objects.requireNonNullElse(UserContextHolder.getUsername(), "system"));
		// Without setCreatedOn, the stamp is the time of persist.
		createdOn = Objects.requireNonNullElse(createdOn, new Date());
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

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}
}
