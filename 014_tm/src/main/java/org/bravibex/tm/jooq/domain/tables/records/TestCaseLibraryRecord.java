/*
 * Holds one TEST_CASE_LIBRARY row as two Long values: TCL_ID at index 0 and ATTACHMENT_LIST_ID at
 * index 1. The named getters and setters read and write those positions through the inherited get
 * and set. The Record2 accessors (fieldN, componentN, valueN, values) all route through the named
 * methods or the matching table fields, so both views always see the same data. Extending
 * UpdatableRecordImpl gives the record a primary key, which key() returns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.TestCaseLibrary;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TestCaseLibraryRecord extends UpdatableRecordImpl<TestCaseLibraryRecord> implements Record2<Long, Long> {

    // Pins the serialized form of this record class so that instances stay readable across builds.
    private static final long serialVersionUID = 1325840483;

    /**
     * Setter for <code>TEST_CASE_LIBRARY.TCL_ID</code>.
     */
    public void setTclId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>TEST_CASE_LIBRARY.TCL_ID</code>.
     */
    public Long getTclId() {
        // The cast holds only while index 0 stays the TCL_ID slot that field1() names.
        return (Long) get(0);
    }

    /**
     * Setter for
     * <code>TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID</code>.
     */
    public void setAttachmentListId(Long value) {
        set(1, value);
    }

    /**
     * Getter for
     * <code>TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID</code>.
     */
    public Long getAttachmentListId() {
        return (Long) get(1);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The cast assumes the table's key is exactly one Long column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record2 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // Narrows the inherited row to two Long columns in index order, TCL_ID then
        // ATTACHMENT_LIST_ID, matching field1() and field2().
        return (Row2) super.fieldsRow();
    }

    @Override
    public Row2<Long, Long> valuesRow() {
        return (Row2) super.valuesRow();
    }

    public Field<Long> field1() {
        return TestCaseLibrary.TEST_CASE_LIBRARY.TCL_ID;
    }

    public Field<Long> field2() {
        return TestCaseLibrary.TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID;
    }

    @Override
    public Long component1() {
        return getTclId();
    }

    @Override
    public Long component2() {
        return getAttachmentListId();
    }

    @Override
    public Long value1() {
        return getTclId();
    }

    @Override
    public Long value2() {
        return getAttachmentListId();
    }

    // Returns this so calls can chain, e.g. new TestCaseLibraryRecord().value1(5L).value2(9L)
    // gives TCL_ID 5 and ATTACHMENT_LIST_ID 9.
    @Override
    public TestCaseLibraryRecord value1(Long value) {
        setTclId(value);
        return this;
    }

    @Override
    public TestCaseLibraryRecord value2(Long value) {
        setAttachmentListId(value);
        return this;
    }

    // Assigns index 0 and then index 1, so values(5L, 9L) gives the same result as the chained
    // calls.
    @Override
    public TestCaseLibraryRecord values(Long value1, Long value2) {
        value1(value1);
        value2(value2);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TestCaseLibraryRecord
     */
    public TestCaseLibraryRecord() {
        // Binds the record to the TEST_CASE_LIBRARY table, leaving both values unset until a
        // setter or values() writes them.
        super(TestCaseLibrary.TEST_CASE_LIBRARY);
    }

    /**
     * Create a detached, initialised TestCaseLibraryRecord
     */
    public TestCaseLibraryRecord(Long tclId, Long attachmentListId) {
        // Writes straight to indices 0 and 1, so the argument order must match field1() and
        // field2().
        super(TestCaseLibrary.TEST_CASE_LIBRARY);

        set(0, tclId);
        set(1, attachmentListId);
    }
}
