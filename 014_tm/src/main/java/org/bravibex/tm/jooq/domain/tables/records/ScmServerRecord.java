/*
 * Holds one SCM_SERVER row as a mutable jOOQ record of four columns: a Long id, two Strings and a
 * Boolean, at indexes 0 to 3. Each named getter and setter reads or writes its index, and every
 * Record4 method (fieldN, componentN, valueN, values) goes through them, so the indexes must match
 * the column order of ScmServer.SCM_SERVER. A new record is detached and must be attached to a
 * configuration before jOOQ can store, update, delete or refresh it; setters flag the columns they
 * touch as changed, so the next store writes those columns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ScmServer;

/**
 * The blanket suppression covers the raw Record1 and Row4 casts below, which the compiler cannot
 * check.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ScmServerRecord extends UpdatableRecordImpl<ScmServerRecord> implements Record4<Long, String, String, Boolean> {

    // Kept fixed so that serialized records stay readable as long as this class layout does not
    // change.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>SCM_SERVER.SERVER_ID</code>.
     */
    public void setServerId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>SCM_SERVER.SERVER_ID</code>.
     */
    public Long getServerId() {
        // Casts whatever sits at index 0: null when the column was never set or is SQL NULL, and a
        // ClassCastException if the table's column order no longer matches these indexes.
        return (Long) get(0);
    }

    /**
     * Setter for <code>SCM_SERVER.KIND</code>.
     */
    public void setKind(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>SCM_SERVER.KIND</code>.
     */
    public String getKind() {
        return (String) get(1);
    }

    /**
     * Setter for <code>SCM_SERVER.COMMITTER_MAIL</code>.
     */
    public void setCommitterMail(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>SCM_SERVER.COMMITTER_MAIL</code>.
     */
    public String getCommitterMail() {
        return (String) get(2);
    }

    /**
     * Setter for <code>SCM_SERVER.CREDENTIALS_NOT_SHARED</code>.
     */
    public void setCredentialsNotShared(Boolean value) {
        set(3, value);
    }

    /**
     * Getter for <code>SCM_SERVER.CREDENTIALS_NOT_SHARED</code>.
     */
    public Boolean getCredentialsNotShared() {
        // Boxed Boolean, so an unset or NULL column comes back as null rather than false, and
        // unboxing it into a boolean would throw.
        return (Boolean) get(3);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The declared type says the key is a single Long column; the cast is unchecked, so the
        // real shape comes from the table's key definition.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record4 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row4<Long, String, String, Boolean> fieldsRow() {
        // Returns the columns as one row expression, for row-value comparisons; the raw cast
        // narrows the inherited row type.
        return (Row4) super.fieldsRow();
    }

    @Override
    public Row4<Long, String, String, Boolean> valuesRow() {
        // Builds a row from the current values rather than from the columns, typed the same as
        // fieldsRow.
        return (Row4) super.valuesRow();
    }

    public Field<Long> field1() {
        return ScmServer.SCM_SERVER.SERVER_ID;
    }

    public Field<String> field2() {
        return ScmServer.SCM_SERVER.KIND;
    }

    public Field<String> field3() {
        return ScmServer.SCM_SERVER.COMMITTER_MAIL;
    }

    public Field<Boolean> field4() {
        return ScmServer.SCM_SERVER.CREDENTIALS_NOT_SHARED;
    }

    @Override
    public Long component1() {
        return getServerId();
    }

    @Override
    public String component2() {
        return getKind();
    }

    @Override
    public String component3() {
        return getCommitterMail();
    }

    @Override
    public Boolean component4() {
        return getCredentialsNotShared();
    }

    @Override
    public Long value1() {
        return getServerId();
    }

    @Override
    public String value2() {
        return getKind();
    }

    @Override
    public String value3() {
        return getCommitterMail();
    }

    @Override
    public Boolean value4() {
        return getCredentialsNotShared();
    }

    @Override
    public ScmServerRecord value1(Long value) {
        setServerId(value);
        return this;
    }

    @Override
    public ScmServerRecord value2(String value) {
        setKind(value);
        return this;
    }

    @Override
    public ScmServerRecord value3(String value) {
        setCommitterMail(value);
        return this;
    }

    @Override
    public ScmServerRecord value4(Boolean value) {
        setCredentialsNotShared(value);
        return this;
    }

    @Override
    public ScmServerRecord values(Long value1, String value2, String value3, Boolean value4) {
        // Goes through value1 to value4 in index order and returns this; a null argument clears
        // its column but still flags it as changed.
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
     * Create a detached ScmServerRecord
     */
    public ScmServerRecord() {
        // Detached: the record is bound to the table's columns but to no connection, so store and
        // refresh need an attach first.
        super(ScmServer.SCM_SERVER);
    }

    /**
     * Create a detached, initialised ScmServerRecord
     */
    public ScmServerRecord(Long serverId, String kind, String committerMail, Boolean credentialsNotShared) {
        super(ScmServer.SCM_SERVER);

        // Each setter flags its column as changed, even when the argument is null, so a later
        // insert lists all four columns.
        setServerId(serverId);
        setKind(kind);
        setCommitterMail(committerMail);
        setCredentialsNotShared(credentialsNotShared);
    }
}
