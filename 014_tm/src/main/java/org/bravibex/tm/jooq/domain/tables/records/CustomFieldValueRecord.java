/*
 * Maps one row of the CUSTOM_FIELD_VALUE table onto a typed, updatable record built on the jOOQ
 * record base class. The nine columns live in positional slots 0 to 8. Named getters and setters
 * read and write those slots through get and set. The Record9 methods (fieldN, componentN, valueN)
 * and the bulk values call all route back to the same getters and setters. As a result, every
 * access path sees one shared set of values, and the base class tracks which of them have changed.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.math.BigDecimal;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomFieldValue;

/**
 * One CUSTOM_FIELD_VALUE row. The Record9 type arguments list the column types in slot order, so
 * the third argument, String, is the type of slot 2 (BOUND_ENTITY_TYPE) and the last, Long, is
 * slot 8 (CF_ID); reordering them without moving the slot indices would mistype every accessor
 * that follows.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldValueRecord extends UpdatableRecordImpl<CustomFieldValueRecord> implements Record9<Long, Long, String, Long, String, String, String, BigDecimal, Long> {

	// Fixes the serialized form of this record class; changing the number makes previously
	// serialized instances fail to deserialize with an InvalidClassException.
	private static final long serialVersionUID = 1203233532;

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.CFV_ID</code>.
	 */
	public void setCfvId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.CFV_ID</code>.
	 */
	public Long getCfvId() {
		// The cast relies on slot 0 holding a Long, which setCfvId keeps; an unset slot yields
		// null rather than an exception.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID</code>.
	 */
	public void setBoundEntityId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID</code>.
	 */
	public Long getBoundEntityId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE</code>.
	 */
	public void setBoundEntityType(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE</code>.
	 */
	public String getBoundEntityType() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.CFB_ID</code>.
	 */
	public void setCfbId(Long value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.CFB_ID</code>.
	 */
	public Long getCfbId() {
		return (Long) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.VALUE</code>.
	 */
	public void setValue(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.VALUE</code>.
	 */
	public String getValue() {
		// VALUE sits in slot 4 and LARGE_VALUE in slot 5; the two are independent strings, and
		// nothing in this class copies one into the other or clears either when the other is set.
		return (String) get(4);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.LARGE_VALUE</code>.
	 */
	public void setLargeValue(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.LARGE_VALUE</code>.
	 */
	public String getLargeValue() {
		return (String) get(5);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.FIELD_TYPE</code>.
	 */
	public void setFieldType(String value) {
		set(6, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.FIELD_TYPE</code>.
	 */
	public String getFieldType() {
		return (String) get(6);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_FIELD_VALUE.NUMERIC_VALUE</code>.
	 */
	public void setNumericValue(BigDecimal value) {
		set(7, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.NUMERIC_VALUE</code>.
	 */
	public BigDecimal getNumericValue() {
		// Returns the stored BigDecimal as it was set, with its scale unchanged; this class does
		// no rounding or conversion.
		return (BigDecimal) get(7);
	}

	/**
	 * Setter for <code>CUSTOM_FIELD_VALUE.CF_ID</code>.
	 */
	public void setCfId(Long value) {
		set(8, value);
	}

	/**
	 * Getter for <code>CUSTOM_FIELD_VALUE.CF_ID</code>.
	 */
	public Long getCfId() {
		return (Long) get(8);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// Narrows the base class key to a single Long column; the raw cast only succeeds while the
		// table's primary key has exactly one column, so a composite key would surface here as a
		// ClassCastException.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record9 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row9<Long, Long, String, Long, String, String, String, BigDecimal, Long> fieldsRow() {
		// Describes the columns themselves, not their values, typed as a Row9 so callers can use
		// it in type-safe row expressions.
		return (Row9) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row9<Long, Long, String, Long, String, String, String, BigDecimal, Long> valuesRow() {
		// Builds a row from the values this record holds at the moment of the call, so later
		// setter calls are not reflected in a row obtained earlier.
		return (Row9) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// The fieldN methods must return columns in the same order as the slot indices: field1 is
		// slot 0 and field9 is slot 8, matching the setters and the constructor.
		return CustomFieldValue.CUSTOM_FIELD_VALUE.CFV_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field4() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.CFB_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field5() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.LARGE_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field7() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.FIELD_TYPE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<BigDecimal> field8() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.NUMERIC_VALUE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field9() {
		return CustomFieldValue.CUSTOM_FIELD_VALUE.CF_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// Each componentN delegates to the matching getter, so it always reads the same slot as
		// valueN and the named accessor, for example component3 and value3 both return slot 2.
		return getCfvId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getBoundEntityId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getBoundEntityType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component4() {
		return getCfbId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component5() {
		return getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component6() {
		return getLargeValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component7() {
		return getFieldType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal component8() {
		return getNumericValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component9() {
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCfvId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getBoundEntityId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getBoundEntityType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value4() {
		return getCfbId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value5() {
		return getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getLargeValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value7() {
		return getFieldType();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal value8() {
		return getNumericValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value9() {
		return getCfId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value1(Long value) {
		// The one-argument valueN overloads write through the named setters and return this, so
		// calls can be chained, as values below does.
		setCfvId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value2(Long value) {
		setBoundEntityId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value3(String value) {
		setBoundEntityType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value4(Long value) {
		setCfbId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value5(String value) {
		setValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value6(String value) {
		setLargeValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value7(String value) {
		setFieldType(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value8(BigDecimal value) {
		setNumericValue(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord value9(Long value) {
		setCfId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomFieldValueRecord values(Long value1, Long value2, String value3, Long value4, String value5, String value6, String value7, BigDecimal value8, Long value9) {
		// Assigns slots 0 through 8 in order through the value setters. For example, values(5L,
		// 10L, "X", 3L, "a", null, "T", BigDecimal.ONE, 7L) leaves CFV_ID 5, LARGE_VALUE null and
		// CF_ID 7, and each slot is marked changed even when given null.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		value8(value8);
		value9(value9);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CustomFieldValueRecord
	 */
	public CustomFieldValueRecord() {
		// Creates an empty record bound to the CUSTOM_FIELD_VALUE table but to no configuration;
		// it must be attached before store, refresh or delete can reach a database.
		super(CustomFieldValue.CUSTOM_FIELD_VALUE);
	}

	/**
	 * Create a detached, initialised CustomFieldValueRecord
	 */
	public CustomFieldValueRecord(Long cfvId, Long boundEntityId, String boundEntityType, Long cfbId, String value, String largeValue, String fieldType, BigDecimal numericValue, Long cfId) {
		// Fills all nine slots directly by index, in the same order as the parameters. Each set
		// marks its slot changed, so a later store includes every column, nulls included.
		super(CustomFieldValue.CUSTOM_FIELD_VALUE);

		set(0, cfvId);
		set(1, boundEntityId);
		set(2, boundEntityType);
		set(3, cfbId);
		set(4, value);
		set(5, largeValue);
		set(6, fieldType);
		set(7, numericValue);
		set(8, cfId);
	}
}
