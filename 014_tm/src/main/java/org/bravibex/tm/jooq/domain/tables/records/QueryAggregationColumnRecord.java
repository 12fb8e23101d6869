/*
 * Represents one row of QUERY_AGGREGATION_COLUMN as a jOOQ table record that is also a typed
 * six-value tuple. The named getters and setters read and write slots 0 to 5 by index, and each
 * Record6 member is built on them: fieldN returns the matching column constant, componentN and
 * valueN return the getter's result, and valueN(v) and values(...) call the setters and return
 * this. The class extends TableRecordImpl rather than UpdatableRecordImpl, so the record has no
 * primary key and jOOQ cannot update or delete it by key.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.QueryAggregationColumn;

/**
 * The generic arguments list the slot types in index order, and each fieldN, valueN and componentN
 * signature has to line up with them.
 */
public class QueryAggregationColumnRecord extends TableRecordImpl<QueryAggregationColumnRecord> implements Record6<Long, Long, String, String, Integer, Long> {

    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -938731640;

    /**
     * Setter for <code>QUERY_AGGREGATION_COLUMN.QUERY_MODEL_ID</code>.
     */
    public void setQueryModelId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>QUERY_AGGREGATION_COLUMN.QUERY_MODEL_ID</code>.
     */
    public Long getQueryModelId() {
        return (Long) get(0);
    }

    /**
     * Setter for <code>QUERY_AGGREGATION_COLUMN.QUERY_COLUMN_ID</code>.
     */
    public void setQueryColumnId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>QUERY_AGGREGATION_COLUMN.QUERY_COLUMN_ID</code>.
     */
    public Long getQueryColumnId() {
        return (Long) get(1);
    }

    /**
     * Setter for <code>QUERY_AGGREGATION_COLUMN.LABEL</code>.
     */
    public void setLabel(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>QUERY_AGGREGATION_COLUMN.LABEL</code>.
     */
    public String getLabel() {
        return (String) get(2);
    }

    /**
     * Setter for <code>QUERY_AGGREGATION_COLUMN.AGGREGATION_OPERATION</code>.
     */
    public void setAggregationOperation(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>QUERY_AGGREGATION_COLUMN.AGGREGATION_OPERATION</code>.
     */
    public String getAggregationOperation() {
        return (String) get(3);
    }

    /**
     * Setter for <code>QUERY_AGGREGATION_COLUMN.AGGREGATION_RANK</code>.
     */
    public void setAggregationRank(Integer value) {
        set(4, value);
    }

    /**
     * Getter for <code>QUERY_AGGREGATION_COLUMN.AGGREGATION_RANK</code>.
     */
    public Integer getAggregationRank() {
        // The rank may be null, and nothing here checks the order or uniqueness of ranks.
        return (Integer) get(4);
    }

    /**
     * Setter for <code>QUERY_AGGREGATION_COLUMN.CUF_ID</code>.
     */
    public void setCufId(Long value) {
        set(5, value);
    }

    /**
     * Getter for <code>QUERY_AGGREGATION_COLUMN.CUF_ID</code>.
     */
    public Long getCufId() {
        return (Long) get(5);
    }

    // -------------------------------------------------------------------------
    // Record6 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row6<Long, Long, String, String, Integer, Long> fieldsRow() {
        // Returns the six column fields as a typed Row6, which can be used in row-value
        // conditions. The raw cast depends on the table having exactly these six fields in this
        // order.
        return (Row6) super.fieldsRow();
    }

    @Override
    public Row6<Long, Long, String, String, Integer, Long> valuesRow() {
        // Like fieldsRow, but the row carries the record's current values, so a record filled
        // through values(...) can serve as a row literal in a query.
        return (Row6) super.valuesRow();
    }

    /**
     * field1 to field6 return the shared static column constants instead of looking fields up by
     * index, so their order must match the getters' slots: field1 is slot 0 and field6 is slot 5.
     */
    public Field<Long> field1() {
        return QueryAggregationColumn.QUERY_AGGREGATION_COLUMN.QUERY_MODEL_ID;
    }

    public Field<Long> field2() {
        return QueryAggregationColumn.QUERY_AGGREGATION_COLUMN.QUERY_COLUMN_ID;
    }

    public Field<String> field3() {
        return QueryAggregationColumn.QUERY_AGGREGATION_COLUMN.LABEL;
    }

    public Field<String> field4() {
        return QueryAggregationColumn.QUERY_AGGREGATION_COLUMN.AGGREGATION_OPERATION;
    }

    public Field<Integer> field5() {
        return QueryAggregationColumn.QUERY_AGGREGATION_COLUMN.AGGREGATION_RANK;
    }

    public Field<Long> field6() {
        return QueryAggregationColumn.QUERY_AGGREGATION_COLUMN.CUF_ID;
    }

    /**
     * component1 to component6 and value1 to value6 both delegate to the named getters, so either
     * style of access reads the same slot.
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
        return getLabel();
    }

    @Override
    public String component4() {
        return getAggregationOperation();
    }

    @Override
    public Integer component5() {
        return getAggregationRank();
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
        return getLabel();
    }

    @Override
    public String value4() {
        return getAggregationOperation();
    }

    @Override
    public Integer value5() {
        return getAggregationRank();
    }

    @Override
    public Long value6() {
        return getCufId();
    }

    /**
     * Each one-argument valueN writes through the named setter and returns this, so calls can be
     * chained, as in record.value1(7L).value5(2).
     */
    @Override
    public QueryAggregationColumnRecord value1(Long value) {
        setQueryModelId(value);
        return this;
    }

    @Override
    public QueryAggregationColumnRecord value2(Long value) {
        setQueryColumnId(value);
        return this;
    }

    @Override
    public QueryAggregationColumnRecord value3(String value) {
        setLabel(value);
        return this;
    }

    @Override
    public QueryAggregationColumnRecord value4(String value) {
        setAggregationOperation(value);
        return this;
    }

    @Override
    public QueryAggregationColumnRecord value5(Integer value) {
        setAggregationRank(value);
        return this;
    }

    @Override
    public QueryAggregationColumnRecord value6(Long value) {
        setCufId(value);
        return this;
    }

    /**
     * Assigns all six slots in order. A null argument is stored as null rather than skipped, so
     * this overwrites every column. For example, values(3L, 9L, "a", "b", 1, null) sets
     * QUERY_MODEL_ID to 3, QUERY_COLUMN_ID to 9, AGGREGATION_RANK to 1 and CUF_ID to null.
     */
    @Override
    public QueryAggregationColumnRecord values(Long value1, Long value2, String value3, String value4, Integer value5, Long value6) {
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
     * Create a detached QueryAggregationColumnRecord
     */
    public QueryAggregationColumnRecord() {
        // Bound to QUERY_AGGREGATION_COLUMN but not attached to a configuration, so insert fails
        // until the record is attached, for example with DSLContext.attach.
        super(QueryAggregationColumn.QUERY_AGGREGATION_COLUMN);
    }

    /**
     * Create a detached, initialised QueryAggregationColumnRecord
     */
    public QueryAggregationColumnRecord(Long queryModelId, Long queryColumnId, String label, String aggregationOperation, Integer aggregationRank, Long cufId) {
        // Writes slots 0 to 5 directly with set, in the same order as values(...). Three Long and
        // two String parameters sit side by side, so swapped arguments compile without error.
        super(QueryAggregationColumn.QUERY_AGGREGATION_COLUMN);

        set(0, queryModelId);
        set(1, queryColumnId);
        set(2, label);
        set(3, aggregationOperation);
        set(4, aggregationRank);
        set(5, cufId);
    }
}
