/*
 * JPA entity for a TEST_AUTOMATION_PROJECT row, tied to a GenericProject through the TM_PROJECT_ID
 * foreign key; it exposes only getters.
 */
package org.bravibex.tm.domain.testautomation;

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

@Entity
@Table(name = "TEST_AUTOMATION_PROJECT")
public class TestAutomationProject {

	/**
	 * The database assigns the identity, so getId returns null until the row is inserted.
	 */
	@Id
	@Column(name = "TA_PROJECT_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Lazy fetch means getTmProject may return a proxy that loads on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TM_PROJECT_ID")
	private GenericProject tmProject;

	public Long getId() {
		return id;
	}

	public GenericProject getTmProject() {
		return tmProject;
	}

	@Column(name = "LABEL")
	private String label;

	public String getLabel() {
		return label;
	}
}
