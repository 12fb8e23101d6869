/*
 * Holds one row of the remote_synchronisation table as a jOOQ updatable record with fourteen typed
 * columns stored in slots 0 to 13. Each named setter and getter writes or reads exactly one slot
 * through the inherited set(index, value) and get(index), and every other accessor goes through
 * them. The Record14 accessors are numbered from 1, so valueN(), componentN() and fieldN() all
 * refer to slot N-1; for example, value8() reads slot 7, last_successful_sync_date. values(...)
 * and the fourteen-argument constructor fill every slot at once. The column list comes from the
 * static RemoteSynchronisation.REMOTE_SYNCHRONISATION table handed to the superclass, and the slot
 * indexes here must follow that table's field order.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record14;
import org.jooq.Row14;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RemoteSynchronisation;

/**
 * Extending UpdatableRecordImpl lets the record be stored, updated, refreshed or deleted by
 * primary key once it is attached to a configuration. The Record14 type arguments list the column
 * types in slot order. The annotation silences every compiler warning in the class, including
 * those for the raw casts in key(), fieldsRow() and valuesRow().
 */
@SuppressWarnings({"all"})
public class RemoteSynchronisationRecord extends UpdatableRecordImpl<RemoteSynchronisationRecord> implements Record14<Long, Long, Long, String, String, String, String, Timestamp, Timestamp, String, String, String, Boolean, Long> {

    // Serialization version id; changing it makes instances serialized under the old value fail to
    // deserialize with InvalidClassException.
    private static final long serialVersionUID = -835790231;

    /**
     * Setter for <code>remote_synchronisation.remote_synchronisation_id</code>.
     */
    public void setRemoteSynchronisationId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>remote_synchronisation.remote_synchronisation_id</code>.
     */
    public Long getRemoteSynchronisationId() {
        // Slot 0 holds the first column, and field1(), value1() and component1() all resolve here.
        // The cast narrows the stored Object and relies on only Long values being set into this
        // slot.
        return (Long) get(0);
    }

    /**
     * Setter for <code>remote_synchronisation.project_id</code>.
     */
    public void setProjectId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>remote_synchronisation.project_id</code>.
     */
    public Long getProjectId() {
        // Slot 1 is reached as value2() and component2(). The slot index is always one less than
        // the accessor number, and that offset holds for every column in the record.
        return (Long) get(1);
    }

    /**
     * Setter for <code>remote_synchronisation.server_id</code>.
     */
    public void setServerId(Long value) {
        set(2, value);
    }

    /**
     * Getter for <code>remote_synchronisation.server_id</code>.
     */
    public Long getServerId() {
        // Slot 2 shares the Long type with project_id and owner_id, so an argument swapped among
        // them compiles and lands in the other column without error.
        return (Long) get(2);
    }

