/*
 * Holds one PROJECT_FILTER row as a jOOQ updatable record with three positional slots:
 * PROJECT_FILTER_ID (Long) at index 0, ACTIVATED (Boolean) at 1 and USER_LOGIN (String) at 2.
 * Named getters and setters read and write those slots. The Record3 accessors route through them,
 * so every access path uses the same index mapping.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ProjectFilter;

public class ProjectFilterRecord extends UpdatableRecordImpl<ProjectFilterRecord> implements Record3<Long, Boolean, String> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>PROJECT_FILTER.PROJECT_FILTER_ID</code>.
	 */
	public void setProjectFilterId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>PROJECT_FILTER.PROJECT_FILTER_ID</code>.
	 */
	public Long getProjectFilterId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>PROJECT_FILTER.ACTIVATED</code>.
	 */
	public void setActivated(Boolean value) {
		set(1, value);
	}

	/**
	 * Getter for <code>PROJECT_FILTER.ACTIVATED</code>.
	 */
	public Boolean getActivated() {
		// Returns a Boolean object, which allows three states: true, false, or null when ACTIVATED
		// is unset. A condition such as if (getActivated()) throws NullPointerException on null.
		return (Boolean) get(1);
	}

	/**
	 * Setter for <code>PROJECT_FILTER.USER_LOGIN</code>.
	 */
	public void setUserLogin(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>PROJECT_FILTER.USER_LOGIN</code>.
	 */
	public String getUserLogin() {
		// USER_LOGIN is stored as text, with no lookup or validation in this record.
		return (String) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// The cast expects a single Long key column, which is what the Record1<Long> return type
		// promises to callers.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Boolean, String> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Boolean, String> valuesRow() {
		return (Row3) super.valuesRow();
	}

	public Field<Long> field1() {
		return ProjectFilter.PROJECT_FILTER.PROJECT_FILTER_ID;
	}

	/**
	 * field2 refers to ACTIVATED, the Boolean column at index 1 that getActivated reads.
	 */
	public Field<Boolean> field2() {
		return ProjectFilter.PROJECT_FILTER.ACTIVATED;
	}

	public Field<String> field3() {
		return ProjectFilter.PROJECT_FILTER.USER_LOGIN;
	}

	@Override
	public Long component1() {
		return getProjectFilterId();
	}

	@Override
	public Boolean component2() {
		return getActivated();
	}

	@Override
	public String component3() {
		return getUserLogin();
	}

	@Override
	public Long value1() {
		return getProjectFilterId();
	}

	@Override
	public Boolean value2() {
		return getActivated();
	}

	@Override
	public String value3() {
		return getUserLogin();
	}

	@Override
	public ProjectFilterRecord value1(Long value) {
		setProjectFilterId(value);
		return this;
	}

	@Override
	public ProjectFilterRecord value2(Boolean value) {
		// Passing null here stores null rather than false, leaving ACTIVATED in its third state.
		setActivated(value);
		return this;
	}

	@Override
	public ProjectFilterRecord value3(String value) {
		setUserLogin(value);
		return this;
	}

	@Override
	public ProjectFilterRecord values(Long value1, Boolean value2, String value3) {
		// values(1L, true, "x") writes the three slots in index order through the single-value
		// setters.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ProjectFilterRecord
	 */
	public ProjectFilterRecord() {
		// Starts with all three slots null, ACTIVATED included, and no database configuration
		// attached.
		super(ProjectFilter.PROJECT_FILTER);
	}

	/**
	 * Create a detached, initialised ProjectFilterRecord
	 */
	public ProjectFilterRecord(Long projectFilterId, Boolean activated, String userLogin) {
		super(ProjectFilter.PROJECT_FILTER);

		// Setting each column through its setter flags all three as changed for a later store.
		setProjectFilterId(projectFilterId);
		setActivated(activated);
		setUserLogin(userLogin);
	}
}
