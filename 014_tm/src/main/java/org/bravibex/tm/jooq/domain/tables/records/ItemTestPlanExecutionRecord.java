/*
 * Holds one row of ITEM_TEST_PLAN_EXECUTION as a jOOQ table record. Each of the three columns
 * lives in a slot chosen by its index: setters write to the slot and getters read it back and cast
 * it to the column's Java type. Both constructors bind the record to the shared
 * ITEM_TEST_PLAN_EXECUTION table constant. The three-argument constructor also fills every column
 * and then adjusts the changed flags, so the record can be stored as a new row.
 */
package org.bravibex.tm.jooq.domain.tables.records;

@java.lang.SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ItemTestPlanExecutionRecord extends org.jooq.impl.TableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.ItemTestPlanExecutionRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID</code>. 
	 */
	public void setItemTestPlanId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID</code>. 
	 */
	public Long getItemTestPlanId() {
		// Slot 0 is the first field of the bound table. An unset column or an SQL NULL comes back
		// as null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID</code>. 
	 */
	public void setExecutionId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID</code>. 
	 */
	public Long getExecutionId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>ITEM_TEST_PLAN_EXECUTION.EXECUTION_ORDER</code>. 
	 */
	public void setExecutionOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>ITEM_TEST_PLAN_EXECUTION.EXECUTION_ORDER</code>. 
	 */
	public Integer getExecutionOrder() {
		// Slot 2 is read as Integer, not Long, to match the type that setExecutionOrder writes.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ItemTestPlanExecutionRecord
	 */
	public ItemTestPlanExecutionRecord() {
		// Binding to the table constant gives the record its field list, and the numeric slots
		// used by the accessors index into that list.
		super(org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION);
	}

	/**
	 * Create a detached, initialised ItemTestPlanExecutionRecord
	 */
	public ItemTestPlanExecutionRecord(Long itemTestPlanId, Long executionId, Integer executionOrder) {
		super(org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION);

		setItemTestPlanId(itemTestPlanId);
		setExecutionId(executionId);
		setExecutionOrder(executionOrder);
		// This runs after all three setters so that it sees every argument. It clears the changed
		// flag on columns that were given null, so only non-null arguments count as changed.
		resetChangedOnNotNull();
	}
}
