/*
 * Represents one row of RLN_RELATIONSHIP as three positional slots: index 0 ancestor id, 1
 * descendant id, 2 content order. The named getters and setters read and write those slots by
 * index, and every Record3 accessor (fieldN, componentN, valueN, values) delegates to them. For
 * that to work, the index order, the Record3 type parameters and the fieldN columns must agree.
 * The base class is TableRecordImpl, so there is no key() and no primary-key-based update, delete
 * or refresh.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RlnRelationship;

/**
 * The type parameters Long, Long, Integer follow slot order 0, 1, 2.
 */
public class RlnRelationshipRecord extends TableRecordImpl<RlnRelationshipRecord> implements Record3<Long, Long, Integer> {

	private static final long serialVersionUID = 1229939808;

	/**
	 * Setter for <code>RLN_RELATIONSHIP.ANCESTOR_ID</code>.
	 */
	public void setAncestorId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>RLN_RELATIONSHIP.ANCESTOR_ID</code>.
	 */
	public Long getAncestorId() {
		// The cast relies on slot 0 having been filled through a Long-typed setter or constructor;
		// an unset slot returns null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>RLN_RELATIONSHIP.DESCENDANT_ID</code>.
	 */
	public void setDescendantId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>RLN_RELATIONSHIP.DESCENDANT_ID</code>.
	 */
	public Long getDescendantId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>RLN_RELATIONSHIP.CONTENT_ORDER</code>.
	 */
	public void setContentOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>RLN_RELATIONSHIP.CONTENT_ORDER</code>.
	 */
	public Integer getContentOrder() {
		// Returns a boxed Integer, so a row with no order value yields null rather than 0.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		// The raw cast holds because the table's field list has exactly these three columns in
		// this order.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Must name the column stored at index 0, matching getAncestorId.
		return RlnRelationship.RLN_RELATIONSHIP.ANCESTOR_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return RlnRelationship.RLN_RELATIONSHIP.DESCENDANT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field3() {
		return RlnRelationship.RLN_RELATIONSHIP.CONTENT_ORDER;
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
	public Integer component3() {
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
	public Integer value3() {
		return getContentOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnRelationshipRecord value1(Long value) {
		setAncestorId(value);
		// Returning this lets calls such as value1(1L).value2(2L) be chained.
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnRelationshipRecord value2(Long value) {
		setDescendantId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnRelationshipRecord value3(Integer value) {
		setContentOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RlnRelationshipRecord values(Long value1, Long value2, Integer value3) {
		// Assigns slots 0, 1 and 2 in turn through the single-value setters; nulls are stored as
		// given.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RlnRelationshipRecord
	 */
	public RlnRelationshipRecord() {
		// The record starts detached with every slot null, and must be attached to a configuration
		// before it can be inserted.
		super(RlnRelationship.RLN_RELATIONSHIP);
	}

	/**
	 * Create a detached, initialised RlnRelationshipRecord
	 */
	public RlnRelationshipRecord(Long ancestorId, Long descendantId, Integer contentOrder) {
		// Binds the record to the table, then fills slots in order; for example new
		// RlnRelationshipRecord(5L, 9L, 0) gives value1() 5, value2() 9 and value3() 0, with each
		// set marking its field as changed.
		super(RlnRelationship.RLN_RELATIONSHIP);

		set(0, ancestorId);
		set(1, descendantId);
		set(2, contentOrder);
	}
}
