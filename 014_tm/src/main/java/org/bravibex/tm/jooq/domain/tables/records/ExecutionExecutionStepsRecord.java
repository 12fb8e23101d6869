/*
 * Represents one row of EXECUTION_EXECUTION_STEPS, which pairs an EXECUTION_ID with an
 * EXECUTION_STEP_ID and an integer EXECUTION_STEP_ORDER. Values sit in slots 0, 1 and 2, and every
 * Record3 accessor reaches them through the named getters and setters. It extends TableRecordImpl
 * rather than UpdatableRecordImpl, so it has no key() override and no key-based update or delete.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ExecutionExecutionSteps;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExecutionExecutionStepsRecord extends TableRecordImpl<ExecutionExecutionStepsRecord> implements Record3<Long, Long, Integer> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>EXECUTION_EXECUTION_STEPS.EXECUTION_ID</code>.
	 */
	public void setExecutionId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>EXECUTION_EXECUTION_STEPS.EXECUTION_ID</code>.
	 */
	public Long getExecutionId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID</code>.
	 */
	public void setExecutionStepId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID</code>.
	 */
	public Long getExecutionStepId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER</code>.
	 */
	public void setExecutionStepOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER</code>.
	 */
	public Integer getExecutionStepOrder() {
		// Slot 2 is cast to Integer rather than Long to match the order column's type; a wrong
		// index here would only surface as a ClassCastException at runtime.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		// The raw cast to Row3 depends on the table declaring exactly these three fields in this
		// order.
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Long, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	public Field<Long> field1() {
		// The field accessors return table constants and do not depend on any value held by this
		// record.
		return ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS.EXECUTION_ID;
	}

	public Field<Long> field2() {
		return ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID;
	}

	public Field<Integer> field3() {
		return ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER;
	}

	@Override
	public Long component1() {
		return getExecutionId();
	}

	@Override
	public Long component2() {
		return getExecutionStepId();
	}

	@Override
	public Integer component3() {
		// component3 yields an Integer, so destructuring gives (Long, Long, Integer) in slot
		// order.
		return getExecutionStepOrder();
	}

	@Override
	public Long value1() {
		return getExecutionId();
	}

	@Override
	public Long value2() {
		return getExecutionStepId();
	}

	@Override
	public Integer value3() {
		return getExecutionStepOrder();
	}

	@Override
	public ExecutionExecutionStepsRecord value1(Long value) {
		setExecutionId(value);
		return this;
	}

	@Override
	public ExecutionExecutionStepsRecord value2(Long value) {
		setExecutionStepId(value);
		return this;
	}

	@Override
	public ExecutionExecutionStepsRecord value3(Integer value) {
		// Returns this so that calls can chain, as in value1(7L).value2(3L).value3(2).
		setExecutionStepOrder(value);
		return this;
	}

	@Override
	public ExecutionExecutionStepsRecord values(Long value1, Long value2, Integer value3) {
		// values(7L, 3L, 2) sets execution 7, step 3 and order 2 in slots 0, 1 and 2.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ExecutionExecutionStepsRecord
	 */
	public ExecutionExecutionStepsRecord() {
		// The record is bound to the table but not to a configuration, so it must be attached
		// before an insert can run.
		super(ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS);
	}

	/**
	 * Create a detached, initialised ExecutionExecutionStepsRecord
	 */
	public ExecutionExecutionStepsRecord(Long executionId, Long executionStepId, Integer executionStepOrder) {
		super(ExecutionExecutionSteps.EXECUTION_EXECUTION_STEPS);

		// Each setter marks its field as changed, so an insert made from this record writes all
		// three columns.
		setExecutionId(executionId);
		setExecutionStepId(executionStepId);
		setExecutionStepOrder(executionStepOrder);
	}
}
