/*
 * Holds one REQUIREMENT_LIBRARY_NODE row in slots 0 to 5. The slots are a Long RLN_ID, creator and
 * creation time, last modifier and modification time, and a Long PROJECT_ID. Both times are
 * java.sql.Timestamp values. Named accessors work by slot index, and the Record6 methods delegate
 * to them one-to-one, so the value at index N-1 is what fieldN, valueN and componentN all refer
 * to. The record is updatable through a single-column Long key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementLibraryNode;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementLibraryNodeRecord extends UpdatableRecordImpl<RequirementLibraryNodeRecord> implements Record6<Long, String, Timestamp, String, Timestamp, Long> {

	// Keep this constant unchanged so serialized instances of this class remain readable.
	private static final long serialVersionUID = -858656332;

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_NODE.RLN_ID</code>.
	 */
	public void setRlnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_NODE.RLN_ID</code>.
	 */
	public Long getRlnId() {
		// Returns null when RLN_ID is unset; the cast assumes slot 0 holds a Long.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_NODE.CREATED_BY</code>.
	 */
	public void setCreatedBy(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_NODE.CREATED_BY</code>.
	 */
	public String getCreatedBy() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_NODE.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_NODE.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// Slots 2 and 4 both hold Timestamps; getCreatedOn reads 2 and getLastModifiedOn reads 4,
		// so index edits must keep the pair apart.
		return (Timestamp) get(2);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_NODE.LAST_MODIFIED_BY</code>.
	 */
	public void setLastModifiedBy(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_NODE.LAST_MODIFIED_BY</code>.
	 */
	public String getLastModifiedBy() {
		// LAST_MODIFIED_BY is a String like CREATED_BY at slot 1; the two differ only by index.
		return (String) get(3);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_NODE.LAST_MODIFIED_ON</code>.
	 */
	public void setLastModifiedOn(Timestamp value) {
		set(4, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_NODE.LAST_MODIFIED_ON</code>.
	 */
	public Timestamp getLastModifiedOn() {
		return (Timestamp) get(4);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_NODE.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(5, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_NODE.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		// PROJECT_ID is the last slot (index 5) and returns null when unset.
		return (Long) get(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the key record to one Long value, relying on the primary key being a single
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row6<Long, String, Timestamp, String, Timestamp, Long> fieldsRow() {
		// Returns the six column descriptors in the order String and Timestamp types alternate
		// after the id, matching field1() to field6().
		return (Row6) super.fieldsRow();
	}

	@Override
	public Row6<Long, String, Timestamp, String, Timestamp, Long> valuesRow() {
		// Returns the current six values in slot order as one row.
		return (Row6) super.valuesRow();
	}

	public Field<Long> field1() {
		return RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE.RLN_ID;
	}

	public Field<String> field2() {
		return RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE.CREATED_BY;
	}

	public Field<Timestamp> field3() {
		// The Timestamp fields sit at positions 3 and 5, matching slots 2 and 4.
		return RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE.CREATED_ON;
	}

	public Field<String> field4() {
		return RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE.LAST_MODIFIED_BY;
	}

	public Field<Timestamp> field5() {
		return RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE.LAST_MODIFIED_ON;
	}

	public Field<Long> field6() {
		return RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE.PROJECT_ID;
	}

	@Override
	public Long component1() {
		// componentN and valueN read through the named getters, so positional and named access
		// return the same object.
		return getRlnId();
	}

	@Override
	public String component2() {
		return getCreatedBy();
	}

	@Override
	public Timestamp component3() {
		return getCreatedOn();
	}

	@Override
	public String component4() {
		return getLastModifiedBy();
	}

	@Override
	public Timestamp component5() {
		return getLastModifiedOn();
	}

	@Override
	public Long component6() {
		return getProjectId();
	}

	@Override
	public Long value1() {
		return getRlnId();
	}

	@Override
	public String value2() {
		return getCreatedBy();
	}

	@Override
	public Timestamp value3() {
		return getCreatedOn();
	}

	@Override
	public String value4() {
		return getLastModifiedBy();
	}

	@Override
	public Timestamp value5() {
		return getLastModifiedOn();
	}

	@Override
	public Long value6() {
		return getProjectId();
	}

	@Override
	public RequirementLibraryNodeRecord value1(Long value) {
		// Each positional setter writes through its named setter and returns this for chaining.
		setRlnId(value);
		return this;
	}

	@Override
	public RequirementLibraryNodeRecord value2(String value) {
		setCreatedBy(value);
		return this;
	}

	@Override
	public RequirementLibraryNodeRecord value3(Timestamp value) {
		setCreatedOn(value);
		return this;
	}

	@Override
	public RequirementLibraryNodeRecord value4(String value) {
		setLastModifiedBy(value);
		return this;
	}

	@Override
	public RequirementLibraryNodeRecord value5(Timestamp value) {
		setLastModifiedOn(value);
		return this;
	}

	@Override
	public RequirementLibraryNodeRecord value6(Long value) {
		setProjectId(value);
		return this;
	}

	@Override
	public RequirementLibraryNodeRecord values(Long value1, String value2, Timestamp value3, String value4, Timestamp value5, Long value6) {
		// Sets all six in column order; e.g. values(3L, "u", t1, "v", t2, 9L) gives RLN_ID 3,
		// CREATED_BY u, CREATED_ON t1, LAST_MODIFIED_BY v, LAST_MODIFIED_ON t2 and PROJECT_ID 9.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RequirementLibraryNodeRecord
	 */
	public RequirementLibraryNodeRecord() {
		// All six slots start null, including the audit columns, until set.
		super(RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE);
	}

	/**
	 * Create a detached, initialised RequirementLibraryNodeRecord
	 */
	public RequirementLibraryNodeRecord(Long rlnId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, Long projectId) {
		// Arguments fill slots 0 to 5 in order and each is marked changed, so a later store writes
		// all six.
		super(RequirementLibraryNode.REQUIREMENT_LIBRARY_NODE);

		set(0, rlnId);
		set(1, createdBy);
		set(2, createdOn);
		set(3, lastModifiedBy);
		set(4, lastModifiedOn);
		set(5, projectId);
	}
}
