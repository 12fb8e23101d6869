/*
 * Holds one row of CUSTOM_REPORT_LIBRARY as two Long slots: CRL_ID at index 0 and
 * ATTACHMENT_LIST_ID at index 1. The typed getters and setters address those slots by index, and
 * the Record2 accessors, values() and the row views all go through them. The second constructor is
 * the only other place that writes the slots directly. Extending UpdatableRecordImpl lets jOOQ
 * store, update and delete the row through the primary key that key() returns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomReportLibrary;

/**
 * Needed for the raw casts in key(), fieldsRow() and valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomReportLibraryRecord extends UpdatableRecordImpl<CustomReportLibraryRecord> implements Record2<Long, Long> {

	// Fixed so serialized instances stay compatible across builds.
	private static final long serialVersionUID = 1363693779;

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY.CRL_ID</code>.
	 */
	public void setCrlId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY.CRL_ID</code>.
	 */
	public Long getCrlId() {
		// Both slots hold Long values, so a slot filled with another type would surface only at
		// runtime, as a ClassCastException on this cast.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		// Index 1 is the last slot; a null attachment list id is returned as null without any
		// check.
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
		// The cast to Record1 assumes a single-column Long primary key.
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
		// Rows list the two columns in the same order as field1() and field2().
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
	@Override
	public Field<Long> field1() {
		// Returns the shared static column, so field identity matches the table class.
		return CustomReportLibrary.CUSTOM_REPORT_LIBRARY.CRL_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field2() {
		return CustomReportLibrary.CUSTOM_REPORT_LIBRARY.ATTACHMENT_LIST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN read through the same getters and always agree.
		return getCrlId();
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
		return getCrlId();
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
	public CustomReportLibraryRecord value1(Long value) {
		// The setter flags the column as changed for the next store(); returning this lets calls
		// chain.
		setCrlId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryRecord value2(Long value) {
		setAttachmentListId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryRecord values(Long value1, Long value2) {
		// Sets CRL_ID first, then ATTACHMENT_LIST_ID; nulls are set and flagged like any other
		// value.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CustomReportLibraryRecord
	 */
	public CustomReportLibraryRecord() {
		// The record starts with both slots null and no configuration attached.
		super(CustomReportLibrary.CUSTOM_REPORT_LIBRARY);
	}

	/**
	 * Create a detached, initialised CustomReportLibraryRecord
	 */
	public CustomReportLibraryRecord(Long crlId, Long attachmentListId) {
		// Both slots are flagged as changed, even when null, so an insert sends both columns.
		super(CustomReportLibrary.CUSTOM_REPORT_LIBRARY);

		set(0, crlId);
		set(1, attachmentListId);
	}
}
