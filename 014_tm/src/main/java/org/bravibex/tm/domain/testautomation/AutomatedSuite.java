package org.bravibex.tm.domain.testautomation;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.security.UserContextHolder;

/**
 * A run of automated tests of an iteration or a test suite, that the orchestrator reports on by its UUID (a column
 * that JPA's schema update adds to the data model's table).
 */
@Entity
@Table(name = "AUTOMATED_SUITE")
public class AutomatedSuite {

	@Id
	@Column(name = "SUITE_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "UUID", length = 36, unique = true)
	private String uuid;

	@Column(name = "CREATED_BY")
	private String createdBy;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ITERATION_ID")
	private Iteration iteration;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TEST_SUITE_ID")
	private TestSuite testSuite;

	/** A new suite gets its UUID and the creation stamp: the logged-in user, else "system". */
	@PrePersist
	void stampCreation() {
		uuid = UUID.randomUUID().toString();
		createdBy = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
		createdOn = new Date();
	}

	public Long getId() {
		return id;
	}

	public String getUuid() {
		return uuid;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setIteration(Iteration iteration) {
		this.iteration = iteration;
	}

	public void setTestSuite(TestSuite testSuite) {
		this.testSuite = testSuite;
	}

	public Iteration getIteration() {
		return iteration;
	}

	public TestSuite getTestSuite() {
		return testSuite;
	}

	/** The automated execution was run by this suite. */
	public void addExtender(AutomatedExecutionExtender extender) {
		extender.setAutomatedSuite(this);
	}
}
