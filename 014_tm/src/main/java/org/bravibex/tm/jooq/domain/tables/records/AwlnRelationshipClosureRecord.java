/*
 * Holds one AWLN_RELATIONSHIP_CLOSURE row: ANCESTOR_ID and DESCENDANT_ID as Long at indexes 0 and
 * 1, and DEPTH as Short at index 2. The named accessors read and write those slots through jOOQ's
 * get and set. The Record3 methods valueN, componentN and values all delegate to them, and field1
 * to field3 return the table's column objects in the same order. It extends TableRecordImpl, so it
 * has no primary key and supports insert but not update, delete or refresh by key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AwlnRelationshipClosure;

public class AwlnRelationshipClosureRecord extends TableRecordImpl<AwlnRelationshipClosureRecord> implements Record3<Long, Long, Short> {

	/**
	 * Java checks this version stamp when a serialized record is read back, and a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AWLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID</code>.
	 */
	public void setAncestorId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AWLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID</code>.
	 */
	public Long getAncestorId() {
		// Indexes 0 and 1 are both Long, so only the index stops ancestor and descendant from
		// being read the other way round.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AWLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID</code>.
	 */
	public void setDescendantId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AWLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID</code>.
	 */
	public Long getDescendantId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>AWLN_RELATIONSHIP_CLOSURE.DEPTH</code>.
	 */
	public void setDepth(Short value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AWLN_RELATIONSHIP_CLOSURE.DEPTH</code>.
	 */
	public Short getDepth() {
		// DEPTH is a boxed Short with range -32768 to 32767. Callers passing an int must cast, as
		// in setDepth((short) 2).
		return (Short) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row3<Long, Long, Short> fieldsRow() {
		// The cast to Row3 is valid only while the table declares two Long columns followed by one
		// Short column.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row3<Long, Long, Short> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// field1 returns the table's ANCESTOR_ID column, the one backing index 0.
		return AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Short> field3() {
		return AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE.DEPTH;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getAncestorId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getDescendantId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Short component3() {
		// component3 returns the DEPTH slot, the same one value3 returns.
		return getDepth();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getAncestorId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getDescendantId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Short value3() {
		return getDepth();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipClosureRecord value1(Long value) {
		// This writes index 0 via setAncestorId and returns this so assignments chain.
		setAncestorId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipClosureRecord value2(Long value) {
		setDescendantId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipClosureRecord value3(Short value) {
		// This takes a Short, so an int expression needs an explicit (short) cast. Casting 40000
		// wraps it to -25536.
		setDepth(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipClosureRecord values(Long value1, Long value2, Short value3) {
		// The values are applied in order, so values(1L, 4L, (short) 2) sets ANCESTOR_ID 1,
		// DESCENDANT_ID 4 and DEPTH 2.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AwlnRelationshipClosureRecord
	 */
	public AwlnRelationshipClosureRecord() {
		// The record has no configuration attached, so it must be attached to a context before it
		// can be inserted.
		super(AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE);
	}

	/**
	 * Create a detached, initialised AwlnRelationshipClosureRecord
	 */
	public AwlnRelationshipClosureRecord(Long ancestorId, Long descendantId, Short depth) {
		super(AwlnRelationshipClosure.AWLN_RELATIONSHIP_CLOSURE);

		// The arguments land in column order, ancestorId at index 0, descendantId at index 1 and
		// depth at index 2.
		setAncestorId(ancestorId);
		setDescendantId(descendantId);
		setDepth(depth);
	}
}
