package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

/** A step of a test case: table TEST_STEP; its place in the test case is TEST_CASE_STEPS. */
@Entity
@Table(name = "TEST_STEP")
@Inheritance(strategy = InheritanceType.JOINED)
public class TestStep {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TEST_STEP_ID")
	private Long id;

	/** Set when the step is added to its test case (the owning side is the test case's step list). */
	@Transient
	private TestCase testCase;

	public Long getId() {
		return id;
	}

	public TestCase getTestCase() {
		return testCase;
	}

	public void setTestCase(TestCase testCase) {
		this.testCase = testCase;
	}
}
