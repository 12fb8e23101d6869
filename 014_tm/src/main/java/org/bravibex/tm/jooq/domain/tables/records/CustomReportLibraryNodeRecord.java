/*
 * Holds one row of the CUSTOM_REPORT_LIBRARY_NODE table as five positional slots: a Long, two
 * Strings and two Longs, in that order. Each typed getter and setter reads or writes one slot by
 * index through the jOOQ record base. The Record5 methods (the field, component and value
 * accessors, values() and the two row views) all route back through those getters and setters.
 * Because the class extends UpdatableRecordImpl, jOOQ's store, update and delete work through the
 * table's primary key, which key() returns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomReportLibraryNode;

/**
 * The suppressed warnings cover the raw casts in key(), fieldsRow() and valuesRow(), where the
 * parent's generic results are narrowed to typed interfaces.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomReportLibraryNodeRecord extends UpdatableRecordImpl<CustomReportLibraryNodeRecord> implements Record5<Long, String, String, Long, Long> {

	// Kept fixed so serialized records stay readable after recompiling; changing it makes
	// previously serialized instances fail to deserialize.
	private static final long serialVersionUID = 1657166290;

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY_NODE.CRLN_ID</code>.
	 */
	public void setCrlnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY_NODE.CRLN_ID</code>.
	 */
	public Long getCrlnId() {
		// Slot 0 must stay the CRLN_ID column; a null column value comes back as null, while a
		// non-Long value in the slot would throw ClassCastException here.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY_NODE.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY_NODE.NAME</code>.
	 */
	public String getName() {
		// Every index used by these accessors matches the order of field1() to field5(); shifting
		// one would read or write the wrong column.
		return (String) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY_NODE.ENTITY_TYPE</code>.
	 */
	public void setEntityType(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY_NODE.ENTITY_TYPE</code>.
	 */
	public String getEntityType() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY_NODE.ENTITY_ID</code>.
	 */
	public void setEntityId(Long value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY_NODE.ENTITY_ID</code>.
	 */
	public Long getEntityId() {
		return (Long) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_LIBRARY_NODE.CRL_ID</code>.
	 */
	public void setCrlId(Long value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_LIBRARY_NODE.CRL_ID</code>.
	 */
	public Long getCrlId() {
		// Slot 4 is the last of five, so valid indexes run from 0 to 4.
		return (Long) get(4);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The parent returns the primary-key values as a generic record; the cast relies on that
		// key having exactly one column, of type Long.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Long, String, String, Long, Long> fieldsRow() {
		// fieldsRow gives the column definitions and valuesRow below gives the current values,
		// both in the same five-column order.
		return (Row5) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row5<Long, String, String, Long, Long> valuesRow() {
		return (Row5) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field1() {
		// Each fieldN returns the column object from the shared static table instance, so queries
		// built from this record use the same Field references as the table class.
		return CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE.CRLN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field2() {
		return CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<String> field3() {
		return CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE.ENTITY_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field4() {
		return CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE.ENTITY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field5() {
		return CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE.CRL_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both delegate to the getters, so for the same position they return
		// the same value.
		return getCrlnId();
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
	public String component3() {
		return getEntityType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component4() {
		return getEntityId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component5() {
		return getCrlId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCrlnId();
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
	public String value3() {
		return getEntityType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value4() {
		return getEntityId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value5() {
		return getCrlId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryNodeRecord value1(Long value) {
		// Going through the setter flags the column as changed, so a later store() includes it;
		// returning this allows chaining such as record.value1(7L).value2("x").
		setCrlnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryNodeRecord value2(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryNodeRecord value3(String value) {
		setEntityType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryNodeRecord value4(Long value) {
		setEntityId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryNodeRecord value5(Long value) {
		setCrlId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportLibraryNodeRecord values(Long value1, String value2, String value3, Long value4, Long value5) {
		// Applies the five values in positional order; passing null for a position still sets and
		// flags that column rather than skipping it.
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
	 * Create a detached CustomReportLibraryNodeRecord
	 */
	public CustomReportLibraryNodeRecord() {
		// Binds the record to the shared table instance with every slot null; with no
		// configuration attached, store() cannot reach a database until the record is attached.
		super(CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE);
	}

	/**
	 * Create a detached, initialised CustomReportLibraryNodeRecord
	 */
	public CustomReportLibraryNodeRecord(Long crlnId, String name, String entityType, Long entityId, Long crlId) {
		// Writing each slot with set() has the same effect as values(): all five columns are
		// flagged as changed, including any given as null, so an insert writes every one of them.
		super(CustomReportLibraryNode.CUSTOM_REPORT_LIBRARY_NODE);

		set(0, crlnId);
		set(1, name);
		set(2, entityType);
		set(3, entityId);
		set(4, crlId);
	}
}
