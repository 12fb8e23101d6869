/*
 * Holds one row of ENVIRONMENT_VARIABLE_BINDING as a jOOQ updatable record with five slots:
 * EVB_ID, EV_ID, ENTITY_ID, ENTITY_TYPE and VALUE, in that order. The typed setters and getters
 * own the slot indexes. Record5's fieldN, componentN, valueN and values all call through them.
 * Extending UpdatableRecordImpl gives it a single-Long key() view, which store, refresh and delete
 * use once the record is attached.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record5;
import org.jooq.Row5;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.EnvironmentVariableBinding;

/**
 * Silences the warnings from the raw Row5 and Record1 casts and the unchecked casts of get(int)
 * results.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class EnvironmentVariableBindingRecord extends UpdatableRecordImpl<EnvironmentVariableBindingRecord> implements Record5<Long, Long, Long, String, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_BINDING.EVB_ID</code>.
     */
    public void setEvbId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_BINDING.EVB_ID</code>.
     */
    public Long getEvbId() {
        // Slot 0 must match the first table column. The getter returns null until a value is set
        // or loaded.
        return (Long) get(0);
    }

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_BINDING.EV_ID</code>.
     */
    public void setEvId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_BINDING.EV_ID</code>.
     */
    public Long getEvId() {
        // EV_ID in slot 1 is a separate Long id from EVB_ID in slot 0. Swapping setEvbId and
        // setEvId still compiles, because both take Long.
        return (Long) get(1);
    }

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID</code>.
     */
    public void setEntityId(Long value) {
        set(2, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID</code>.
     */
    public Long getEntityId() {
        // ENTITY_ID in slot 2 and ENTITY_TYPE in slot 3 are written independently. This record
        // does not require both to be present together.
        return (Long) get(2);
    }

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE</code>.
     */
    public void setEntityType(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE</code>.
     */
    public String getEntityType() {
        return (String) get(3);
    }

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_BINDING.VALUE</code>.
     */
    public void setValue(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_BINDING.VALUE</code>.
     */
    public String getValue() {
        // VALUE is a free String in slot 4, and null is stored as given.
        return (String) get(4);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The raw cast assumes the primary key is one Long column. A key with more columns would
        // fail this cast at runtime.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record5 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row5<Long, Long, Long, String, String> fieldsRow() {
        // Narrows to Row5 with the column types in slot order. The unchecked cast breaks if the
        // table's column order changes without this class changing too.
        return (Row5) super.fieldsRow();
    }

    @Override
    public Row5<Long, Long, Long, String, String> valuesRow() {
        return (Row5) super.valuesRow();
    }

    @Override
    public Field<Long> field1() {
        // field1 to field5 map to slots 0 to 4, so fieldN names the column that valueN reads.
        return EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING.EVB_ID;
    }

    @Override
    public Field<Long> field2() {
        return EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING.EV_ID;
    }

    @Override
    public Field<Long> field3() {
        return EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID;
    }

    @Override
    public Field<String> field4() {
        return EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE;
    }

    @Override
    public Field<String> field5() {
        return EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING.VALUE;
    }

    @Override
    public Long component1() {
        // componentN and valueN share the same getter, so both always report the same slot.
        return getEvbId();
    }

    @Override
    public Long component2() {
        return getEvId();
    }

    @Override
    public Long component3() {
        return getEntityId();
    }

    @Override
    public String component4() {
        return getEntityType();
    }

    @Override
    public String component5() {
        return getValue();
    }

    @Override
    public Long value1() {
        return getEvbId();
    }

    @Override
    public Long value2() {
        return getEvId();
    }

    @Override
    public Long value3() {
        return getEntityId();
    }

    @Override
    public String value4() {
        return getEntityType();
    }

    @Override
    public String value5() {
        return getValue();
    }

    @Override
    public EnvironmentVariableBindingRecord value1(Long value) {
        // Each single-value setter returns this for chaining, and it leaves the other four slots
        // untouched.
        setEvbId(value);
        return this;
    }

    @Override
    public EnvironmentVariableBindingRecord value2(Long value) {
        setEvId(value);
        return this;
    }

    @Override
    public EnvironmentVariableBindingRecord value3(Long value) {
        setEntityId(value);
        return this;
    }

    @Override
    public EnvironmentVariableBindingRecord value4(String value) {
        setEntityType(value);
        return this;
    }

    @Override
    public EnvironmentVariableBindingRecord value5(String value) {
        setValue(value);
        return this;
    }

    @Override
    public EnvironmentVariableBindingRecord values(Long value1, Long value2, Long value3, String value4, String value5) {
        // Writes the slots in order. For example, values(1L, 4L, 9L, "T", "x") gives EVB_ID 1,
        // EV_ID 4, ENTITY_ID 9, ENTITY_TYPE "T" and VALUE "x", and null arguments overwrite their
        // slots.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached EnvironmentVariableBindingRecord
     */
    public EnvironmentVariableBindingRecord() {
        // Binds to the shared table instance and leaves all five slots null.
        super(EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING);
    }

    /**
     * Create a detached, initialised EnvironmentVariableBindingRecord
     */
    public EnvironmentVariableBindingRecord(Long evbId, Long evId, Long entityId, String entityType, String value) {
        super(EnvironmentVariableBinding.ENVIRONMENT_VARIABLE_BINDING);

        // Goes through the setters so each constructor argument is flagged as changed, the same as
        // a later set call.
        setEvbId(evbId);
        setEvId(evId);
        setEntityId(entityId);
        setEntityType(entityType);
        setValue(value);
    }
}
