/*
 * Holds one row of the requirement_audit_event table as a jOOQ updatable record with four columns
 * in slots 0 to 3: two Long ids, a Timestamp and a String. Named setters and getters each touch
 * one slot via the inherited set(index, value) and get(index). The Record4 accessors valueN(),
 * componentN() and fieldN() refer to slot N-1 through them, so value3() reads event_date in slot
 * 2. values(...) and the four-argument constructor fill all slots, and the column list comes from
 * the static RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT table passed to the superclass.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementAuditEvent;

/**
 * Being an UpdatableRecordImpl, the record can be stored, updated or deleted by primary key once
 * attached. The annotation mutes compiler warnings, such as those from the raw casts below.
 */
@SuppressWarnings({"all"})
public class RequirementAuditEventRecord extends UpdatableRecordImpl<RequirementAuditEventRecord> implements Record4<Long, Long, Timestamp, String> {

    // Serialization version id; a different value makes previously serialized instances fail to
    // deserialize.
    private static final long serialVersionUID = -1121316468;

    /**
     * Setter for <code>requirement_audit_event.event_id</code>.
     */
    public void setEventId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>requirement_audit_event.event_id</code>.
     */
    public Long getEventId() {
        return (Long) get(0);
    }

    /**
     * Setter for <code>requirement_audit_event.req_version_id</code>.
     */
    public void setReqVersionId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>requirement_audit_event.req_version_id</code>.
     */
    public Long getReqVersionId() {
        // Slot 1 holds the second Long. event_id and req_version_id share a type, so swapping them
        // compiles and stores each in the other column.
        return (Long) get(1);
    }

    /**
     * Setter for <code>requirement_audit_event.event_date</code>.
     */
    public void setEventDate(Timestamp value) {
        set(2, value);
    }

    /**
     * Getter for <code>requirement_audit_event.event_date</code>.
     */
    public Timestamp getEventDate() {
        return (Timestamp) get(2);
    }

    /**
     * Setter for <code>requirement_audit_event.author</code>.
     */
    public void setAuthor(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>requirement_audit_event.author</code>.
     */
    public String getAuthor() {
        return (String) get(3);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Long> key() {
        // Narrows the inherited key to a one-column Long record; the unchecked cast relies on the
        // table's primary key being one Long column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record4 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row4<Long, Long, Timestamp, String> fieldsRow() {
        // Returns column descriptors, not values, as a typed row in field1() to field4() order.
        return (Row4) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row4<Long, Long, Timestamp, String> valuesRow() {
        return (Row4) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field1() {
        // fieldN() returns the column constant for slot N-1 from the shared static table instance.
        return RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT.EVENT_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field2() {
        return RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT.REQ_VERSION_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field3() {
        return RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT.EVENT_DATE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field4() {
        return RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT.AUTHOR;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component1() {
        // componentN() supports positional destructuring and, like valueN(), reads through the
        // named getter.
        return getEventId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component2() {
        return getReqVersionId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp component3() {
        return getEventDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component4() {
        return getAuthor();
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
    public Long value2() {
        return getReqVersionId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value3() {
        return getEventDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value4() {
        return getAuthor();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementAuditEventRecord value1(Long value) {
        // Writes slot 0 through the setter and returns this so calls chain, for example
        // value1(1L).value2(2L).
        setEventId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementAuditEventRecord value2(Long value) {
        setReqVersionId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementAuditEventRecord value3(Timestamp value) {
        setEventDate(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementAuditEventRecord value4(String value) {
        setAuthor(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequirementAuditEventRecord values(Long value1, Long value2, Timestamp value3, String value4) {
        // Applies the four arguments through value1() to value4(). Each writes its own slot, so
        // order has no effect, and nulls are stored as null.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached RequirementAuditEventRecord
     */
    public RequirementAuditEventRecord() {
        // Binds the record to the shared table instance without setting any slot; as a detached
        // record, it needs a configuration before store() or delete() can run.
        super(RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT);
    }

    /**
     * Create a detached, initialised RequirementAuditEventRecord
     */
    public RequirementAuditEventRecord(Long eventId, Long reqVersionId, Timestamp eventDate, String author) {
        // Writes slots 0 to 3 directly with set(index, value), following parameter order; for
        // example, eventDate goes to slot 2.
        super(RequirementAuditEvent.REQUIREMENT_AUDIT_EVENT);

        set(0, eventId);
        set(1, reqVersionId);
        set(2, eventDate);
        set(3, author);
    }
}
