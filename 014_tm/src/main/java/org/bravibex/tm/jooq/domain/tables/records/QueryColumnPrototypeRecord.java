/*
 * Holds one QUERY_COLUMN_PROTOTYPE row as ten typed values kept by position, indexes 0 to 9 in the
 * table's column order. The named getters and setters cast and store by index. The Record10
 * methods fieldN, componentN, valueN and values all route through those same getters and setters,
 * so each position has one read path and one write path. Because it extends UpdatableRecordImpl
 * with a single Integer key, an attached record can be stored, refreshed or deleted by
 * QUERY_COLUMN_ID. Every set call marks its position as changed, and that decides what a later
 * store writes.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record10;
import org.jooq.Row10;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QueryColumnPrototype;

/**
 * The ten Record10 type parameters must list the Java types in the same order as the indexes used
 * by the accessors below: Integer at 0, Long at 2, Boolean at 8 and String everywhere else.
 */
public class QueryColumnPrototypeRecord extends UpdatableRecordImpl<QueryColumnPrototypeRecord> implements Record10<Integer, String, Long, String, String, String, String, String, Boolean, String> {

	/**
	 * Fixed identifier for Java serialization of the record; keep it in step with the column
	 * layout so that a stream written under one layout is rejected under another.
	 */
	private static final long serialVersionUID = 658817240;

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.QUERY_COLUMN_ID</code>.
	 */
	public void setQueryColumnId(Integer value) {
		set(0, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.QUERY_COLUMN_ID</code>.
	 */
	public Integer getQueryColumnId() {
		// The cast holds only while index 0 stores an Integer. A set(0, ...) call with another type
		// would only fail here, on read.
		return (Integer) get(0);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.COLUMN_TYPE</code>.
	 */
	public void setColumnType(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.COLUMN_TYPE</code>.
	 */
	public String getColumnType() {
		// Returns null when the column was never set or was read as SQL NULL, and the same holds
		// for every getter in this class.
		return (String) get(1);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.SUBQUERY_ID</code>.
	 */
	public void setSubqueryId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.SUBQUERY_ID</code>.
	 */
	public Long getSubqueryId() {
		// SUBQUERY_ID is the only Long column in this record, unlike the Integer key at index 0.
		return (Long) get(2);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.LABEL</code>.
	 */
	public String getLabel() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.ENTITY_TYPE</code>.
	 */
	public void setEntityType(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.ENTITY_TYPE</code>.
	 */
	public String getEntityType() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.ENTITY_ROLE</code>.
	 */
	public void setEntityRole(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.ENTITY_ROLE</code>.
	 */
	public String getEntityRole() {
		return (String) get(5);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_NAME</code>.
	 */
	public void setAttributeName(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_NAME</code>.
	 */
	public String getAttributeName() {
		return (String) get(6);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.DATA_TYPE</code>.
	 */
	public void setDataType(String value) {
		set(7, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.DATA_TYPE</code>.
	 */
	public String getDataType() {
		return (String) get(7);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.BUSINESS</code>.
	 */
	public void setBusiness(Boolean value) {
		set(8, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.BUSINESS</code>.
	 */
	public Boolean getBusiness() {
		// Returns a Boolean, not a boolean, so a caller that unboxes the result gets a
		// NullPointerException when BUSINESS is null.
		return (Boolean) get(8);
	}

	/**
	 * Setter for <code>QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_TYPE</code>.
	 */
	public void setAttributeType(String value) {
		set(9, value);
	}

	/**
	 * Getter for <code>QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_TYPE</code>.
	 */
	public String getAttributeType() {
		return (String) get(9);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Integer> key() {
		// The primary key has a single Integer column, so the raw cast to Record1 holds. A composite
		// key would break this override.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record10 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row10<Integer, String, Long, String, String, String, String, String, Boolean, String> fieldsRow() {
		// The raw cast to Row10 holds because the table declares exactly these ten fields; this
		// row lists the field objects, not their values.
		return (Row10) super.fieldsRow();
	}

	@Override
	public Row10<Integer, String, Long, String, String, String, String, String, Boolean, String> valuesRow() {
		// Unlike fieldsRow, this row carries the record's current values in the same ten
		// positions, for use where a row expression is expected, such as a comparison.
		return (Row10) super.valuesRow();
	}

	/**
	 * Each fieldN returns the table column for position N-1, so field1 is index 0 and field10 is
	 * index 9, matching the indexes the setters write.
	 */
	public Field<Integer> field1() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.QUERY_COLUMN_ID;
	}

	public Field<String> field2() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.COLUMN_TYPE;
	}

	public Field<Long> field3() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.SUBQUERY_ID;
	}

	public Field<String> field4() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.LABEL;
	}

	public Field<String> field5() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.ENTITY_TYPE;
	}

	public Field<String> field6() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.ENTITY_ROLE;
	}

	public Field<String> field7() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_NAME;
	}

	public Field<String> field8() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.DATA_TYPE;
	}

	public Field<Boolean> field9() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.BUSINESS;
	}

	public Field<String> field10() {
		return QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE.ATTRIBUTE_TYPE;
	}

	/**
	 * componentN and valueN both read through the named getters, so any change to a getter's cast
	 * reaches all three read paths at once.
	 */
	@Override
	public Integer component1() {
		return getQueryColumnId();
	}

	@Override
	public String component2() {
		return getColumnType();
	}

	@Override
	public Long component3() {
		return getSubqueryId();
	}

	@Override
	public String component4() {
		return getLabel();
	}

	@Override
	public String component5() {
		return getEntityType();
	}

	@Override
	public String component6() {
		return getEntityRole();
	}

	@Override
	public String component7() {
		return getAttributeName();
	}

	@Override
	public String component8() {
		return getDataType();
	}

	@Override
	public Boolean component9() {
		return getBusiness();
	}

	@Override
	public String component10() {
		return getAttributeType();
	}

	@Override
	public Integer value1() {
		return getQueryColumnId();
	}

	@Override
	public String value2() {
		return getColumnType();
	}

	@Override
	public Long value3() {
		return getSubqueryId();
	}

	@Override
	public String value4() {
		return getLabel();
	}

	@Override
	public String value5() {
		return getEntityType();
	}

	@Override
	public String value6() {
		return getEntityRole();
	}

	@Override
	public String value7() {
		return getAttributeName();
	}

	@Override
	public String value8() {
		return getDataType();
	}

	@Override
	public Boolean value9() {
		return getBusiness();
	}

	@Override
	public String value10() {
		return getAttributeType();
	}

	/**
	 * Each valueN(value) writes through the named setter and returns this so calls can be chained,
	 * and each call marks that column as changed.
	 */
	@Override
	public QueryColumnPrototypeRecord value1(Integer value) {
		setQueryColumnId(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value2(String value) {
		setColumnType(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value3(Long value) {
		setSubqueryId(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value4(String value) {
		setLabel(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value5(String value) {
		setEntityType(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value6(String value) {
		setEntityRole(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value7(String value) {
		setAttributeName(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value8(String value) {
		setDataType(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value9(Boolean value) {
		setBusiness(value);
		return this;
	}

	@Override
	public QueryColumnPrototypeRecord value10(String value) {
		setAttributeType(value);
		return this;
	}

	/**
	 * Sets all ten columns in index order through the chaining setters, so every column is marked
	 * changed and a null argument clears a value rather than leaving it untouched.
	 */
	@Override
	public QueryColumnPrototypeRecord values(Integer value1, String value2, Long value3, String value4, String value5, String value6, String value7, String value8, Boolean value9, String value10) {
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
	 * Create a detached QueryColumnPrototypeRecord
	 */
	public QueryColumnPrototypeRecord() {
		// Binds the record to the QUERY_COLUMN_PROTOTYPE table but to no configuration, so it must
		// be attached before store, refresh or delete can run.
		super(QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE);
	}

	/**
	 * Create a detached, initialised QueryColumnPrototypeRecord
	 */
	public QueryColumnPrototypeRecord(Integer queryColumnId, String columnType, Long subqueryId, String label, String entityType, String entityRole, String attributeName, String dataType, Boolean business, String attributeType) {
		// Writes each argument through set by index rather than through the named setters, so
		// these indexes must stay aligned with the setters; for example, business goes to 8
		// because getBusiness reads 8.
		super(QueryColumnPrototype.QUERY_COLUMN_PROTOTYPE);

		set(0, queryColumnId);
		set(1, columnType);
		set(2, subqueryId);
		set(3, label);
		set(4, entityType);
		set(5, entityRole);
		set(6, attributeName);
		set(7, dataType);
		set(8, business);
		set(9, attributeType);
	}
}
