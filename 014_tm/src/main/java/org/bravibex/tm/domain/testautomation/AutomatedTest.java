package org.bravibex.tm.domain.testautomation;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/** A test of a test automation project (table AUTOMATED_TEST), read only. */
@Entity
@Table(name = "AUTOMATED_TEST")
public class AutomatedTest {

	/**
	 * No column is insertable or updatable, and there are no setters, so JPA never writes this
	 * table.
	 */
	@Id
	@Column(name = "TEST_ID", insertable = false, updatable = false)
	private Long id;

	@Column(name = "NAME", insertable = false, updatable = false)
	private String name;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROJECT_ID", insertable = false, updatable = false)
	private TestAutomationProject project;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public TestAutomationProject getProject() {
		return project;
	}

	/**
	 * @return the path of the test: {@code /<project label>/<name>}
	 */
	public String getFullLabel() {
		// This loads the lazy project and fails if the project is null. For example, label web and
		// name login.robot give /web/login.robot.
		return "/" + project.getLabel() + "/" + name;
	}
}
