/*
 * Holds one row of DATASET in three slots: the DATASET_ID key, NAME and TEST_CASE_ID. The typed
 * getters and setters map each column to a fixed index, and every Record3 accessor, values() and
 * the row views delegate to them. As an UpdatableRecordImpl, the record is stored, updated and
 * deleted through the primary key that key() returns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Dataset;

/**
 * Suppresses warnings from the raw casts in key() and the row methods.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DatasetRecord extends UpdatableRecordImpl<DatasetRecord> implements Record3<Long, String, Long> {

	// Changing this value breaks deserialization of instances serialized under the old value.
	private static final long serialVersionUID = 172239750;

	/**
	 * Setter for <code>DATASET.DATASET_ID</code>.
	 */
	public void setDatasetId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>DATASET.DATASET_ID</code>.
	 */
	public Long getDatasetId() {
		// Index 0 is DATASET_ID; a missing value comes back as null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>DATASET.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>DATASET.NAME</code>.
	 */
	public String getName() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>DATASET.TEST_CASE_ID</code>.
	 */
	public void setTestCaseId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>DATASET.TEST_CASE_ID</code>.
	 */
	public Long getTestCaseId() {
		// TEST_CASE_ID at index 2 is a Long with no check; null or any number is returned as
		// stored.
		return (Long) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The cast holds only while the primary key is a single Long column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, String, Long> fieldsRow() {
		// The column order is Long, String, Long, matching field1() to field3() and the slot
		// indexes.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, String, Long> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field1() {
		// Uses the shared static column instance of the table class.
		return Dataset.DATASET.DATASET_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return Dataset.DATASET.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field3() {
		return Dataset.DATASET.TEST_CASE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getDatasetId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		// valueN and componentN both go through the getters and return identical results.
		return getDatasetId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetRecord value1(Long value) {
		// The setter flags DATASET_ID as changed; returning this lets a chain such as
		// value1(1L).value2("a") continue.
		setDatasetId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetRecord value2(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetRecord value3(Long value) {
		setTestCaseId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DatasetRecord values(Long value1, String value2, Long value3) {
		// Sets the three columns in order; nulls are set and flagged, not skipped.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached DatasetRecord
	 */
	public DatasetRecord() {
		// The new record has null slots and no attached configuration.
		super(Dataset.DATASET);
	}

	/**
	 * Create a detached, initialised DatasetRecord
	 */
	public DatasetRecord(Long datasetId, String name, Long testCaseId) {
		// All three columns are flagged as changed, so an insert includes each of them.
		super(Dataset.DATASET);

		set(0, datasetId);
		set(1, name);
		set(2, testCaseId);
	}
}
