/*
 * JPA entity that ties a project to a bug tracker, persisted as one BUGTRACKER_BINDING row holding
 * both foreign keys; the project is set only through the constructor, while the tracker can be
 * swapped later.
 */
package org.bravibex.tm.domain.bugtracker;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.project.GenericProject;

@Entity
@Table(name = "BUGTRACKER_BINDING")
public class BugTrackerBinding {

	/**
	 * Filled by the database identity column on insert, so it stays null until the entity is
	 * persisted.
	 */
	@Id
	@Column(name = "BUGTRACKER_BINDING_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@OneToOne
	@JoinColumn(name = "PROJECT_ID")
	private GenericProject project;

	/**
	 * Many bindings may reference the same tracker row.
	 */
	@ManyToOne
	@JoinColumn(name = "BUGTRACKER_ID")
	private org.bravibex.csp.core.bugtracker.domain.BugTracker bugtracker;

	public Long getId() {
		return id;
	}

	public GenericProject getProject() {
		return project;
	}

	public BugTracker getBugtracker() {
		return bugtracker;
	}

	/**
	 * JPA requires this no-argument constructor to instantiate rows it loads.
	 */
	public BugTrackerBinding() {
		super();
	}

	public BugTrackerBinding(org.bravibex.csp.core.bugtracker.domain.BugTracker bugtracker, GenericProject project) {
		this.bugtracker = bugtracker;
		this.project = project;
	}

	/**
	 * Rebinding updates this row's tracker reference rather than creating a new binding.
	 */
	public void setBugtracker(org.bravibex.csp.core.bugtracker.domain.BugTracker bugtracker) {
		this.bugtracker = bugtracker;
	}
}
