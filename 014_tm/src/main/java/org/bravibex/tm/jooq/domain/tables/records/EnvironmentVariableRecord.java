/*
 * Maps one row of the ENVIRONMENT_VARIABLE table to a typed, mutable record that holds four values
 * by position: slot 0 is EV_ID, 1 is FIELD_TYPE, 2 is NAME and 3 is INPUT_TYPE. The named getters
 * and setters read and write those slots. The Record4 accessors (valueN, componentN) delegate to
 * them, so the positional and named views always agree. Because it extends UpdatableRecordImpl, a
 * record attached to a configuration can be stored, refreshed or deleted through its primary key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.EnvironmentVariable;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class EnvironmentVariableRecord extends UpdatableRecordImpl<EnvironmentVariableRecord> implements Record4<Long, String, String, String> {

	// Fixed serialization id for the Serializable record base class; changing it makes previously
	// serialized instances unreadable.
	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>ENVIRONMENT_VARIABLE.EV_ID</code>.
	 */
	public void setEvId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>ENVIRONMENT_VARIABLE.EV_ID</code>.
	 */
	public Long getEvId() {
		// get(0) returns an Object from the value slots, and the cast succeeds only because slot 0
		// is the Long EV_ID field; reordering the table's fields without changing these indices
		// would give a ClassCastException or wrong data.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>ENVIRONMENT_VARIABLE.FIELD_TYPE</code>.
	 */
	public void setFieldType(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>ENVIRONMENT_VARIABLE.FIELD_TYPE</code>.
	 */
	public String getFieldType() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>ENVIRONMENT_VARIABLE.NAME</code>.
	 */
	public void setName(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>ENVIRONMENT_VARIABLE.NAME</code>.
	 */
	public String getName() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>ENVIRONMENT_VARIABLE.INPUT_TYPE</code>.
	 */
	public void setInputType(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>ENVIRONMENT_VARIABLE.INPUT_TYPE</code>.
	 */
	public String getInputType() {
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Returns the primary-key values as a separate record; the cast to Record1<Long> assumes a
		// key of exactly one Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, String, String, String> fieldsRow() {
		// Gives the table's four fields in slot order; the raw cast to Row4 is valid only while
		// the table has exactly these four fields.
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Long, String, String, String> valuesRow() {
		// Holds the current values, so after values(5L, "a", "b", "c") this row is (5, a, b, c).
		return (Row4) super.valuesRow();
	}

	public Field<Long> field1() {
		// field1 to field4 return the table's column constants rather than record data, so they
		// work even when no value has been set.
		return EnvironmentVariable.ENVIRONMENT_VARIABLE.EV_ID;
	}

	public Field<String> field2() {
		return EnvironmentVariable.ENVIRONMENT_VARIABLE.FIELD_TYPE;
	}

	public Field<String> field3() {
		return EnvironmentVariable.ENVIRONMENT_VARIABLE.NAME;
	}

	public Field<String> field4() {
		return EnvironmentVariable.ENVIRONMENT_VARIABLE.INPUT_TYPE;
	}

	@Override
	public Long component1() {
		// componentN and valueN both go through the named getters, so a change to a getter's slot
		// index carries over to every accessor.
		return getEvId();
	}

	@Override
	public String component2() {
		return getFieldType();
	}

	@Override
	public String component3() {
		return getName();
	}

	@Override
	public String component4() {
		return getInputType();
	}

	@Override
	public Long value1() {
		return getEvId();
	}

	@Override
	public String value2() {
		return getFieldType();
	}

	@Override
	public String value3() {
		return getName();
	}

	@Override
	public String value4() {
		return getInputType();
	}

	@Override
	public EnvironmentVariableRecord value1(Long value) {
		// Returns this to allow chaining; the setter marks the field as changed, and store uses
		// that flag to choose which columns to write.
		setEvId(value);
		return this;
	}

	@Override
	public EnvironmentVariableRecord value2(String value) {
		setFieldType(value);
		return this;
	}

	@Override
	public EnvironmentVariableRecord value3(String value) {
		setName(value);
		return this;
	}

	@Override
	public EnvironmentVariableRecord value4(String value) {
		setInputType(value);
		return this;
	}

	@Override
	public EnvironmentVariableRecord values(Long value1, String value2, String value3, String value4) {
		// Assigns the slots in order 0 to 3, so values(1L, "x", "y", "z") leaves EV_ID 1,
		// FIELD_TYPE x, NAME y and INPUT_TYPE z.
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
	 * Create a detached EnvironmentVariableRecord
	 */
	public EnvironmentVariableRecord() {
		// Binds the record to ENVIRONMENT_VARIABLE but not to any configuration, so it must be
		// attached before store, refresh or delete can reach a database.
		super(EnvironmentVariable.ENVIRONMENT_VARIABLE);
	}

	/**
	 * Create a detached, initialised EnvironmentVariableRecord
	 */
	public EnvironmentVariableRecord(Long evId, String fieldType, String name, String inputType) {
		super(EnvironmentVariable.ENVIRONMENT_VARIABLE);

		// Goes through the setters so that all four columns, nulls included, count as changed for
		// a later insert.
		setEvId(evId);
		setFieldType(fieldType);
		setName(name);
		setInputType(inputType);
	}
}
