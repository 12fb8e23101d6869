/*
 * Holds one AUTOMATION_ENVIRONMENT_TAG row as three positional values: a String at index 0, a
 * String at index 1 and a Long at index 2. The named setters and getters write and read those
 * slots through jOOQ's set and get. The Record3 methods and the constructor all route back through
 * those accessors: valueN, componentN and values do, so each column has one path in and one path
 * out. fieldN returns the matching column object of the table, so the numeric index and the column
 * stay in step. It extends TableRecordImpl rather than UpdatableRecordImpl, so it has no primary
 * key and can be inserted but not updated or refreshed by key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomationEnvironmentTag;

public class AutomationEnvironmentTagRecord extends TableRecordImpl<AutomationEnvironmentTagRecord> implements Record3<String, String, Long> {

	/**
	 * Java checks this version stamp when a serialized record is read back, and a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATION_ENVIRONMENT_TAG.VALUE</code>.
	 */
	public void setValue(String value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATION_ENVIRONMENT_TAG.VALUE</code>.
	 */
	public String getValue() {
		// Index 0 is the first column the table declares. The cast is unchecked at compile time,
		// so a non-String in this slot would surface here as a ClassCastException.
		return (String) get(0);
	}

	/**
	 * Setter for <code>AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE</code>.
	 */
	public void setEntityType(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE</code>.
	 */
	public String getEntityType() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID</code>.
	 */
	public void setEntityId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID</code>.
	 */
	public Long getEntityId() {
		// The result is a boxed Long, which is null when the column was never set or holds NULL.
		return (Long) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row3<String, String, Long> fieldsRow() {
		// The cast narrows jOOQ's untyped row of column references to Row3 so callers get typed
		// columns. It holds only while the table declares exactly these three columns in this
		// order.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row3<String, String, Long> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field1() {
		return AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG.VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component1() {
		// componentN mirrors valueN so the record can be destructured, for example in Kotlin;
		// component1 yields the VALUE slot through the same getter.
		return getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getEntityType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getEntityId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value1() {
		return getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getEntityType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getEntityId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationEnvironmentTagRecord value1(String value) {
		// This writes through the named setter and returns this, so calls chain, as in
		// record.value1("x").value2("y").
		setValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationEnvironmentTagRecord value2(String value) {
		setEntityType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationEnvironmentTagRecord value3(Long value) {
		setEntityId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationEnvironmentTagRecord values(String value1, String value2, Long value3) {
		// The columns are assigned left to right through value1..value3. For values("a", "b", 7L),
		// index 0 gets "a", index 1 gets "b" and index 2 gets 7.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomationEnvironmentTagRecord
	 */
	public AutomationEnvironmentTagRecord() {
		// The record is bound to the table's column list but to no configuration, so it must be
		// attached before insert can run.
		super(AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG);
	}

	/**
	 * Create a detached, initialised AutomationEnvironmentTagRecord
	 */
	public AutomationEnvironmentTagRecord(String value, String entityType, Long entityId) {
		super(AutomationEnvironmentTag.AUTOMATION_ENVIRONMENT_TAG);

		// Each setter goes through set, so jOOQ's change tracking sees these writes.
		setValue(value);
		setEntityType(entityType);
		setEntityId(entityId);
	}
}
