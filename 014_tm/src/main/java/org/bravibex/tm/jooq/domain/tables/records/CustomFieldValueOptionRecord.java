/*
 * Maps one row of the CUSTOM_FIELD_VALUE_OPTION table onto a jOOQ table record with three slots:
 * the Long id of a custom field value, a String label and an Integer position. The named getters
 * and setters read and write these slots by zero-based index. The Record3 field, component and
 * value methods all delegate to those accessors, so the slot order must match the table's column
 * order. It extends TableRecordImpl and declares no key, so it has no key-based update or delete.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomFieldValueOption;

/**
 * This record holds an option label of a custom field value.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldValueOptionRecord extends TableRecordImpl<CustomFieldValueOptionRecord> implements Record3<Long, String, Integer> {

	// The serialization version is fixed, so serialized records stay readable while the three-slot
	// layout is unchanged.
	private static final long serialVersionUID = 1902352317;

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE_OPTION.CFV_ID</code>.
	 */
	public void setCfvId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE_OPTION.CFV_ID</code>.
	 */
	public Long getCfvId() {
		// Slot 0 holds the Long id of a custom field value rather than an id of this row, and it
		// is null if unset.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE_OPTION.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE_OPTION.LABEL</code>.
	 */
	public String getLabel() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE_OPTION.POSITION</code>.
	 */
	public void setPosition(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE_OPTION.POSITION</code>.
	 */
	public Integer getPosition() {
		// Position is boxed and may be null, so check it before unboxing or sorting.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, String, Integer> fieldsRow() {
		// The three columns are returned in slot order. There is no key() override, because no
		// primary key is declared.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, String, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	// field1 to field3 return the table's column objects in slot order, so fieldN and valueN
	// match.
	public Field<Long> field1() {
		return CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION.CFV_ID;
	}

	public Field<String> field2() {
		return CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION.LABEL;
	}

	public Field<Integer> field3() {
		return CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION.POSITION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// The component and value getters only delegate to the named getters.
		return getCfvId();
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
	public Long value1() {
		return getCfvId();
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
	public CustomFieldValueOptionRecord value1(Long value) {
		// Writing through the setter marks the slot as changed. Returning this allows calls to be
		// chained.
		setCfvId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueOptionRecord value2(String value) {
		setLabel(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueOptionRecord value3(Integer value) {
		setPosition(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueOptionRecord values(Long value1, String value2, Integer value3) {
		// The three slots are set in parameter order, and nulls are written as given.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CustomFieldValueOptionRecord
	 */
	public CustomFieldValueOptionRecord() {
		// The new record is bound to the table with all slots unset and is detached until attached
		// to a configuration.
		super(CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION);
	}

	/**
	 * Create a detached, initialised CustomFieldValueOptionRecord
	 */
	public CustomFieldValueOptionRecord(Long cfvId, String label, Integer position) {
		// The slots are filled directly by index. For example, new
		// CustomFieldValueOptionRecord(5L, "Low", 0) gives getCfvId() 5, getLabel() "Low" and
		// getPosition() 0.
		super(CustomFieldValueOption.CUSTOM_FIELD_VALUE_OPTION);

		set(0, cfvId);
		set(1, label);
		set(2, position);
	}
}
