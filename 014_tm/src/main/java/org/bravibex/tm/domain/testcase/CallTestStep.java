package org.bravibex.tm.domain.testcase;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/**
 * A step calling another test case. Its CALL_TEST_STEP row shares the TEST_STEP_ID of its TestStep
 * row.
 */
@Entity
@Table(name = "CALL_TEST_STEP")
@PrimaryKeyJoinColumn(name = "TEST_STEP_ID")
public class CallTestStep extends TestStep {

	@ManyToOne
	@JoinColumn(name = "CALLED_TEST_CASE_ID")
	private TestCase calledTestCase;

	/**
	 * Optional join, so a call step may have no dataset.
	 */
	@ManyToOne
	@JoinColumn(name = "CALLED_DATASET")
	private Dataset calledDataset;

	/**
	 * Primitive, so a step built without a value starts false.
	 */
	@Column(name = "DELEGATE_PARAMETER_VALUES")
	private boolean delegateParameterValues;

	public TestCase getCalledTestCase() {
		return calledTestCase;
	}

	public void setCalledTestCase(TestCase calledTestCase) {
		this.calledTestCase = calledTestCase;
	}

	public Dataset getCalledDataset() {
		return calledDataset;
	}

	public void setCalledDataset(Dataset calledDataset) {
		this.calledDataset = calledDataset;
	}

	public boolean isDelegateParameterValues() {
		return delegateParameterValues;
	}

	public void setDelegateParameterValues(boolean delegateParameterValues) {
		this.delegateParameterValues = delegateParameterValues;
	}
}
