/*
 * Holds one row of REQUIREMENT_VERSION_COVERAGE as a jOOQ updatable record with three Long values:
 * the coverage id, a requirement version id and a test case id. The typed getters and setters use
 * fixed indices 0 to 2. The Record3 methods (fieldN, valueN, componentN, values) delegate to them,
 * so one index order binds the class to the columns of the REQUIREMENT_VERSION_COVERAGE table
 * object. Records start detached until a configuration is attached.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementVersionCoverage;

public class RequirementVersionCoverageRecord extends UpdatableRecordImpl<RequirementVersionCoverageRecord> implements Record3<Long, Long, Long> {

	/**
	 * Serialization version tag; changing it breaks deserialization of earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = -434961917;

	/**
	 * Setter for <code>REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID</code>.
	 */
	public void setRequirementVersionCoverageId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID</code>.
	 */
	public Long getRequirementVersionCoverageId() {
		// Casts the untyped get(0) to Long; it returns null on a freshly constructed record.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID</code>.
	 */
	public void setVerifiedReqVersionId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID</code>.
	 */
	public Long getVerifiedReqVersionId() {
		// Index 1 is a Long like its neighbours, so the compiler cannot catch an argument swap
		// between the three ids.
		return (Long) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID</code>.
	 */
	public void setVerifyingTestCaseId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID</code>.
	 */
	public Long getVerifyingTestCaseId() {
		// Reads index 2 and may be null, since nothing in this class requires a value.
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
		// Narrows the superclass key to one Long value via a raw cast, valid only while the table
		// object declares a single Long key column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Long> fieldsRow() {
		// Raw cast of the superclass row; the three Long type arguments mirror field1 to field3.
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, Long, Long> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Position 1 of the typed row maps to index 0 of setRequirementVersionCoverageId; fieldN
		// maps position N to index N minus 1.
		return RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN read through the getters, so they match what the setters stored.
		return getRequirementVersionCoverageId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getVerifiedReqVersionId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getVerifyingTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getRequirementVersionCoverageId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getVerifiedReqVersionId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getVerifyingTestCaseId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementVersionCoverageRecord value1(Long value) {
		setRequirementVersionCoverageId(value);
		// Returning this allows chaining, e.g. record.value2(5L).value3(8L).
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementVersionCoverageRecord value2(Long value) {
		setVerifiedReqVersionId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementVersionCoverageRecord value3(Long value) {
		setVerifyingTestCaseId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementVersionCoverageRecord values(Long value1, Long value2, Long value3) {
		// Sets the three ids in order, e.g. values(1L, 5L, 8L) leaves getVerifiedReqVersionId() at
		// 5 and getVerifyingTestCaseId() at 8.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RequirementVersionCoverageRecord
	 */
	public RequirementVersionCoverageRecord() {
		// Binds the record to the REQUIREMENT_VERSION_COVERAGE table object; all three values
		// start null.
		super(RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE);
	}

	/**
	 * Create a detached, initialised RequirementVersionCoverageRecord
	 */
	public RequirementVersionCoverageRecord(Long requirementVersionCoverageId, Long verifiedReqVersionId, Long verifyingTestCaseId) {
		// Stores the parameters at indices 0 to 2 in getter order; since all three are Long,
		// argument order is the only guard against mixing up the ids.
		super(RequirementVersionCoverage.REQUIREMENT_VERSION_COVERAGE);

		set(0, requirementVersionCoverageId);
		set(1, verifiedReqVersionId);
		set(2, verifyingTestCaseId);
	}
}
