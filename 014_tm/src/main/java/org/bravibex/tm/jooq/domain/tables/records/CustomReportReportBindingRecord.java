/*
 * Holds one row of CUSTOM_REPORT_REPORT_BINDING in seven positional slots: three Longs (CRRB_ID,
 * CRD_ID, REPORT_ID) followed by four Integers (ROW, COL, SIZE_X, SIZE_Y). The typed getters and
 * setters map each of those names to a fixed index. All of the Record7 accessors, values() and the
 * row views delegate to those getters and setters. As an UpdatableRecordImpl, the record is
 * stored, updated and deleted through the primary key that key() returns. No value is validated
 * here: any Integer, including negative numbers and null, is kept exactly as given.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomReportReportBinding;

/**
 * Covers the raw Row7 and Record1 casts below.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomReportReportBindingRecord extends UpdatableRecordImpl<CustomReportReportBindingRecord> implements Record7<Long, Long, Long, Integer, Integer, Integer, Integer> {

	// A fixed id keeps serialized records readable across recompiles; changing it breaks
	// deserialization of older instances.
	private static final long serialVersionUID = 494769091;

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.CRRB_ID</code>.
	 */
	public void setCrrbId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.CRRB_ID</code>.
	 */
	public Long getCrrbId() {
		// Slot 0 must remain CRRB_ID; a null column value is returned as null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.CRD_ID</code>.
	 */
	public void setCrdId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.CRD_ID</code>.
	 */
	public Long getCrdId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.REPORT_ID</code>.
	 */
	public void setReportId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.REPORT_ID</code>.
	 */
	public Long getReportId() {
		// Slots 0 to 2 are Long and slots 3 to 6 are Integer, so swapping an index between the two
		// groups fails at runtime with ClassCastException instead of at compile time.
		return (Long) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.ROW</code>.
	 */
	public void setRow(Integer value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.ROW</code>.
	 */
	public Integer getRow() {
		// ROW is kept as a boxed Integer, so an unset value reads as null rather than 0; callers
		// that unbox it without a check get a NullPointerException.
		return (Integer) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.COL</code>.
	 */
	public void setCol(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.COL</code>.
	 */
	public Integer getCol() {
		return (Integer) get(4);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.SIZE_X</code>.
	 */
	public void setSizeX(Integer value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.SIZE_X</code>.
	 */
	public Integer getSizeX() {
		// SIZE_X, like the other layout values, has no bounds check here; a value such as -1 or 0
		// is returned unchanged.
		return (Integer) get(5);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_REPORT_BINDING.SIZE_Y</code>.
	 */
	public void setSizeY(Integer value) {
		set(6, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_REPORT_BINDING.SIZE_Y</code>.
	 */
	public Integer getSizeY() {
		// Slot 6 is the last one, so valid indexes run from 0 to 6.
		return (Integer) get(6);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The cast assumes the table's primary key is one Long column; a composite key would not
		// fit Record1.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record7 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Long, Long, Long, Integer, Integer, Integer, Integer> fieldsRow() {
		// The column order in both rows must match field1() to field7() and the slot indexes used
		// by the accessors.
		return (Row7) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Long, Long, Long, Integer, Integer, Integer, Integer> valuesRow() {
		return (Row7) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field1() {
		// Returns the shared static column object, so conditions built from this record compare
		// against the same Field instances as the table class.
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.CRRB_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field2() {
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.CRD_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Long> field3() {
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.REPORT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field4() {
		// ROW and COL are fields 4 and 5, at indexes 3 and 4, because the three Long columns come
		// first.
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.ROW;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field5() {
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.COL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field6() {
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.SIZE_X;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Field<Integer> field7() {
		return CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING.SIZE_Y;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both delegate to the getters, so for the same position they return
		// the same value.
		return getCrrbId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getCrdId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getReportId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component4() {
		// Returns the boxed Integer as stored, null included.
		return getRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component5() {
		return getCol();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component6() {
		return getSizeX();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component7() {
		return getSizeY();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCrrbId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getCrdId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getReportId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value4() {
		return getRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value5() {
		return getCol();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value6() {
		return getSizeX();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value7() {
		return getSizeY();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value1(Long value) {
		// The setter flags the column as changed so the next store() writes it; returning this
		// supports chains such as record.value4(2).value5(3).
		setCrrbId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value2(Long value) {
		setCrdId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value3(Long value) {
		setReportId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value4(Integer value) {
		// No range or null check is made before storing the row value.
		setRow(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value5(Integer value) {
		setCol(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value6(Integer value) {
		setSizeX(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord value7(Integer value) {
		setSizeY(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportReportBindingRecord values(Long value1, Long value2, Long value3, Integer value4, Integer value5, Integer value6, Integer value7) {
		// Applies all seven values in order, from 1 to 7; a null argument still sets and flags its
		// column.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		value7(value7);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached CustomReportReportBindingRecord
	 */
	public CustomReportReportBindingRecord() {
		// Starts with all seven slots null and no configuration attached, so the record must be
		// attached before store() can run.
		super(CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING);
	}

	/**
	 * Create a detached, initialised CustomReportReportBindingRecord
	 */
	public CustomReportReportBindingRecord(Long crrbId, Long crdId, Long reportId, Integer row, Integer col, Integer sizeX, Integer sizeY) {
		// Each set() call flags its column, so an insert from this record writes all seven
		// columns, including any given as null.
		super(CustomReportReportBinding.CUSTOM_REPORT_REPORT_BINDING);

		set(0, crrbId);
		set(1, crdId);
		set(2, reportId);
		set(3, row);
		set(4, col);
		set(5, sizeX);
		set(6, sizeY);
	}
}
