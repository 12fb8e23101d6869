/*
 * Holds one REQUIREMENT_FOLDER_SYNC_EXTENDER row in six typed slots, in this index order:
 * RF_SYNC_EXTENDER_ID, REMOTE_SYNCHRONISATION_ID, REMOTE_FOLDER_ID, REMOTE_FOLDER_STATUS,
 * REQUIREMENT_FOLDER_ID and TYPE. Named accessors read and write slots 0 to 5 by position. The
 * Record6 methods (field, component, value and values) map one-to-one onto them, so fieldN, valueN
 * and the slot at index N-1 always describe the same column. The record is a jOOQ updatable record
 * whose key() exposes a single Long column.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender;

/**
 * Silences the raw casts in key(), fieldsRow() and valuesRow(), which narrow jOOQ's untyped
 * results to this record's column types.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementFolderSyncExtenderRecord extends UpdatableRecordImpl<RequirementFolderSyncExtenderRecord> implements Record6<Long, Long, String, String, Long, String> {

	private static final long serialVersionUID = 666309051;

	/**
	 * Setter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID</code>.
	 */
	public void setRfSyncExtenderId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID</code>.
	 */
	public Long getRfSyncExtenderId() {
		// Every getter here casts its raw slot; null means the value was never set or the column
		// is SQL NULL.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public void setRemoteSynchronisationId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public Long getRemoteSynchronisationId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID</code>.
	 */
	public void setRemoteFolderId(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID</code>.
	 */
	public String getRemoteFolderId() {
		// Index 2 here must match field3() being the third column; moving one without the other
		// shifts data between REMOTE_FOLDER_ID and its neighbours.
		return (String) get(2);
	}

	/**
	 * Setter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_STATUS</code>.
	 */
	public void setRemoteFolderStatus(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_STATUS</code>.
	 */
	public String getRemoteFolderStatus() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID</code>.
	 */
	public void setRequirementFolderId(Long value) {
		set(4, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID</code>.
	 */
	public Long getRequirementFolderId() {
		return (Long) get(4);
	}

	/**
	 * Setter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE</code>.
	 */
	public void setType(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE</code>.
	 */
	public String getType() {
		return (String) get(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// The cast assumes a single-column Long primary key; Record1 gives typed access to that
		// one value.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row6<Long, Long, String, String, Long, String> fieldsRow() {
		// Returns the six column descriptors in slot order, the same fields that field1() to
		// field6() return.
		return (Row6) super.fieldsRow();
	}

	@Override
	public Row6<Long, Long, String, String, Long, String> valuesRow() {
		// Returns the current six values as a row in the same order, which can be compared with
		// another row of matching types.
		return (Row6) super.valuesRow();
	}

	public Field<Long> field1() {
		// The fieldN methods return the table's static column constants, so their result does not
		// depend on this instance's values.
		return RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID;
	}

	public Field<Long> field2() {
		return RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID;
	}

	public Field<String> field3() {
		return RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID;
	}

	public Field<String> field4() {
		return RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_STATUS;
	}

	public Field<Long> field5() {
		return RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID;
	}

	public Field<String> field6() {
		return RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE;
	}

	@Override
	public Long component1() {
		// componentN and valueN both read through the named getters, giving positional access for
		// destructuring or for code written against Record6.
		return getRfSyncExtenderId();
	}

	@Override
	public Long component2() {
		return getRemoteSynchronisationId();
	}

	@Override
	public String component3() {
		return getRemoteFolderId();
	}

	@Override
	public String component4() {
		return getRemoteFolderStatus();
	}

	@Override
	public Long component5() {
		return getRequirementFolderId();
	}

	@Override
	public String component6() {
		return getType();
	}

	@Override
	public Long value1() {
		return getRfSyncExtenderId();
	}

	@Override
	public Long value2() {
		return getRemoteSynchronisationId();
	}

	@Override
	public String value3() {
		return getRemoteFolderId();
	}

	@Override
	public String value4() {
		return getRemoteFolderStatus();
	}

	@Override
	public Long value5() {
		return getRequirementFolderId();
	}

	@Override
	public String value6() {
		return getType();
	}

	@Override
	public RequirementFolderSyncExtenderRecord value1(Long value) {
		// Each valueN setter returns this so calls chain; e.g. rec.value3("A").value4("B") sets
		// REMOTE_FOLDER_ID to A and REMOTE_FOLDER_STATUS to B.
		setRfSyncExtenderId(value);
		return this;
	}

	@Override
	public RequirementFolderSyncExtenderRecord value2(Long value) {
		setRemoteSynchronisationId(value);
		return this;
	}

	@Override
	public RequirementFolderSyncExtenderRecord value3(String value) {
		setRemoteFolderId(value);
		return this;
	}

	@Override
	public RequirementFolderSyncExtenderRecord value4(String value) {
		setRemoteFolderStatus(value);
		return this;
	}

	@Override
	public RequirementFolderSyncExtenderRecord value5(Long value) {
		setRequirementFolderId(value);
		return this;
	}

	@Override
	public RequirementFolderSyncExtenderRecord value6(String value) {
		setType(value);
		return this;
	}

	@Override
	public RequirementFolderSyncExtenderRecord values(Long value1, Long value2, String value3, String value4, Long value5, String value6) {
		// Sets all six through the single-field setters in column order; a null argument is stored
		// as null rather than skipped.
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
	 * Create a detached RequirementFolderSyncExtenderRecord
	 */
	public RequirementFolderSyncExtenderRecord() {
		// Binding to the table constant lets index-based get and set resolve to its six columns;
		// all values start null.
		super(RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER);
	}

	/**
	 * Create a detached, initialised RequirementFolderSyncExtenderRecord
	 */
	public RequirementFolderSyncExtenderRecord(Long rfSyncExtenderId, Long remoteSynchronisationId, String remoteFolderId, String remoteFolderStatus, Long requirementFolderId, String type) {
		// Each argument goes to the slot its position names; e.g. (1L, 2L, ...) puts 1 in
		// RF_SYNC_EXTENDER_ID and 2 in REMOTE_SYNCHRONISATION_ID, and all six are marked changed.
		super(RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER);

		set(0, rfSyncExtenderId);
		set(1, remoteSynchronisationId);
		set(2, remoteFolderId);
		set(3, remoteFolderStatus);
		set(4, requirementFolderId);
		set(5, type);
	}
}
