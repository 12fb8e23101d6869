/*
 * Holds one row of AUTOMATED_SUITE as nine typed slots, indexed 0 to 8 in the order field1() to
 * field9() name the columns. The getters and setters read and write a slot by index. The valueN,
 * componentN and values methods and the full constructor all delegate to them, so each index is
 * the single link between a property and its column. As an UpdatableRecordImpl with a one-column
 * Long key, the record can be stored, updated or deleted once it is attached to a configuration.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.AutomatedSuite;

/**
 * Suppresses the unchecked and raw-type warnings from the raw Row9 and Record1 casts below, which
 * leaves those casts unchecked by the compiler.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AutomatedSuiteRecord extends UpdatableRecordImpl<AutomatedSuiteRecord> implements Record9<Long, String, Timestamp, String, Timestamp, String, Long, Long, Long> {

	// Serial version for Java serialization of the record. Changing it breaks reading instances
	// that were serialized under the previous value.
	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>AUTOMATED_SUITE.SUITE_ID</code>.
	 */
	public void setSuiteId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.SUITE_ID</code>.
	 */
	public Long getSuiteId() {
		// Index 0 here corresponds to field1() and value1(). The slot indexes are one lower than
		// the method numbers throughout the class.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.CREATED_BY</code>.
	 */
	public void setCreatedBy(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.CREATED_BY</code>.
	 */
	public String getCreatedBy() {
		// CREATED_BY at index 1 and LAST_MODIFIED_BY at index 3 are both Strings, so confusing the
		// two indexes would still cast without error.
		return (String) get(1);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(2, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// The Timestamp slots are 2 and 4. A null comes back when the column was never set, so
		// callers comparing times need to handle null.
		return (Timestamp) get(2);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.LAST_MODIFIED_BY</code>.
	 */
	public void setLastModifiedBy(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.LAST_MODIFIED_BY</code>.
	 */
	public String getLastModifiedBy() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.LAST_MODIFIED_ON</code>.
	 */
	public void setLastModifiedOn(Timestamp value) {
		set(4, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.LAST_MODIFIED_ON</code>.
	 */
	public Timestamp getLastModifiedOn() {
		return (Timestamp) get(4);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.EXECUTION_STATUS</code>.
	 */
	public void setExecutionStatus(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.EXECUTION_STATUS</code>.
	 */
	public String getExecutionStatus() {
		// The execution status is kept as a plain String. The record itself applies no check on
		// which values are allowed.
		return (String) get(5);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.ITERATION_ID</code>.
	 */
	public void setIterationId(Long value) {
		set(6, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.ITERATION_ID</code>.
	 */
	public Long getIterationId() {
		return (Long) get(6);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.TEST_SUITE_ID</code>.
	 */
	public void setTestSuiteId(Long value) {
		set(7, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.TEST_SUITE_ID</code>.
	 */
	public Long getTestSuiteId() {
		return (Long) get(7);
	}

	/**
	 * Setter for <code>AUTOMATED_SUITE.ATTACHMENT_LIST_ID</code>.
	 */
	public void setAttachmentListId(Long value) {
		set(8, value);
	}

	/**
	 * Getter for <code>AUTOMATED_SUITE.ATTACHMENT_LIST_ID</code>.
	 */
	public Long getAttachmentListId() {
		// ATTACHMENT_LIST_ID is the last slot, index 8. The Long slots are 0, 6, 7 and 8.
		return (Long) get(8);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Record1<Long> key() {
		// The key is the single column SUITE_ID, hence Record1<Long>. The cast holds only
		// while the key stays that one column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record9 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public Row9<Long, String, Timestamp, String, Timestamp, String, Long, Long, Long> fieldsRow() {
		// Returns the nine column references typed in the order field1() to field9(). The raw cast
		// depends on the table having exactly these columns in this order.
		return (Row9) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Row9<Long, String, Timestamp, String, Timestamp, String, Long, Long, Long> valuesRow() {
		// Mirrors fieldsRow() in shape, but holds this record's current values rather than column
		// references.
		return (Row9) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// The fieldN methods return the table's static columns, which are the same for every
		// record, not values held by this instance.
		return AutomatedSuite.AUTOMATED_SUITE.SUITE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return AutomatedSuite.AUTOMATED_SUITE.CREATED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field3() {
		return AutomatedSuite.AUTOMATED_SUITE.CREATED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return AutomatedSuite.AUTOMATED_SUITE.LAST_MODIFIED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return AutomatedSuite.AUTOMATED_SUITE.LAST_MODIFIED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		return AutomatedSuite.AUTOMATED_SUITE.EXECUTION_STATUS;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field7() {
		return AutomatedSuite.AUTOMATED_SUITE.ITERATION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field8() {
		return AutomatedSuite.AUTOMATED_SUITE.TEST_SUITE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field9() {
		return AutomatedSuite.AUTOMATED_SUITE.ATTACHMENT_LIST_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component1() {
		// componentN and valueN both delegate to the same getter, so for each position they return
		// identical values.
		return getSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component2() {
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	public Timestamp component3() {
		return getCreatedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component4() {
		return getLastModifiedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	public Timestamp component5() {
		return getLastModifiedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	public String component6() {
		return getExecutionStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component7() {
		return getIterationId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component8() {
		return getTestSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long component9() {
		return getAttachmentListId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value1() {
		return getSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value2() {
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	public Timestamp value3() {
		return getCreatedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value4() {
		return getLastModifiedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	public Timestamp value5() {
		return getLastModifiedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	public String value6() {
		return getExecutionStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value7() {
		return getIterationId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value8() {
		return getTestSuiteId();
	}

	/**
	 * {@inheritDoc}
	 */
	public Long value9() {
		return getAttachmentListId();
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value1(Long value) {
		// Each single-value setter writes through the named setter and returns this, so calls can
		// chain, for example value1(3L).value6(status).
		setSuiteId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value2(String value) {
		setCreatedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value3(Timestamp value) {
		setCreatedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value4(String value) {
		setLastModifiedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value5(Timestamp value) {
		setLastModifiedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value6(String value) {
		setExecutionStatus(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value7(Long value) {
		setIterationId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value8(Long value) {
		setTestSuiteId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord value9(Long value) {
		setAttachmentListId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	public AutomatedSuiteRecord values(Long value1, String value2, Timestamp value3, String value4, Timestamp value5, String value6, Long value7, Long value8, Long value9) {
		// Writes all nine slots in parameter order. The two Timestamps (3 and 5) and the Longs at
		// 7, 8 and 9 share types, so passing createdOn and lastModifiedOn the wrong way round
		// still compiles and stores swapped times.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached AutomatedSuiteRecord
	 */
	public AutomatedSuiteRecord() {
		// Binds the record to the table only. All slots start null, and it needs attaching to a
		// configuration before store, update or delete can run.
		super(AutomatedSuite.AUTOMATED_SUITE);
	}

	/**
	 * Create a detached, initialised AutomatedSuiteRecord
	 */
	public AutomatedSuiteRecord(Long suiteId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, String executionStatus, Long iterationId, Long testSuiteId, Long attachmentListId) {
		super(AutomatedSuite.AUTOMATED_SUITE);

		// Every setter marks its column as changed, so a later store on the attached record writes
		// all nine values, nulls included.
		setSuiteId(suiteId);
		setCreatedBy(createdBy);
		setCreatedOn(createdOn);
		setLastModifiedBy(lastModifiedBy);
		setLastModifiedOn(lastModifiedOn);
		setExecutionStatus(executionStatus);
		setIterationId(iterationId);
		setTestSuiteId(testSuiteId);
		setAttachmentListId(attachmentListId);
	}
}
