/*
 * Holds one row of ITERATION_TEST_PLAN_ITEM as a jOOQ updatable record. The record has twelve
 * columns kept in slots 0 to 11. Ids are read as Long, status, label and user names as String, and
 * the three audit times as java.sql.Timestamp. Unlike the two link-table records, it extends
 * UpdatableRecordImpl and exposes a primary key through key(). Because of this, jOOQ can tie a
 * loaded record back to its row. The full constructor sets all twelve columns in slot order and
 * then adjusts the changed flags.
 */
package org.bravibex.tm.jooq.domain.tables.records;

@java.lang.SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class IterationTestPlanItemRecord extends org.jooq.impl.UpdatableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.IterationTestPlanItemRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.ITEM_TEST_PLAN_ID</code>. 
	 */
	public void setItemTestPlanId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.ITEM_TEST_PLAN_ID</code>. 
	 */
	public Long getItemTestPlanId() {
		// Every getter returns null when its column has not been set or holds SQL NULL. A value of
		// another type in the slot would make the cast throw ClassCastException.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.EXECUTION_STATUS</code>. 
	 */
	public void setExecutionStatus(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.EXECUTION_STATUS</code>. 
	 */
	public String getExecutionStatus() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.LAST_EXECUTED_BY</code>. 
	 */
	public void setLastExecutedBy(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.LAST_EXECUTED_BY</code>. 
	 */
	public String getLastExecutedBy() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.LAST_EXECUTED_ON</code>. 
	 */
	public void setLastExecutedOn(java.sql.Timestamp value) {
		set(3, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.LAST_EXECUTED_ON</code>. 
	 */
	public java.sql.Timestamp getLastExecutedOn() {
		// Timestamps come back as java.sql.Timestamp, so callers that work with java.time must
		// convert them.
		return (java.sql.Timestamp) get(3);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.TCLN_ID</code>. 
	 */
	public void setTclnId(Long value) {
		set(4, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.TCLN_ID</code>. 
	 */
	public Long getTclnId() {
		// TCLN_ID is used exactly as named, as a Long in slot 4.
		return (Long) get(4);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.LABEL</code>. 
	 */
	public void setLabel(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.LABEL</code>. 
	 */
	public String getLabel() {
		return (String) get(5);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.CREATED_BY</code>. 
	 */
	public void setCreatedBy(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.CREATED_BY</code>. 
	 */
	public String getCreatedBy() {
		return (String) get(6);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.CREATED_ON</code>. 
	 */
	public void setCreatedOn(java.sql.Timestamp value) {
		set(7, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.CREATED_ON</code>. 
	 */
	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp) get(7);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.LAST_MODIFIED_BY</code>. 
	 */
	public void setLastModifiedBy(String value) {
		set(8, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.LAST_MODIFIED_BY</code>. 
	 */
	public String getLastModifiedBy() {
		return (String) get(8);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.LAST_MODIFIED_ON</code>. 
	 */
	public void setLastModifiedOn(java.sql.Timestamp value) {
		set(9, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.LAST_MODIFIED_ON</code>. 
	 */
	public java.sql.Timestamp getLastModifiedOn() {
		return (java.sql.Timestamp) get(9);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.USER_ID</code>. 
	 */
	public void setUserId(Long value) {
		set(10, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.USER_ID</code>. 
	 */
	public Long getUserId() {
		// Slots 10 and 11 continue the table's field order. Adding or reordering columns means
		// renumbering every index after the change.
		return (Long) get(10);
	}

	/**
	 * Setter for <code>ITERATION_TEST_PLAN_ITEM.DATASET_ID</code>. 
	 */
	public void setDatasetId(Long value) {
		set(11, value);
	}

	/**
	 * Getter for <code>ITERATION_TEST_PLAN_ITEM.DATASET_ID</code>. 
	 */
	public Long getDatasetId() {
		// DATASET_ID is the last slot, index 11. The record has twelve slots in all.
		return (Long) get(11);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public org.jooq.Record1<Long> key() {
		// The cast assumes the table's primary key is exactly one Long column. A composite or
		// differently typed key would break this method.
		return (org.jooq.Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------

	/**
	 * Create a detached IterationTestPlanItemRecord
	 */
	public IterationTestPlanItemRecord() {
		// The no-argument form creates an empty record with no changed flags. Callers fill it
		// through the setters or by fetching.
		super(org.bravibex.tm.jooq.domain.tables.IterationTestPlanItem.ITERATION_TEST_PLAN_ITEM);
	}

	/**
	 * Create a detached, initialised IterationTestPlanItemRecord
	 */
	public IterationTestPlanItemRecord(Long itemTestPlanId, String executionStatus, String lastExecutedBy, java.sql.Timestamp lastExecutedOn, Long tclnId, String label, String createdBy, java.sql.Timestamp createdOn, String lastModifiedBy, java.sql.Timestamp lastModifiedOn, Long userId, Long datasetId) {
		super(org.bravibex.tm.jooq.domain.tables.IterationTestPlanItem.ITERATION_TEST_PLAN_ITEM);

		// Each setter marks its column as changed, so all twelve start out flagged before the
		// reset below.
		setItemTestPlanId(itemTestPlanId);
		setExecutionStatus(executionStatus);
		setLastExecutedBy(lastExecutedBy);
		setLastExecutedOn(lastExecutedOn);
		setTclnId(tclnId);
		setLabel(label);
		setCreatedBy(createdBy);
		setCreatedOn(createdOn);
		setLastModifiedBy(lastModifiedBy);
		setLastModifiedOn(lastModifiedOn);
		setUserId(userId);
		setDatasetId(datasetId);
		// This clears the changed flag on every column that was given null. A store then writes
		// only the non-null arguments.
		resetChangedOnNotNull();
	}
}
