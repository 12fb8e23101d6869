/*
 * Holds one row of CAMPAIGN_TEST_PLAN_ITEM as a jOOQ record of six columns: five Long slots and
 * one Integer order slot. Named accessors read and write zero-based slots 0 to 5. The Record6
 * members fieldN, componentN and valueN reach slot N-1 through those accessors. Extending
 * UpdatableRecordImpl with a one-column Long key lets an attached record be stored, updated or
 * deleted by key. Both constructors bind the record to
 * CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CampaignTestPlanItem;

/**
 * Warnings are suppressed for the raw casts to Record1 and Row6 in key(), fieldsRow() and
 * valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CampaignTestPlanItemRecord extends UpdatableRecordImpl<CampaignTestPlanItemRecord> implements Record6<Long, Long, Long, Long, Integer, Long> {

	// This value is checked during deserialization, and instances serialized under a different
	// value are rejected.
	private static final long serialVersionUID = -2127805206;

	/**
	 * Setter for <code>CAMPAIGN_TEST_PLAN_ITEM.CTPI_ID</code>.
	 */
	public void setCtpiId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_TEST_PLAN_ITEM.CTPI_ID</code>.
	 */
	public Long getCtpiId() {
		// Slot 0 is the first column, and the cast relies on setCtpiId and the constructor storing
		// only a Long or null there.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID</code>.
	 */
	public void setCampaignId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID</code>.
	 */
	public Long getCampaignId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID</code>.
	 */
	public void setTestCaseId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID</code>.
	 */
	public Long getTestCaseId() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>CAMPAIGN_TEST_PLAN_ITEM.USER_ID</code>.
	 */
	public void setUserId(Long value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_TEST_PLAN_ITEM.USER_ID</code>.
	 */
	public Long getUserId() {
		return (Long) get(3);
	}

	/**
	 * Setter for <code>CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER</code>.
	 */
	public void setTestPlanOrder(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER</code>.
	 */
	public Integer getTestPlanOrder() {
		// TEST_PLAN_ORDER at index 4 is the only Integer slot, so its getter and value5 return
		// Integer while the other five return Long.
		return (Integer) get(4);
	}

	/**
	 * Setter for <code>CAMPAIGN_TEST_PLAN_ITEM.DATASET_ID</code>.
	 */
	public void setDatasetId(Long value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_TEST_PLAN_ITEM.DATASET_ID</code>.
	 */
	public Long getDatasetId() {
		// Slot 5 is the last valid index, so DATASET_ID is the sixth Record6 component.
		return (Long) get(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The primary-key columns are returned as a record, and the raw cast is valid only while
		// that key is exactly one Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, Long, Long, Long, Integer, Long> fieldsRow() {
		// The six Field objects come in slot order and match valuesRow() position by position.
		return (Row6) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, Long, Long, Long, Integer, Long> valuesRow() {
		return (Row6) super.valuesRow();
	}

	// field1 to field6 return the table's static column constants in slot order; for example,
	// field5 is TEST_PLAN_ORDER at slot 4.
	public Field<Long> field1() {
		return CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.CTPI_ID;
	}

	public Field<Long> field2() {
		return CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID;
	}

	public Field<Long> field3() {
		return CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID;
	}

	public Field<Long> field4() {
		return CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.USER_ID;
	}

	public Field<Integer> field5() {
		return CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER;
	}

	public Field<Long> field6() {
		return CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM.DATASET_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both read slot N-1 through the named getter; for example,
		// component4 and value4 both read USER_ID at slot 3.
		return getCtpiId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getCampaignId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component4() {
		return getUserId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component5() {
		return getTestPlanOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component6() {
		return getDatasetId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCtpiId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getCampaignId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value4() {
		return getUserId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value5() {
		return getTestPlanOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value6() {
		return getDatasetId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord value1(Long value) {
		// The setting forms return this for chaining, so record.value2(10L).value5(1) sets
		// CAMPAIGN_ID to 10 and TEST_PLAN_ORDER to 1 in one expression.
		setCtpiId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord value2(Long value) {
		setCampaignId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord value3(Long value) {
		setTestCaseId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord value4(Long value) {
		setUserId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord value5(Integer value) {
		setTestPlanOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord value6(Long value) {
		setDatasetId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignTestPlanItemRecord values(Long value1, Long value2, Long value3, Long value4, Integer value5, Long value6) {
		// Writes slots 0 to 5 in order through value1 to value6, and a null argument stores null
		// in its slot.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignTestPlanItemRecord
	 */
	public CampaignTestPlanItemRecord() {
		// Binding to the table defines the six fields that the slot indexes refer to, and every
		// slot starts as null.
		super(CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM);
	}

	/**
	 * Create a detached, initialised CampaignTestPlanItemRecord
	 */
	public CampaignTestPlanItemRecord(Long ctpiId, Long campaignId, Long testCaseId, Long userId, Integer testPlanOrder, Long datasetId) {
		// Writes the six arguments into slots 0 to 5 directly with set, in the same order as the
		// parameter list and the Record6 positions.
		super(CampaignTestPlanItem.CAMPAIGN_TEST_PLAN_ITEM);

		set(0, ctpiId);
		set(1, campaignId);
		set(2, testCaseId);
		set(3, userId);
		set(4, testPlanOrder);
		set(5, datasetId);
	}
}
