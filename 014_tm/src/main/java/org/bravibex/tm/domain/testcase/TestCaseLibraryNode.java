/*
 * Maps the shared part of a project's test case library tree to TEST_CASE_LIBRARY_NODE. With
 * JOINED inheritance, each concrete subclass stores its own columns in a separate table that is
 * joined to this one by primary key. The last-modified timestamp is never written by JPA and is
 * only read back from the row.
 */
package org.bravibex.tm.domain.testcase;

import org.bravibex.tm.domain.library.GenericLibraryNode;
import org.bravibex.tm.domain.library.LibraryNode;
import java.util.Date;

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
import jakarta.persistence.Table;

import org.bravibex.tm.domain.project.Project;

/** A node of a project's test case library: table TEST_CASE_LIBRARY_NODE. */
@Entity
@Table(name = "TEST_CASE_LIBRARY_NODE")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class TestCaseLibraryNode extends GenericLibraryNode implements LibraryNode {

	/**
	 * The database assigns this identity value on insert, so it is null before the first flush.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TCLN_ID")
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * Loaded lazily, so reading the project's fields needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private Project project;

	/**
	 * Stored as a raw key rather than a mapped relation.
	 */
	@Column(name = "ATTACHMENT_LIST_ID")
	private Long attachmentListId;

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

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	@Override
	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public void setAttachmentListId(Long attachmentListId) {
		this.attachmentListId = attachmentListId;
	}

	/** Read only: when it was last changed (LAST_MODIFIED_ON). */
	@jakarta.persistence.Temporal(jakarta.persistence.TemporalType.TIMESTAMP)
	@Column(name = "LAST_MODIFIED_ON", insertable = false, updatable = false)
	private Date lastModifiedOn;

	/**
	 * Holds the value read when the entity was loaded, and is not refreshed after this node is
	 * changed and flushed.
	 */
	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}
}
