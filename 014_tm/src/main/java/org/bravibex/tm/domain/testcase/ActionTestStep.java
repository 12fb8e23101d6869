/*
 * Holds an action text and its expected result, stored in table ACTION_TEST_STEP in a row keyed by
 * the same TEST_STEP_ID as its TestStep row.
 */
package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "ACTION_TEST_STEP")
@PrimaryKeyJoinColumn(name = "TEST_STEP_ID")
public class ActionTestStep extends TestStep {

	/**
	 * Both texts start as "" for a step built without arguments; the two-argument constructor and
	 * the setters store whatever is passed, null included.
	 */
	@Column(name = "ACTION")
	private String action = "";

	@Column(name = "EXPECTED_RESULT")
	private String expectedResult = "";

	public ActionTestStep() {
	}

	public ActionTestStep(String action, String expectedResult) {
		this.action = action;
		this.expectedResult = expectedResult;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getExpectedResult() {
		return expectedResult;
	}

	public void setExpectedResult(String expectedResult) {
		this.expectedResult = expectedResult;
	}
}
