/*
 * Holds one EXECUTION_ISSUES_CLOSURE row as two Long values, with EXECUTION_ID in slot 0 and
 * ISSUE_ID in slot 1. Both the named accessors and the Record2 methods that delegate to them reach
 * these slots. As a TableRecordImpl it has no primary-key accessor and offers no key-based update
 * or delete.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ExecutionIssuesClosure;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExecutionIssuesClosureRecord extends TableRecordImpl<ExecutionIssuesClosureRecord> implements Record2<Long, Long> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>EXECUTION_ISSUES_CLOSURE.EXECUTION_ID</code>.
	 */
	public void setExecutionId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>EXECUTION_ISSUES_CLOSURE.EXECUTION_ID</code>.
	 */
	public Long getExecutionId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>EXECUTION_ISSUES_CLOSURE.ISSUE_ID</code>.
	 */
	public void setIssueId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>EXECUTION_ISSUES_CLOSURE.ISSUE_ID</code>.
	 */
	public Long getIssueId() {
		// Both slots are Long, so swapping the indices in these accessors would compile and run
		// but silently exchange execution and issue ids.
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, Long> fieldsRow() {
		// The cast assumes the table has exactly two fields, in the order the slot indices use.
		return (Row2) super.fieldsRow();
	}

	@Override
	public Row2<Long, Long> valuesRow() {
		return (Row2) super.valuesRow();
	}

	public Field<Long> field1() {
		return ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE.EXECUTION_ID;
	}

	public Field<Long> field2() {
		return ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE.ISSUE_ID;
	}

	@Override
	public Long component1() {
		return getExecutionId();
	}

	@Override
	public Long component2() {
		return getIssueId();
	}

	@Override
	public Long value1() {
		// value1 and component1 both read slot 0 through getExecutionId.
		return getExecutionId();
	}

	@Override
	public Long value2() {
		return getIssueId();
	}

	@Override
	public ExecutionIssuesClosureRecord value1(Long value) {
		setExecutionId(value);
		return this;
	}

	@Override
	public ExecutionIssuesClosureRecord value2(Long value) {
		setIssueId(value);
		return this;
	}

	@Override
	public ExecutionIssuesClosureRecord values(Long value1, Long value2) {
		// values(4L, 9L) sets EXECUTION_ID to 4 and ISSUE_ID to 9, then returns this.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ExecutionIssuesClosureRecord
	 */
	public ExecutionIssuesClosureRecord() {
		// The record is bound to the table without a configuration and must be attached before any
		// database operation.
		super(ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE);
	}

	/**
	 * Create a detached, initialised ExecutionIssuesClosureRecord
	 */
	public ExecutionIssuesClosureRecord(Long executionId, Long issueId) {
		super(ExecutionIssuesClosure.EXECUTION_ISSUES_CLOSURE);

		// Setting the values through the setters marks both fields as changed, nulls included.
		setExecutionId(executionId);
		setIssueId(issueId);
	}
}
