/*
 * Holds one row of the DENORMALIZED_FIELD_VALUE_OPTION table as a jOOQ record with three
 * positional slots: DFV_ID in slot 0, LABEL in slot 1 and POSITION in slot 2. The typed setters
 * and getters are the only code that reads or writes those slots by index. Every Record3 accessor
 * (fieldN, componentN, valueN and values) goes through them, so all views of a column stay in
 * step. It extends TableRecordImpl rather than UpdatableRecordImpl, so it offers no primary-key
 * view.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValueOption;

/**
 * Silences the warnings from the raw Row3 casts and the unchecked casts of get(int) results below.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedFieldValueOptionRecord extends TableRecordImpl<DenormalizedFieldValueOptionRecord> implements Record3<Long, String, Integer> {

    // Fixed serial version, so the serialized form of this record class keeps the same identifier
    // when the class is recompiled.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE_OPTION.DFV_ID</code>.
     */
    public void setDfvId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE_OPTION.DFV_ID</code>.
     */
    public Long getDfvId() {
        // The slot index must match the column's place in the table. The getter returns null while
        // the slot is unset, and the cast throws ClassCastException if a value of another type was
        // stored there.
        return (Long) get(0);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE_OPTION.LABEL</code>.
     */
    public void setLabel(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE_OPTION.LABEL</code>.
     */
    public String getLabel() {
        return (String) get(1);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE_OPTION.POSITION</code>.
     */
    public void setPosition(Integer value) {
        set(2, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE_OPTION.POSITION</code>.
     */
    public Integer getPosition() {
        return (Integer) get(2);
    }

    // -------------------------------------------------------------------------
    // Record3 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Integer> fieldsRow() {
        // Narrows the superclass row to the typed three-column form. The raw cast is unchecked, so
        // the table's columns must really be Long, String and Integer in this order.
        return (Row3) super.fieldsRow();
    }

    @Override
    public Row3<Long, String, Integer> valuesRow() {
        return (Row3) super.valuesRow();
    }

    @Override
    public Field<Long> field1() {
        // Returns the column from the shared static table instance that the constructors also bind
        // to. field1 lines up with slot 0, field2 with slot 1 and field3 with slot 2.
        return DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION.DFV_ID;
    }

    @Override
    public Field<String> field2() {
        return DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION.LABEL;
    }

    @Override
    public Field<Integer> field3() {
        return DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION.POSITION;
    }

    @Override
    public Long component1() {
        // componentN and valueN both delegate to the getter, so destructuring and positional reads
        // always return the same value.
        return getDfvId();
    }

    @Override
    public String component2() {
        return getLabel();
    }

    @Override
    public Integer component3() {
        return getPosition();
    }

    @Override
    public Long value1() {
        return getDfvId();
    }

    @Override
    public String value2() {
        return getLabel();
    }

    @Override
    public Integer value3() {
        return getPosition();
    }

    @Override
    public DenormalizedFieldValueOptionRecord value1(Long value) {
        setDfvId(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueOptionRecord value2(String value) {
        setLabel(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueOptionRecord value3(Integer value) {
        setPosition(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueOptionRecord values(Long value1, String value2, Integer value3) {
        // Assigns all three slots in order through the single-value setters and returns this for
        // chaining. For example, values(7L, "High", 2) leaves getDfvId() at 7, getLabel() at
        // "High" and getPosition() at 2.
        value1(value1);
        value2(value2);
        value3(value3);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached DenormalizedFieldValueOptionRecord
     */
    public DenormalizedFieldValueOptionRecord() {
        // Binds the record to the static table instance and leaves all three slots null until they
        // are set.
        super(DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION);
    }

    /**
     * Create a detached, initialised DenormalizedFieldValueOptionRecord
     */
    public DenormalizedFieldValueOptionRecord(Long dfvId, String label, Integer position) {
        super(DenormalizedFieldValueOption.DENORMALIZED_FIELD_VALUE_OPTION);

        // Writing through the setters instead of raw slots makes constructor writes behave like
        // any later set, so each value is flagged as changed.
        setDfvId(dfvId);
        setLabel(label);
        setPosition(position);
    }
}
