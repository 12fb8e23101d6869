/*
 * Holds one QUERY_FILTER_VALUES row: a Long QUERY_FILTER_ID at index 0 and a String FILTER_VALUE
 * at index 1. The Record2 accessors delegate to the named getters and setters. It extends
 * TableRecordImpl and declares no key, so unlike the updatable records it can be inserted but not
 * updated, refreshed or deleted by key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QueryFilterValues;

public class QueryFilterValuesRecord extends TableRecordImpl<QueryFilterValuesRecord> implements Record2<Long, String> {

	private static final long serialVersionUID = -2129289668;

	/**
	 * Setter for <code>QUERY_FILTER_VALUES.QUERY_FILTER_ID</code>.
	 */
	public void setQueryFilterId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_VALUES.QUERY_FILTER_ID</code>.
	 */
	public Long getQueryFilterId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>QUERY_FILTER_VALUES.FILTER_VALUE</code>.
	 */
	public void setFilterValue(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>QUERY_FILTER_VALUES.FILTER_VALUE</code>.
	 */
	public String getFilterValue() {
		return (String) get(1);
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, String> fieldsRow() {
		// The raw cast holds because the table has exactly two fields, a Long followed by a
		// String.
		return (Row2) super.fieldsRow();
	}

	@Override
	public Row2<Long, String> valuesRow() {
		return (Row2) super.valuesRow();
	}

	public Field<Long> field1() {
		return QueryFilterValues.QUERY_FILTER_VALUES.QUERY_FILTER_ID;
	}

	public Field<String> field2() {
		return QueryFilterValues.QUERY_FILTER_VALUES.FILTER_VALUE;
	}

	@Override
	public Long component1() {
		return getQueryFilterId();
	}

	@Override
	public String component2() {
		return getFilterValue();
	}

	@Override
	public Long value1() {
		return getQueryFilterId();
	}

	@Override
	public String value2() {
		return getFilterValue();
	}

	@Override
	public QueryFilterValuesRecord value1(Long value) {
		setQueryFilterId(value);
		return this;
	}

	@Override
	public QueryFilterValuesRecord value2(String value) {
		setFilterValue(value);
		return this;
	}

	/**
	 * Sets both columns in order and marks both as changed, so a later insert writes them even
	 * when they are null.
	 */
	@Override
	public QueryFilterValuesRecord values(Long value1, String value2) {
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached QueryFilterValuesRecord
	 */
	public QueryFilterValuesRecord() {
		// Detached: the record must be attached to a configuration before an insert can run.
		super(QueryFilterValues.QUERY_FILTER_VALUES);
	}

	/**
	 * Create a detached, initialised QueryFilterValuesRecord
	 */
	public QueryFilterValuesRecord(Long queryFilterId, String filterValue) {
		// Index 0 takes the filter id and index 1 takes the value, matching the indexes the
		// getters read.
		super(QueryFilterValues.QUERY_FILTER_VALUES);

		set(0, queryFilterId);
		set(1, filterValue);
	}
}
