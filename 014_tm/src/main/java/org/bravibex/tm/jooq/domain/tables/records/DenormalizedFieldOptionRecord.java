/*
 * Holds one row of DENORMALIZED_FIELD_OPTION in four slots: DFV_ID, LABEL, POSITION and CODE. The
 * typed getters and setters address those slots by index, and the Record4 accessors, values() and
 * row views route through them. Unlike the other records here, it extends TableRecordImpl, so it
 * has no key() and none of the primary-key-based update, delete or refresh behaviour. A changed
 * record can be inserted, but jOOQ has no key with which to find an existing row.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldOption;

/**
 * Covers the raw Row4 casts in fieldsRow() and valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedFieldOptionRecord extends TableRecordImpl<DenormalizedFieldOptionRecord> implements Record4<Long, String, Integer, String> {

	// Fixed, so serialized records remain compatible across recompiles.
	private static final long serialVersionUID = -174631706;

	/**
	 * Setter for <code>DENORMALIZED_FIELD_OPTION.DFV_ID</code>.
	 */
	public void setDfvId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>DENORMALIZED_FIELD_OPTION.DFV_ID</code>.
	 */
	public Long getDfvId() {
		// DFV_ID in slot 0 is not a primary key for this record, so several rows may share the
		// same value.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>DENORMALIZED_FIELD_OPTION.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>DENORMALIZED_FIELD_OPTION.LABEL</code>.
	 */
	public String getLabel() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>DENORMALIZED_FIELD_OPTION.POSITION</code>.
	 */
	public void setPosition(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>DENORMALIZED_FIELD_OPTION.POSITION</code>.
	 */
	public Integer getPosition() {
		// POSITION is a boxed Integer; an unset value reads as null, and there is no range check.
		return (Integer) get(2);
	}

	/**
	 * Setter for <code>DENORMALIZED_FIELD_OPTION.CODE</code>.
	 */
	public void setCode(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>DENORMALIZED_FIELD_OPTION.CODE</code>.
	 */
	public String getCode() {
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, String, Integer, String> fieldsRow() {
		// There is no key() override here because TableRecordImpl has no primary key to expose.
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, String, Integer, String> valuesRow() {
		// Returns current values in the same order as fieldsRow(): Long, String, Integer, String.
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field1() {
		// Returns the shared static column object from the table class.
		return DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION.DFV_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION.LABEL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field3() {
		return DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION.POSITION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field4() {
		return DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION.CODE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both delegate to the getters and agree for each position.
		return getDfvId();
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
	public Long value1() {
		return getDfvId();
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
	public DenormalizedFieldOptionRecord value1(Long value) {
		// The setter flags the column as changed; returning this enables chaining.
		setDfvId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DenormalizedFieldOptionRecord value2(String value) {
		setLabel(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DenormalizedFieldOptionRecord value3(Integer value) {
		setPosition(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DenormalizedFieldOptionRecord value4(String value) {
		setCode(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DenormalizedFieldOptionRecord values(Long value1, String value2, Integer value3, String value4) {
		// Sets DFV_ID, LABEL, POSITION and CODE in that order; null arguments are set and flagged
		// too.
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
	 * Create a detached DenormalizedFieldOptionRecord
	 */
	public DenormalizedFieldOptionRecord() {
		// Starts with all four slots null and no configuration attached.
		super(DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION);
	}

	/**
	 * Create a detached, initialised DenormalizedFieldOptionRecord
	 */
	public DenormalizedFieldOptionRecord(Long dfvId, String label, Integer position, String code) {
		// Every column is flagged as changed, so an insert from this record writes all four, nulls
		// included.
		super(DenormalizedFieldOption.DENORMALIZED_FIELD_OPTION);

		set(0, dfvId);
		set(1, label);
		set(2, position);
		set(3, code);
	}
}
