/*
 * Holds one row of CHART_AXIS_COLUMN as a jOOQ record of six columns: three Long ids, two strings
 * and an Integer rank. Named accessors use zero-based slots 0 to 5, and the Record6 members
 * fieldN, componentN and valueN reach slot N-1 through them. Unlike the campaign records, it
 * extends TableRecordImpl and defines no key(). As a result, jOOQ can insert it but offers no
 * key-based update, delete or refresh for it.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record6;
import org.jooq.Row6;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ChartAxisColumn;

/**
 * Warnings are suppressed for the raw Row6 casts in fieldsRow() and valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ChartAxisColumnRecord extends TableRecordImpl<ChartAxisColumnRecord> implements Record6<Long, String, String, Integer, Long, Long> {

	// This value is compared during deserialization, and a mismatch causes previously serialized
	// instances to be rejected.
	private static final long serialVersionUID = -1508640558;

	/**
	 * Setter for <code>CHART_AXIS_COLUMN.CHART_COLUMN_ID</code>.
	 */
	public void setChartColumnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CHART_AXIS_COLUMN.CHART_COLUMN_ID</code>.
	 */
	public Long getChartColumnId() {
		// The cast relies on slot 0 holding a Long or null, which setChartColumnId and the
		// constructor maintain.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CHART_AXIS_COLUMN.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CHART_AXIS_COLUMN.LABEL</code>.
	 */
	public String getLabel() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>CHART_AXIS_COLUMN.AXIS_OPERATION</code>.
	 */
	public void setAxisOperation(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>CHART_AXIS_COLUMN.AXIS_OPERATION</code>.
	 */
	public String getAxisOperation() {
		// LABEL at slot 1 and AXIS_OPERATION at slot 2 are both String slots, so exchanging their
		// indexes would still compile but would mix up the two values.
		return (String) get(2);
	}

	/**
	 * Setter for <code>CHART_AXIS_COLUMN.AXIS_RANK</code>.
	 */
	public void setAxisRank(Integer value) {
		set(3, value);
	}

	/**
	 * Getter for <code>CHART_AXIS_COLUMN.AXIS_RANK</code>.
	 */
	public Integer getAxisRank() {
		// AXIS_RANK is the only Integer slot, at index 3, and is exposed as component4 and value4.
		return (Integer) get(3);
	}

	/**
	 * Setter for <code>CHART_AXIS_COLUMN.CUF_ID</code>.
	 */
	public void setCufId(Long value) {
		set(4, value);
	}

	/**
	 * Getter for <code>CHART_AXIS_COLUMN.CUF_ID</code>.
	 */
	public Long getCufId() {
		return (Long) get(4);
	}

	/**
	 * Setter for <code>CHART_AXIS_COLUMN.CHART_DEFINITION_ID</code>.
	 */
	public void setChartDefinitionId(Long value) {
		set(5, value);
	}

	/**
	 * Getter for <code>CHART_AXIS_COLUMN.CHART_DEFINITION_ID</code>.
	 */
	public Long getChartDefinitionId() {
		// Slot 5 is the last valid index, so CHART_DEFINITION_ID is the sixth Record6 component.
		return (Long) get(5);
	}

	// -------------------------------------------------------------------------
	// Record6 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, String, String, Integer, Long, Long> fieldsRow() {
		// The six Field objects come in slot order and align position by position with
		// valuesRow().
		return (Row6) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, String, String, Integer, Long, Long> valuesRow() {
		return (Row6) super.valuesRow();
	}

	// field1 to field6 return ChartAxisColumn.CHART_AXIS_COLUMN constants in slot order; for
	// example, field5 is CUF_ID at slot 4.
	public Field<Long> field1() {
		return ChartAxisColumn.CHART_AXIS_COLUMN.CHART_COLUMN_ID;
	}

	public Field<String> field2() {
		return ChartAxisColumn.CHART_AXIS_COLUMN.LABEL;
	}

	public Field<String> field3() {
		return ChartAxisColumn.CHART_AXIS_COLUMN.AXIS_OPERATION;
	}

	public Field<Integer> field4() {
		return ChartAxisColumn.CHART_AXIS_COLUMN.AXIS_RANK;
	}

	public Field<Long> field5() {
		return ChartAxisColumn.CHART_AXIS_COLUMN.CUF_ID;
	}

	public Field<Long> field6() {
		return ChartAxisColumn.CHART_AXIS_COLUMN.CHART_DEFINITION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN read slot N-1 through the named getter; for example, component3
		// and value3 both return getAxisOperation from slot 2.
		return getChartColumnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getAxisOperation();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer component4() {
		return getAxisRank();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component5() {
		return getCufId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component6() {
		return getChartDefinitionId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getChartColumnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getLabel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getAxisOperation();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer value4() {
		return getAxisRank();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value5() {
		return getCufId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value6() {
		return getChartDefinitionId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord value1(Long value) {
		// The setting forms return this, so record.value2(label).value4(0) updates the label and
		// sets the rank to 0 in one chain.
		setChartColumnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord value2(String value) {
		setLabel(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord value3(String value) {
		setAxisOperation(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord value4(Integer value) {
		setAxisRank(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord value5(Long value) {
		setCufId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord value6(Long value) {
		setChartDefinitionId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumnRecord values(Long value1, String value2, String value3, Integer value4, Long value5, Long value6) {
		// Writes slots 0 to 5 in parameter order through value1 to value6, and null arguments
		// store null.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		value5(value5);
		value6(value6);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ChartAxisColumnRecord
	 */
	public ChartAxisColumnRecord() {
		// Binding to the table fixes the six fields that the slot indexes refer to.
		super(ChartAxisColumn.CHART_AXIS_COLUMN);
	}

	/**
	 * Create a detached, initialised ChartAxisColumnRecord
	 */
	public ChartAxisColumnRecord(Long chartColumnId, String label, String axisOperation, Integer axisRank, Long cufId, Long chartDefinitionId) {
		// Fills slots 0 to 5 directly with set, in the same order as the parameters.
		super(ChartAxisColumn.CHART_AXIS_COLUMN);

		set(0, chartColumnId);
		set(1, label);
		set(2, axisOperation);
		set(3, axisRank);
		set(4, cufId);
		set(5, chartDefinitionId);
	}
}
