/*
 * Holds one row of DATASET_PARAM_VALUE as four slots: three Long ids (DATASET_PARAM_VALUE_ID,
 * DATASET_ID, PARAM_ID) and the PARAM_VALUE string. The typed getters and setters address the
 * slots by index. The Record4 accessors, values() and the row views all pass through those getters
 * and setters. Extending UpdatableRecordImpl ties store, update and delete to the primary key
 * returned by key().
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.DatasetParamValue;

/**
 * Needed because key(), fieldsRow() and valuesRow() narrow the parent's results with raw casts.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DatasetParamValueRecord extends UpdatableRecordImpl<DatasetParamValueRecord> implements Record4<Long, Long, Long, String> {

	// Fixed so serialized instances keep deserializing after the class is recompiled.
	private static final long serialVersionUID = 632811060;

	/**
	 * Setter for <code>DATASET_PARAM_VALUE.DATASET_PARAM_VALUE_ID</code>.
	 */
	public void setDatasetParamValueId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>DATASET_PARAM_VALUE.DATASET_PARAM_VALUE_ID</code>.
	 */
	public Long getDatasetParamValueId() {
		// Slot 0 stays DATASET_PARAM_VALUE_ID; the Long cast passes null through unchanged.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>DATASET_PARAM_VALUE.DATASET_ID</code>.
	 */
	public void setDatasetId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>DATASET_PARAM_VALUE.DATASET_ID</code>.
	 */
	public Long getDatasetId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>DATASET_PARAM_VALUE.PARAM_ID</code>.
	 */
	public void setParamId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>DATASET_PARAM_VALUE.PARAM_ID</code>.
	 */
	public Long getParamId() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>DATASET_PARAM_VALUE.PARAM_VALUE</code>.
	 */
	public void setParamValue(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>DATASET_PARAM_VALUE.PARAM_VALUE</code>.
	 */
	public String getParamValue() {
		// PARAM_VALUE is held as a plain String; this record performs no conversion, trimming or
		// null check, so the value reads back exactly as it was set.
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The cast relies on a primary key of exactly one Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, Long, Long, String> fieldsRow() {
		// Both rows list the four columns in slot order, so position 4 is always PARAM_VALUE.
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, Long, Long, String> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field1() {
		// Returns the shared static column object from the table class, which keeps field identity
		// consistent in queries.
		return DatasetParamValue.DATASET_PARAM_VALUE.DATASET_PARAM_VALUE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field2() {
		return DatasetParamValue.DATASET_PARAM_VALUE.DATASET_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field3() {
		return DatasetParamValue.DATASET_PARAM_VALUE.PARAM_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field4() {
		return DatasetParamValue.DATASET_PARAM_VALUE.PARAM_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN read through the same getters, so they agree for every position.
		return getDatasetParamValueId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getDatasetId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getParamId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getParamValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getDatasetParamValueId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getDatasetId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getParamId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getParamValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetParamValueRecord value1(Long value) {
		// The setter flags the column as changed for the next store(); returning this allows
		// chained calls.
		setDatasetParamValueId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetParamValueRecord value2(Long value) {
		setDatasetId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetParamValueRecord value3(Long value) {
		setParamId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetParamValueRecord value4(String value) {
		// Any String is accepted here, including an empty string or null.
		setParamValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetParamValueRecord values(Long value1, Long value2, Long value3, String value4) {
		// Applies the ids first and PARAM_VALUE last; each argument is set and flagged even when
		// null.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached DatasetParamValueRecord
	 */
	public DatasetParamValueRecord() {
		// Leaves all four slots null and attaches no configuration.
		super(DatasetParamValue.DATASET_PARAM_VALUE);
	}

	/**
	 * Create a detached, initialised DatasetParamValueRecord
	 */
	public DatasetParamValueRecord(Long datasetParamValueId, Long datasetId, Long paramId, String paramValue) {
		// All four columns end up flagged as changed, so an insert writes each of them, including
		// any that are null.
		super(DatasetParamValue.DATASET_PARAM_VALUE);

		set(0, datasetParamValueId);
		set(1, datasetId);
		set(2, paramId);
		set(3, paramValue);
	}
}
