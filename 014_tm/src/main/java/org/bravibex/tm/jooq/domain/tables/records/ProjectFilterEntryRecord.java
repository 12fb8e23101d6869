/*
 * Represents one PROJECT_FILTER_ENTRY row as a jOOQ updatable record with two Long slots:
 * PROJECT_ID at index 0 and FILTER_ID at index 1. Both slots together form the record's key. The
 * typed getters and setters wrap get and set, and the Record2 accessors delegate to them.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ProjectFilterEntry;

public class ProjectFilterEntryRecord extends UpdatableRecordImpl<ProjectFilterEntryRecord> implements Record2<Long, Long> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>PROJECT_FILTER_ENTRY.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>PROJECT_FILTER_ENTRY.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>PROJECT_FILTER_ENTRY.FILTER_ID</code>.
	 */
	public void setFilterId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>PROJECT_FILTER_ENTRY.FILTER_ID</code>.
	 */
	public Long getFilterId() {
		return (Long) get(1);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record2<Long, Long> key() {
		// Returns a two-column key record. The table has only these two columns, so the key is the
		// whole row. Changing either value therefore gives the record a different identity, and
		// jOOQ's store then inserts a new row instead of updating the old one.
		return (Record2) super.key();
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

	/**
	 * field1 is PROJECT_ID and field2 is FILTER_ID. Reversing them would still compile, since both
	 * are Long, but each field would then be paired with the other column's value.
	 */
	public Field<Long> field1() {
		return ProjectFilterEntry.PROJECT_FILTER_ENTRY.PROJECT_ID;
	}

	public Field<Long> field2() {
		return ProjectFilterEntry.PROJECT_FILTER_ENTRY.FILTER_ID;
	}

	@Override
	public Long component1() {
		return getProjectId();
	}

	@Override
	public Long component2() {
		return getFilterId();
	}

	@Override
	public Long value1() {
		return getProjectId();
	}

	@Override
	public Long value2() {
		return getFilterId();
	}

	@Override
	public ProjectFilterEntryRecord value1(Long value) {
		setProjectId(value);
		return this;
	}

	@Override
	public ProjectFilterEntryRecord value2(Long value) {
		setFilterId(value);
		return this;
	}

	@Override
	public ProjectFilterEntryRecord values(Long value1, Long value2) {
		// values(3L, 9L) sets PROJECT_ID to 3 and FILTER_ID to 9, so the argument order must match
		// the column order.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ProjectFilterEntryRecord
	 */
	public ProjectFilterEntryRecord() {
		super(ProjectFilterEntry.PROJECT_FILTER_ENTRY);
	}

	/**
	 * Create a detached, initialised ProjectFilterEntryRecord
	 */
	public ProjectFilterEntryRecord(Long projectId, Long filterId) {
		// Both ids go through their setters, so both are marked changed and a later store writes
		// them together.
		super(ProjectFilterEntry.PROJECT_FILTER_ENTRY);

		setProjectId(projectId);
		setFilterId(filterId);
	}
}
