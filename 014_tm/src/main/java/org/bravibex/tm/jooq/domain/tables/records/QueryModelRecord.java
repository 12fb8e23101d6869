/*
 * Holds one QUERY_MODEL row as four positional values: an Integer QUERY_MODEL_ID at index 0 and
 * the Strings NAME, STRATEGY and JOIN_STYLE at indexes 1 to 3. The named accessors read and write
 * by index, and the Record4 methods fieldN, componentN, valueN and values all delegate to them.
 * Extending UpdatableRecordImpl with a single Integer key lets an attached record be stored,
 * refreshed or deleted by QUERY_MODEL_ID.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QueryModel;

/**
 * The Record4 type parameters must follow the index order used below: an Integer first, then three
 * Strings.
 */
public class QueryModelRecord extends UpdatableRecordImpl<QueryModelRecord> implements Record4<Integer, String, String, String> {

	private static final long serialVersionUID = 1918103699;

	/**
	 * Setter for <code>QUERY_MODEL.QUERY_MODEL_ID</code>.
	 */
	public void setQueryModelId(Integer value) {
		set(0, value);
	}

	/**
	 * Getter for <code>QUERY_MODEL.QUERY_MODEL_ID</code>.
	 */
	public Integer getQueryModelId() {
		// Returns null for an unset or NULL id, so a caller that unboxes it to int must check for
		// null first.
		return (Integer) get(0);
	}

	/**
	 * Setter for <code>QUERY_MODEL.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>QUERY_MODEL.NAME</code>.
	 */
	public String getName() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>QUERY_MODEL.STRATEGY</code>.
	 */
	public void setStrategy(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>QUERY_MODEL.STRATEGY</code>.
	 */
	public String getStrategy() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>QUERY_MODEL.JOIN_STYLE</code>.
	 */
	public void setJoinStyle(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>QUERY_MODEL.JOIN_STYLE</code>.
	 */
	public String getJoinStyle() {
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Integer> key() {
		// The key is the single Integer column QUERY_MODEL_ID, so the cast to Record1 holds.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row4<Integer, String, String, String> fieldsRow() {
		// The raw cast holds because the table declares exactly these four fields in this order.
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Integer, String, String, String> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * Each fieldN maps to index N-1, so field1 is QUERY_MODEL_ID at index 0 and field4 is
	 * JOIN_STYLE at index 3.
	 */
	public Field<Integer> field1() {
		return QueryModel.QUERY_MODEL.QUERY_MODEL_ID;
	}

	public Field<String> field2() {
		return QueryModel.QUERY_MODEL.NAME;
	}

	public Field<String> field3() {
		return QueryModel.QUERY_MODEL.STRATEGY;
	}

	public Field<String> field4() {
		return QueryModel.QUERY_MODEL.JOIN_STYLE;
	}

	@Override
	public Integer component1() {
		return getQueryModelId();
	}

	@Override
	public String component2() {
		return getName();
	}

	@Override
	public String component3() {
		return getStrategy();
	}

	@Override
	public String component4() {
		return getJoinStyle();
	}

	@Override
	public Integer value1() {
		return getQueryModelId();
	}

	@Override
	public String value2() {
		return getName();
	}

	@Override
	public String value3() {
		return getStrategy();
	}

	@Override
	public String value4() {
		return getJoinStyle();
	}

	/**
	 * Changing the key through this setter marks it changed, and on a later store jOOQ then treats
	 * the record as a new row to insert rather than updating the old one.
	 */
	@Override
	public QueryModelRecord value1(Integer value) {
		setQueryModelId(value);
		return this;
	}

	@Override
	public QueryModelRecord value2(String value) {
		setName(value);
		return this;
	}

	@Override
	public QueryModelRecord value3(String value) {
		setStrategy(value);
		return this;
	}

	@Override
	public QueryModelRecord value4(String value) {
		setJoinStyle(value);
		return this;
	}

	/**
	 * Sets all four columns in order, so every column, null ones included, is marked changed.
	 */
	@Override
	public QueryModelRecord values(Integer value1, String value2, String value3, String value4) {
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached QueryModelRecord
	 */
	public QueryModelRecord() {
		// Detached: bound to QUERY_MODEL but not to a configuration, so database calls need an
		// attach first.
		super(QueryModel.QUERY_MODEL);
	}

	/**
	 * Create a detached, initialised QueryModelRecord
	 */
	public QueryModelRecord(Integer queryModelId, String name, String strategy, String joinStyle) {
		super(QueryModel.QUERY_MODEL);

		set(0, queryModelId);
		set(1, name);
		set(2, strategy);
		set(3, joinStyle);
	}
}
