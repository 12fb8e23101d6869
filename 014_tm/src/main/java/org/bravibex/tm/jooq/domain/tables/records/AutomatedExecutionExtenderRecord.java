/*
 * Holds one row of AUTOMATED_EXECUTION_EXTENDER as ten typed slots, indexed 0 to 9 in the same
 * order that field1() to field10() name the columns. Each getter and setter reads or writes one
 * slot by its index. The valueN, componentN and values methods and the full constructor all go
 * through those same getters and setters, so the index inside each accessor is the one place that
 * ties a property to its column. As an UpdatableRecordImpl the record carries a single Long key
 * and can be stored, updated or deleted once it is attached to a configuration.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record10;
import org.jooq.Row10;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomatedExecutionExtender;

/**
 * Silences the unchecked and raw-type warnings from the raw casts in key(), fieldsRow() and
 * valuesRow(). Those casts are therefore not checked at compile time, and a mismatch would only
 * show at run time.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AutomatedExecutionExtenderRecord extends UpdatableRecordImpl<AutomatedExecutionExtenderRecord> implements Record10<Long, Long, Long, String, Long, String, String, Long, String, Integer> {

	// Fixed serial version for Java serialization of the record. Changing it makes instances
	// serialized under the old value fail to deserialize into this class.
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID</code>.
	 */
	public void setExtenderId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID</code>.
	 */
	public Long getExtenderId() {
		// Slot indexes start at zero, while the fieldN, valueN and componentN methods count from
		// one. So index 0 is field1(), and index 3 is field4() and value4(). The cast throws
		// ClassCastException at run time if anything other than a Long sits in this slot.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID</code>.
	 */
	public void setMasterExecutionId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID</code>.
	 */
	public Long getMasterExecutionId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.TEST_ID</code>.
	 */
	public void setTestId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.TEST_ID</code>.
	 */
	public Long getTestId() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.RESULT_URL</code>.
	 */
	public void setResultUrl(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.RESULT_URL</code>.
	 */
	public String getResultUrl() {
		// RESULT_URL is at index 3, the first String slot. The Long slots are 0, 1, 2, 4 and 7, so
		// a wrong index between those would still cast cleanly and read the wrong column.
		return (String) get(3);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.SUITE_ID</code>.
	 */
	public void setSuiteId(Long value) {
		set(4, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.SUITE_ID</code>.
	 */
	public Long getSuiteId() {
		return (Long) get(4);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.RESULT_SUMMARY</code>.
	 */
	public void setResultSummary(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.RESULT_SUMMARY</code>.
	 */
	public String getResultSummary() {
		return (String) get(5);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.NODE_NAME</code>.
	 */
	public void setNodeName(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.NODE_NAME</code>.
	 */
	public String getNodeName() {
		return (String) get(6);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.EXECUTION_EXTENDER_ORDER</code>.
	 */
	public void setExecutionExtenderOrder(Long value) {
		set(7, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.EXECUTION_EXTENDER_ORDER</code>.
	 */
	public Long getExecutionExtenderOrder() {
		// The order column is held as a Long object, so a column that was never set reads back as
		// null rather than 0.
		return (Long) get(7);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.TEST_TECHNOLOGY</code>.
	 */
	public void setTestTechnology(String value) {
		set(8, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.TEST_TECHNOLOGY</code>.
	 */
	public String getTestTechnology() {
		return (String) get(8);
	}

	/**
	 * Setter for <code>AUTOMATED_EXECUTION_EXTENDER.DURATION</code>.
	 */
	public void setDuration(Integer value) {
		set(9, value);
	}

	/**
	 * Getter for <code>AUTOMATED_EXECUTION_EXTENDER.DURATION</code>.
	 */
	public Integer getDuration() {
		// DURATION is the only Integer slot. Unboxing the result into an int throws
		// NullPointerException when the column is unset or NULL.
		return (Integer) get(9);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Record1<Long> key() {
		// The raw cast narrows the inherited key to a one-column Long record. It is valid only
		// while the table's key is that single Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record10 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Row10<Long, Long, Long, String, Long, String, String, Long, String, Integer> fieldsRow() {
		// Returns the ten column references typed in the order field1() to field10(). The raw cast
		// depends on the table exposing exactly these ten columns in this order.
		return (Row10) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Row10<Long, Long, Long, String, Long, String, String, Long, String, Integer> valuesRow() {
		// Same shape and order as fieldsRow(), but it carries this record's current values instead
		// of the column references.
		return (Row10) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// The fieldN methods return the table's static column objects rather than anything held by
		// this record, so the result is the same for every instance.
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.EXTENDER_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.MASTER_EXECUTION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.TEST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.RESULT_URL;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field5() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.SUITE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.RESULT_SUMMARY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field7() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.NODE_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field8() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.EXECUTION_EXTENDER_ORDER;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field9() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.TEST_TECHNOLOGY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field10() {
		return AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER.DURATION;
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component1() {
		// componentN and valueN both read through the matching getter, so component1() and
		// value1() always return the same slot-0 value.
		return getExtenderId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component2() {
		return getMasterExecutionId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component3() {
		return getTestId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component4() {
		return getResultUrl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component5() {
		return getSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component6() {
		return getResultSummary();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component7() {
		return getNodeName();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component8() {
		return getExecutionExtenderOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component9() {
		return getTestTechnology();
	}

	/**
	 * {@inheritDoc}
	 */
	public Integer component10() {
		return getDuration();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value1() {
		return getExtenderId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value2() {
		return getMasterExecutionId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value3() {
		return getTestId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value4() {
		return getResultUrl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value5() {
		return getSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value6() {
		return getResultSummary();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value7() {
		return getNodeName();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value8() {
		return getExecutionExtenderOrder();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value9() {
		return getTestTechnology();
	}

	/**
	 * {@inheritDoc}
	 */
	public Integer value10() {
		return getDuration();
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value1(Long value) {
		// Each single-value setter writes through the named setter and returns this, so calls
		// chain, for example value1(5L).value4(url).
		setExtenderId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value2(Long value) {
		setMasterExecutionId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value3(Long value) {
		setTestId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value4(String value) {
		setResultUrl(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value5(Long value) {
		setSuiteId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value6(String value) {
		setResultSummary(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value7(String value) {
		setNodeName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value8(Long value) {
		setExecutionExtenderOrder(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value9(String value) {
		setTestTechnology(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord value10(Integer value) {
		setDuration(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedExecutionExtenderRecord values(Long value1, Long value2, Long value3, String value4, Long value5, String value6, String value7, Long value8, String value9, Integer value10) {
		// Sets all ten slots in parameter order through value1 to value10. Positions 1, 2, 3, 5
		// and 8 all take a Long, so swapping, say, masterExecutionId and testId still compiles and
		// quietly writes each id into the other column.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		value10(value10);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomatedExecutionExtenderRecord
	 */
	public AutomatedExecutionExtenderRecord() {
		// Binds the record to the table only. Every slot starts as null, and the record has to be
		// attached to a configuration before store, update or delete can run.
		super(AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER);
	}

	/**
	 * Create a detached, initialised AutomatedExecutionExtenderRecord
	 */
	public AutomatedExecutionExtenderRecord(Long extenderId, Long masterExecutionId, Long testId, String resultUrl, Long suiteId, String resultSummary, String nodeName, Long executionExtenderOrder, String testTechnology, Integer duration) {
		super(AutomatedExecutionExtender.AUTOMATED_EXECUTION_EXTENDER);

		// Each setter marks its column as changed, so a later store on the attached record writes
		// all ten values, including any nulls passed in. The Long parameters at positions 1, 2, 3,
		// 5 and 8 can be swapped without a compile error.
		setExtenderId(extenderId);
		setMasterExecutionId(masterExecutionId);
		setTestId(testId);
		setResultUrl(resultUrl);
		setSuiteId(suiteId);
		setResultSummary(resultSummary);
		setNodeName(nodeName);
		setExecutionExtenderOrder(executionExtenderOrder);
		setTestTechnology(testTechnology);
		setDuration(duration);
	}
}
