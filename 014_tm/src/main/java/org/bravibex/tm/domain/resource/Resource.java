package org.bravibex.tm.domain.resource;

import java.util.Date;
import java.util.Objects;

import org.bravibex.tm.domain.attachment.AttachmentList;
import org.bravibex.tm.security.UserContextHolder;
import jakarta.persistence.CascadeType;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;
import jakarta.persistence.Transient;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.FetchType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

/** The named, described part of a requirement version: table RESOURCE. */
@Entity
@Table(name = "RESOURCE")
@Inheritance(strategy = InheritanceType.JOINED)
public class Resource {

	/**
	 * IDENTITY, with JOINED inheritance: subclass rows share this id as their key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "RES_ID")
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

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

	/**
	 * Each new resource starts with its own empty list, saved with it through PERSIST; lazy, so it
	 * loads only when read.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@JoinColumn(name = "ATTACHMENT_LIST_ID")
	private AttachmentList attachmentList = new AttachmentList();

	public AttachmentList getAttachmentList() {
		return attachmentList;
	}

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	@Column(name = "LAST_MODIFIED_BY")
	private String lastModifiedBy;

	@Column(name = "LAST_MODIFIED_ON")
	private Date lastModifiedOn;

	/** Set when the audit columns were given their values: a save leaves them as they are. */
	@Transient
	private boolean skipModifyAudit;

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}

	public void setLastModifiedOn(Date lastModifiedOn) {
		this.lastModifiedOn = lastModifiedOn;
	}

	public void setSkipModifyAudit(boolean skipModifyAudit) {
		this.skipModifyAudit = skipModifyAudit;
	}

	/** The creation stamp, where none was given: the logged-in user, else "system". */
	@PrePersist
	void stampCreation() {
		// Only when createdBy is null: an import that set createdBy keeps its values, even a null
		// createdOn.
		if (createdBy == null) {
			// "system" when the holder gives no username, as outside a user's request.
			createdBy = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
			createdOn = new Date();
		}
	}

	/** The modification stamp, as for the creation. */
	@PreUpdate
	void stampModification() {
		// The flag is transient and never reset here, so once set it skips every later update of
		// this instance.
		if (!skipModifyAudit) {
			lastModifiedBy = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
			lastModifiedOn = new Date();
		}
	}
}
