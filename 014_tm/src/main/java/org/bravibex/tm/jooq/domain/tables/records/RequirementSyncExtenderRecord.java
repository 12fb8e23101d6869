/*
 * Holds one row of REQUIREMENT_SYNC_EXTENDER as a jOOQ updatable record with twelve positional
 * values. These are three Long ids, five Strings, one Long, one java.sql.Timestamp and two
 * trailing Strings. Each column has a typed setter and getter bound to a fixed index from 0 to 11.
 * The Record12 methods (fieldN, valueN, componentN, values) and the full constructor all reuse
 * those indices, so the index order, the Record12 type arguments and the field1 to field12
 * mappings must change together. Records begin detached; persisting them needs a jOOQ
 * configuration attached elsewhere.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record12;
import org.jooq.Row12;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementSyncExtender;

/**
 * The twelve type arguments give the column order: Long, Long, Long, String, String, String,
 * String, String, Long, Timestamp, String, String.
 */
public class RequirementSyncExtenderRecord extends UpdatableRecordImpl<RequirementSyncExtenderRecord> implements Record12<Long, Long, Long, String, String, String, String, String, Long, Timestamp, String, String> {

	/**
	 * Serialization version tag; changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -177123578;

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REQ_SYNC_ID</code>.
	 */
	public void setReqSyncId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REQ_SYNC_ID</code>.
	 */
	public Long getReqSyncId() {
		// get(0) returns Object, so the Long cast relies on index 0 being written only through the
		// typed paths in this class; a new record yields null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID</code>.
	 */
	public void setRequirementId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID</code>.
	 */
	public Long getRequirementId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.SERVER_ID</code>.
	 */
	public void setServerId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.SERVER_ID</code>.
	 */
	public Long getServerId() {
		// Index 2 is the third Long in a row before the String columns start at index 3.
		return (Long) get(2);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID</code>.
	 */
	public void setRemoteReqId(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID</code>.
	 */
	public String getRemoteReqId() {
		// From index 3 to 7 every slot is a String, so the casts from here to getRemoteFilterName
		// must stay String while the column order is kept.
		return (String) get(3);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_PROJECT_ID</code>.
	 */
	public void setRemoteProjectId(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_PROJECT_ID</code>.
	 */
	public String getRemoteProjectId() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_URL</code>.
	 */
	public void setRemoteReqUrl(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_URL</code>.
	 */
	public String getRemoteReqUrl() {
		// Returns whatever String was stored; this class does no format checking on it.
		return (String) get(5);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.LAST_SYNCHRONIZED_BY</code>.
	 */
	public void setLastSynchronizedBy(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.LAST_SYNCHRONIZED_BY</code>.
	 */
	public String getLastSynchronizedBy() {
		return (String) get(6);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_FILTER_NAME</code>.
	 */
	public void setRemoteFilterName(String value) {
		set(7, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_FILTER_NAME</code>.
	 */
	public String getRemoteFilterName() {
		return (String) get(7);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public void setRemoteSynchronisationId(Long value) {
		set(8, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public Long getRemoteSynchronisationId() {
		// Index 8 switches back to Long between two String runs, so moving a column here changes
		// which cast is correct.
		return (Long) get(8);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED</code>.
	 */
	public void setRemoteLastUpdated(Timestamp value) {
		set(9, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED</code>.
	 */
	public Timestamp getRemoteLastUpdated() {
		// Index 9 is the only Timestamp column; storing any other type there through an untyped
		// path would make this cast throw ClassCastException.
		return (Timestamp) get(9);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_PARENT_ID</code>.
	 */
	public void setRemoteParentId(String value) {
		set(10, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_PARENT_ID</code>.
	 */
	public String getRemoteParentId() {
		return (String) get(10);
	}

	/**
	 * Setter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_PERIMETER_STATUS</code>.
	 */
	public void setRemoteReqPerimeterStatus(String value) {
		set(11, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_PERIMETER_STATUS</code>.
	 */
	public String getRemoteReqPerimeterStatus() {
		// Index 11 is the last slot; a thirteenth column would need a different Record type and
		// index.
		return (String) get(11);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// Narrows the superclass key with a raw cast to a single Long value, valid only while the
		// REQUIREMENT_SYNC_EXTENDER table object declares a one-column Long key.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record12 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row12<Long, Long, Long, String, String, String, String, String, Long, Timestamp, String, String> fieldsRow() {
		// Raw cast of the superclass row; the twelve type arguments must stay in step with field1
		// to field12.
		return (Row12) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row12<Long, Long, Long, String, String, String, String, String, Long, Timestamp, String, String> valuesRow() {
		// Builds the row from the record's current values in the same twelve-column order.
		return (Row12) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Position 1 of the typed row matches index 0 of setReqSyncId; each fieldN below maps
		// position N to index N minus 1.
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REQ_SYNC_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.SERVER_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field5() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_PROJECT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		// Position 6 maps to index 5, read by getRemoteReqUrl.
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_URL;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field7() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.LAST_SYNCHRONIZED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field8() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_FILTER_NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field9() {
		// Position 9 is the Long column at index 8, between the String runs.
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field10() {
		// Position 10 maps to the Timestamp at index 9, so its Field type must stay Timestamp.
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field11() {
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_PARENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field12() {
		// Position 12 maps to index 11, the last column.
		return RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_PERIMETER_STATUS;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN read through the getters, so both report exactly the values the
		// setters or constructor stored.
		return getReqSyncId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getRequirementId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getServerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getRemoteReqId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component5() {
		return getRemoteProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component6() {
		return getRemoteReqUrl();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component7() {
		return getLastSynchronizedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component8() {
		return getRemoteFilterName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component9() {
		return getRemoteSynchronisationId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component10() {
		// Returns the same Timestamp object that was stored at index 9.
		return getRemoteLastUpdated();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component11() {
		return getRemoteParentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component12() {
		return getRemoteReqPerimeterStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		// value1 to value12 repeat the componentN readings.
		return getReqSyncId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getRequirementId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getServerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getRemoteReqId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return getRemoteProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getRemoteReqUrl();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value7() {
		return getLastSynchronizedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value8() {
		return getRemoteFilterName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value9() {
		return getRemoteSynchronisationId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value10() {
		return getRemoteLastUpdated();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value11() {
		return getRemoteParentId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value12() {
		return getRemoteReqPerimeterStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value1(Long value) {
		setReqSyncId(value);
		// Returning this allows chaining such as record.value1(1L).value10(ts).
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value2(Long value) {
		setRequirementId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value3(Long value) {
		setServerId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value4(String value) {
		setRemoteReqId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value5(String value) {
		setRemoteProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value6(String value) {
		setRemoteReqUrl(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value7(String value) {
		setLastSynchronizedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value8(String value) {
		setRemoteFilterName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value9(Long value) {
		setRemoteSynchronisationId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value10(Timestamp value) {
		// Takes a Timestamp, so callers holding another time type must convert before setting
		// index 9.
		setRemoteLastUpdated(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value11(String value) {
		setRemoteParentId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord value12(String value) {
		setRemoteReqPerimeterStatus(value);
		// Last single-value setter, writing index 11 through setRemoteReqPerimeterStatus.
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementSyncExtenderRecord values(Long value1, Long value2, Long value3, String value4, String value5, String value6, String value7, String value8, Long value9, Timestamp value10, String value11, String value12) {
		// Applies the twelve arguments in column order, e.g. values(1L, 2L, 3L, "r", "p", "u",
		// "s", "f", 9L, ts, "par", "st") leaves getServerId() at 3, getRemoteSynchronisationId()
		// at 9 and getRemoteParentId() at "par"; nulls are stored as given.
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
		value11(value11);
		value12(value12);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RequirementSyncExtenderRecord
	 */
	public RequirementSyncExtenderRecord() {
		// Ties the record to the REQUIREMENT_SYNC_EXTENDER table object; all twelve values start
		// null.
		super(RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER);
	}

	/**
	 * Create a detached, initialised RequirementSyncExtenderRecord
	 */
	public RequirementSyncExtenderRecord(Long reqSyncId, Long requirementId, Long serverId, String remoteReqId, String remoteProjectId, String remoteReqUrl, String lastSynchronizedBy, String remoteFilterName, Long remoteSynchronisationId, Timestamp remoteLastUpdated, String remoteParentId, String remoteReqPerimeterStatus) {
		// Writes the parameters into indices 0 to 11 in the same order as the getters; swapping
		// two same-typed arguments, such as two Strings, compiles but stores them in the wrong
		// columns.
		super(RequirementSyncExtender.REQUIREMENT_SYNC_EXTENDER);

		set(0, reqSyncId);
		set(1, requirementId);
		set(2, serverId);
		set(3, remoteReqId);
		set(4, remoteProjectId);
		set(5, remoteReqUrl);
		set(6, lastSynchronizedBy);
		set(7, remoteFilterName);
		set(8, remoteSynchronisationId);
		set(9, remoteLastUpdated);
		set(10, remoteParentId);
		set(11, remoteReqPerimeterStatus);
	}
}
