/*
 * Maps one SCRIPTED_TEST_CASE row onto a two-slot jOOQ record: the SCRIPT string at index 0 and
 * the TCLN_ID Long at index 1. Getters and setters address those slots by position, and the
 * Record2 field, component and value methods wrap them. Reordering the table's columns without
 * updating these indexes would make every accessor read the wrong slot.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ScriptedTestCase;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ScriptedTestCaseRecord extends UpdatableRecordImpl<ScriptedTestCaseRecord> implements Record2<String, Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>SCRIPTED_TEST_CASE.SCRIPT</code>.
     */
    public void setScript(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>SCRIPTED_TEST_CASE.SCRIPT</code>.
     */
    public String getScript() {
        // Returns the stored script string as it is; null when unset.
        return (String) get(0);
    }

    /**
     * Setter for <code>SCRIPTED_TEST_CASE.TCLN_ID</code>.
     */
    public void setTclnId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>SCRIPTED_TEST_CASE.TCLN_ID</code>.
     */
    public Long getTclnId() {
        return (Long) get(1);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The key is typed as one Long value, and by type only TCLN_ID can fill it.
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
        // Builds a row of the current SCRIPT and TCLN_ID values, in that order, for row-value
        // expressions.
        return (Row2) super.valuesRow();
    }

    public Field<String> field1() {
        return ScriptedTestCase.SCRIPTED_TEST_CASE.SCRIPT;
    }

    public Field<Long> field2() {
        return ScriptedTestCase.SCRIPTED_TEST_CASE.TCLN_ID;
    }

    @Override
    public String component1() {
        return getScript();
    }

    @Override
    public Long component2() {
        return getTclnId();
    }

    @Override
    public String value1() {
        return getScript();
    }

    @Override
    public Long value2() {
        return getTclnId();
    }

    @Override
    public ScriptedTestCaseRecord value1(String value) {
        setScript(value);
        return this;
    }

    @Override
    public ScriptedTestCaseRecord value2(Long value) {
        setTclnId(value);
        return this;
    }

    @Override
    public ScriptedTestCaseRecord values(String value1, Long value2) {
        // Chains through value1 and value2 and returns this, so an attached record can be filled
        // and then stored in one expression.
        value1(value1);
        value2(value2);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached ScriptedTestCaseRecord
     */
    public ScriptedTestCaseRecord() {
        // Binds the record to the table constant only; no value is set and no column is flagged as
        // changed.
        super(ScriptedTestCase.SCRIPTED_TEST_CASE);
    }

    /**
     * Create a detached, initialised ScriptedTestCaseRecord
     */
    public ScriptedTestCaseRecord(String script, Long tclnId) {
        super(ScriptedTestCase.SCRIPTED_TEST_CASE);

        // Passing null for tclnId still flags the column as changed, so an insert sends an
        // explicit NULL.
        setScript(script);
        setTclnId(tclnId);
    }
}
