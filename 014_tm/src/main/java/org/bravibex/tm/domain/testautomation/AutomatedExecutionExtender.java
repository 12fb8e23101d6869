package org.bravibex.tm.domain.testautomation;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.execution.Execution;

/**
 * What an execution run by the automation holds beyond a manual one: the automated suite that ran it and the test
 * technology (table AUTOMATED_EXECUTION_EXTENDER).
 */
@Entity
@Table(name = "AUTOMATED_EXECUTION_EXTENDER")
public class AutomatedExecutionExtender {

	@Id
	@Column(name = "EXTENDER_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@OneToOne
	@JoinColumn(name = "MASTER_EXECUTION_ID")
	private Execution execution;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SUITE_ID")
	private AutomatedSuite automatedSuite;

	@Column(name = "TEST_TECHNOLOGY")
	private String testTechnology;

	@Column(name = "LIFECYCLE_COMPLETED")
	private boolean lifecycleCompleted;

	public Long getId() {
		return id;
	}

	public Execution getExecution() {
		return execution;
	}

	public void setExecution(Execution execution) {
		this.execution = execution;
	}

	public AutomatedSuite getAutomatedSuite() {
		return automatedSuite;
	}

	public void setAutomatedSuite(AutomatedSuite automatedSuite) {
		this.automatedSuite = automatedSuite;
	}

	public String getTestTechnology() {
		return testTechnology;
	}

	public void setTestTechnology(String testTechnology) {
		this.testTechnology = testTechnology;
	}
}
