/*
 * Holds one row of the CAMPAIGN_LIBRARY table as a typed jOOQ record with two Long slots: library
 * id at index 0 and attachment list id at index 1. The getters and setters reach each slot by that
 * index. The Record2 accessors forward to them or to the columns of
 * CampaignLibrary.CAMPAIGN_LIBRARY. Both slots are Long, so the meaning of each value depends
 * entirely on keeping the index order, the column order and the argument order the same.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CampaignLibrary;

public class CampaignLibraryRecord
		extends UpdatableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.CampaignLibraryRecord>
		implements Record2<Long, Long> {

	/**
	 * Serialization version; changing it stops instances serialized under the old value from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1331650041;

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY.CL_ID</code>.
	 */
	public void setClId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY.CL_ID</code>.
	 */
	public Long getClId() {
		// Slot 0 holds the library id, and slot 1, of the same type, holds the attachment list id.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The single-column cast means key() carries one Long, the library id if that is the key
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Long, Long> fieldsRow() {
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
		// field1 and field2 are both Long columns, so their order is the only link to slots 0 and
		// 1.
		return CampaignLibrary.CAMPAIGN_LIBRARY.CL_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return CampaignLibrary.CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getClId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getAttachmentListId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getClId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getAttachmentListId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryRecord value1(Long value) {
		// Example: value1(8L) goes through setClId, stores 8 at index 0 and returns this for
		// chaining.
		setClId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryRecord value2(Long value) {
		setAttachmentListId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CampaignLibraryRecord values(Long value1, Long value2) {
		// Writes slot 0 and then slot 1, so values(8L, 20L) gives library 8 and attachment list
		// 20; reversing the arguments still compiles.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CampaignLibraryRecord
	 */
	public CampaignLibraryRecord() {
		super(org.bravibex.tm.jooq.domain.tables.CampaignLibrary.CAMPAIGN_LIBRARY);
	}

	/**
	 * Create a detached, initialised CampaignLibraryRecord
	 */
	public CampaignLibraryRecord(Long clId, Long attachmentListId) {
		// Both set calls mark their slots as changed, so an attached store sends both columns even
		// when one is null.
		super(org.bravibex.tm.jooq.domain.tables.CampaignLibrary.CAMPAIGN_LIBRARY);

		set(0, clId);
		set(1, attachmentListId);
	}
}
