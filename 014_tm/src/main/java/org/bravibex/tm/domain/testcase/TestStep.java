package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.hibernate.annotations.JoinFormula;

/** A step of a test case: table TEST_STEP; its place in the test case is TEST_CASE_STEPS. */
@Entity
@Table(name = "TEST_STEP")
@Inheritance(strategy = InheritanceType.JOINED)
public class TestStep {

	/**
	 * Identity column, so the id exists only after insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TEST_STEP_ID")
	private Long id;

	/**
	 * Set when the step is added to its test case, read from TEST_CASE_STEPS when loaded: the owning side is the test
	 * case's step list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinFormula("(select s.TEST_CASE_ID from TEST_CASE_STEPS s where s.STEP_ID = TEST_STEP_ID)")
	private TestCase testCase;

	public Long getId() {
		return id;
	}

	public TestCase getTestCase() {
		return testCase;
	}

	/**
	 * This keeps the in-memory link in step with the step list. Hibernate writes nothing for a
	 * formula-mapped association.
	 */
	public void setTestCase(TestCase testCase) {
		this.testCase = testCase;
	}
}
