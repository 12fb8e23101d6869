/*
 * Maps one row of the CUSTOM_FIELD table onto a jOOQ updatable record with ten typed slots. These
 * are a Long id, String type, name and label, a Boolean optional flag, a String default, a String
 * input type, a String code, a second String default and a BigDecimal default. Each named accessor
 * reads or writes one slot by zero-based index. The Record10 field, component and value methods
 * all delegate to those accessors, so the slot order must match the table's column order. The
 * record has a single Long key, which is used to store, update and delete it.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.math.BigDecimal;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record10;
import org.jooq.Row10;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomField;

/**
 * This record holds the attributes of a custom field.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldRecord extends UpdatableRecordImpl<CustomFieldRecord> implements Record10<Long, String, String, String, Boolean, String, String, String, String, BigDecimal> {

	// The serialization version is fixed, so serialized records stay compatible while the ten-slot
	// layout is unchanged.
	private static final long serialVersionUID = 1654841168;

	/**
	 * Setter for <code>CUSTOM_FIELD.CF_ID</code>.
	 */
	public void setCfId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.CF_ID</code>.
	 */
	public Long getCfId() {
		// Slot 0 holds the key value. It is null on a new record until it is set or filled in from
		// the database.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.FIELD_TYPE</code>.
	 */
	public void setFieldType(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.FIELD_TYPE</code>.
	 */
	public String getFieldType() {
		// The field type is kept as a plain String. The record does not check it against any set
		// of allowed values.
		return (String) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.NAME</code>.
	 */
	public void setName(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.NAME</code>.
	 */
	public String getName() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.LABEL</code>.
	 */
	public String getLabel() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.OPTIONAL</code>.
	 */
	public void setOptional(Boolean value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.OPTIONAL</code>.
	 */
	public Boolean getOptional() {
		// The Boolean is boxed and is null if unset, so a test like if (getOptional()) throws
		// NullPointerException on a null slot.
		return (Boolean) get(4);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.DEFAULT_VALUE</code>.
	 */
	public void setDefaultValue(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.DEFAULT_VALUE</code>.
	 */
	public String getDefaultValue() {
		// The default is stored as text in slot 5. Slots 8 and 9 hold further default columns, and
		// this record keeps all three independently without copying between them.
		return (String) get(5);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.INPUT_TYPE</code>.
	 */
	public void setInputType(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.INPUT_TYPE</code>.
	 */
	public String getInputType() {
		// The input type is returned as stored, with no conversion or validation.
		return (String) get(6);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.CODE</code>.
	 */
	public void setCode(String value) {
		set(7, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.CODE</code>.
	 */
	public String getCode() {
		return (String) get(7);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.LARGE_DEFAULT_VALUE</code>.
	 */
	public void setLargeDefaultValue(String value) {
		set(8, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.LARGE_DEFAULT_VALUE</code>.
	 */
	public String getLargeDefaultValue() {
		// Slot 8 is a second String default column, read the same way as slot 5 but kept
		// separately.
		return (String) get(8);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD.NUMERIC_DEFAULT_VALUE</code>.
	 */
	public void setNumericDefaultValue(BigDecimal value) {
		set(9, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD.NUMERIC_DEFAULT_VALUE</code>.
	 */
	public BigDecimal getNumericDefaultValue() {
		// The BigDecimal is returned exactly as stored. The record applies no rounding or scale
		// change.
		return (BigDecimal) get(9);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The result is narrowed to Record1 because the record is declared with a single Long key
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record10 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row10<Long, String, String, String, Boolean, String, String, String, String, BigDecimal> fieldsRow() {
		// The ten columns are returned in slot order, matching field1 to field10.
		return (Row10) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row10<Long, String, String, String, Boolean, String, String, String, String, BigDecimal> valuesRow() {
		// The current values are returned in slot order, so the Nth value equals valueN().
		return (Row10) super.valuesRow();
	}

	// field1 to field10 return the table's column objects in slot order, so fieldN and valueN
	// always refer to the same column.
	public Field<Long> field1() {
		return CustomField.CUSTOM_FIELD.CF_ID;
	}

	public Field<String> field2() {
		return CustomField.CUSTOM_FIELD.FIELD_TYPE;
	}

	public Field<String> field3() {
		return CustomField.CUSTOM_FIELD.NAME;
	}

	public Field<String> field4() {
		return CustomField.CUSTOM_FIELD.LABEL;
	}

	public Field<Boolean> field5() {
		return CustomField.CUSTOM_FIELD.OPTIONAL;
	}

	public Field<String> field6() {
		return CustomField.CUSTOM_FIELD.DEFAULT_VALUE;
	}

	public Field<String> field7() {
		return CustomField.CUSTOM_FIELD.INPUT_TYPE;
	}

	public Field<String> field8() {
		return CustomField.CUSTOM_FIELD.CODE;
	}

	public Field<String> field9() {
		return CustomField.CUSTOM_FIELD.LARGE_DEFAULT_VALUE;
	}

	public Field<BigDecimal> field10() {
		return CustomField.CUSTOM_FIELD.NUMERIC_DEFAULT_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// The component getters delegate to the named getters, so a slot remap only needs changing
		// in those accessors.
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getFieldType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component5() {
		return getOptional();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component6() {
		return getDefaultValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component7() {
		return getInputType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component8() {
		return getCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component9() {
		return getLargeDefaultValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal component10() {
		return getNumericDefaultValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		// The value getters return the same results as the matching component getters, through the
		// same named accessors.
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getFieldType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value5() {
		return getOptional();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getDefaultValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value7() {
		return getInputType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value8() {
		return getCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value9() {
		return getLargeDefaultValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal value10() {
		return getNumericDefaultValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value1(Long value) {
		// Writing through the setter marks the slot as changed for a later store. Returning this
		// allows chained calls.
		setCfId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value2(String value) {
		setFieldType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value3(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value4(String value) {
		setLabel(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value5(Boolean value) {
		setOptional(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value6(String value) {
		setDefaultValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value7(String value) {
		setInputType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value8(String value) {
		setCode(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value9(String value) {
		setLargeDefaultValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord value10(BigDecimal value) {
		setNumericDefaultValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldRecord values(Long value1, String value2, String value3, String value4, Boolean value5, String value6, String value7, String value8, String value9, BigDecimal value10) {
		// All ten slots are set in parameter order. Seven positions share the String type, so
		// swapped arguments compile but write into the wrong columns.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		value10(value10);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CustomFieldRecord
	 */
	public CustomFieldRecord() {
		// The new record is bound to the table with all ten slots unset. It is detached until
		// attached to a configuration.
		super(CustomField.CUSTOM_FIELD);
	}

	/**
	 * Create a detached, initialised CustomFieldRecord
	 */
	public CustomFieldRecord(Long cfId, String fieldType, String name, String label, Boolean optional, String defaultValue, String inputType, String code, String largeDefaultValue, BigDecimal numericDefaultValue) {
		// The slots are filled directly by index in getter order. For example, passing optional
		// true and numericDefaultValue new BigDecimal("2.50") gives getOptional() true and
		// getNumericDefaultValue() 2.50 with its scale of 2 kept.
		super(CustomField.CUSTOM_FIELD);

		set(0, cfId);
		set(1, fieldType);
		set(2, name);
		set(3, label);
		set(4, optional);
		set(5, defaultValue);
		set(6, inputType);
		set(7, code);
		set(8, largeDefaultValue);
		set(9, numericDefaultValue);
	}
}
