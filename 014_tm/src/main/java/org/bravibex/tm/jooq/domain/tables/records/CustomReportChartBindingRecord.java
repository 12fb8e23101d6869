/*
 * Maps one CUSTOM_REPORT_CHART_BINDING row onto a typed, updatable jOOQ record with seven slots.
 * Slots 0 to 2 hold Long ids; slots 3 to 6 hold the ROW, COL, SIZE_X and SIZE_Y integers. The
 * named accessors wrap positional get and set calls. The Record7 views (fieldN, componentN,
 * valueN) and the values method delegate to those accessors, so every access path shares the same
 * stored values and changed flags.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomReportChartBinding;

/**
 * One CUSTOM_REPORT_CHART_BINDING row. The Record7 type arguments follow slot order, three Longs
 * then four Integers, and must stay aligned with the indices passed to get and set.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomReportChartBindingRecord extends UpdatableRecordImpl<CustomReportChartBindingRecord> implements Record7<Long, Long, Long, Integer, Integer, Integer, Integer> {

	// Pins the serialized form of this record class; a different value breaks deserialization of
	// instances serialized under the current one.
	private static final long serialVersionUID = 1721732865;

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CHART_BINDING.CRCB_ID</code>.
	 */
	public void setCrcbId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CHART_BINDING.CRCB_ID</code>.
	 */
	public Long getCrcbId() {
		// Returns slot 0 cast to Long; the value is null until something sets it.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_CHART_BINDING.CRD_ID</code>.
	 */
	public void setCrdId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_CHART_BINDING.CRD_ID</code>.
	 */
	public Long getCrdId() {
		return (Long) get(1);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CHART_BINDING.CHART_ID</code>.
	 */
	public void setChartId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CHART_BINDING.CHART_ID</code>.
	 */
	public Long getChartId() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_CHART_BINDING.ROW</code>.
	 */
	public void setRow(Integer value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_CHART_BINDING.ROW</code>.
	 */
	public Integer getRow() {
		// ROW is held as an Integer in slot 3. Because the type is boxed, null is a legal value,
		// and this class applies no range check to row, column or size values.
		return (Integer) get(3);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_CHART_BINDING.COL</code>.
	 */
	public void setCol(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_CHART_BINDING.COL</code>.
	 */
	public Integer getCol() {
		return (Integer) get(4);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_CHART_BINDING.SIZE_X</code>.
	 */
	public void setSizeX(Integer value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_CHART_BINDING.SIZE_X</code>.
	 */
	public Integer getSizeX() {
		// SIZE_X and SIZE_Y occupy slots 5 and 6; neither setter checks that the two agree or that
		// either is positive.
		return (Integer) get(5);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_CHART_BINDING.SIZE_Y</code>.
	 */
	public void setSizeY(Integer value) {
		set(6, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_CHART_BINDING.SIZE_Y</code>.
	 */
	public Integer getSizeY() {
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
		// Narrows the primary key view to a single Long column; the raw cast holds only while the
		// table key has one column.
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
		// Gives the column definitions as a typed Row7, usable in row-value expressions,
		// independent of this record's current values.
		return (Row7) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Long, Long, Long, Integer, Integer, Integer, Integer> valuesRow() {
		// Captures the current slot values as a row; values set afterwards do not change a row
		// already returned.
		return (Row7) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// field1 through field7 list the table columns in slot order, so field4 is ROW at slot 3
		// and field7 is SIZE_Y at slot 6.
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.CRCB_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.CRD_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.CHART_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field4() {
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.ROW;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field5() {
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.COL;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field6() {
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.SIZE_X;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Integer> field7() {
		return CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING.SIZE_Y;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN call the same getters, so both read identical slots; component5
		// and value5 both return COL.
		return getCrcbId();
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
		return getChartId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component4() {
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
		return getCrcbId();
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
		return getChartId();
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
	public CustomReportChartBindingRecord value1(Long value) {
		// Writes slot 0 through setCrcbId and returns this, so several valueN calls can be chained
		// on one record.
		setCrcbId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord value2(Long value) {
		setCrdId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord value3(Long value) {
		setChartId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord value4(Integer value) {
		setRow(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord value5(Integer value) {
		setCol(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord value6(Integer value) {
		setSizeX(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord value7(Integer value) {
		setSizeY(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportChartBindingRecord values(Long value1, Long value2, Long value3, Integer value4, Integer value5, Integer value6, Integer value7) {
		// Sets all seven slots in parameter order. For example, values(1L, 2L, 3L, 0, 1, 4, 2)
		// stores ROW 0, COL 1, SIZE_X 4 and SIZE_Y 2, marking each slot changed.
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
	 * Create a detached CustomReportChartBindingRecord
	 */
	public CustomReportChartBindingRecord() {
		// Creates an empty record tied to the table but to no configuration; database operations
		// such as store need it attached first.
		super(CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING);
	}

	/**
	 * Create a detached, initialised CustomReportChartBindingRecord
	 */
	public CustomReportChartBindingRecord(Long crcbId, Long crdId, Long chartId, Integer row, Integer col, Integer sizeX, Integer sizeY) {
		// Sets slots 0 to 6 straight from the arguments; the set calls mark each slot changed, so
		// all seven columns, null or not, go into a later store.
		super(CustomReportChartBinding.CUSTOM_REPORT_CHART_BINDING);

		set(0, crcbId);
		set(1, crdId);
		set(2, chartId);
		set(3, row);
		set(4, col);
		set(5, sizeX);
		set(6, sizeY);
	}
}
