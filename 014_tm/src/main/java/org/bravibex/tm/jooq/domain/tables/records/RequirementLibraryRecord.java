/*
 * Holds one REQUIREMENT_LIBRARY row, a Long RL_ID in slot 0 and a Long ATTACHMENT_LIST_ID in slot
 * 1, inside a jOOQ updatable record with a single-column Long key. Named accessors work by index
 * and the Record2 methods delegate to them. Both columns are Long, so the compiler cannot tell
 * them apart in values() or the two-argument constructor; argument order alone decides which
 * column gets which id.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementLibrary;

/**
 * Silences the raw casts that narrow key and row results to typed forms.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementLibraryRecord extends UpdatableRecordImpl<RequirementLibraryRecord> implements Record2<Long, Long> {

	private static final long serialVersionUID = -541455417;

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY.RL_ID</code>.
	 */
	public void setRlId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY.RL_ID</code>.
	 */
	public Long getRlId() {
		// Returns null when RL_ID is unset; the cast assumes slot 0 holds a Long.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Assumes the primary key is one Long column and returns it as Record1.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, Long> fieldsRow() {
		return (Row2) super.fieldsRow();
	}

	@Override
	public Row2<Long, Long> valuesRow() {
		// Returns the two current values in slot order, RL_ID first.
		return (Row2) super.valuesRow();
	}

	public Field<Long> field1() {
		return RequirementLibrary.REQUIREMENT_LIBRARY.RL_ID;
	}

	public Field<Long> field2() {
		return RequirementLibrary.REQUIREMENT_LIBRARY.ATTACHMENT_LIST_ID;
	}

	@Override
	public Long component1() {
		return getRlId();
	}

	@Override
	public Long component2() {
		return getAttachmentListId();
	}

	@Override
	public Long value1() {
		// value1 and component1 both read RL_ID, and value2 and component2 both read
		// ATTACHMENT_LIST_ID.
		return getRlId();
	}

	@Override
	public Long value2() {
		return getAttachmentListId();
	}

	@Override
	public RequirementLibraryRecord value1(Long value) {
		setRlId(value);
		return this;
	}

	@Override
	public RequirementLibraryRecord value2(Long value) {
		setAttachmentListId(value);
		return this;
	}

	@Override
	public RequirementLibraryRecord values(Long value1, Long value2) {
		// Sets RL_ID then ATTACHMENT_LIST_ID; e.g. values(4L, 8L) gives RL_ID 4 and
		// ATTACHMENT_LIST_ID 8, while values(8L, 4L) would silently swap them.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RequirementLibraryRecord
	 */
	public RequirementLibraryRecord() {
		// Both slots start null and the record has no configuration until attached.
		super(RequirementLibrary.REQUIREMENT_LIBRARY);
	}

	/**
	 * Create a detached, initialised RequirementLibraryRecord
	 */
	public RequirementLibraryRecord(Long rlId, Long attachmentListId) {
		// Writes both arguments in order and marks them changed for a later store.
		super(RequirementLibrary.REQUIREMENT_LIBRARY);

		set(0, rlId);
		set(1, attachmentListId);
	}
}
