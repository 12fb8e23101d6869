/*
 * Maps one row of the CUSTOM_FIELD_OPTION table onto a jOOQ table record with five slots: the
 * owning custom field's Long id, a label, an Integer position, a code and a colour string. The
 * accessors read and write slots by zero-based index. The Record5 field, component and value
 * methods all delegate to those accessors, so the slot order must match the table's column order.
 * Unlike the binding and field records, it extends TableRecordImpl and declares no key, so it
 * lacks the key-based update and delete of an updatable record.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomFieldOption;

/**
 * 	This record holds an option of a custom field.
 *  Each option is a row in CUSTOM_FIELD_OPTION
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldOptionRecord extends TableRecordImpl<CustomFieldOptionRecord> implements Record5<Long, String, Integer, String, String> {

	// The serialization version is fixed, so serialized records stay readable while the slot
	// layout is unchanged.
	private static final long serialVersionUID = -1169081023;

	/**
	 * Setter for <code>CUSTOM_FIELD_OPTION.CF_ID</code>.
	 */
	public void setCfId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_OPTION.CF_ID</code>.
	 */
	public Long getCfId() {
		// The record has no id slot of its own. Slot 0 holds the Long id of the custom field the
		// option belongs to, or null if it is unset.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_OPTION.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_OPTION.LABEL</code>.
	 */
	public String getLabel() {
		// The label sits in slot 1 and is returned as stored, with no trimming.
		return (String) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_OPTION.POSITION</code>.
	 */
	public void setPosition(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_OPTION.POSITION</code>.
	 */
	public Integer getPosition() {
		// Position comes back boxed and may be null, so sorting or unboxing must check for it
		// first.
		return (Integer) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_OPTION.CODE</code>.
	 */
	public void setCode(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_OPTION.CODE</code>.
	 */
	public String getCode() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_OPTION.COLOUR</code>.
	 */
	public void setColour(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_OPTION.COLOUR</code>.
	 */
	public String getColour() {
		return (String) get(4);
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Long, String, Integer, String, String> fieldsRow() {
		// There is no key() override here, because the record declares no primary key. The five
		// columns are returned in slot order.
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Long, String, Integer, String, String> valuesRow() {
		// The current values are returned in slot order, matching value1 to value5.
		return (Row5) super.valuesRow();
	}

	// field1 to field5 return the table's column objects in slot order, so fieldN and valueN refer
	// to the same column.
	public Field<Long> field1() {
		return CustomFieldOption.CUSTOM_FIELD_OPTION.CF_ID;
	}

	public Field<String> field2() {
		return CustomFieldOption.CUSTOM_FIELD_OPTION.LABEL;
	}

	public Field<Integer> field3() {
		return CustomFieldOption.CUSTOM_FIELD_OPTION.POSITION;
	}

	public Field<String> field4() {
		return CustomFieldOption.CUSTOM_FIELD_OPTION.CODE;
	}

	public Field<String> field5() {
		return CustomFieldOption.CUSTOM_FIELD_OPTION.COLOUR;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// The component and value getters only delegate to the named getters and add no
		// conversion.
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component3() {
		return getPosition();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component5() {
		return getColour();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value3() {
		return getPosition();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return getColour();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldOptionRecord value1(Long value) {
		// Writing through the setter marks the slot as changed for a later insert. Returning this
		// allows calls to be chained.
		setCfId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldOptionRecord value2(String value) {
		setLabel(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldOptionRecord value3(Integer value) {
		setPosition(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldOptionRecord value4(String value) {
		setCode(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldOptionRecord value5(String value) {
		setColour(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldOptionRecord values(Long value1, String value2, Integer value3, String value4, String value5) {
		// The five slots are set in parameter order. Slots 1, 3 and 4 share the String type, so
		// swapped arguments compile but land in the wrong columns.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CustomFieldOptionRecord
	 */
	public CustomFieldOptionRecord() {
		// The new record is bound to the table with all slots unset. It is detached until attached
		// to a configuration.
		super(CustomFieldOption.CUSTOM_FIELD_OPTION);
	}

	/**
	 * Create a detached, initialised CustomFieldOptionRecord
	 */
	public CustomFieldOptionRecord(Long cfId, String label, Integer position, String code, String colour) {
		// The slots are filled directly by index. For example, new CustomFieldOptionRecord(3L,
		// "Low", 1, "LOW", null) gives getCfId() 3, getCode() "LOW" and getColour() null.
		super(CustomFieldOption.CUSTOM_FIELD_OPTION);

		set(0, cfId);
		set(1, label);
		set(2, position);
		set(3, code);
		set(4, colour);
	}
}
