/*
 * Holds one row of the test case library content table: a Long library id, a Long content id and
 * an Integer content order. Unlike the records above, it extends TableRecordImpl and has no key().
 * A table record offers insert, but not the key-based update, delete or refresh of an updatable
 * record. Named accessors map to slots 0 to 2, and each positional method delegates to them.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibraryContent;

public class TestCaseLibraryContentRecord extends TableRecordImpl<TestCaseLibraryContentRecord> implements Record3<Long, Long, Integer> {

	private static final long serialVersionUID = 1;

	public void setLibraryId(Long value) {
		set(0, value);
	}

	public Long getLibraryId() {
		return (Long) get(0);
	}

	public void setContentId(Long value) {
		set(1, value);
	}

	public Long getContentId() {
		return (Long) get(1);
	}

	/**
	 * The order is an Integer, not a Long like the two ids; getContentOrder casts slot 2 back to
	 * Integer, so a Long in that slot would fail the cast.
	 */
	public void setContentOrder(Integer value) {
		set(2, value);
	}

	public Integer getContentOrder() {
		return (Integer) get(2);
	}

	/**
	 * Without a key, only the field and value rows are narrowed, both to Row3 in the order Long,
	 * Long, Integer.
	 */
	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Long, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	public Field<Long> field1() {
		return TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID;
	}

	public Field<Long> field2() {
		return TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT.CONTENT_ID;
	}

	public Field<Integer> field3() {
		return TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER;
	}

	@Override
	public Long component1() {
		return getLibraryId();
	}

	@Override
	public Long component2() {
		return getContentId();
	}

	@Override
	public Integer component3() {
		return getContentOrder();
	}

	@Override
	public Long value1() {
		return getLibraryId();
	}

	@Override
	public Long value2() {
		return getContentId();
	}

	@Override
	public Integer value3() {
		return getContentOrder();
	}

	@Override
	public TestCaseLibraryContentRecord value1(Long value) {
		setLibraryId(value);
		return this;
	}

	@Override
	public TestCaseLibraryContentRecord value2(Long value) {
		setContentId(value);
		return this;
	}

	@Override
	public TestCaseLibraryContentRecord value3(Integer value) {
		setContentOrder(value);
		return this;
	}

	/**
	 * Sets library id, content id and order in that sequence and returns this; values(1L, 8L, 0),
	 * for example, stores order 0 at slot 2.
	 */
	@Override
	public TestCaseLibraryContentRecord values(Long value1, Long value2, Integer value3) {
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	/**
	 * Create a detached TestCaseLibraryContentRecord
	 */
	public TestCaseLibraryContentRecord() {
		super(TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT);
	}

	/**
	 * Create a detached, initialised TestCaseLibraryContentRecord
	 */
	public TestCaseLibraryContentRecord(Long libraryId, Long contentId, Integer contentOrder) {
		super(TestCaseLibraryContent.TEST_CASE_LIBRARY_CONTENT);

		setLibraryId(libraryId);
		setContentId(contentId);
		setContentOrder(contentOrder);
	}
}
