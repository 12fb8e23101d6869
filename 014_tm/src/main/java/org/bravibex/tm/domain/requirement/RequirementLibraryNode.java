/*
 * Base JPA entity for requirement library nodes, kept with joined inheritance so each subtype's
 * table joins this one on RLN_ID. The creator and creation time are stamped just before the first
 * insert and left untouched by updates; subclasses supply the name.
 */
package org.bravibex.tm.domain.requirement;

import java.util.Date;
import java.util.Objects;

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

import org.bravibex.tm.domain.library.LibraryNode;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.resource.Resource;
import org.bravibex.tm.security.UserContextHolder;

/** A node of a project's requirement library, a folder or a requirement: table REQUIREMENT_LIBRARY_NODE. */
@Entity
@Table(name = "REQUIREMENT_LIBRARY_NODE")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class RequirementLibraryNode<R extends Resource> implements LibraryNode {

	/**
	 * Null until insert, as the database generates the key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "RLN_ID")
	private Long id;

	/**
	 * Lazily fetched, so it may be a proxy until first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private Project project;

	/**
	 * Filled by stampCreation; updatable=false keeps later updates from rewriting it.
	 */
	@Column(name = "CREATED_BY", updatable = false)
	private String createdBy;

	@Column(name = "CREATED_ON", updatable = false)
	private Date createdOn;

	public Long getId() {
		return id;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	/** The creation stamp: the logged-in user, else "system". */
	@PrePersist
	void stampCreation() {
		// When UserContextHolder returns a null username, "system" is stored instead.
		createdBy = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
		createdOn = new Date();
	}

	/** The name that the node bears in its folder or library. */
	public abstract String getName();
}
