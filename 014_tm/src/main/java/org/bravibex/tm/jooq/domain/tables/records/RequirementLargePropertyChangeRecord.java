/*
 * Holds one REQUIREMENT_LARGE_PROPERTY_CHANGE row in slots 0 to 3: a Long EVENT_ID followed by
 * three String columns for an old value, a new value and a property name. Named getters and
 * setters read and write those slots by index. The Record4 accessors delegate to them one-to-one,
 * so getOldValue(), value2(), component2() and field2() all concern the same column. The record is
 * updatable through a single-column Long key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementLargePropertyChange;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementLargePropertyChangeRecord extends UpdatableRecordImpl<RequirementLargePropertyChangeRecord> implements Record4<Long, String, String, String> {

	private static final long serialVersionUID = 930803660;

	/**
	 * Setter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.EVENT_ID</code>.
	 */
	public void setEventId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.EVENT_ID</code>.
	 */
	public Long getEventId() {
		// Returns null when EVENT_ID is unset; the cast assumes slot 0 holds a Long.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.OLD_VALUE</code>.
	 */
	public void setOldValue(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.OLD_VALUE</code>.
	 */
	public String getOldValue() {
		// OLD_VALUE and NEW_VALUE are adjacent String slots, so swapping arguments to values() or
		// the constructor stores them reversed with no compile-time error.
		return (String) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.NEW_VALUE</code>.
	 */
	public void setNewValue(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.NEW_VALUE</code>.
	 */
	public String getNewValue() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.PROPERTY_NAME</code>.
	 */
	public void setPropertyName(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LARGE_PROPERTY_CHANGE.PROPERTY_NAME</code>.
	 */
	public String getPropertyName() {
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the key record to one Long column, relying on the table's primary key having
		// exactly one column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, String, String, String> fieldsRow() {
		// Column descriptors come back in slot order, matching field1() to field4().
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Long, String, String, String> valuesRow() {
		// The values row carries the current four values in the same order as fieldsRow().
		return (Row4) super.valuesRow();
	}

	public Field<Long> field1() {
		return RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE.EVENT_ID;
	}

	public Field<String> field2() {
		return RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE.OLD_VALUE;
	}

	public Field<String> field3() {
		return RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE.NEW_VALUE;
	}

	public Field<String> field4() {
		// PROPERTY_NAME is the last slot (index 3), after both value columns.
		return RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE.PROPERTY_NAME;
	}

	@Override
	public Long component1() {
		return getEventId();
	}

	@Override
	public String component2() {
		return getOldValue();
	}

	@Override
	public String component3() {
		return getNewValue();
	}

	@Override
	public String component4() {
		return getPropertyName();
	}

	// valueN and componentN read through the same getters, so both return identical results for
	// each position.
	@Override
	public Long value1() {
		return getEventId();
	}

	@Override
	public String value2() {
		return getOldValue();
	}

	@Override
	public String value3() {
		return getNewValue();
	}

	@Override
	public String value4() {
		return getPropertyName();
	}

	@Override
	public RequirementLargePropertyChangeRecord value1(Long value) {
		// Each positional setter writes through the named setter and returns this for chaining.
		setEventId(value);
		return this;
	}

	@Override
	public RequirementLargePropertyChangeRecord value2(String value) {
		setOldValue(value);
		return this;
	}

	@Override
	public RequirementLargePropertyChangeRecord value3(String value) {
		setNewValue(value);
		return this;
	}

	@Override
	public RequirementLargePropertyChangeRecord value4(String value) {
		setPropertyName(value);
		return this;
	}

	@Override
	public RequirementLargePropertyChangeRecord values(Long value1, String value2, String value3, String value4) {
		// Applies all four in column order; e.g. values(10L, "a", "b", "size") gives EVENT_ID 10,
		// OLD_VALUE a, NEW_VALUE b and PROPERTY_NAME size.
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
	 * Create a detached RequirementLargePropertyChangeRecord
	 */
	public RequirementLargePropertyChangeRecord() {
		// Starts with all four slots null and no configuration attached.
		super(RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE);
	}

	/**
	 * Create a detached, initialised RequirementLargePropertyChangeRecord
	 */
	public RequirementLargePropertyChangeRecord(Long eventId, String oldValue, String newValue, String propertyName) {
		// Fills slots in argument order and marks each field changed, so a later insert includes
		// all four.
		super(RequirementLargePropertyChange.REQUIREMENT_LARGE_PROPERTY_CHANGE);

		set(0, eventId);
		set(1, oldValue);
		set(2, newValue);
		set(3, propertyName);
	}
}
