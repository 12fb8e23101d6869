/*
 * Represents one row of RLN_RESOURCE as two Long slots, index 0 holding RLN_ID and index 1 holding
 * RES_ID. The typed getters and setters access these slots by index, and the Record2 methods
 * delegate to them. Index order, type parameters and field1/field2 must therefore stay aligned.
 * Built on TableRecordImpl, it has no primary key accessor and no key-based update or delete.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RlnResource;

public class RlnResourceRecord extends TableRecordImpl<RlnResourceRecord> implements Record2<Long, Long> {

	private static final long serialVersionUID = -1793880183;

	/**
	 * Setter for <code>RLN_RESOURCE.RLN_ID</code>.
	 */
	public void setRlnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>RLN_RESOURCE.RLN_ID</code>.
	 */
	public Long getRlnId() {
		// Returns null when the slot was never set; the cast relies on slot 0 holding a Long.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>RLN_RESOURCE.RES_ID</code>.
	 */
	public void setResId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>RLN_RESOURCE.RES_ID</code>.
	 */
	public Long getResId() {
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Long, Long> fieldsRow() {
		// The unchecked cast matches the table's two Long columns in declaration order.
		return (Row2) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Long, Long> valuesRow() {
		return (Row2) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		return RlnResource.RLN_RESOURCE.RLN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		// Must name the column at index 1 so that field2() and value2() describe the same value.
		return RlnResource.RLN_RESOURCE.RES_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getRlnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getResId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getRlnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getResId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnResourceRecord value1(Long value) {
		setRlnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnResourceRecord value2(Long value) {
		setResId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnResourceRecord values(Long value1, Long value2) {
		// Sets RLN_ID then RES_ID and returns this for chaining; for example values(3L, 8L) gives
		// getRlnId() 3 and getResId() 8.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RlnResourceRecord
	 */
	public RlnResourceRecord() {
		// Creates an empty record bound to RLN_RESOURCE but to no configuration, so it must be
		// attached before it is inserted.
		super(RlnResource.RLN_RESOURCE);
	}

	/**
	 * Create a detached, initialised RlnResourceRecord
	 */
	public RlnResourceRecord(Long rlnId, Long resId) {
		// Each set marks its field as changed, so an insert after attaching writes both columns.
		super(RlnResource.RLN_RESOURCE);

		set(0, rlnId);
		set(1, resId);
	}
}
