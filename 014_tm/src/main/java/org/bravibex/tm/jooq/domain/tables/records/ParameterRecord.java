/*
 * Holds one PARAMETER row as a jOOQ updatable record with five positional slots: PARAM_ID at index
 * 0, NAME at 1, TEST_CASE_ID at 2, DESCRIPTION at 3 and PARAM_ORDER at 4. The named getters and
 * setters read and write those slots through get and set. Every Record5 accessor (fieldN, valueN,
 * componentN and values) routes to those named methods, so one index-to-column mapping governs all
 * access. Key lookup and the row views come from the inherited implementation and are narrowed to
 * typed forms.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Parameter;

/**
 * The generic arguments of Record5 must list the column types in the same order as the indexes
 * used by set and get; if they differ, the casts in the getters fail at run time.
 */
public class ParameterRecord extends UpdatableRecordImpl<ParameterRecord> implements Record5<Long, String, Long, String, Integer> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>PARAMETER.PARAM_ID</code>.
	 */
	public void setParamId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>PARAMETER.PARAM_ID</code>.
	 */
	public Long getParamId() {
		// Casts the raw slot to Long. It returns null when the column was never set or holds null,
		// so a caller that unboxes to long must check first.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>PARAMETER.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>PARAMETER.NAME</code>.
	 */
	public String getName() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>PARAMETER.TEST_CASE_ID</code>.
	 */
	public void setTestCaseId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>PARAMETER.TEST_CASE_ID</code>.
	 */
	public Long getTestCaseId() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>PARAMETER.DESCRIPTION</code>.
	 */
	public void setDescription(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>PARAMETER.DESCRIPTION</code>.
	 */
	public String getDescription() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>PARAMETER.PARAM_ORDER</code>.
	 */
	public void setParamOrder(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>PARAMETER.PARAM_ORDER</code>.
	 */
	public Integer getParamOrder() {
		// Returns an Integer rather than an int, so a null PARAM_ORDER comes back as null, and
		// unboxing it in a comparison or sort throws NullPointerException.
		return (Integer) get(4);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the inherited key to a one-column record. The cast holds only while the key
		// defined by Parameter is a single Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row5<Long, String, Long, String, Integer> fieldsRow() {
		return (Row5) super.fieldsRow();
	}

	@Override
	public Row5<Long, String, Long, String, Integer> valuesRow() {
		// Returns the current values as a row in the same column order as fieldsRow, so the two
		// rows can be paired position by position.
		return (Row5) super.valuesRow();
	}

	/**
	 * field1 to field5 return the table's column objects in index order, so fieldN describes the
	 * value stored at index N-1. For example, field3 is TEST_CASE_ID, which setTestCaseId writes
	 * at index 2.
	 */
	public Field<Long> field1() {
		return Parameter.PARAMETER.PARAM_ID;
	}

	public Field<String> field2() {
		return Parameter.PARAMETER.NAME;
	}

	public Field<Long> field3() {
		return Parameter.PARAMETER.TEST_CASE_ID;
	}

	public Field<String> field4() {
		return Parameter.PARAMETER.DESCRIPTION;
	}

	public Field<Integer> field5() {
		return Parameter.PARAMETER.PARAM_ORDER;
	}

	@Override
	public Long component1() {
		return getParamId();
	}

	@Override
	public String component2() {
		return getName();
	}

	@Override
	public Long component3() {
		return getTestCaseId();
	}

	@Override
	public String component4() {
		return getDescription();
	}

	@Override
	public Integer component5() {
		return getParamOrder();
	}

	@Override
	public Long value1() {
		return getParamId();
	}

	@Override
	public String value2() {
		return getName();
	}

	@Override
	public Long value3() {
		return getTestCaseId();
	}

	@Override
	public String value4() {
		return getDescription();
	}

	@Override
	public Integer value5() {
		return getParamOrder();
	}

	@Override
	public ParameterRecord value1(Long value) {
		setParamId(value);
		// Returning this lets calls chain, as in value1(1L).value5(2).
		return this;
	}

	@Override
	public ParameterRecord value2(String value) {
		setName(value);
		return this;
	}

	@Override
	public ParameterRecord value3(Long value) {
		setTestCaseId(value);
		return this;
	}

	@Override
	public ParameterRecord value4(String value) {
		setDescription(value);
		return this;
	}

	@Override
	public ParameterRecord value5(Integer value) {
		setParamOrder(value);
		return this;
	}

	@Override
	public ParameterRecord values(Long value1, String value2, Long value3, String value4, Integer value5) {
		// Each value goes through its setter, so all five columns are marked changed, null
		// arguments included.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ParameterRecord
	 */
	public ParameterRecord() {
		// Binds the record to the PARAMETER table without a database configuration. The record
		// must be attached before store, refresh or delete can run.
		super(Parameter.PARAMETER);
	}

	/**
	 * Create a detached, initialised ParameterRecord
	 */
	public ParameterRecord(Long paramId, String name, Long testCaseId, String description, Integer paramOrder) {
		super(Parameter.PARAMETER);

		// The values are assigned through the setters rather than left as defaults, so every
		// column counts as changed for a later store, null ones included.
		setParamId(paramId);
		setName(name);
		setTestCaseId(testCaseId);
		setDescription(description);
		setParamOrder(paramOrder);
	}
}
