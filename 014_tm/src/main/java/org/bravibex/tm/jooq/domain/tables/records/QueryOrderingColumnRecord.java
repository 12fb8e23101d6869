/*
 * Holds one QUERY_ORDERING_COLUMN row as six positional values: Long QUERY_MODEL_ID and
 * QUERY_COLUMN_ID at indexes 0 and 1, String ORDER_OPERATION at 2, Integer ORDER_RANK at 3, String
 * ORDER_DIR at 4 and Long CUF_ID at 5. The named accessors read and write by index, and the
 * Record6 methods delegate to them. It extends TableRecordImpl without a key, so rows can be
 * inserted but not updated, refreshed or deleted by key through this record.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QueryOrderingColumn;

/**
 * ORDER_RANK at index 3 is the only Integer column, and the three Long columns sit at indexes 0, 1
 * and 5; the Record6 type parameters must keep that order.
 */
public class QueryOrderingColumnRecord extends TableRecordImpl<QueryOrderingColumnRecord> implements Record6<Long, Long, String, Integer, String, Long> {

	private static final long serialVersionUID = 972139577;

	/**
	 * Setter for <code>QUERY_ORDERING_COLUMN.QUERY_MODEL_ID</code>.
	 */
	public void setQueryModelId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>QUERY_ORDERING_COLUMN.QUERY_MODEL_ID</code>.
	 */
	public Long getQueryModelId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>QUERY_ORDERING_COLUMN.QUERY_COLUMN_ID</code>.
	 */
	public void setQueryColumnId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>QUERY_ORDERING_COLUMN.QUERY_COLUMN_ID</code>.
	 */
	public Long getQueryColumnId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>QUERY_ORDERING_COLUMN.ORDER_OPERATION</code>.
	 */
	public void setOrderOperation(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>QUERY_ORDERING_COLUMN.ORDER_OPERATION</code>.
	 */
	public String getOrderOperation() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>QUERY_ORDERING_COLUMN.ORDER_RANK</code>.
	 */
	public void setOrderRank(Integer value) {
		set(3, value);
	}

	/**
	 * Getter for <code>QUERY_ORDERING_COLUMN.ORDER_RANK</code>.
	 */
	public Integer getOrderRank() {
		// Returns an Integer, so a null ORDER_RANK reaches the caller as null and throws if it is
		// unboxed to int.
		return (Integer) get(3);
	}

	/**
	 * Setter for <code>QUERY_ORDERING_COLUMN.ORDER_DIR</code>.
	 */
	public void setOrderDir(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>QUERY_ORDERING_COLUMN.ORDER_DIR</code>.
	 */
	public String getOrderDir() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>QUERY_ORDERING_COLUMN.CUF_ID</code>.
	 */
	public void setCufId(Long value) {
		set(5, value);
	}

	/**
	 * Getter for <code>QUERY_ORDERING_COLUMN.CUF_ID</code>.
	 */
	public Long getCufId() {
		return (Long) get(5);
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row6<Long, Long, String, Integer, String, Long> fieldsRow() {
		// The raw cast holds because the table has exactly these six fields; there is no key()
		// override here because TableRecordImpl provides none.
		return (Row6) super.fieldsRow();
	}

	@Override
	public Row6<Long, Long, String, Integer, String, Long> valuesRow() {
		return (Row6) super.valuesRow();
	}

	/**
	 * Each fieldN maps to index N-1, so field4 is ORDER_RANK at index 3 and field6 is CUF_ID at
	 * index 5.
	 */
	public Field<Long> field1() {
		return QueryOrderingColumn.QUERY_ORDERING_COLUMN.QUERY_MODEL_ID;
	}

	public Field<Long> field2() {
		return QueryOrderingColumn.QUERY_ORDERING_COLUMN.QUERY_COLUMN_ID;
	}

	public Field<String> field3() {
		return QueryOrderingColumn.QUERY_ORDERING_COLUMN.ORDER_OPERATION;
	}

	public Field<Integer> field4() {
		return QueryOrderingColumn.QUERY_ORDERING_COLUMN.ORDER_RANK;
	}

	public Field<String> field5() {
		return QueryOrderingColumn.QUERY_ORDERING_COLUMN.ORDER_DIR;
	}

	public Field<Long> field6() {
		return QueryOrderingColumn.QUERY_ORDERING_COLUMN.CUF_ID;
	}

	/**
	 * componentN and valueN both read through the named getters, so both see the same cast and the
	 * same null.
	 */
	@Override
	public Long component1() {
		return getQueryModelId();
	}

	@Override
	public Long component2() {
		return getQueryColumnId();
	}

	@Override
	public String component3() {
		return getOrderOperation();
	}

	@Override
	public Integer component4() {
		return getOrderRank();
	}

	@Override
	public String component5() {
		return getOrderDir();
	}

	@Override
	public Long component6() {
		return getCufId();
	}

	@Override
	public Long value1() {
		return getQueryModelId();
	}

	@Override
	public Long value2() {
		return getQueryColumnId();
	}

	@Override
	public String value3() {
		return getOrderOperation();
	}

	@Override
	public Integer value4() {
		return getOrderRank();
	}

	@Override
	public String value5() {
		return getOrderDir();
	}

	@Override
	public Long value6() {
		return getCufId();
	}

	@Override
	public QueryOrderingColumnRecord value1(Long value) {
		setQueryModelId(value);
		return this;
	}

	@Override
	public QueryOrderingColumnRecord value2(Long value) {
		setQueryColumnId(value);
		return this;
	}

	@Override
	public QueryOrderingColumnRecord value3(String value) {
		setOrderOperation(value);
		return this;
	}

	@Override
	public QueryOrderingColumnRecord value4(Integer value) {
		setOrderRank(value);
		return this;
	}

	@Override
	public QueryOrderingColumnRecord value5(String value) {
		setOrderDir(value);
		return this;
	}

	@Override
	public QueryOrderingColumnRecord value6(Long value) {
		setCufId(value);
		return this;
	}

	/**
	 * Applies the six values in index order through the chaining setters, marking each column
	 * changed so that a later insert writes it, null or not.
	 */
	@Override
	public QueryOrderingColumnRecord values(Long value1, Long value2, String value3, Integer value4, String value5, Long value6) {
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
	 * Create a detached QueryOrderingColumnRecord
	 */
	public QueryOrderingColumnRecord() {
		// Detached: bound to the table but not to a configuration, so an insert needs an attach
		// first.
		super(QueryOrderingColumn.QUERY_ORDERING_COLUMN);
	}

	/**
	 * Create a detached, initialised QueryOrderingColumnRecord
	 */
	public QueryOrderingColumnRecord(Long queryModelId, Long queryColumnId, String orderOperation, Integer orderRank, String orderDir, Long cufId) {
		// Writes by index directly, so each position must match its getter; for example, orderRank
		// goes to index 3, where getOrderRank reads an Integer.
		super(QueryOrderingColumn.QUERY_ORDERING_COLUMN);

		set(0, queryModelId);
		set(1, queryColumnId);
		set(2, orderOperation);
		set(3, orderRank);
		set(4, orderDir);
		set(5, cufId);
	}
}
