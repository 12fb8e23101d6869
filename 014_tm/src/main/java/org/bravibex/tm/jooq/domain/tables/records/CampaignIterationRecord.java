/*
 * Holds one row of the CAMPAIGN_ITERATION table as a typed jOOQ record with three slots: campaign
 * id at index 0, iteration id at 1, both Long, and the iteration order, an Integer, at 2. The
 * getters and setters reach each slot by that index. The Record3 accessors forward to them or to
 * the columns of CampaignIteration.CAMPAIGN_ITERATION. The two adjacent Long ids can be swapped
 * without a compile error, so argument order in values and in the constructor carries the meaning.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CampaignIteration;

/**
 * Extends TableRecordImpl rather than UpdatableRecordImpl, so there is no key() override and none
 * of the primary-key operations that updatable records offer, such as update or delete by key.
 */
public class CampaignIterationRecord extends TableRecordImpl<CampaignIterationRecord>
		implements Record3<Long, Long, Integer> {

	private static final long serialVersionUID = 1983117035;

	/**
	 * Setter for <code>CAMPAIGN_ITERATION.CAMPAIGN_ID</code>.
	 */
	public void setCampaignId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_ITERATION.CAMPAIGN_ID</code>.
	 */
	public Long getCampaignId() {
		// Slot 0 holds the campaign side of the pair and slot 1 the iteration side; both are Long,
		// so only the index tells them apart.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CAMPAIGN_ITERATION.ITERATION_ID</code>.
	 */
	public void setIterationId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_ITERATION.ITERATION_ID</code>.
	 */
	public Long getIterationId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CAMPAIGN_ITERATION.ITERATION_ORDER</code>.
	 */
	public void setIterationOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_ITERATION.ITERATION_ORDER</code>.
	 */
	public Integer getIterationOrder() {
		// The cast expects an Integer in slot 2, and the result is null when the order has not
		// been set.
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
		// field1 and field2 are both Long columns, so their order must match slots 0 and 1
		// exactly.
		return CampaignIteration.CAMPAIGN_ITERATION.CAMPAIGN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return CampaignIteration.CAMPAIGN_ITERATION.ITERATION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field3() {
		// field3 is the Integer column that pairs with slot 2, the one read by getIterationOrder.
		return CampaignIteration.CAMPAIGN_ITERATION.ITERATION_ORDER;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getCampaignId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getIterationId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component3() {
		return getIterationOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCampaignId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getIterationId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value3() {
		return getIterationOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignIterationRecord value1(Long value) {
		// Example: value1(3L) goes through setCampaignId, stores 3 at index 0 and returns this for
		// chaining.
		setCampaignId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignIterationRecord value2(Long value) {
		setIterationId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignIterationRecord value3(Integer value) {
		setIterationOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignIterationRecord values(Long value1, Long value2, Integer value3) {
		// Applies the arguments to slots 0, 1 and 2 in that order, so a call such as values(3L,
		// 9L, 0) records campaign 3, iteration 9 and order 0.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignIterationRecord
	 */
	public CampaignIterationRecord() {
		super(org.bravibex.tm.jooq.domain.tables.CampaignIteration.CAMPAIGN_ITERATION);
	}

	/**
	 * Create a detached, initialised CampaignIterationRecord
	 */
	public CampaignIterationRecord(Long campaignId, Long iterationId, Integer iterationOrder) {
		// Every slot is set and marked as changed, even when its argument is null.
		super(org.bravibex.tm.jooq.domain.tables.CampaignIteration.CAMPAIGN_ITERATION);

		set(0, campaignId);
		set(1, iterationId);
		set(2, iterationOrder);
	}
}
