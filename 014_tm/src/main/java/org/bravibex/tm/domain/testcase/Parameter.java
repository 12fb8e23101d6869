package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/** A parameter declared by a test case: table PARAMETER. */
@Entity
@Table(name = "PARAMETER")
public class Parameter {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PARAM_ID")
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description = "";

	@ManyToOne
	@JoinColumn(name = "TEST_CASE_ID")
	private TestCase testCase;

	@Column(name = "PARAM_ORDER")
	private int order;

	public Parameter() {
	}

	public Parameter(String name) {
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public TestCase getTestCase() {
		return testCase;
	}

	/** Declares the parameter on the test case (added last to its parameters). */
	public void setTestCase(TestCase testCase) {
		this.testCase = testCase;
		testCase.addParameter(this);
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setName(String name) {
		this.name = name;
	}
}
