/*
 * Holds one row of HIGH_LEVEL_REQUIREMENT as a jOOQ updatable record with a single Long slot,
 * RLN_ID at index 0. The getter and setter do the index work, and every Record1 method reaches
 * that slot through them. The constructors bind the record to the table, and one of them also sets
 * the slot.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Row1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.HighLevelRequirement;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class HighLevelRequirementRecord extends UpdatableRecordImpl<HighLevelRequirementRecord> implements Record1<Long> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>HIGH_LEVEL_REQUIREMENT.RLN_ID</code>.
	 */
	public void setRlnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>HIGH_LEVEL_REQUIREMENT.RLN_ID</code>.
	 */
	public Long getRlnId() {
		// This is the only slot, so field1, value1, component1 and valuesRow all reflect it.
		return (Long) get(0);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the key to a one-column Long record, which assumes a single Long primary key
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record1 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row1<Long> fieldsRow() {
		return (Row1) super.fieldsRow();
	}

	@Override
	public Row1<Long> valuesRow() {
		return (Row1) super.valuesRow();
	}

	public Field<Long> field1() {
		return HighLevelRequirement.HIGH_LEVEL_REQUIREMENT.RLN_ID;
	}

	@Override
	public Long component1() {
		return getRlnId();
	}

	@Override
	public Long value1() {
		return getRlnId();
	}

	@Override
	public HighLevelRequirementRecord value1(Long value) {
		setRlnId(value);
		return this;
	}

	@Override
	public HighLevelRequirementRecord values(Long value1) {
		// With one column, values(x) is the same as value1(x); it returns this for chaining.
		value1(value1);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached HighLevelRequirementRecord
	 */
	public HighLevelRequirementRecord() {
		super(HighLevelRequirement.HIGH_LEVEL_REQUIREMENT);
	}

	/**
	 * Create a detached, initialised HighLevelRequirementRecord
	 */
	public HighLevelRequirementRecord(Long rlnId) {
		// The table binding comes before setRlnId, because the slot it writes comes from the
		// table's field.
		super(HighLevelRequirement.HIGH_LEVEL_REQUIREMENT);

		setRlnId(rlnId);
	}
}
