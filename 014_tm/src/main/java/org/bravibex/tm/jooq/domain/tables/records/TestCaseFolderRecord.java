/*
 * Wraps a one-column test case folder row whose only slot is a Long. key() returns that slot as
 * the record's primary key, so the typed accessors, the row views and the key all read index 0.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Row1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestCaseFolder;

public class TestCaseFolderRecord extends UpdatableRecordImpl<TestCaseFolderRecord> implements Record1<Long> {

	private static final long serialVersionUID = 1;

	public void setTclnId(Long value) {
		set(0, value);
	}

	public Long getTclnId() {
		return (Long) get(0);
	}

	@Override
	public Record1<Long> key() {
		return (Record1) super.key();
	}

	@Override
	public Row1<Long> fieldsRow() {
		return (Row1) super.fieldsRow();
	}

	@Override
	public Row1<Long> valuesRow() {
		return (Row1) super.valuesRow();
	}

	public Field<Long> field1() {
		return TestCaseFolder.TEST_CASE_FOLDER.TCLN_ID;
	}

	@Override
	public Long component1() {
		return getTclnId();
	}

	@Override
	public Long value1() {
		return getTclnId();
	}

	@Override
	public TestCaseFolderRecord value1(Long value) {
		setTclnId(value);
		return this;
	}

	/**
	 * Sets the single slot and returns this, so values(4L) and setTclnId(4L) leave the record in
	 * the same state.
	 */
	@Override
	public TestCaseFolderRecord values(Long value1) {
		value1(value1);
		return this;
	}

	/**
	 * Create a detached TestCaseFolderRecord
	 */
	public TestCaseFolderRecord() {
		super(TestCaseFolder.TEST_CASE_FOLDER);
	}

	/**
	 * Create a detached, initialised TestCaseFolderRecord
	 */
	public TestCaseFolderRecord(Long tclnId) {
		super(TestCaseFolder.TEST_CASE_FOLDER);

		setTclnId(tclnId);
	}
}
