/*
 * Holds one mutable row of ACTION_WORD_FRAGMENTS: action word id at slot 0, fragment id at slot 1
 * and fragment order at slot 2. The typed getters and setters read and write those slots by index,
 * and every Record3 accessor delegates to them. Because of that, the slot numbers must match the
 * order in which the table class declares its columns. Both constructors bind the record to the
 * singleton table, so field lookups resolve to unaliased columns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ActionWordFragments;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordFragmentsRecord extends TableRecordImpl<ActionWordFragmentsRecord>
		implements Record3<Long, Long, Integer> {

	// Fixed so that serialized records stay readable; changing it makes earlier serialized forms
	// fail to deserialize.
	private static final long serialVersionUID = 1430407199;

	/**
	 * Setter for
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.ACTION_WORD_ID</code>.
	 */
	public void setActionWordId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.ACTION_WORD_ID</code>.
	 */
	public Long getActionWordId() {
		// get(0) returns Object, so the cast relies on slot 0 holding the BIGINT column; an unset
		// value comes back as null.
		return (Long) get(0);
	}

	/**
	 * Setter for
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.ACTION_WORD_FRAGMENT_ID</code>.
	 */
	public void setActionWordFragmentId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.ACTION_WORD_FRAGMENT_ID</code>.
	 */
	public Long getActionWordFragmentId() {
		// Same cast pattern as above, here for slot 1, which holds the second BIGINT column.
		return (Long) get(1);
	}

	/**
	 * Setter for
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.FRAGMENT_ORDER</code>.
	 */
	public void setFragmentOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>PUBLIC.ACTION_WORD_FRAGMENTS.FRAGMENT_ORDER</code>.
	 */
	public Integer getFragmentOrder() {
		// Slot 2 holds the INTEGER column, so the value is cast to Integer.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		// The cast to Row3 holds only while the table declares exactly three columns.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field1() {
		// Returns the singleton's column, so even a record read through an alias reports the
		// unaliased field.
		return ActionWordFragments.ACTION_WORD_FRAGMENTS.ACTION_WORD_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field2() {
		return ActionWordFragments.ACTION_WORD_FRAGMENTS.ACTION_WORD_FRAGMENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field3() {
		return ActionWordFragments.ACTION_WORD_FRAGMENTS.FRAGMENT_ORDER;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// Returns the same value as value1, through the same getter.
		return getActionWordId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getActionWordFragmentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component3() {
		return getFragmentOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getActionWordId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getActionWordFragmentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value3() {
		return getFragmentOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionWordFragmentsRecord value1(Long value) {
		// Returning this allows chaining, e.g. record.value1(5L).value3(2) sets slots 0 and 2 and
		// leaves slot 1 untouched.
		setActionWordId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionWordFragmentsRecord value2(Long value) {
		setActionWordFragmentId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionWordFragmentsRecord value3(Integer value) {
		setFragmentOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActionWordFragmentsRecord values(Long value1, Long value2, Integer value3) {
		// The values are assigned in argument order, so values(7L, 12L, 1) gives action word 7,
		// fragment 12 and order 1.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ActionWordFragmentsRecord
	 */
	public ActionWordFragmentsRecord() {
		// The record starts with all three slots empty (null) until they are set.
		super(ActionWordFragments.ACTION_WORD_FRAGMENTS);
	}

	/**
	 * Create a detached, initialised ActionWordFragmentsRecord
	 */
	public ActionWordFragmentsRecord(Long actionWordId, Long actionWordFragmentId, Integer fragmentOrder) {
		// Each set call marks its value as changed, so a later insert of this record includes all
		// three columns, even those passed as null.
		super(ActionWordFragments.ACTION_WORD_FRAGMENTS);

		set(0, actionWordId);
		set(1, actionWordFragmentId);
		set(2, fragmentOrder);
	}
}
