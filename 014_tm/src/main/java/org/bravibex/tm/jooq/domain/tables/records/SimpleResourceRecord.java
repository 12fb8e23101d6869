/*
 * Wraps one SIMPLE_RESOURCE row, which here has a single Long column, RES_ID, as a jOOQ record.
 * The record has only this column and key() is typed as a one-column Long record, so RES_ID is the
 * whole row and also the key. Every Record1 accessor goes through getResId and setResId at index
 * 0.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Row1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.SimpleResource;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SimpleResourceRecord extends UpdatableRecordImpl<SimpleResourceRecord> implements Record1<Long> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>SIMPLE_RESOURCE.RES_ID</code>.
     */
    public void setResId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>SIMPLE_RESOURCE.RES_ID</code>.
     */
    public Long getResId() {
        // Null until it is set or loaded from the database.
        return (Long) get(0);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // With only one column, the key record holds the same value as getResId.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record1 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row1<Long> fieldsRow() {
        return (Row1) super.fieldsRow();
    }

    @Override
    public Row1<Long> valuesRow() {
        return (Row1) super.valuesRow();
    }

    public Field<Long> field1() {
        return SimpleResource.SIMPLE_RESOURCE.RES_ID;
    }

    @Override
    public Long component1() {
        return getResId();
    }

    @Override
    public Long value1() {
        return getResId();
    }

    @Override
    public SimpleResourceRecord value1(Long value) {
        setResId(value);
        return this;
    }

    @Override
    public SimpleResourceRecord values(Long value1) {
        // RES_ID is the only column, so values is just value1 and returns this.
        value1(value1);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached SimpleResourceRecord
     */
    public SimpleResourceRecord() {
        // Detached and empty: RES_ID is null and not flagged as changed until it is set.
        super(SimpleResource.SIMPLE_RESOURCE);
    }

    /**
     * Create a detached, initialised SimpleResourceRecord
     */
    public SimpleResourceRecord(Long resId) {
        super(SimpleResource.SIMPLE_RESOURCE);

        // Flags RES_ID as changed, so storing this new record inserts the given id, or NULL if it
        // is null.
        setResId(resId);
    }
}
