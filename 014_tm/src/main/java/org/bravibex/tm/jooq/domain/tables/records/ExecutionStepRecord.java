/*
 * Holds one row of the EXECUTION_STEP table as a jOOQ updatable record whose 14 columns sit at
 * fixed positions 0 to 13. The named getters and setters read and write those positions through
 * the base record's get and set. The Record14 accessors map position number n to index n-1 and
 * delegate to the named getters and setters. Both constructors bind the record to
 * ExecutionStep.EXECUTION_STEP, so the indices line up with that table's field order. key()
 * exposes the one-column Long key as a Record1.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record14;
import org.jooq.Row14;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ExecutionStep;

/**
 * The type arguments of Record14 must stay in the same order as indices 0 to 13: Long for
 * EXECUTION_STEP_ID, then String, and so on, ending with the two Long list ids. If one is
 * reordered or retyped without the getters and setters, every cast and positional accessor below
 * goes out of step.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExecutionStepRecord extends UpdatableRecordImpl<ExecutionStepRecord> implements Record14<Long, String, String, String, String, Timestamp, String, Long, String, Timestamp, String, Timestamp, Long, Long> {

    // A fixed serialization id; changing it makes instances serialized with the old value fail to
    // deserialize with an InvalidClassException.
    private static final long serialVersionUID = 1647819553;

    /**
     * Setter for <code>EXECUTION_STEP.EXECUTION_STEP_ID</code>.
     */
    public void setExecutionStepId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.EXECUTION_STEP_ID</code>.
     */
    public Long getExecutionStepId() {
        // The cast is unchecked at compile time and relies on index 0 holding a Long. field1 shows
        // index 0 is the Long-typed EXECUTION_STEP_ID column; a null value is returned as null.
        return (Long) get(0);
    }

    /**
     * Setter for <code>EXECUTION_STEP.EXPECTED_RESULT</code>.
     */
    public void setExpectedResult(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.EXPECTED_RESULT</code>.
     */
    public String getExpectedResult() {
        return (String) get(1);
    }

    /**
     * Setter for <code>EXECUTION_STEP.ACTION</code>.
     */
    public void setAction(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.ACTION</code>.
     */
    public String getAction() {
        return (String) get(2);
    }

    /**
     * Setter for <code>EXECUTION_STEP.EXECUTION_STATUS</code>.
     */
    public void setExecutionStatus(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.EXECUTION_STATUS</code>.
     */
    public String getExecutionStatus() {
        return (String) get(3);
    }

    /**
     * Setter for <code>EXECUTION_STEP.LAST_EXECUTED_BY</code>.
     */
    public void setLastExecutedBy(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.LAST_EXECUTED_BY</code>.
     */
    public String getLastExecutedBy() {
        return (String) get(4);
    }

    /**
     * Setter for <code>EXECUTION_STEP.LAST_EXECUTED_ON</code>.
     */
    public void setLastExecutedOn(Timestamp value) {
        set(5, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.LAST_EXECUTED_ON</code>.
     */
    public Timestamp getLastExecutedOn() {
        // Index 5 holds a java.sql.Timestamp, matching the sixth type argument of Record14 and
        // field6; the value is returned as stored, without copying.
        return (Timestamp) get(5);
    }

    /**
     * Setter for <code>EXECUTION_STEP.COMMENT</code>.
     */
    public void setComment(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.COMMENT</code>.
     */
    public String getComment() {
        return (String) get(6);
    }

    /**
     * Setter for <code>EXECUTION_STEP.TEST_STEP_ID</code>.
     */
    public void setTestStepId(Long value) {
        set(7, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.TEST_STEP_ID</code>.
     */
    public Long getTestStepId() {
        // Index 7 holds TEST_STEP_ID, a Long that is also reachable as component8, value8 and
        // field8.
        return (Long) get(7);
    }

    /**
     * Setter for <code>EXECUTION_STEP.CREATED_BY</code>.
     */
    public void setCreatedBy(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.CREATED_BY</code>.
     */
    public String getCreatedBy() {
        return (String) get(8);
    }

    /**
     * Setter for <code>EXECUTION_STEP.CREATED_ON</code>.
     */
    public void setCreatedOn(Timestamp value) {
        set(9, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.CREATED_ON</code>.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) get(9);
    }

    /**
     * Setter for <code>EXECUTION_STEP.LAST_MODIFIED_BY</code>.
     */
    public void setLastModifiedBy(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.LAST_MODIFIED_BY</code>.
     */
    public String getLastModifiedBy() {
        return (String) get(10);
    }

    /**
     * Setter for <code>EXECUTION_STEP.LAST_MODIFIED_ON</code>.
     */
    public void setLastModifiedOn(Timestamp value) {
        set(11, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.LAST_MODIFIED_ON</code>.
     */
    public Timestamp getLastModifiedOn() {
        return (Timestamp) get(11);
    }

    /**
     * Setter for <code>EXECUTION_STEP.ATTACHMENT_LIST_ID</code>.
     */
    public void setAttachmentListId(Long value) {
        set(12, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.ATTACHMENT_LIST_ID</code>.
     */
    public Long getAttachmentListId() {
        return (Long) get(12);
    }

    /**
     * Setter for <code>EXECUTION_STEP.ISSUE_LIST_ID</code>.
     */
    public void setIssueListId(Long value) {
        set(13, value);
    }

    /**
     * Getter for <code>EXECUTION_STEP.ISSUE_LIST_ID</code>.
     */
    public Long getIssueListId() {
        // Index 13 is the last position; an index of 14 or more would fall outside the 14 fields
        // of this record.
        return (Long) get(13);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // Narrows the base key to Record1<Long>, a key of one Long column; the raw cast compiles
        // because of the suppressed unchecked warnings.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record14 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row14<Long, String, String, String, String, Timestamp, String, Long, String, Timestamp, String, Timestamp, Long, Long> fieldsRow() {
        // Returns the 14 column definitions in index order, viewed through a raw cast as a typed
        // Row14 so callers keep each column's type.
        return (Row14) super.fieldsRow();
    }

    @Override
    public Row14<Long, String, String, String, String, Timestamp, String, Long, String, Timestamp, String, Timestamp, Long, Long> valuesRow() {
        // Same ordering as fieldsRow, but holding this record's current values instead of column
        // definitions.
        return (Row14) super.valuesRow();
    }

    public Field<Long> field1() {
        // Each fieldN returns the static column constant for index n-1. For example, field8 gives
        // TEST_STEP_ID, which get(7) and set(7, ...) use.
        return ExecutionStep.EXECUTION_STEP.EXECUTION_STEP_ID;
    }

    public Field<String> field2() {
        return ExecutionStep.EXECUTION_STEP.EXPECTED_RESULT;
    }

    public Field<String> field3() {
        return ExecutionStep.EXECUTION_STEP.ACTION;
    }

    public Field<String> field4() {
        return ExecutionStep.EXECUTION_STEP.EXECUTION_STATUS;
    }

    public Field<String> field5() {
        return ExecutionStep.EXECUTION_STEP.LAST_EXECUTED_BY;
    }

    public Field<Timestamp> field6() {
        return ExecutionStep.EXECUTION_STEP.LAST_EXECUTED_ON;
    }

    public Field<String> field7() {
        return ExecutionStep.EXECUTION_STEP.COMMENT;
    }

    public Field<Long> field8() {
        return ExecutionStep.EXECUTION_STEP.TEST_STEP_ID;
    }

    public Field<String> field9() {
        return ExecutionStep.EXECUTION_STEP.CREATED_BY;
    }

    public Field<Timestamp> field10() {
        return ExecutionStep.EXECUTION_STEP.CREATED_ON;
    }

    public Field<String> field11() {
        return ExecutionStep.EXECUTION_STEP.LAST_MODIFIED_BY;
    }

    public Field<Timestamp> field12() {
        return ExecutionStep.EXECUTION_STEP.LAST_MODIFIED_ON;
    }

    public Field<Long> field13() {
        return ExecutionStep.EXECUTION_STEP.ATTACHMENT_LIST_ID;
    }

    public Field<Long> field14() {
        return ExecutionStep.EXECUTION_STEP.ISSUE_LIST_ID;
    }

    @Override
    public Long component1() {
        // componentN and valueN both delegate to the same named getter, so they always return the
        // same value. For example, component6 and value6 both resolve to getLastExecutedOn, which
        // is get(5).
        return getExecutionStepId();
    }

    @Override
    public String component2() {
        return getExpectedResult();
    }

    @Override
    public String component3() {
        return getAction();
    }

    @Override
    public String component4() {
        return getExecutionStatus();
    }

    @Override
    public String component5() {
        return getLastExecutedBy();
    }

    @Override
    public Timestamp component6() {
        return getLastExecutedOn();
    }

    @Override
    public String component7() {
        return getComment();
    }

    @Override
    public Long component8() {
        return getTestStepId();
    }

    @Override
    public String component9() {
        return getCreatedBy();
    }

    @Override
    public Timestamp component10() {
        return getCreatedOn();
    }

    @Override
    public String component11() {
        return getLastModifiedBy();
    }

    @Override
    public Timestamp component12() {
        return getLastModifiedOn();
    }

    @Override
    public Long component13() {
        return getAttachmentListId();
    }

    @Override
    public Long component14() {
        return getIssueListId();
    }

    @Override
    public Long value1() {
        // The read-only value accessors required by Record14, each routed through the named getter
        // for the matching index.
        return getExecutionStepId();
    }

    @Override
    public String value2() {
        return getExpectedResult();
    }

    @Override
    public String value3() {
        return getAction();
    }

    @Override
    public String value4() {
        return getExecutionStatus();
    }

    @Override
    public String value5() {
        return getLastExecutedBy();
    }

    @Override
    public Timestamp value6() {
        return getLastExecutedOn();
    }

    @Override
    public String value7() {
        return getComment();
    }

    @Override
    public Long value8() {
        return getTestStepId();
    }

    @Override
    public String value9() {
        return getCreatedBy();
    }

    @Override
    public Timestamp value10() {
        return getCreatedOn();
    }

    @Override
    public String value11() {
        return getLastModifiedBy();
    }

    @Override
    public Timestamp value12() {
        return getLastModifiedOn();
    }

    @Override
    public Long value13() {
        return getAttachmentListId();
    }

    @Override
    public Long value14() {
        return getIssueListId();
    }

    @Override
    public ExecutionStepRecord value1(Long value) {
        setExecutionStepId(value);
        // Returning this lets setters be chained. For example, rec.value1(5L).value8(9L) writes
        // index 0 and then index 7 on the same record.
        return this;
    }

    @Override
    public ExecutionStepRecord value2(String value) {
        setExpectedResult(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value3(String value) {
        setAction(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value4(String value) {
        setExecutionStatus(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value5(String value) {
        setLastExecutedBy(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value6(Timestamp value) {
        setLastExecutedOn(value);
        // Writes index 5 through setLastExecutedOn; a null argument is stored as null.
        return this;
    }

    @Override
    public ExecutionStepRecord value7(String value) {
        setComment(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value8(Long value) {
        setTestStepId(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value9(String value) {
        setCreatedBy(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value10(Timestamp value) {
        setCreatedOn(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value11(String value) {
        setLastModifiedBy(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value12(Timestamp value) {
        setLastModifiedOn(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value13(Long value) {
        setAttachmentListId(value);
        return this;
    }

    @Override
    public ExecutionStepRecord value14(Long value) {
        setIssueListId(value);
        return this;
    }

    @Override
    public ExecutionStepRecord values(Long value1, String value2, String value3, String value4, String value5, Timestamp value6, String value7, Long value8, String value9, Timestamp value10, String value11, Timestamp value12, Long value13, Long value14) {
        // Every argument is written in index order, so a null passed for any position overwrites
        // the existing value with null rather than leaving it unchanged.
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
        value13(value13);
        value14(value14);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached ExecutionStepRecord
     */
    public ExecutionStepRecord() {
        // Binding to ExecutionStep.EXECUTION_STEP gives the record its 14 fields; until set, each
        // value is null.
        super(ExecutionStep.EXECUTION_STEP);
    }

    /**
     * Create a detached, initialised ExecutionStepRecord
     */
    public ExecutionStepRecord(Long executionStepId, String expectedResult, String action, String executionStatus, String lastExecutedBy, Timestamp lastExecutedOn, String comment, Long testStepId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, Long attachmentListId, Long issueListId) {
        // The constructor writes through set(index) directly instead of the named setters, so
        // argument order must match indices 0 to 13. For example, testStepId, the eighth argument,
        // goes to index 7.
        super(ExecutionStep.EXECUTION_STEP);

        set(0, executionStepId);
        set(1, expectedResult);
        set(2, action);
        set(3, executionStatus);
        set(4, lastExecutedBy);
        set(5, lastExecutedOn);
        set(6, comment);
        set(7, testStepId);
        set(8, createdBy);
        set(9, createdOn);
        set(10, lastModifiedBy);
        set(11, lastModifiedOn);
        set(12, attachmentListId);
        set(13, issueListId);
    }
}
