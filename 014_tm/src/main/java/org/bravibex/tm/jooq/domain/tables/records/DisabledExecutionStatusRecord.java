/*
 * Holds one row of DISABLED_EXECUTION_STATUS as a two-slot jOOQ record, with CL_ID in slot 0 and
 * EXECUTION_STATUS in slot 1. Every Record2 accessor delegates to the two typed getters and
 * setters. It extends TableRecordImpl, so it offers no primary-key view.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.DisabledExecutionStatus;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DisabledExecutionStatusRecord extends TableRecordImpl<DisabledExecutionStatusRecord> implements Record2<Long, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>DISABLED_EXECUTION_STATUS.CL_ID</code>.
     */
    public void setClId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>DISABLED_EXECUTION_STATUS.CL_ID</code>.
     */
    public Long getClId() {
        // Slot 0 must stay aligned with field1. The getter returns null while the slot is unset.
        return (Long) get(0);
    }

    /**
     * Setter for <code>DISABLED_EXECUTION_STATUS.EXECUTION_STATUS</code>.
     */
    public void setExecutionStatus(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>DISABLED_EXECUTION_STATUS.EXECUTION_STATUS</code>.
     */
    public String getExecutionStatus() {
        // EXECUTION_STATUS is held as a plain String. This record does not check it against any
        // set of allowed values.
        return (String) get(1);
    }

    // -------------------------------------------------------------------------
    // Record2 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, String> fieldsRow() {
        // Narrows the superclass row to Row2<Long, String>. The unchecked cast relies on the table
        // having exactly these two column types in this order.
        return (Row2) super.fieldsRow();
    }

    @Override
    public Row2<Long, String> valuesRow() {
        return (Row2) super.valuesRow();
    }

    @Override
    public Field<Long> field1() {
        // field1 pairs with slot 0 and field2 with slot 1, matching the getters.
        return DisabledExecutionStatus.DISABLED_EXECUTION_STATUS.CL_ID;
    }

    @Override
    public Field<String> field2() {
        return DisabledExecutionStatus.DISABLED_EXECUTION_STATUS.EXECUTION_STATUS;
    }

    @Override
    public Long component1() {
        return getClId();
    }

    @Override
    public String component2() {
        return getExecutionStatus();
    }

    @Override
    public Long value1() {
        return getClId();
    }

    @Override
    public String value2() {
        return getExecutionStatus();
    }

    @Override
    public DisabledExecutionStatusRecord value1(Long value) {
        setClId(value);
        return this;
    }

    @Override
    public DisabledExecutionStatusRecord value2(String value) {
        setExecutionStatus(value);
        return this;
    }

    @Override
    public DisabledExecutionStatusRecord values(Long value1, String value2) {
        // For example, values(3L, "BLOCKED") sets CL_ID to 3 and EXECUTION_STATUS to "BLOCKED".
        // Both slots are overwritten even when an argument is null.
        value1(value1);
        value2(value2);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached DisabledExecutionStatusRecord
     */
    public DisabledExecutionStatusRecord() {
        super(DisabledExecutionStatus.DISABLED_EXECUTION_STATUS);
    }

    /**
     * Create a detached, initialised DisabledExecutionStatusRecord
     */
    public DisabledExecutionStatusRecord(Long clId, String executionStatus) {
        // The table is bound first, so the two setters have slots to write.
        super(DisabledExecutionStatus.DISABLED_EXECUTION_STATUS);

        setClId(clId);
        setExecutionStatus(executionStatus);
    }
}
