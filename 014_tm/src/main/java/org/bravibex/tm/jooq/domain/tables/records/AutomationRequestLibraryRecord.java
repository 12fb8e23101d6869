/*
 * Holds one AUTOMATION_REQUEST_LIBRARY row: ARL_ID at index 0 and ATTACHMENT_LIST_ID at index 1,
 * both Long. It extends UpdatableRecordImpl, so once attached it can be stored, updated, deleted
 * or refreshed by its primary key. key() exposes that key as a one-column Record1<Long>. The
 * Record2 methods delegate to the named getters and setters, and field1/field2 return the table's
 * column objects in the same order.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomationRequestLibrary;

public class AutomationRequestLibraryRecord extends UpdatableRecordImpl<AutomationRequestLibraryRecord> implements Record2<Long, Long> {

	/**
	 * Java checks this version stamp when a serialized record is read back, and a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATION_REQUEST_LIBRARY.ARL_ID</code>.
	 */
	public void setArlId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST_LIBRARY.ARL_ID</code>.
	 */
	public Long getArlId() {
		// Index 0 corresponds to field1, value1 and component1.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// super.key() returns the primary key values as a record. The cast assumes that key is a
		// single Long column, as the table object declares it.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row2<Long, Long> fieldsRow() {
		// The cast to Row2 is valid only while the table declares exactly two Long columns in this
		// order.
		return (Row2) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Row2<Long, Long> valuesRow() {
		return (Row2) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		return AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY.ARL_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY.ATTACHMENT_LIST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// component1 returns the same slot as value1 and is the form used for destructuring.
		return getArlId();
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
		return getArlId();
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
	public AutomationRequestLibraryRecord value1(Long value) {
		// This writes index 0 via setArlId and returns this so assignments chain.
		setArlId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestLibraryRecord value2(Long value) {
		setAttachmentListId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestLibraryRecord values(Long value1, Long value2) {
		// Both slots are assigned in order and this is returned. For example, values(3L, null)
		// sets ARL_ID to 3 and ATTACHMENT_LIST_ID to null.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomationRequestLibraryRecord
	 */
	public AutomationRequestLibraryRecord() {
		// The record has no configuration attached, so store, update or delete calls need it
		// attached to a context first.
		super(AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY);
	}

	/**
	 * Create a detached, initialised AutomationRequestLibraryRecord
	 */
	public AutomationRequestLibraryRecord(Long arlId, Long attachmentListId) {
		super(AutomationRequestLibrary.AUTOMATION_REQUEST_LIBRARY);

		// The arguments land in column order, arlId at index 0 and attachmentListId at index 1.
		setArlId(arlId);
		setAttachmentListId(attachmentListId);
	}
}
