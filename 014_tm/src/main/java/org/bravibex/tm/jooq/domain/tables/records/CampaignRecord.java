/*
 * Holds one row of the CAMPAIGN table as a mutable jOOQ record with nine typed columns. Each named
 * getter and setter reads or writes a zero-based slot in the record's value array. The Record9
 * members fieldN, componentN and valueN map one-based position N onto slot N-1 by delegating to
 * those accessors, so positional and named access see the same data. Because the class extends
 * UpdatableRecordImpl and key() returns a one-column Long key, an attached record can be stored,
 * updated or deleted by key. Both constructors bind the record to Campaign.CAMPAIGN.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Campaign;

/**
 * Warnings are suppressed because key(), fieldsRow() and valuesRow() narrow the superclass results
 * with raw casts to Record1 and Row9.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CampaignRecord extends UpdatableRecordImpl<CampaignRecord> implements Record9<Long, Boolean, Timestamp, Boolean, Timestamp, Timestamp, Timestamp, String, String> {

	// Serialization compares this value when a CampaignRecord is read back, so changing it makes
	// earlier serialized instances unreadable.
	private static final long serialVersionUID = 337068189;

	/**
	 * Setter for <code>CAMPAIGN.CLN_ID</code>.
	 */
	public void setClnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.CLN_ID</code>.
	 */
	public Long getClnId() {
		// The cast assumes slot 0 holds a Long or null, which setClnId and the initialising
		// constructor maintain.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CAMPAIGN.ACTUAL_END_AUTO</code>.
	 */
	public void setActualEndAuto(Boolean value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.ACTUAL_END_AUTO</code>.
	 */
	public Boolean getActualEndAuto() {
		// Slot numbers are zero-based, so ACTUAL_END_AUTO at slot 1 is the second Record9
		// component and is reached through component2 and value2.
		return (Boolean) get(1);
	}

	/**
	 * Setter for <code>CAMPAIGN.ACTUAL_END_DATE</code>.
	 */
	public void setActualEndDate(Timestamp value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.ACTUAL_END_DATE</code>.
	 */
	public Timestamp getActualEndDate() {
		return (Timestamp) get(2);
	}

	/**
	 * Setter for <code>CAMPAIGN.ACTUAL_START_AUTO</code>.
	 */
	public void setActualStartAuto(Boolean value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.ACTUAL_START_AUTO</code>.
	 */
	public Boolean getActualStartAuto() {
		return (Boolean) get(3);
	}

	/**
	 * Setter for <code>CAMPAIGN.ACTUAL_START_DATE</code>.
	 */
	public void setActualStartDate(Timestamp value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.ACTUAL_START_DATE</code>.
	 */
	public Timestamp getActualStartDate() {
		// The timestamp slots are 2, 4, 5 and 6, and each holds a java.sql.Timestamp; a null
		// result means no value has been set or the column is SQL NULL.
		return (Timestamp) get(4);
	}

	/**
	 * Setter for <code>CAMPAIGN.SCHEDULED_END_DATE</code>.
	 */
	public void setScheduledEndDate(Timestamp value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.SCHEDULED_END_DATE</code>.
	 */
	public Timestamp getScheduledEndDate() {
		return (Timestamp) get(5);
	}

	/**
	 * Setter for <code>CAMPAIGN.SCHEDULED_START_DATE</code>.
	 */
	public void setScheduledStartDate(Timestamp value) {
		set(6, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.SCHEDULED_START_DATE</code>.
	 */
	public Timestamp getScheduledStartDate() {
		// Scheduled start sits at slot 6, after scheduled end at slot 5, so value6 is the end date
		// and value7 is the start date.
		return (Timestamp) get(6);
	}

	/**
	 * Setter for <code>CAMPAIGN.REFERENCE</code>.
	 */
	public void setReference(String value) {
		set(7, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.REFERENCE</code>.
	 */
	public String getReference() {
		return (String) get(7);
	}

	/**
	 * Setter for <code>CAMPAIGN.CAMPAIGN_STATUS</code>.
	 */
	public void setCampaignStatus(String value) {
		set(8, value);
	}

	/**
	 * Getter for <code>CAMPAIGN.CAMPAIGN_STATUS</code>.
	 */
	public String getCampaignStatus() {
		// Slot 8 is the highest valid index in this nine-column row.
		return (String) get(8);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The superclass builds a record from the table's primary-key columns; the raw cast to
		// Record1<Long> holds only while that key is a single Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record9 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row9<Long, Boolean, Timestamp, Boolean, Timestamp, Timestamp, Timestamp, String, String> fieldsRow() {
		// Returns the nine Field objects in slot order, so position N here names the column whose
		// value valuesRow() holds at position N.
		return (Row9) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row9<Long, Boolean, Timestamp, Boolean, Timestamp, Timestamp, Timestamp, String, String> valuesRow() {
		// Snapshot of the current values in the same nine-position order as fieldsRow().
		return (Row9) super.valuesRow();
	}

	// field1 through field9 return the static column constants of Campaign.CAMPAIGN in slot order:
	// field1 is the column behind slot 0 and field9 the column behind slot 8.
	public Field<Long> field1() {
		return Campaign.CAMPAIGN.CLN_ID;
	}

	public Field<Boolean> field2() {
		return Campaign.CAMPAIGN.ACTUAL_END_AUTO;
	}

	public Field<Timestamp> field3() {
		return Campaign.CAMPAIGN.ACTUAL_END_DATE;
	}

	public Field<Boolean> field4() {
		return Campaign.CAMPAIGN.ACTUAL_START_AUTO;
	}

	public Field<Timestamp> field5() {
		return Campaign.CAMPAIGN.ACTUAL_START_DATE;
	}

	public Field<Timestamp> field6() {
		return Campaign.CAMPAIGN.SCHEDULED_END_DATE;
	}

	public Field<Timestamp> field7() {
		return Campaign.CAMPAIGN.SCHEDULED_START_DATE;
	}

	public Field<String> field8() {
		return Campaign.CAMPAIGN.REFERENCE;
	}

	public Field<String> field9() {
		return Campaign.CAMPAIGN.CAMPAIGN_STATUS;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN delegates to the named getter for slot N-1. For example, component3 reads
		// slot 2 through getActualEndDate.
		return getClnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component2() {
		return getActualEndAuto();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component3() {
		return getActualEndDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component4() {
		return getActualStartAuto();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component5() {
		return getActualStartDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component6() {
		return getScheduledEndDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component7() {
		return getScheduledStartDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component8() {
		return getReference();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component9() {
		return getCampaignStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		// valueN mirrors componentN through the same getter, so the two can never return different
		// values.
		return getClnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value2() {
		return getActualEndAuto();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value3() {
		return getActualEndDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value4() {
		return getActualStartAuto();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value5() {
		return getActualStartDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value6() {
		return getScheduledEndDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value7() {
		return getScheduledStartDate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value8() {
		return getReference();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value9() {
		return getCampaignStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value1(Long value) {
		// The setting forms return this so that calls can be chained, for example new
		// CampaignRecord().value1(5L).value2(true).
		setClnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value2(Boolean value) {
		setActualEndAuto(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value3(Timestamp value) {
		setActualEndDate(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value4(Boolean value) {
		setActualStartAuto(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value5(Timestamp value) {
		setActualStartDate(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value6(Timestamp value) {
		// value6 writes the scheduled end date at slot 5, not the start date, so confusing value6
		// with value7 swaps the two schedule bounds.
		setScheduledEndDate(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value7(Timestamp value) {
		setScheduledStartDate(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value8(String value) {
		setReference(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord value9(String value) {
		setCampaignStatus(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignRecord values(Long value1, Boolean value2, Timestamp value3, Boolean value4, Timestamp value5, Timestamp value6, Timestamp value7, String value8, String value9) {
		// Assigns all nine slots in order 1 to 9 through the valueN setters, so each value passes
		// through the same named setter as a single update; a null argument overwrites its slot
		// with null.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignRecord
	 */
	public CampaignRecord() {
		// Binding to Campaign.CAMPAIGN fixes the field list that every slot index refers to; all
		// slots start as null.
		super(Campaign.CAMPAIGN);
	}

	/**
	 * Create a detached, initialised CampaignRecord
	 */
	public CampaignRecord(Long clnId, Boolean actualEndAuto, Timestamp actualEndDate, Boolean actualStartAuto, Timestamp actualStartDate, Timestamp scheduledEndDate, Timestamp scheduledStartDate, String reference, String campaignStatus) {
		// The superclass call supplies the table's nine fields before the set calls. Slots 0 to 8
		// are then written directly with set, not through the named setters, in parameter order.
		super(Campaign.CAMPAIGN);

		set(0, clnId);
		set(1, actualEndAuto);
		set(2, actualEndDate);
		set(3, actualStartAuto);
		set(4, actualStartDate);
		set(5, scheduledEndDate);
		set(6, scheduledStartDate);
		set(7, reference);
		set(8, campaignStatus);
	}
}
