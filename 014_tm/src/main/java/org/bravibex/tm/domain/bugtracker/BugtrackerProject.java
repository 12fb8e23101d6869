package org.bravibex.tm.domain.bugtracker;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.project.GenericProject;

/**
 * The name of a project on the bug tracker that a project of the program is bound to.
 */
@Entity
@Table(name = "BUGTRACKER_PROJECT")
public class BugtrackerProject {

	/**
	 * The database assigns the id on insert.
	 */
	@Id
	@Column(name = "BUGTRACKER_PROJECT_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "BUGTRACKER_PROJECT_NAME")
	private String bugtrackerProjectName;

	/**
	 * Lazy, so reading the project after the session has closed fails on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID")
	private GenericProject project;

	/**
	 * Needed by JPA. Program code builds rows with a name and a project.
	 */
	protected BugtrackerProject() {
	}

	/**
	 * The order column is not set here. It stays 0 until the project's ordered list writes it.
	 */
	public BugtrackerProject(String bugtrackerProjectName, GenericProject project) {
		this.bugtrackerProjectName = bugtrackerProjectName;
		this.project = project;
	}

	public String getBugtrackerProjectName() {
		return bugtrackerProjectName;
	}

	/**
	 * Written by the project's ordered list once the row exists: 0 until then, as the column takes no null.
	 */
	@Column(name = "BUGTRACKER_PROJECT_ORDER", updatable = false)
	private int bugtrackerProjectOrder;
}
