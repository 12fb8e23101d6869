/*
 * Holds one row of AUTOMATED_SUITE_WORKFLOWS as three typed slots: a Long at index 0, a String at
 * 1 and a Long at 2. The order matches field1() to field3(). The valueN, componentN and values
 * methods and both constructors all go through the getters and setters. It extends TableRecordImpl
 * and has no key() method, so it supports insert but not the key-based update, delete or refresh
 * of an updatable record.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomatedSuiteWorkflows;

/**
 * Suppresses the unchecked and raw-type warnings from the raw Row3 casts in fieldsRow() and
 * valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AutomatedSuiteWorkflowsRecord extends TableRecordImpl<AutomatedSuiteWorkflowsRecord> implements Record3<Long, String, Long> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATED_SUITE_WORKFLOWS.SUITE_ID</code>.
	 */
	public void setSuiteId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE_WORKFLOWS.SUITE_ID</code>.
	 */
	public Long getSuiteId() {
		// Slot indexes start at zero, so index 0 corresponds to field1(), value1() and
		// component1().
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE_WORKFLOWS.WORKFLOW_ID</code>.
	 */
	public void setWorkflowId(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE_WORKFLOWS.WORKFLOW_ID</code>.
	 */
	public String getWorkflowId() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE_WORKFLOWS.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE_WORKFLOWS.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		return (Long) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Row3<Long, String, Long> fieldsRow() {
		// The raw cast depends on the table having exactly these three columns in this order:
		// Long, String, Long.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Row3<Long, String, Long> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Returns the table's static column objects, which are the same for every record instance.
		return AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS.SUITE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS.WORKFLOW_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS.PROJECT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component1() {
		return getSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component2() {
		return getWorkflowId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component3() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value1() {
		return getSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value2() {
		return getWorkflowId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value3() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteWorkflowsRecord value1(Long value) {
		setSuiteId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteWorkflowsRecord value2(String value) {
		setWorkflowId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteWorkflowsRecord value3(Long value) {
		setProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteWorkflowsRecord values(Long value1, String value2, Long value3) {
		// Sets the three slots in order. suiteId and projectId are both Long, so swapping them
		// compiles and writes each id into the other column.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomatedSuiteWorkflowsRecord
	 */
	public AutomatedSuiteWorkflowsRecord() {
		// The record starts with all three slots null and must be attached to a configuration
		// before it can be inserted.
		super(AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS);
	}

	/**
	 * Create a detached, initialised AutomatedSuiteWorkflowsRecord
	 */
	public AutomatedSuiteWorkflowsRecord(Long suiteId, String workflowId, Long projectId) {
		super(AutomatedSuiteWorkflows.AUTOMATED_SUITE_WORKFLOWS);

		// Each setter marks its column as changed, so an insert after attaching writes all three
		// values, nulls included.
		setSuiteId(suiteId);
		setWorkflowId(workflowId);
		setProjectId(projectId);
	}
}
