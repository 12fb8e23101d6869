/*
 * Holds one SESSION_NOTE row as an eleven-column jOOQ record, at indexes 0 to 10 in this order:
 * two Long ids, three Strings, a Timestamp, a String, a Timestamp, two more Longs and an Integer.
 * Each named getter or setter is a thin cast over get or set at its index. The Record11 methods
 * (fieldN, componentN, valueN) number the same columns from 1, so each of them refers to index N
 * minus 1. Both values and the full constructor write all eleven columns in index order, flagging
 * each one as changed for the next store.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record11;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.SessionNote;

/**
 * The suppression covers the raw Record1 and Row11 casts used to narrow the inherited return
 * types.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SessionNoteRecord extends UpdatableRecordImpl<SessionNoteRecord> implements Record11<Long, Long, String, String, String, Timestamp, String, Timestamp, Long, Long, Integer> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>SESSION_NOTE.NOTE_ID</code>.
     */
    public void setNoteId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.NOTE_ID</code>.
     */
    public Long getNoteId() {
        // Index 0; null on a record built with the no-argument constructor until it is set or
        // loaded.
        return (Long) get(0);
    }

    /**
     * Setter for <code>SESSION_NOTE.EXECUTION_ID</code>.
     */
    public void setExecutionId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.EXECUTION_ID</code>.
     */
    public Long getExecutionId() {
        // Index 1 holds a Long apart from NOTE_ID; both getters cast to Long, so swapping the two
        // indexes would not fail, it would just return the wrong id.
        return (Long) get(1);
    }

    /**
     * Setter for <code>SESSION_NOTE.KIND</code>.
     */
    public void setKind(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.KIND</code>.
     */
    public String getKind() {
        return (String) get(2);
    }

    /**
     * Setter for <code>SESSION_NOTE.CONTENT</code>.
     */
    public void setContent(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.CONTENT</code>.
     */
    public String getContent() {
        // Index 3; the String is stored as given, with no length or content checks in this class.
        return (String) get(3);
    }

    /**
     * Setter for <code>SESSION_NOTE.CREATED_BY</code>.
     */
    public void setCreatedBy(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.CREATED_BY</code>.
     */
    public String getCreatedBy() {
        // CREATED_BY and LAST_MODIFIED_BY at index 6 are both Strings, so their order too is
        // guarded only by these indexes.
        return (String) get(4);
    }

    /**
     * Setter for <code>SESSION_NOTE.CREATED_ON</code>.
     */
    public void setCreatedOn(Timestamp value) {
        set(5, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.CREATED_ON</code>.
     */
    public Timestamp getCreatedOn() {
        // Index 5 holds the first of two Timestamp columns; CREATED_ON and LAST_MODIFIED_ON share
        // a type, so the casts would not catch a mix-up of indexes 5 and 7.
        return (Timestamp) get(5);
    }

    /**
     * Setter for <code>SESSION_NOTE.LAST_MODIFIED_BY</code>.
     */
    public void setLastModifiedBy(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.LAST_MODIFIED_BY</code>.
     */
    public String getLastModifiedBy() {
        return (String) get(6);
    }

    /**
     * Setter for <code>SESSION_NOTE.LAST_MODIFIED_ON</code>.
     */
    public void setLastModifiedOn(Timestamp value) {
        set(7, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.LAST_MODIFIED_ON</code>.
     */
    public Timestamp getLastModifiedOn() {
        return (Timestamp) get(7);
    }

    /**
     * Setter for <code>SESSION_NOTE.ATTACHMENT_LIST_ID</code>.
     */
    public void setAttachmentListId(Long value) {
        set(8, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.ATTACHMENT_LIST_ID</code>.
     */
    public Long getAttachmentListId() {
        return (Long) get(8);
    }

    /**
     * Setter for <code>SESSION_NOTE.ISSUE_LIST_ID</code>.
     */
    public void setIssueListId(Long value) {
        set(9, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.ISSUE_LIST_ID</code>.
     */
    public Long getIssueListId() {
        return (Long) get(9);
    }

    /**
     * Setter for <code>SESSION_NOTE.NOTE_ORDER</code>.
     */
    public void setNoteOrder(Integer value) {
        set(10, value);
    }

    /**
     * Getter for <code>SESSION_NOTE.NOTE_ORDER</code>.
     */
    public Integer getNoteOrder() {
        // Index 10 is the only Integer column; it is null when not set, so unboxing it to int
        // without a check throws NullPointerException.
        return (Integer) get(10);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // Declared as a single Long key, but four columns are Long, so the type alone does not say
        // which one forms it.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record11 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row11<Long, Long, String, String, String, Timestamp, String, Timestamp, Long, Long, Integer> fieldsRow() {
        // Returns the eleven columns as one row expression, in the same order as indexes 0 to 10.
        return (Row11) super.fieldsRow();
    }

    @Override
    public Row11<Long, Long, String, String, String, Timestamp, String, Timestamp, Long, Long, Integer> valuesRow() {
        // A row of the current values rather than of the columns, typed column for column the same
        // as fieldsRow.
        return (Row11) super.valuesRow();
    }

    public Field<Long> field1() {
        // fieldN numbers from 1, so field1 is the column at index 0.
        return SessionNote.SESSION_NOTE.NOTE_ID;
    }

    public Field<Long> field2() {
        return SessionNote.SESSION_NOTE.EXECUTION_ID;
    }

    public Field<String> field3() {
        return SessionNote.SESSION_NOTE.KIND;
    }

    public Field<String> field4() {
        return SessionNote.SESSION_NOTE.CONTENT;
    }

    public Field<String> field5() {
        return SessionNote.SESSION_NOTE.CREATED_BY;
    }

    public Field<Timestamp> field6() {
        return SessionNote.SESSION_NOTE.CREATED_ON;
    }

    public Field<String> field7() {
        return SessionNote.SESSION_NOTE.LAST_MODIFIED_BY;
    }

    public Field<Timestamp> field8() {
        return SessionNote.SESSION_NOTE.LAST_MODIFIED_ON;
    }

    public Field<Long> field9() {
        return SessionNote.SESSION_NOTE.ATTACHMENT_LIST_ID;
    }

    public Field<Long> field10() {
        return SessionNote.SESSION_NOTE.ISSUE_LIST_ID;
    }

    public Field<Integer> field11() {
        // Last column, index 10; must stay in step with the index used by getNoteOrder if the
        // table changes.
        return SessionNote.SESSION_NOTE.NOTE_ORDER;
    }

    @Override
    public Long component1() {
        // componentN lets the record be destructured by position; component1 gives index 0.
        return getNoteId();
    }

    @Override
    public Long component2() {
        return getExecutionId();
    }

    @Override
    public String component3() {
        return getKind();
    }

    @Override
    public String component4() {
        return getContent();
    }

    @Override
    public String component5() {
        return getCreatedBy();
    }

    @Override
    public Timestamp component6() {
        return getCreatedOn();
    }

    @Override
    public String component7() {
        return getLastModifiedBy();
    }

    @Override
    public Timestamp component8() {
        return getLastModifiedOn();
    }

    @Override
    public Long component9() {
        return getAttachmentListId();
    }

    @Override
    public Long component10() {
        return getIssueListId();
    }

    @Override
    public Integer component11() {
        return getNoteOrder();
    }

    @Override
    public Long value1() {
        // valueN mirrors componentN exactly; both go through the named getters.
        return getNoteId();
    }

    @Override
    public Long value2() {
        return getExecutionId();
    }

    @Override
    public String value3() {
        return getKind();
    }

    @Override
    public String value4() {
        return getContent();
    }

    @Override
    public String value5() {
        return getCreatedBy();
    }

    @Override
    public Timestamp value6() {
        return getCreatedOn();
    }

    @Override
    public String value7() {
        return getLastModifiedBy();
    }

    @Override
    public Timestamp value8() {
        return getLastModifiedOn();
    }

    @Override
    public Long value9() {
        return getAttachmentListId();
    }

    @Override
    public Long value10() {
        return getIssueListId();
    }

    @Override
    public Integer value11() {
        return getNoteOrder();
    }

    @Override
    public SessionNoteRecord value1(Long value) {
        // Setter form of value1: writes index 0 and returns this so calls can chain.
        setNoteId(value);
        return this;
    }

    @Override
    public SessionNoteRecord value2(Long value) {
        setExecutionId(value);
        return this;
    }

    @Override
    public SessionNoteRecord value3(String value) {
        setKind(value);
        return this;
    }

    @Override
    public SessionNoteRecord value4(String value) {
        setContent(value);
        return this;
    }

    @Override
    public SessionNoteRecord value5(String value) {
        setCreatedBy(value);
        return this;
    }

    @Override
    public SessionNoteRecord value6(Timestamp value) {
        // Accepts null, which is written as SQL NULL on the next store because the column is still
        // flagged as changed.
        setCreatedOn(value);
        return this;
    }

    @Override
    public SessionNoteRecord value7(String value) {
        setLastModifiedBy(value);
        return this;
    }

    @Override
    public SessionNoteRecord value8(Timestamp value) {
        setLastModifiedOn(value);
        return this;
    }

    @Override
    public SessionNoteRecord value9(Long value) {
        setAttachmentListId(value);
        return this;
    }

    @Override
    public SessionNoteRecord value10(Long value) {
        setIssueListId(value);
        return this;
    }

    @Override
    public SessionNoteRecord value11(Integer value) {
        setNoteOrder(value);
        return this;
    }

    @Override
    public SessionNoteRecord values(Long value1, Long value2, String value3, String value4, String value5, Timestamp value6, String value7, Timestamp value8, Long value9, Long value10, Integer value11) {
        // Writes all eleven columns through value1 to value11 in index order; each is flagged as
        // changed even if its argument is null, so a following store sends all of them.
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
        // Returning this lets a caller fill the record and store it in one expression.
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached SessionNoteRecord
     */
    public SessionNoteRecord() {
        // Detached: bound to SESSION_NOTE's columns, all unset, and attached to no configuration,
        // so store and refresh need an attach first.
        super(SessionNote.SESSION_NOTE);
    }

    /**
     * Create a detached, initialised SessionNoteRecord
     */
    public SessionNoteRecord(Long noteId, Long executionId, String kind, String content, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, Long attachmentListId, Long issueListId, Integer noteOrder) {
        super(SessionNote.SESSION_NOTE);

        // Same effect as values: all eleven setters run, so the new record starts with every
        // column flagged as changed.
        setNoteId(noteId);
        setExecutionId(executionId);
        setKind(kind);
        setContent(content);
        setCreatedBy(createdBy);
        setCreatedOn(createdOn);
        setLastModifiedBy(lastModifiedBy);
        setLastModifiedOn(lastModifiedOn);
        setAttachmentListId(attachmentListId);
        setIssueListId(issueListId);
        setNoteOrder(noteOrder);
    }
}
