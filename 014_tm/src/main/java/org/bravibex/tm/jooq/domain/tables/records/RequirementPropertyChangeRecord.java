/*
 * Holds one row of REQUIREMENT_PROPERTY_CHANGE as a jOOQ updatable record with four positional
 * values: event id, old value, new value and property name. Each typed setter and getter reads or
 * writes a fixed index from 0 to 3. The Record4 methods (fieldN, valueN, componentN, values) route
 * through those same accessors, so the indices must stay in the same order as the columns of the
 * REQUIREMENT_PROPERTY_CHANGE table object. The constructors create detached records, so writing
 * one to the database needs a jOOQ configuration attached first.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementPropertyChange;

public class RequirementPropertyChangeRecord extends UpdatableRecordImpl<RequirementPropertyChangeRecord> implements Record4<Long, String, String, String> {

	/**
	 * Serialization version tag; if it changes, instances of this record that were serialized
	 * earlier can no longer be deserialized.
	 */
	private static final long serialVersionUID = -1201331568;

	/**
	 * Setter for <code>REQUIREMENT_PROPERTY_CHANGE.EVENT_ID</code>.
	 */
	public void setEventId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_PROPERTY_CHANGE.EVENT_ID</code>.
	 */
	public Long getEventId() {
		// get(0) returns Object, so the cast holds only while index 0 receives Longs through the
		// typed setter or constructor; a freshly built record returns null here.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_PROPERTY_CHANGE.OLD_VALUE</code>.
	 */
	public void setOldValue(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_PROPERTY_CHANGE.OLD_VALUE</code>.
	 */
	public String getOldValue() {
		// Same positional pattern as getEventId, reading index 1 as a String; null if never set.
		return (String) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_PROPERTY_CHANGE.NEW_VALUE</code>.
	 */
	public void setNewValue(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_PROPERTY_CHANGE.NEW_VALUE</code>.
	 */
	public String getNewValue() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>REQUIREMENT_PROPERTY_CHANGE.PROPERTY_NAME</code>.
	 */
	public void setPropertyName(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_PROPERTY_CHANGE.PROPERTY_NAME</code>.
	 */
	public String getPropertyName() {
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The superclass returns an untyped key record; the raw cast narrows it to a single Long
		// value, which is correct only while the table object declares a one-column Long key.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, String, String, String> fieldsRow() {
		// Raw cast of the superclass row; the four type arguments must follow the same column
		// order that field1 to field4 return.
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, String, String, String> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Position 1 of the typed row maps to index 0 used by setEventId; if fieldN and the
		// set/get indices drift apart, typed access reads the wrong column.
		return RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE.EVENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE.OLD_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE.NEW_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE.PROPERTY_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both delegate to the getters, so they see exactly what the setters
		// or constructor stored.
		return getEventId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getOldValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getNewValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getPropertyName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getEventId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getOldValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getNewValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getPropertyName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementPropertyChangeRecord value1(Long value) {
		setEventId(value);
		// Returning this allows chained calls such as record.value1(1L).value4("p").
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementPropertyChangeRecord value2(String value) {
		setOldValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementPropertyChangeRecord value3(String value) {
		setNewValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementPropertyChangeRecord value4(String value) {
		setPropertyName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementPropertyChangeRecord values(Long value1, String value2, String value3, String value4) {
		// Applies the arguments in column order, e.g. values(7L, "a", "b", "p") leaves
		// getEventId() at 7 and getPropertyName() at "p"; nulls are stored as given.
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
	 * Create a detached RequirementPropertyChangeRecord
	 */
	public RequirementPropertyChangeRecord() {
		// Binds the record to the REQUIREMENT_PROPERTY_CHANGE table object so index lookups
		// resolve to its columns; all four values start null.
		super(RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE);
	}

	/**
	 * Create a detached, initialised RequirementPropertyChangeRecord
	 */
	public RequirementPropertyChangeRecord(Long eventId, String oldValue, String newValue, String propertyName) {
		// Writes the arguments straight into indices 0 to 3 in getter order, e.g. new
		// RequirementPropertyChangeRecord(3L, null, "x", "p").getNewValue() returns "x".
		super(RequirementPropertyChange.REQUIREMENT_PROPERTY_CHANGE);

		set(0, eventId);
		set(1, oldValue);
		set(2, newValue);
		set(3, propertyName);
	}
}
