/*
 * Holds one QUERY_FILTER_COLUMN row as five positional values: Long columns at indexes 0, 1, 2 and
 * 4 and a String at index 3. The named accessors read and write by index, and the Record5 methods
 * delegate to them, so every path to a column goes through one getter and one setter. As an
 * UpdatableRecordImpl with a single Long key, an attached record can be stored, refreshed or
 * deleted through that key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QueryFilterColumn;

/**
 * The order of the Record5 type parameters fixes which Java type each index holds;
 * FILTER_OPERATION at index 3 is the only String.
 */
public class QueryFilterColumnRecord extends UpdatableRecordImpl<QueryFilterColumnRecord> implements Record5<Long, Long, Long, String, Long> {

	private static final long serialVersionUID = 515295869;

	/**
	 * Setter for <code>QUERY_FILTER_COLUMN.QUERY_FILTER_ID</code>.
	 */
	public void setQueryFilterId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_COLUMN.QUERY_FILTER_ID</code>.
	 */
	public Long getQueryFilterId() {
		// As with every getter here, an unset or SQL NULL column yields null, so unboxing the
		// result to long would throw.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>QUERY_FILTER_COLUMN.QUERY_COLUMN_ID</code>.
	 */
	public void setQueryColumnId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_COLUMN.QUERY_COLUMN_ID</code>.
	 */
	public Long getQueryColumnId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>QUERY_FILTER_COLUMN.QUERY_MODEL_ID</code>.
	 */
	public void setQueryModelId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_COLUMN.QUERY_MODEL_ID</code>.
	 */
	public Long getQueryModelId() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>QUERY_FILTER_COLUMN.FILTER_OPERATION</code>.
	 */
	public void setFilterOperation(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_COLUMN.FILTER_OPERATION</code>.
	 */
	public String getFilterOperation() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>QUERY_FILTER_COLUMN.CUF_ID</code>.
	 */
	public void setCufId(Long value) {
		set(4, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_COLUMN.CUF_ID</code>.
	 */
	public Long getCufId() {
		return (Long) get(4);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// The raw cast holds because the primary key is a single Long column, so the returned
		// record carries just that one value.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record5 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row5<Long, Long, Long, String, Long> fieldsRow() {
		// Returns the five field objects in index order, the same ones that field1 to field5
		// return one at a time.
		return (Row5) super.fieldsRow();
	}

	@Override
	public Row5<Long, Long, Long, String, Long> valuesRow() {
		return (Row5) super.valuesRow();
	}

	/**
	 * Each fieldN maps to index N-1, so field1 is QUERY_FILTER_ID at index 0 and field5 is CUF_ID
	 * at index 4.
	 */
	public Field<Long> field1() {
		return QueryFilterColumn.QUERY_FILTER_COLUMN.QUERY_FILTER_ID;
	}

	public Field<Long> field2() {
		return QueryFilterColumn.QUERY_FILTER_COLUMN.QUERY_COLUMN_ID;
	}

	public Field<Long> field3() {
		return QueryFilterColumn.QUERY_FILTER_COLUMN.QUERY_MODEL_ID;
	}

	public Field<String> field4() {
		return QueryFilterColumn.QUERY_FILTER_COLUMN.FILTER_OPERATION;
	}

	public Field<Long> field5() {
		return QueryFilterColumn.QUERY_FILTER_COLUMN.CUF_ID;
	}

	@Override
	public Long component1() {
		return getQueryFilterId();
	}

	@Override
	public Long component2() {
		return getQueryColumnId();
	}

	@Override
	public Long component3() {
		return getQueryModelId();
	}

	@Override
	public String component4() {
		return getFilterOperation();
	}

	@Override
	public Long component5() {
		return getCufId();
	}

	@Override
	public Long value1() {
		return getQueryFilterId();
	}

	@Override
	public Long value2() {
		return getQueryColumnId();
	}

	@Override
	public Long value3() {
		return getQueryModelId();
	}

	@Override
	public String value4() {
		return getFilterOperation();
	}

	@Override
	public Long value5() {
		return getCufId();
	}

	/**
	 * Each valueN setter returns this for chaining and marks its column changed, so a later store
	 * includes that column.
	 */
	@Override
	public QueryFilterColumnRecord value1(Long value) {
		setQueryFilterId(value);
		return this;
	}

	@Override
	public QueryFilterColumnRecord value2(Long value) {
		setQueryColumnId(value);
		return this;
	}

	@Override
	public QueryFilterColumnRecord value3(Long value) {
		setQueryModelId(value);
		return this;
	}

	@Override
	public QueryFilterColumnRecord value4(String value) {
		setFilterOperation(value);
		return this;
	}

	@Override
	public QueryFilterColumnRecord value5(Long value) {
		setCufId(value);
		return this;
	}

	/**
	 * Applies the five values in order through the chaining setters; a null argument overwrites
	 * the column instead of skipping it.
	 */
	@Override
	public QueryFilterColumnRecord values(Long value1, Long value2, Long value3, String value4, Long value5) {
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
	 * Create a detached QueryFilterColumnRecord
	 */
	public QueryFilterColumnRecord() {
		// Detached: the record is tied to the table but not to a configuration, so it must be
		// attached before any database call.
		super(QueryFilterColumn.QUERY_FILTER_COLUMN);
	}

	/**
	 * Create a detached, initialised QueryFilterColumnRecord
	 */
	public QueryFilterColumnRecord(Long queryFilterId, Long queryColumnId, Long queryModelId, String filterOperation, Long cufId) {
		// Writes by index directly, so the order must match the setters; for example, cufId goes
		// to index 4, where getCufId reads.
		super(QueryFilterColumn.QUERY_FILTER_COLUMN);

		set(0, queryFilterId);
		set(1, queryColumnId);
		set(2, queryModelId);
		set(3, filterOperation);
		set(4, cufId);
	}
}