    /**
     * Setter for <code>remote_synchronisation.remote_synchronisation_name</code>.
     */
    public void setRemoteSynchronisationName(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>remote_synchronisation.remote_synchronisation_name</code>.
     */
    public String getRemoteSynchronisationName() {
        return (String) get(3);
    }

    /**
     * Setter for <code>remote_synchronisation.kind</code>.
     */
    public void setKind(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>remote_synchronisation.kind</code>.
     */
    public String getKind() {
        // kind, remote_select_type and remote_select_value (slots 4 to 6) are all plain Strings,
        // and nothing in this record checks their contents, so any text, or null, is kept as
        // given.
        return (String) get(4);
    }

    /**
     * Setter for <code>remote_synchronisation.remote_select_type</code>.
     */
    public void setRemoteSelectType(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>remote_synchronisation.remote_select_type</code>.
     */
    public String getRemoteSelectType() {
        return (String) get(5);
    }

    /**
     * Setter for <code>remote_synchronisation.remote_select_value</code>.
     */
    public void setRemoteSelectValue(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>remote_synchronisation.remote_select_value</code>.
     */
    public String getRemoteSelectValue() {
        return (String) get(6);
    }

    /**
     * Setter for <code>remote_synchronisation.last_successful_sync_date</code>.
     */
    public void setLastSuccessfulSyncDate(Timestamp value) {
        set(7, value);
    }

    /**
     * Getter for <code>remote_synchronisation.last_successful_sync_date</code>.
     */
    public Timestamp getLastSuccessfulSyncDate() {
        // Slot 7 is separate from last_sync_date in slot 8. value8() maps here and value9() maps
        // there, so their order in values(...) or the constructor decides which timestamp lands in
        // which column.
        return (Timestamp) get(7);
    }

    /**
     * Setter for <code>remote_synchronisation.last_sync_date</code>.
     */
    public void setLastSyncDate(Timestamp value) {
        set(8, value);
    }

    /**
     * Getter for <code>remote_synchronisation.last_sync_date</code>.
     */
    public Timestamp getLastSyncDate() {
        return (Timestamp) get(8);
    }

    /**
     * Setter for <code>remote_synchronisation.last_sync_status</code>.
     */
    public void setLastSyncStatus(String value) {
        set(9, value);
    }

    /**
     * Getter for <code>remote_synchronisation.last_sync_status</code>.
     */
    public String getLastSyncStatus() {
        // Slot 9 (last_sync_status) and slot 10 (sync_status) are both Strings, so only the index
        // keeps them apart.
        return (String) get(9);
    }

    /**
     * Setter for <code>remote_synchronisation.sync_status</code>.
     */
    public void setSyncStatus(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>remote_synchronisation.sync_status</code>.
     */
    public String getSyncStatus() {
        return (String) get(10);
    }

    /**
     * Setter for <code>remote_synchronisation.remote_synchronisation_options</code>.
     */
    public void setRemoteSynchronisationOptions(String value) {
        set(11, value);
    }

    /**
     * Getter for <code>remote_synchronisation.remote_synchronisation_options</code>.
     */
    public String getRemoteSynchronisationOptions() {
        return (String) get(11);
    }

    /**
     * Setter for <code>remote_synchronisation.sync_enable</code>.
     */
    public void setSyncEnable(Boolean value) {
        set(12, value);
    }

    /**
     * Getter for <code>remote_synchronisation.sync_enable</code>.
     */
    public Boolean getSyncEnable() {
        // Returns the boxed Boolean from slot 12; when the slot holds null, assigning the result
        // to a primitive boolean throws NullPointerException on unboxing.
        return (Boolean) get(12);
    }

    /**
     * Setter for <code>remote_synchronisation.owner_id</code>.
     */
    public void setOwnerId(Long value) {
        set(13, value);
    }

    /**
     * Getter for <code>remote_synchronisation.owner_id</code>.
     */
    public Long getOwnerId() {
        // Slot 13 is the last column, reached as value14(), component14() and field14().
        return (Long) get(13);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Long> key() {
        // Narrows the inherited key to a one-column Long record; the raw cast is unchecked, so it
        // relies on the table's primary key being a single Long column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record14 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row14<Long, Long, Long, String, String, String, String, Timestamp, Timestamp, String, String, String, Boolean, Long> fieldsRow() {
        // Returns the column descriptors, not their values, as a typed row in slot order, matching
        // field1() to field14().
        return (Row14) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row14<Long, Long, Long, String, String, String, String, Timestamp, Timestamp, String, String, String, Boolean, Long> valuesRow() {
        // Returns the values currently held in slots 0 to 13 as a typed row, so it includes any
        // setter calls made since the record was loaded or created.
        return (Row14) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field1() {
        // Each fieldN() returns the column constant for slot N-1 from the shared static table
        // instance, so field1() describes the same column that getRemoteSynchronisationId() reads.
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field2() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.PROJECT_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field3() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.SERVER_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field4() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_NAME;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field5() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.KIND;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field6() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.REMOTE_SELECT_TYPE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field7() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.REMOTE_SELECT_VALUE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field8() {
        // field8() and field9() are both Timestamp columns, LAST_SUCCESSFUL_SYNC_DATE then
        // LAST_SYNC_DATE, in the same order as slots 7 and 8.
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.LAST_SUCCESSFUL_SYNC_DATE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field9() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.LAST_SYNC_DATE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field10() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.LAST_SYNC_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field11() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.SYNC_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field12() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_OPTIONS;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Boolean> field13() {
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.SYNC_ENABLE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field14() {
        // The last column constant, paired with slot 13 and getOwnerId().
        return RemoteSynchronisation.REMOTE_SYNCHRONISATION.OWNER_ID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component1() {
        // componentN() methods allow positional destructuring, as Kotlin does with componentN
        // functions. Each calls the named getter, so it returns the in-memory value, including
        // unsaved changes.
        return getRemoteSynchronisationId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component2() {
        return getProjectId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component3() {
        return getServerId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component4() {
        return getRemoteSynchronisationName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component5() {
        return getKind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component6() {
        return getRemoteSelectType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component7() {
        return getRemoteSelectValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp component8() {
        return getLastSuccessfulSyncDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp component9() {
        return getLastSyncDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component10() {
        return getLastSyncStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component11() {
        return getSyncStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component12() {
        return getRemoteSynchronisationOptions();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean component13() {
        // Returns the boxed Boolean unchanged, so a null in slot 12 comes through as null.
        return getSyncEnable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component14() {
        return getOwnerId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value1() {
        // valueN() getters return exactly what componentN() does; both read slot N-1 through the
        // named getter.
        return getRemoteSynchronisationId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value2() {
        return getProjectId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value3() {
        return getServerId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value4() {
        return getRemoteSynchronisationName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value5() {
        return getKind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value6() {
        return getRemoteSelectType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value7() {
        return getRemoteSelectValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value8() {
        return getLastSuccessfulSyncDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value9() {
        return getLastSyncDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value10() {
        return getLastSyncStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value11() {
        return getSyncStatus();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value12() {
        return getRemoteSynchronisationOptions();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean value13() {
        return getSyncEnable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value14() {
        return getOwnerId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value1(Long value) {
        // Writes slot 0 through the named setter and returns this so calls can be chained; for
        // example, value1(5L).value2(7L) sets slots 0 and 1 on the same record.
        setRemoteSynchronisationId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value2(Long value) {
        setProjectId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value3(Long value) {
        setServerId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value4(String value) {
        setRemoteSynchronisationName(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value5(String value) {
        setKind(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value6(String value) {
        setRemoteSelectType(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value7(String value) {
        setRemoteSelectValue(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value8(Timestamp value) {
        // Sets slot 7, the last successful sync date, not slot 8; value9() is the one that sets
        // last_sync_date.
        setLastSuccessfulSyncDate(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value9(Timestamp value) {
        setLastSyncDate(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value10(String value) {
        setLastSyncStatus(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value11(String value) {
        setSyncStatus(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value12(String value) {
        setRemoteSynchronisationOptions(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value13(Boolean value) {
        setSyncEnable(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord value14(Long value) {
        // Sets slot 13, owner_id, the last column.
        setOwnerId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RemoteSynchronisationRecord values(Long value1, Long value2, Long value3, String value4, String value5, String value6, String value7, Timestamp value8, Timestamp value9, String value10, String value11, String value12, Boolean value13, Long value14) {
        // Applies the fourteen arguments through value1() to value14() in order. Each writes its
        // own slot, so the order does not change the result, and a null argument is stored as null
        // rather than skipped.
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
        value12(value12);
        value13(value13);
        value14(value14);
        // Returns the same record, so the call can be chained or passed straight on.
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached RemoteSynchronisationRecord
     */
    public RemoteSynchronisationRecord() {
        // Binds the record to the shared table instance without setting any slot. Being detached,
        // it has no configuration, so store(), update() or delete() need one attached first, for
        // example by creating the record through a DSLContext.
        super(RemoteSynchronisation.REMOTE_SYNCHRONISATION);
    }

    /**
     * Create a detached, initialised RemoteSynchronisationRecord
     */
    public RemoteSynchronisationRecord(Long remoteSynchronisationId, Long projectId, Long serverId, String remoteSynchronisationName, String kind, String remoteSelectType, String remoteSelectValue, Timestamp lastSuccessfulSyncDate, Timestamp lastSyncDate, String lastSyncStatus, String syncStatus, String remoteSynchronisationOptions, Boolean syncEnable, Long ownerId) {
        // Fills slots 0 to 13 directly with set(index, value) rather than through the named
        // setters, which has the same effect. The parameter list follows slot order; for example,
        // lastSuccessfulSyncDate is the eighth argument and goes to slot 7.
        super(RemoteSynchronisation.REMOTE_SYNCHRONISATION);

        set(0, remoteSynchronisationId);
        set(1, projectId);
        set(2, serverId);
        set(3, remoteSynchronisationName);
        set(4, kind);
        set(5, remoteSelectType);
        set(6, remoteSelectValue);
        set(7, lastSuccessfulSyncDate);
        set(8, lastSyncDate);
        set(9, lastSyncStatus);
        set(10, syncStatus);
        set(11, remoteSynchronisationOptions);
        set(12, syncEnable);
        set(13, ownerId);
    }
}
