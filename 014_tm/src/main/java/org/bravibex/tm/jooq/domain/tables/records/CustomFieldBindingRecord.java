/*
 * Maps one row of the CUSTOM_FIELD_BINDING table onto a jOOQ updatable record with five typed
 * slots: a Long id, a Long custom field reference, a String entity name, a Long project id and an
 * Integer position. Each named getter and setter reads or writes one slot by its zero-based index.
 * The Record5 field, component and value methods all route through those accessors, so the slot
 * order here must match the column order of the table definition. Because the record carries a
 * one-column key, it can be stored, updated and deleted by that key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomFieldBinding;

/**
 * 	This record holds the binding of a custom field.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldBindingRecord extends UpdatableRecordImpl<CustomFieldBindingRecord> implements Record5<Long, Long, String, Long, Integer> {

	// The serialization version is fixed, so serialized records stay readable as long as the slot
	// layout does not change.
	private static final long serialVersionUID = -1451913706;

	/**
	 * Setter for <code>CUSTOM_FIELD_BINDING.CFB_ID</code>.
	 */
	public void setCfbId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_BINDING.CFB_ID</code>.
	 */
	public Long getCfbId() {
		// Slot 0 holds the row id. An unset slot or SQL NULL comes back as null, which the cast
		// lets through.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_BINDING.CF_ID</code>.
	 */
	public void setCfId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_BINDING.CF_ID</code>.
	 */
	public Long getCfId() {
		// Slot 1 holds the Long of the bound custom field and is read by index, just like the id.
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_BINDING.BOUND_ENTITY</code>.
	 */
	public void setBoundEntity(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_BINDING.BOUND_ENTITY</code>.
	 */
	public String getBoundEntity() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID</code>.
	 */
	public void setBoundProjectId(Long value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID</code>.
	 */
	public Long getBoundProjectId() {
		// The result is a boxed Long and may be null, so unboxing it to a long without a check
		// throws NullPointerException.
		return (Long) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_BINDING.POSITION</code>.
	 */
	public void setPosition(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_BINDING.POSITION</code>.
	 */
	public Integer getPosition() {
		// Slot 4 is the last slot. Reading an index beyond it would fail, because the record has
		// exactly five values.
		return (Integer) get(4);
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
		// column. The cast does not copy the key values.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Long, Long, String, Long, Integer> fieldsRow() {
		// The five table columns are returned in slot order, the same order that field1 to field5
		// return them.
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Long, Long, String, Long, Integer> valuesRow() {
		// The current values are returned in slot order, so position N of this row equals
		// valueN().
		return (Row5) super.valuesRow();
	}

	// field1 to field5 return the table's own column objects in slot order, so fieldN and valueN
	// always name the same column.
	public Field<Long> field1() {
		return CustomFieldBinding.CUSTOM_FIELD_BINDING.CFB_ID;
	}

	public Field<Long> field2() {
		return CustomFieldBinding.CUSTOM_FIELD_BINDING.CF_ID;
	}

	public Field<String> field3() {
		return CustomFieldBinding.CUSTOM_FIELD_BINDING.BOUND_ENTITY;
	}

	public Field<Long> field4() {
		return CustomFieldBinding.CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID;
	}

	public Field<Integer> field5() {
		return CustomFieldBinding.CUSTOM_FIELD_BINDING.POSITION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// The component and value getters both delegate to the named getters, so a change to the
		// slot mapping only has to be made in one place.
		return getCfbId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getBoundEntity();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component4() {
		return getBoundProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component5() {
		return getPosition();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCfbId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getBoundEntity();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value4() {
		return getBoundProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value5() {
		return getPosition();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldBindingRecord value1(Long value) {
		// Writing through the named setter marks the slot as changed, which decides which columns
		// a later store writes. Returning this allows chained calls.
		setCfbId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldBindingRecord value2(Long value) {
		setCfId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldBindingRecord value3(String value) {
		setBoundEntity(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldBindingRecord value4(Long value) {
		setBoundProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldBindingRecord value5(Integer value) {
		setPosition(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldBindingRecord values(Long value1, Long value2, String value3, Long value4, Integer value5) {
		// All five slots are set in parameter order. A null argument is written as null, not
		// skipped.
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
	 * Create a detached CustomFieldBindingRecord
	 */
	public CustomFieldBindingRecord() {
		// The new record is bound to the table with every slot unset. It is detached, so it must
		// be attached to a configuration before it can be stored.
		super(CustomFieldBinding.CUSTOM_FIELD_BINDING);
	}

	/**
	 * Create a detached, initialised CustomFieldBindingRecord
	 */
	public CustomFieldBindingRecord(Long cfbId, Long cfId, String boundEntity, Long boundProjectId, Integer position) {
		// The slots are filled directly with set in getter order. For example, new
		// CustomFieldBindingRecord(1L, 7L, "ENTITY", null, 2) gives getCfId() 7,
		// getBoundProjectId() null and getPosition() 2.
		super(CustomFieldBinding.CUSTOM_FIELD_BINDING);

		set(0, cfbId);
		set(1, cfId);
		set(2, boundEntity);
		set(3, boundProjectId);
		set(4, position);
	}
}
