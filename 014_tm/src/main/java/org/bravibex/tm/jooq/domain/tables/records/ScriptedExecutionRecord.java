/*
 * Holds one SCRIPTED_EXECUTION row as a jOOQ record of two columns, a String at index 0 and a Long
 * at index 1. The named accessors read and write those indexes directly, and the Record2 methods
 * (field1 and field2, componentN, valueN and values) all go through them, so the indexes must
 * follow the column order of ScriptedExecution.SCRIPTED_EXECUTION.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ScriptedExecution;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ScriptedExecutionRecord extends UpdatableRecordImpl<ScriptedExecutionRecord> implements Record2<String, Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>SCRIPTED_EXECUTION.SCRIPT_NAME</code>.
     */
    public void setScriptName(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>SCRIPTED_EXECUTION.SCRIPT_NAME</code>.
     */
    public String getScriptName() {
        return (String) get(0);
    }

    /**
     * Setter for <code>SCRIPTED_EXECUTION.EXECUTION_ID</code>.
     */
    public void setExecutionId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>SCRIPTED_EXECUTION.EXECUTION_ID</code>.
     */
    public Long getExecutionId() {
        // Boxed Long: an unset column gives null, and index 1 must really hold a Long or the cast
        // fails.
        return (Long) get(1);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // Declared as a one-column Long key, and of the two fields only EXECUTION_ID has that
        // type.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record2 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row2<String, Long> fieldsRow() {
        return (Row2) super.fieldsRow();
    }

    @Override
    public Row2<String, Long> valuesRow() {
        return (Row2) super.valuesRow();
    }

    public Field<String> field1() {
        return ScriptedExecution.SCRIPTED_EXECUTION.SCRIPT_NAME;
    }

    public Field<Long> field2() {
        return ScriptedExecution.SCRIPTED_EXECUTION.EXECUTION_ID;
    }

    @Override
    public String component1() {
        return getScriptName();
    }

    @Override
    public Long component2() {
        return getExecutionId();
    }

    @Override
    public String value1() {
        return getScriptName();
    }

    @Override
    public Long value2() {
        return getExecutionId();
    }

    @Override
    public ScriptedExecutionRecord value1(String value) {
        setScriptName(value);
        return this;
    }

    @Override
    public ScriptedExecutionRecord value2(Long value) {
        setExecutionId(value);
        return this;
    }

    @Override
    public ScriptedExecutionRecord values(String value1, Long value2) {
        // Sets the name first, then the id; both go through the named setters, so each column is
        // flagged as changed even when the value is null.
        value1(value1);
        value2(value2);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached ScriptedExecutionRecord
     */
    public ScriptedExecutionRecord() {
        // Detached record: it knows its table, but it must be attached before store, update,
        // delete or refresh.
        super(ScriptedExecution.SCRIPTED_EXECUTION);
    }

    /**
     * Create a detached, initialised ScriptedExecutionRecord
     */
    public ScriptedExecutionRecord(String scriptName, Long executionId) {
        super(ScriptedExecution.SCRIPTED_EXECUTION);

        // Both columns end up flagged as changed, so storing this new record inserts both values,
        // nulls included.
        setScriptName(scriptName);
        setExecutionId(executionId);
    }
}
