/*
 * Holds one AWLN_RELATIONSHIP row as three Long values: ANCESTOR_ID at index 0, DESCENDANT_ID at
 * index 1 and CONTENT_ORDER at index 2. Only the named accessors touch the indexes. The Record3
 * methods value1..value3, component1..component3 and values delegate to them, and field1..field3
 * return the table's column objects in that order. As a TableRecordImpl it carries no primary key,
 * so it can be inserted but not updated or deleted by key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AwlnRelationship;

public class AwlnRelationshipRecord extends TableRecordImpl<AwlnRelationshipRecord> implements Record3<Long, Long, Long> {

	/**
	 * Java checks this version stamp when a serialized record is read back, and a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AWLN_RELATIONSHIP.ANCESTOR_ID</code>.
	 */
	public void setAncestorId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AWLN_RELATIONSHIP.ANCESTOR_ID</code>.
	 */
	public Long getAncestorId() {
		// Indexes 0 and 1 are both Long, so only the index stops ancestor and descendant from
		// being read the other way round.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AWLN_RELATIONSHIP.DESCENDANT_ID</code>.
	 */
	public void setDescendantId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AWLN_RELATIONSHIP.DESCENDANT_ID</code>.
	 */
	public Long getDescendantId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>AWLN_RELATIONSHIP.CONTENT_ORDER</code>.
	 */
	public void setContentOrder(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AWLN_RELATIONSHIP.CONTENT_ORDER</code>.
	 */
	public Long getContentOrder() {
		// CONTENT_ORDER is a Long like the other two slots. values(1L, 2L, 0L) type-checks
		// whatever the intended order, so only position decides which column each number lands in.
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
	public Row3<Long, Long, Long> fieldsRow() {
		// The cast to Row3 is valid only while the table declares exactly three Long columns in
		// this order.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row3<Long, Long, Long> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		return AwlnRelationship.AWLN_RELATIONSHIP.ANCESTOR_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return AwlnRelationship.AWLN_RELATIONSHIP.DESCENDANT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		// field3 returns the table's CONTENT_ORDER column, the one backing index 2.
		return AwlnRelationship.AWLN_RELATIONSHIP.CONTENT_ORDER;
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
	public Long component3() {
		// component3 returns the CONTENT_ORDER slot, the same one value3 returns.
		return getContentOrder();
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
	public Long value3() {
		return getContentOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipRecord value1(Long value) {
		setAncestorId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipRecord value2(Long value) {
		setDescendantId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipRecord value3(Long value) {
		// This writes index 2 via setContentOrder and returns this so assignments chain.
		setContentOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AwlnRelationshipRecord values(Long value1, Long value2, Long value3) {
		// The slots are assigned left to right, so values(1L, 2L, 5L) sets ANCESTOR_ID 1,
		// DESCENDANT_ID 2 and CONTENT_ORDER 5.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AwlnRelationshipRecord
	 */
	public AwlnRelationshipRecord() {
		// The record has no configuration attached, so it must be attached to a context before it
		// can be inserted.
		super(AwlnRelationship.AWLN_RELATIONSHIP);
	}

	/**
	 * Create a detached, initialised AwlnRelationshipRecord
	 */
	public AwlnRelationshipRecord(Long ancestorId, Long descendantId, Long contentOrder) {
		super(AwlnRelationship.AWLN_RELATIONSHIP);

		// The arguments land in column order: ancestorId at index 0, descendantId at index 1 and
		// contentOrder at index 2.
		setAncestorId(ancestorId);
		setDescendantId(descendantId);
		setContentOrder(contentOrder);
	}
}
