/*
 * Holds one row of the CAMPAIGN_FOLDER table as a jOOQ record with a single Long slot, CLN_ID, at
 * index 0. The getter, the setter, component1, value1 and values all reach that slot, and field1
 * returns the matching column of CampaignFolder.CAMPAIGN_FOLDER.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Row1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CampaignFolder;

public class CampaignFolderRecord
		extends UpdatableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.CampaignFolderRecord>
		implements Record1<Long> {

	private static final long serialVersionUID = -1133085162;

	/**
	 * Setter for <code>CAMPAIGN_FOLDER.CLN_ID</code>.
	 */
	public void setClnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_FOLDER.CLN_ID</code>.
	 */
	public Long getClnId() {
		return (Long) get(0);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// Since the record has only one column, the key returned here carries the same value as
		// getClnId, provided the key is that column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record1 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row1<Long> fieldsRow() {
		return (Row1) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row1<Long> valuesRow() {
		return (Row1) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// The single column here must stay paired with index 0, the only slot the accessors read
		// or write.
		return CampaignFolder.CAMPAIGN_FOLDER.CLN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getClnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getClnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignFolderRecord value1(Long value) {
		// Example: value1(5L) stores 5 at index 0 through setClnId and returns this record.
		setClnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignFolderRecord values(Long value1) {
		// The same as value1, kept so that the record meets the Record1 values contract.
		value1(value1);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignFolderRecord
	 */
	public CampaignFolderRecord() {
		super(org.bravibex.tm.jooq.domain.tables.CampaignFolder.CAMPAIGN_FOLDER);
	}

	/**
	 * Create a detached, initialised CampaignFolderRecord
	 */
	public CampaignFolderRecord(Long clnId) {
		// The one set call marks slot 0 as changed, so an attached store sends this id.
		super(org.bravibex.tm.jooq.domain.tables.CampaignFolder.CAMPAIGN_FOLDER);

		set(0, clnId);
	}
}
