/*
 * Holds one SPRINT_GROUP row as a jOOQ record of two Long columns, CLN_ID at index 0 and
 * REMOTE_SYNCHRONISATION_ID at index 1. The named accessors read and write those indexes, and the
 * Record2 methods go through them. Both columns are Long, so a mixed-up index would compile and
 * run without any cast error; the indexes must match the order of SprintGroup.SPRINT_GROUP.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.SprintGroup;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SprintGroupRecord extends UpdatableRecordImpl<SprintGroupRecord> implements Record2<Long, Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>SPRINT_GROUP.CLN_ID</code>.
     */
    public void setClnId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>SPRINT_GROUP.CLN_ID</code>.
     */
    public Long getClnId() {
        return (Long) get(0);
    }

    /**
     * Setter for <code>SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID</code>.
     */
    public void setRemoteSynchronisationId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID</code>.
     */
    public Long getRemoteSynchronisationId() {
        // Null when the column is unset or SQL NULL.
        return (Long) get(1);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // Declared as one Long value, but both columns are Long, so the type alone does not tell
        // which one forms the key.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record2 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        return (Row2) super.fieldsRow();
    }

    @Override
    public Row2<Long, Long> valuesRow() {
        return (Row2) super.valuesRow();
    }

    public Field<Long> field1() {
        return SprintGroup.SPRINT_GROUP.CLN_ID;
    }

    public Field<Long> field2() {
        return SprintGroup.SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID;
    }

    @Override
    public Long component1() {
        return getClnId();
    }

    @Override
    public Long component2() {
        return getRemoteSynchronisationId();
    }

    @Override
    public Long value1() {
        return getClnId();
    }

    @Override
    public Long value2() {
        return getRemoteSynchronisationId();
    }

    @Override
    public SprintGroupRecord value1(Long value) {
        setClnId(value);
        return this;
    }

    @Override
    public SprintGroupRecord value2(Long value) {
        setRemoteSynchronisationId(value);
        return this;
    }

    @Override
    public SprintGroupRecord values(Long value1, Long value2) {
        // Sets CLN_ID, then REMOTE_SYNCHRONISATION_ID; both are flagged as changed, nulls
        // included.
        value1(value1);
        value2(value2);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached SprintGroupRecord
     */
    public SprintGroupRecord() {
        // Creates an empty record tied to the table but to no connection; attach it before store,
        // update, delete or refresh.
        super(SprintGroup.SPRINT_GROUP);
    }

    /**
     * Create a detached, initialised SprintGroupRecord
     */
    public SprintGroupRecord(Long clnId, Long remoteSynchronisationId) {
        super(SprintGroup.SPRINT_GROUP);

        // The argument order is clnId, then remoteSynchronisationId; because both are Long,
        // swapped arguments compile and quietly store each value in the other column.
        setClnId(clnId);
        setRemoteSynchronisationId(remoteSynchronisationId);
    }
}
