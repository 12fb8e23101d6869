/*
 * Holds one row of ITEM_TEST_PLAN_LIST as a jOOQ table record. It links an iteration id to an item
 * test plan id together with an integer order, each stored in a fixed slot. The accessors map each
 * column to its slot index and cast on read. The constructors bind the record to the shared
 * ITEM_TEST_PLAN_LIST table constant, and the three-argument form fills every column before
 * adjusting the changed flags.
 */
package org.bravibex.tm.jooq.domain.tables.records;

@java.lang.SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ItemTestPlanListRecord extends org.jooq.impl.TableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.ItemTestPlanListRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>ITEM_TEST_PLAN_LIST.ITERATION_ID</code>. 
	 */
	public void setIterationId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>ITEM_TEST_PLAN_LIST.ITERATION_ID</code>. 
	 */
	public Long getIterationId() {
		// The iteration id sits in slot 0 here. The slot numbers follow this table's own field
		// order.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID</code>. 
	 */
	public void setItemTestPlanId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID</code>. 
	 */
	public Long getItemTestPlanId() {
		// ITEM_TEST_PLAN_ID is slot 1 in this record but slot 0 in ItemTestPlanExecutionRecord.
		// Indices must never be copied from one record class to another.
		return (Long) get(1);
	}

	/**
	 * Setter for <code>ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ORDER</code>. 
	 */
	public void setItemTestPlanOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ORDER</code>. 
	 */
	public Integer getItemTestPlanOrder() {
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ItemTestPlanListRecord
	 */
	public ItemTestPlanListRecord() {
		// Every accessor index refers to the field list of the table passed here. Passing a
		// different table would shift the columns.
		super(org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST);
	}

	/**
	 * Create a detached, initialised ItemTestPlanListRecord
	 */
	public ItemTestPlanListRecord(Long iterationId, Long itemTestPlanId, Integer itemTestPlanOrder) {
		super(org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST);

		setIterationId(iterationId);
		setItemTestPlanId(itemTestPlanId);
		setItemTestPlanOrder(itemTestPlanOrder);
		// This must stay after the setters, because it inspects the values they stored. Null
		// arguments end up unmarked, so they are not counted as changed.
		resetChangedOnNotNull();
	}
}
