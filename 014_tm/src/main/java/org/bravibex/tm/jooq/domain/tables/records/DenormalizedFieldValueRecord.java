/*
 * Holds one row of the DENORMALIZED_FIELD_VALUE table as a jOOQ updatable record with twelve
 * positional slots, from DFV_ID at 0 to NUMERIC_VALUE at 11. The typed getters and setters are the
 * only code that touches slots by index. Every Record12 accessor and both constructors call them,
 * so each column's index is fixed in exactly one setter and one getter. Because it extends
 * UpdatableRecordImpl, key() exposes a one-column Long primary key. That key is what store,
 * refresh and delete use once the record is attached to a configuration.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.math.BigDecimal;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record12;
import org.jooq.Row12;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.DenormalizedFieldValue;

/**
 * Silences the warnings from the raw Row12 and Record1 casts and the unchecked casts of get(int)
 * results below.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedFieldValueRecord extends UpdatableRecordImpl<DenormalizedFieldValueRecord> implements Record12<Long, Long, String, Long, String, String, String, Integer, String, String, String, BigDecimal> {

    // Fixed serial version, so serialized instances keep the same class identifier when the class
    // is recompiled.
    private static final long serialVersionUID = 1L;

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.DFV_ID</code>.
     */
    public void setDfvId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.DFV_ID</code>.
     */
    public Long getDfvId() {
        // Slot 0 must match the first column of the table. The getter returns null for an unset
        // slot, and the cast throws ClassCastException if a non-Long value was stored there.
        return (Long) get(0);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.CFV_ID</code>.
     */
    public void setCfvId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.CFV_ID</code>.
     */
    public Long getCfvId() {
        // CFV_ID is a second Long id in slot 1. setDfvId and setCfvId both take Long, so swapping
        // them still compiles and only shows up in the stored data.
        return (Long) get(1);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.CODE</code>.
     */
    public void setCode(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.CODE</code>.
     */
    public String getCode() {
        // CODE sits in slot 2, between the Long ids at 0, 1 and 3. Reordering the columns means
        // renumbering this set and get pair and the matching fieldN together.
        return (String) get(2);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID</code>.
     */
    public void setDenormalizedFieldHolderId(Long value) {
        set(3, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID</code>.
     */
    public Long getDenormalizedFieldHolderId() {
        // DENORMALIZED_FIELD_HOLDER_ID in slot 3 and DENORMALIZED_FIELD_HOLDER_TYPE in slot 4 are
        // set independently. Nothing in this record requires both to be filled at once.
        return (Long) get(3);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE</code>.
     */
    public void setDenormalizedFieldHolderType(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE</code>.
     */
    public String getDenormalizedFieldHolderType() {
        return (String) get(4);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.INPUT_TYPE</code>.
     */
    public void setInputType(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.INPUT_TYPE</code>.
     */
    public String getInputType() {
        // INPUT_TYPE is kept as a plain String in slot 5. This record applies no check against a
        // fixed set of values.
        return (String) get(5);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.LABEL</code>.
     */
    public void setLabel(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.LABEL</code>.
     */
    public String getLabel() {
        return (String) get(6);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.POSITION</code>.
     */
    public void setPosition(Integer value) {
        set(7, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.POSITION</code>.
     */
    public Integer getPosition() {
        // POSITION is the only Integer column. This cast must agree with the Integer at position 8
        // of the Row12 type, which is slot 7.
        return (Integer) get(7);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.VALUE</code>.
     */
    public void setValue(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.VALUE</code>.
     */
    public String getValue() {
        // VALUE, LARGE_VALUE and NUMERIC_VALUE are three separate slots (8, 10 and 11). Setting
        // one never changes the other two.
        return (String) get(8);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.FIELD_TYPE</code>.
     */
    public void setFieldType(String value) {
        set(9, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.FIELD_TYPE</code>.
     */
    public String getFieldType() {
        // FIELD_TYPE is slot 9, placed between VALUE and LARGE_VALUE, so its index does not follow
        // the grouping of the value columns.
        return (String) get(9);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.LARGE_VALUE</code>.
     */
    public void setLargeValue(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.LARGE_VALUE</code>.
     */
    public String getLargeValue() {
        return (String) get(10);
    }

    /**
     * Setter for <code>DENORMALIZED_FIELD_VALUE.NUMERIC_VALUE</code>.
     */
    public void setNumericValue(BigDecimal value) {
        set(11, value);
    }

    /**
     * Getter for <code>DENORMALIZED_FIELD_VALUE.NUMERIC_VALUE</code>.
     */
    public BigDecimal getNumericValue() {
        // Returned as BigDecimal, so a stored 1.50 keeps its scale of 2 instead of going through
        // double rounding.
        return (BigDecimal) get(11);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The raw cast to Record1 assumes the table's primary key is a single Long column. If the
        // key had more columns, this cast would fail at runtime with ClassCastException.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record12 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row12<Long, Long, String, Long, String, String, String, Integer, String, String, String, BigDecimal> fieldsRow() {
        // Narrows the superclass row to the twelve-type Row12. The types must match the table's
        // column order exactly, because the cast is unchecked.
        return (Row12) super.fieldsRow();
    }

    @Override
    public Row12<Long, Long, String, Long, String, String, String, Integer, String, String, String, BigDecimal> valuesRow() {
        // Same narrowing as fieldsRow, but over the record's values as they are when called.
        return (Row12) super.valuesRow();
    }

    @Override
    public Field<Long> field1() {
        // field1 to field12 follow slots 0 to 11, so fieldN always names the column that valueN
        // reads.
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.DFV_ID;
    }

    @Override
    public Field<Long> field2() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.CFV_ID;
    }

    @Override
    public Field<String> field3() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.CODE;
    }

    @Override
    public Field<Long> field4() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_ID;
    }

    @Override
    public Field<String> field5() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.DENORMALIZED_FIELD_HOLDER_TYPE;
    }

    @Override
    public Field<String> field6() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.INPUT_TYPE;
    }

    @Override
    public Field<String> field7() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.LABEL;
    }

    @Override
    public Field<Integer> field8() {
        // field8 is POSITION, read from slot 7. This one-off step between the N in fieldN and the
        // slot index holds for all twelve columns.
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.POSITION;
    }

    @Override
    public Field<String> field9() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.VALUE;
    }

    @Override
    public Field<String> field10() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.FIELD_TYPE;
    }

    @Override
    public Field<String> field11() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.LARGE_VALUE;
    }

    @Override
    public Field<BigDecimal> field12() {
        return DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE.NUMERIC_VALUE;
    }

    @Override
    public Long component1() {
        // componentN and valueN both call the same getter, so destructuring and positional reads
        // cannot disagree.
        return getDfvId();
    }

    @Override
    public Long component2() {
        return getCfvId();
    }

    @Override
    public String component3() {
        return getCode();
    }

    @Override
    public Long component4() {
        return getDenormalizedFieldHolderId();
    }

    @Override
    public String component5() {
        return getDenormalizedFieldHolderType();
    }

    @Override
    public String component6() {
        return getInputType();
    }

    @Override
    public String component7() {
        return getLabel();
    }

    @Override
    public Integer component8() {
        return getPosition();
    }

    @Override
    public String component9() {
        return getValue();
    }

    @Override
    public String component10() {
        return getFieldType();
    }

    @Override
    public String component11() {
        return getLargeValue();
    }

    @Override
    public BigDecimal component12() {
        return getNumericValue();
    }

    @Override
    public Long value1() {
        return getDfvId();
    }

    @Override
    public Long value2() {
        return getCfvId();
    }

    @Override
    public String value3() {
        return getCode();
    }

    @Override
    public Long value4() {
        return getDenormalizedFieldHolderId();
    }

    @Override
    public String value5() {
        return getDenormalizedFieldHolderType();
    }

    @Override
    public String value6() {
        return getInputType();
    }

    @Override
    public String value7() {
        return getLabel();
    }

    @Override
    public Integer value8() {
        return getPosition();
    }

    @Override
    public String value9() {
        return getValue();
    }

    @Override
    public String value10() {
        return getFieldType();
    }

    @Override
    public String value11() {
        return getLargeValue();
    }

    @Override
    public BigDecimal value12() {
        return getNumericValue();
    }

    @Override
    public DenormalizedFieldValueRecord value1(Long value) {
        // Each valueN setter returns this so calls can chain. For example, r.value1(5L).value8(3)
        // sets slots 0 and 7 and leaves the other ten as they were.
        setDfvId(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value2(Long value) {
        setCfvId(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value3(String value) {
        setCode(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value4(Long value) {
        setDenormalizedFieldHolderId(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value5(String value) {
        setDenormalizedFieldHolderType(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value6(String value) {
        setInputType(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value7(String value) {
        setLabel(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value8(Integer value) {
        setPosition(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value9(String value) {
        setValue(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value10(String value) {
        setFieldType(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value11(String value) {
        setLargeValue(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord value12(BigDecimal value) {
        setNumericValue(value);
        return this;
    }

    @Override
    public DenormalizedFieldValueRecord values(Long value1, Long value2, String value3, Long value4, String value5, String value6, String value7, Integer value8, String value9, String value10, String value11, BigDecimal value12) {
        // Writes all twelve slots in column order. A null argument overwrites that slot with null;
        // it is not skipped.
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
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached DenormalizedFieldValueRecord
     */
    public DenormalizedFieldValueRecord() {
        // Binds to the shared table instance with every slot null, ready for setters or for
        // loading.
        super(DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE);
    }

    /**
     * Create a detached, initialised DenormalizedFieldValueRecord
     */
    public DenormalizedFieldValueRecord(Long dfvId, Long cfvId, String code, Long denormalizedFieldHolderId, String denormalizedFieldHolderType, String inputType, String label, Integer position, String value, String fieldType, String largeValue, BigDecimal numericValue) {
        // The table must be bound before any setter runs, because the slots the setters write come
        // from that table's fields.
        super(DenormalizedFieldValue.DENORMALIZED_FIELD_VALUE);

        // Arguments map to slots in the same order as the Row12 type: dfvId to slot 0 through
        // numericValue to slot 11.
        setDfvId(dfvId);
        setCfvId(cfvId);
        setCode(code);
        setDenormalizedFieldHolderId(denormalizedFieldHolderId);
        setDenormalizedFieldHolderType(denormalizedFieldHolderType);
        setInputType(inputType);
        setLabel(label);
        setPosition(position);
        setValue(value);
        setFieldType(fieldType);
        setLargeValue(largeValue);
        setNumericValue(numericValue);
    }
}
