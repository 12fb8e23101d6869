/*
 * Holds one REQUIREMENT_FOLDER row as two Long slots, RLN_ID at index 0 and RES_ID at index 1, in
 * a jOOQ updatable record with a single-column key. The named getters and setters read and write
 * those slots by index. The Record2 accessors (field, component, value and values methods) all
 * delegate to them, so every path reaches the same two positions. A record built with either
 * constructor starts detached and must be attached to a configuration before store, update or
 * delete can reach the database.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementFolder;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementFolderRecord extends UpdatableRecordImpl<RequirementFolderRecord> implements Record2<Long, Long> {

	// Keep this constant unchanged so instances serialized earlier can still be read back by this
	// class.
	private static final long serialVersionUID = -1493364878;

	/**
	 * Setter for <code>REQUIREMENT_FOLDER.RLN_ID</code>.
	 */
	public void setRlnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER.RLN_ID</code>.
	 */
	public Long getRlnId() {
		// Returns null while the slot is unset or the column is SQL NULL; the cast fails only if a
		// non-Long value sits at index 0.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_FOLDER.RES_ID</code>.
	 */
	public void setResId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_FOLDER.RES_ID</code>.
	 */
	public Long getResId() {
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows jOOQ's untyped key record to one Long value, which relies on the table's primary
		// key being a single column.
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
		return (Row2) super.valuesRow();
	}

	public Field<Long> field1() {
		// The slot index behind getRlnId (0) must stay in step with this being the first field, or
		// reads and writes land in the wrong column.
		return RequirementFolder.REQUIREMENT_FOLDER.RLN_ID;
	}

	public Field<Long> field2() {
		return RequirementFolder.REQUIREMENT_FOLDER.RES_ID;
	}

	@Override
	public Long component1() {
		return getRlnId();
	}

	@Override
	public Long component2() {
		return getResId();
	}

	@Override
	public Long value1() {
		return getRlnId();
	}

	@Override
	public Long value2() {
		return getResId();
	}

	@Override
	public RequirementFolderRecord value1(Long value) {
		setRlnId(value);
		return this;
	}

	@Override
	public RequirementFolderRecord value2(Long value) {
		setResId(value);
		return this;
	}

	@Override
	public RequirementFolderRecord values(Long value1, Long value2) {
		// Each single-field setter marks its field changed, so both values count as changes for a
		// later store; e.g. values(5L, 7L) gives RLN_ID 5 and RES_ID 7 and returns this for
		// chaining.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RequirementFolderRecord
	 */
	public RequirementFolderRecord() {
		super(RequirementFolder.REQUIREMENT_FOLDER);
	}

	/**
	 * Create a detached, initialised RequirementFolderRecord
	 */
	public RequirementFolderRecord(Long rlnId, Long resId) {
		// Arguments go to slots 0 and 1 in order, and both are marked changed just as with the
		// setters.
		super(RequirementFolder.REQUIREMENT_FOLDER);

		set(0, rlnId);
		set(1, resId);
	}
}
