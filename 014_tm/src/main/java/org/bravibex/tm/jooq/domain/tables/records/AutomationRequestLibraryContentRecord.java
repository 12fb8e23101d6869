/*
 * Holds one AUTOMATION_REQUEST_LIBRARY_CONTENT row as two Long values, LIBRARY_ID at index 0 and
 * CONTENT_ID at index 1. Only the named accessors touch the indexes. The Record2 methods
 * value1/value2, component1/component2 and values all delegate to them, and field1/field2 return
 * the matching column objects of the table. It extends TableRecordImpl, so it has no key of its
 * own and supports insert but not update or delete by primary key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomationRequestLibraryContent;

public class AutomationRequestLibraryContentRecord extends TableRecordImpl<AutomationRequestLibraryContentRecord> implements Record2<Long, Long> {

	/**
	 * Java checks this version stamp when a serialized record is read back, and a mismatch makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATION_REQUEST_LIBRARY_CONTENT.LIBRARY_ID</code>.
	 */
	public void setLibraryId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST_LIBRARY_CONTENT.LIBRARY_ID</code>.
	 */
	public Long getLibraryId() {
		// Slot 0 maps to field1. A null result means the value was never set or the column held
		// NULL.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATION_REQUEST_LIBRARY_CONTENT.CONTENT_ID</code>.
	 */
	public void setContentId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATION_REQUEST_LIBRARY_CONTENT.CONTENT_ID</code>.
	 */
	public Long getContentId() {
		return (Long) get(1);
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
		return AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT.LIBRARY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT.CONTENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// component1 and value1 return the same slot; component1 is the form used for
		// destructuring.
		return getLibraryId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getContentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getLibraryId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getContentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestLibraryContentRecord value1(Long value) {
		// This sets index 0 through the named setter and returns this so assignments chain.
		setLibraryId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestLibraryContentRecord value2(Long value) {
		setContentId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AutomationRequestLibraryContentRecord values(Long value1, Long value2) {
		// value1 runs before value2, so values(5L, 9L) leaves LIBRARY_ID at 5 and CONTENT_ID at 9.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomationRequestLibraryContentRecord
	 */
	public AutomationRequestLibraryContentRecord() {
		// The record has no configuration attached, so it must be attached to a context before it
		// can be inserted.
		super(AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT);
	}

	/**
	 * Create a detached, initialised AutomationRequestLibraryContentRecord
	 */
	public AutomationRequestLibraryContentRecord(Long libraryId, Long contentId) {
		super(AutomationRequestLibraryContent.AUTOMATION_REQUEST_LIBRARY_CONTENT);

		// The arguments are stored in column order, libraryId into index 0 and contentId into
		// index 1. Both columns are Long, so swapping the arguments would still compile.
		setLibraryId(libraryId);
		setContentId(contentId);
	}
}
