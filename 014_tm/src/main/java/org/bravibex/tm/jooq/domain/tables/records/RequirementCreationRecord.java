/*
 * Holds one row of the requirement_creation table as a jOOQ updatable record whose only column,
 * event_id, sits in slot 0, with every Record1 accessor going through setEventId() or getEventId()
 * and the initialising constructor writing that same slot.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Row1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementCreation;

/**
 * UpdatableRecordImpl allows store, update and delete by primary key once attached; the annotation
 * mutes warnings such as those from the raw casts below.
 */
@SuppressWarnings({"all"})
public class RequirementCreationRecord extends UpdatableRecordImpl<RequirementCreationRecord> implements Record1<Long> {

    private static final long serialVersionUID = -676258838;

    /**
     * Setter for <code>requirement_creation.event_id</code>.
     */
    public void setEventId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>requirement_creation.event_id</code>.
     */
    public Long getEventId() {
        return (Long) get(0);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Long> key() {
        // Returns the primary key as a one-column Long record via an unchecked raw cast, which
        // relies on the table's primary key being one Long column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record1 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row1<Long> fieldsRow() {
        return (Row1) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row1<Long> valuesRow() {
        return (Row1) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field1() {
        return RequirementCreation.REQUIREMENT_CREATION.EVENT_ID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component1() {
        return getEventId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value1() {
        return getEventId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementCreationRecord value1(Long value) {
        setEventId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementCreationRecord values(Long value1) {
        // Sets the only slot and returns this, identical in effect to calling value1(value1).
        value1(value1);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached RequirementCreationRecord
     */
    public RequirementCreationRecord() {
        // Binds the record to the shared table instance without setting slot 0; as a detached
        // record, it needs a configuration before store() can run.
        super(RequirementCreation.REQUIREMENT_CREATION);
    }

    /**
     * Create a detached, initialised RequirementCreationRecord
     */
    public RequirementCreationRecord(Long eventId) {
        // Writes eventId into slot 0 with set(0, ...), the same slot that setEventId() uses.
        super(RequirementCreation.REQUIREMENT_CREATION);

        set(0, eventId);
    }
}
