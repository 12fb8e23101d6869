/*
 * Holds one row of EXPLORATORY_TEST_CASE as a jOOQ updatable record with three slots: TCLN_ID at
 * 0, CHARTER at 1 and SESSION_DURATION at 2. The named accessors do all the index work, and the
 * Record3 position methods reach the slots only through them, so position N means slot N-1.
 * Constructors bind the record to the EXPLORATORY_TEST_CASE table first and then optionally fill
 * all three slots.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ExploratoryTestCase;

/**
 * CHARTER and SESSION_DURATION have the same names and types as in
 * ExploratorySessionOverviewRecord, but here they sit at slots 1 and 2 rather than 2 and 3.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExploratoryTestCaseRecord extends UpdatableRecordImpl<ExploratoryTestCaseRecord> implements Record3<Long, String, Integer> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for
	 * <code>EXPLORATORY_TEST_CASE.TCLN_ID</code>.
	 */
	public void setTclnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_TEST_CASE.TCLN_ID</code>.
	 */
	public Long getTclnId() {
		// Slot 0 is the same value that field1, value1 and component1 return; it is null until
		// set.
		return (Long) get(0);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_TEST_CASE.CHARTER</code>.
	 */
	public void setCharter(String value) {
		set(1, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_TEST_CASE.CHARTER</code>.
	 */
	public String getCharter() {
		return (String) get(1);
	}

	/**
	 * Setter for
	 * <code>EXPLORATORY_TEST_CASE.SESSION_DURATION</code>.
	 */
	public void setSessionDuration(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>EXPLORATORY_TEST_CASE.SESSION_DURATION</code>.
	 */
	public Integer getSessionDuration() {
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the key to a one-column Long record, which assumes a single Long primary key
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, String, Integer> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, String, Integer> valuesRow() {
		return (Row3) super.valuesRow();
	}

	// fieldN returns the table column for slot N-1, matching the order of the Record3 type
	// arguments.
	public Field<Long> field1() {
		return ExploratoryTestCase.EXPLORATORY_TEST_CASE.TCLN_ID;
	}

	public Field<String> field2() {
		return ExploratoryTestCase.EXPLORATORY_TEST_CASE.CHARTER;
	}

	public Field<Integer> field3() {
		return ExploratoryTestCase.EXPLORATORY_TEST_CASE.SESSION_DURATION;
	}

	@Override
	public Long component1() {
		return getTclnId();
	}

	@Override
	public String component2() {
		return getCharter();
	}

	@Override
	public Integer component3() {
		return getSessionDuration();
	}

	// valueN and componentN both read through the named getter, so they never differ.
	@Override
	public Long value1() {
		return getTclnId();
	}

	@Override
	public String value2() {
		return getCharter();
	}

	@Override
	public Integer value3() {
		return getSessionDuration();
	}

	// Writes through the setter and returns this so calls can be chained.
	@Override
	public ExploratoryTestCaseRecord value1(Long value) {
		setTclnId(value);
		return this;
	}

	@Override
	public ExploratoryTestCaseRecord value2(String value) {
		setCharter(value);
		return this;
	}

	@Override
	public ExploratoryTestCaseRecord value3(Integer value) {
		setSessionDuration(value);
		return this;
	}

	@Override
	public ExploratoryTestCaseRecord values(Long value1, String value2, Integer value3) {
		// Sets slots 0, 1 and 2 in that order and stores nulls as given.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ExploratoryTestCaseRecord
	 */
	public ExploratoryTestCaseRecord() {
		super(ExploratoryTestCase.EXPLORATORY_TEST_CASE);
	}

	/**
	 * Create a detached, initialised ExploratoryTestCaseRecord
	 */
	public ExploratoryTestCaseRecord(Long tclnId, String charter, Integer sessionDuration) {
		// The table binding has to come before the setters, because the slots they write come from
		// the table's fields.
		super(ExploratoryTestCase.EXPLORATORY_TEST_CASE);

		setTclnId(tclnId);
		setCharter(charter);
		setSessionDuration(sessionDuration);
	}
}
