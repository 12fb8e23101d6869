/*
 * Holds one row of ENVIRONMENT_VARIABLE_OPTION as a three-slot jOOQ record: EV_ID in slot 0, LABEL
 * in slot 1 and POSITION in slot 2. The typed getters and setters are the only code that uses slot
 * indexes. Every Record3 accessor delegates to them, so all views of a column agree. It extends
 * TableRecordImpl, so there is no primary-key view.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.EnvironmentVariableOption;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class EnvironmentVariableOptionRecord extends TableRecordImpl<EnvironmentVariableOptionRecord> implements Record3<Long, String, Integer> {

    // Fixed serial version, so the serialized form keeps the same class identifier when the class
    // is recompiled.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_OPTION.EV_ID</code>.
     */
    public void setEvId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_OPTION.EV_ID</code>.
     */
    public Long getEvId() {
        // Slot 0 must stay aligned with field1. The getter returns null while the slot is unset,
        // and the cast throws if a non-Long value was stored there.
        return (Long) get(0);
    }

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_OPTION.LABEL</code>.
     */
    public void setLabel(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_OPTION.LABEL</code>.
     */
    public String getLabel() {
        // LABEL is kept as a String in slot 1 with no length or content check in this record.
        return (String) get(1);
    }

    /**
     * Setter for <code>ENVIRONMENT_VARIABLE_OPTION.POSITION</code>.
     */
    public void setPosition(Integer value) {
        set(2, value);
    }

    /**
     * Getter for <code>ENVIRONMENT_VARIABLE_OPTION.POSITION</code>.
     */
    public Integer getPosition() {
        // POSITION comes back as a boxed Integer, so an unset slot yields null. Unboxing it to int
        // without a check would throw NullPointerException.
        return (Integer) get(2);
    }

    // -------------------------------------------------------------------------
    // Record3 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Integer> fieldsRow() {
        // Narrows the superclass row to Row3<Long, String, Integer>. The unchecked cast relies on
        // the table's column order matching these types.
        return (Row3) super.fieldsRow();
    }

    @Override
    public Row3<Long, String, Integer> valuesRow() {
        return (Row3) super.valuesRow();
    }

    @Override
    public Field<Long> field1() {
        // field1 to field3 map to slots 0 to 2 of the shared static table instance.
        return EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION.EV_ID;
    }

    @Override
    public Field<String> field2() {
        return EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION.LABEL;
    }

    @Override
    public Field<Integer> field3() {
        return EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION.POSITION;
    }

    @Override
    public Long component1() {
        return getEvId();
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
        return getEvId();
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
    public EnvironmentVariableOptionRecord value1(Long value) {
        setEvId(value);
        return this;
    }

    @Override
    public EnvironmentVariableOptionRecord value2(String value) {
        setLabel(value);
        return this;
    }

    @Override
    public EnvironmentVariableOptionRecord value3(Integer value) {
        setPosition(value);
        return this;
    }

    @Override
    public EnvironmentVariableOptionRecord values(Long value1, String value2, Integer value3) {
        // Assigns the slots in order and returns this. For example, values(2L, "Linux", 0) sets
        // EV_ID to 2, LABEL to "Linux" and POSITION to 0.
        value1(value1);
        value2(value2);
        value3(value3);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached EnvironmentVariableOptionRecord
     */
    public EnvironmentVariableOptionRecord() {
        // Binds to the shared table instance and leaves every slot null.
        super(EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION);
    }

    /**
     * Create a detached, initialised EnvironmentVariableOptionRecord
     */
    public EnvironmentVariableOptionRecord(Long evId, String label, Integer position) {
        super(EnvironmentVariableOption.ENVIRONMENT_VARIABLE_OPTION);

        // The arguments land in slots 0, 1 and 2 in the same order as the Record3 type parameters.
        setEvId(evId);
        setLabel(label);
        setPosition(position);
    }
}
