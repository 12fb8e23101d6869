/*
 * Holds one row of the CALL_TEST_STEP table as a typed jOOQ record with four slots: test step id
 * at index 0, called test case id at 1, called dataset at 2, all Long, and the delegate-parameter
 * flag, a Boolean, at 3. The typed getters and setters reach each slot by its index. The Record4
 * accessors forward to them or to the columns of CallTestStep.CALL_TEST_STEP. Because the first
 * three slots share the Long type, putting two of them in the wrong order would still compile, so
 * the indexes, the column order and the constructor's set calls have to be kept in step by hand.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CallTestStep;

public class CallTestStepRecord
		extends UpdatableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.CallTestStepRecord>
		implements Record4<Long, Long, Long, Boolean> {

	/**
	 * Serialization version for this record class; changing it breaks deserialization of instances
	 * written with the old value.
	 */
	private static final long serialVersionUID = 1050863448;

	/**
	 * Setter for <code>CALL_TEST_STEP.TEST_STEP_ID</code>.
	 */
	public void setTestStepId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CALL_TEST_STEP.TEST_STEP_ID</code>.
	 */
	public Long getTestStepId() {
		// Slot 0 is the first of three Long slots, and an unset slot returns null rather than
		// failing.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CALL_TEST_STEP.CALLED_TEST_CASE_ID</code>.
	 */
	public void setCalledTestCaseId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CALL_TEST_STEP.CALLED_TEST_CASE_ID</code>.
	 */
	public Long getCalledTestCaseId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CALL_TEST_STEP.CALLED_DATASET</code>.
	 */
	public void setCalledDataset(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CALL_TEST_STEP.CALLED_DATASET</code>.
	 */
	public Long getCalledDataset() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES</code>.
	 */
	public void setDelegateParameterValues(Boolean value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES</code>.
	 */
	public Boolean getDelegateParameterValues() {
		return (Boolean) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The cast to Record1 relies on the table's primary key being a single column, which is
		// what lets key() hand back exactly one Long.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, Long, Long, Boolean> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, Long, Long, Boolean> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// field1 through field3 all return Long columns, so only the order of these methods ties
		// each one to slots 0, 1 and 2.
		return CallTestStep.CALL_TEST_STEP.TEST_STEP_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return CallTestStep.CALL_TEST_STEP.CALLED_TEST_CASE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return CallTestStep.CALL_TEST_STEP.CALLED_DATASET;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Boolean> field4() {
		// field4 is the only Boolean column and pairs with slot 3, the one read by
		// getDelegateParameterValues.
		return CallTestStep.CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getTestStepId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getCalledTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getCalledDataset();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component4() {
		return getDelegateParameterValues();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getTestStepId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getCalledTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getCalledDataset();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value4() {
		return getDelegateParameterValues();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CallTestStepRecord value1(Long value) {
		setTestStepId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CallTestStepRecord value2(Long value) {
		// Example: value2(42L) goes through setCalledTestCaseId and stores 42 at index 1, one less
		// than the accessor's number, and then returns this.
		setCalledTestCaseId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CallTestStepRecord value3(Long value) {
		setCalledDataset(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CallTestStepRecord value4(Boolean value) {
		setDelegateParameterValues(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CallTestStepRecord values(Long value1, Long value2, Long value3, Boolean value4) {
		// Assigns the four arguments to slots 0 to 3 in order, so a caller that passes the three
		// Long ids in a different order gets no compile error.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CallTestStepRecord
	 */
	public CallTestStepRecord() {
		super(org.bravibex.tm.jooq.domain.tables.CallTestStep.CALL_TEST_STEP);
	}

	/**
	 * Create a detached, initialised CallTestStepRecord
	 */
	public CallTestStepRecord(Long testStepId, Long calledTestCaseId, Long calledDataset,
			Boolean delegateParameterValues) {
		// Writes all four slots with set, which marks each one as changed, including those whose
		// arguments are null.
		super(org.bravibex.tm.jooq.domain.tables.CallTestStep.CALL_TEST_STEP);

		set(0, testStepId);
		set(1, calledTestCaseId);
		set(2, calledDataset);
		set(3, delegateParameterValues);
	}
}
