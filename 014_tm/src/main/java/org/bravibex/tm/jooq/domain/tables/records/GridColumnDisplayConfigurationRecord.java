/*
 * Holds one row of GRID_COLUMN_DISPLAY_CONFIGURATION as a jOOQ updatable record with three slots:
 * GCDC_ID at 0, GCDR_ID at 1 and ACTIVE_COLUMN_ID at 2. The typed getters and setters do all the
 * index work, and the Record3 position methods delegate to them, so position N maps to slot N-1.
 * Constructors bind the record to the table before any slot is written.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.GridColumnDisplayConfiguration;

/**
 * The type arguments Long, Long, String follow slot order; the two Long slots come first.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class GridColumnDisplayConfigurationRecord extends UpdatableRecordImpl<GridColumnDisplayConfigurationRecord> implements Record3<Long, Long, String> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_CONFIGURATION.GCDC_ID</code>.
	 */
	public void setGcdcId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_CONFIGURATION.GCDC_ID</code>.
	 */
	public Long getGcdcId() {
		// Slot 0 is the value returned by field1, value1 and component1.
		return (Long) get(0);
	}

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_CONFIGURATION.GCDR_ID</code>.
	 */
	public void setGcdrId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_CONFIGURATION.GCDR_ID</code>.
	 */
	public Long getGcdrId() {
		// GCDR_ID has the same name and Long type as slot 0 of GridColumnDisplayReferenceRecord.
		// Slots 0 and 1 are both Long, so swapping them compiles without error.
		return (Long) get(1);
	}

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_CONFIGURATION.ACTIVE_COLUMN_ID</code>.
	 */
	public void setActiveColumnId(String value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_CONFIGURATION.ACTIVE_COLUMN_ID</code>.
	 */
	public String getActiveColumnId() {
		// This is the only String slot; it is null until set.
		return (String) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrows the key to a one-column Long record, which assumes a single Long primary key
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, String> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Long, String> valuesRow() {
		return (Row3) super.valuesRow();
	}

	// fieldN returns the table column for slot N-1.
	public Field<Long> field1() {
		return GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION.GCDC_ID;
	}

	public Field<Long> field2() {
		return GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION.GCDR_ID;
	}

	public Field<String> field3() {
		return GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION.ACTIVE_COLUMN_ID;
	}

	// componentN and valueN both read through the named getter, so they always match get(N-1).
	@Override
	public Long component1() {
		return getGcdcId();
	}

	@Override
	public Long component2() {
		return getGcdrId();
	}

	@Override
	public String component3() {
		return getActiveColumnId();
	}

	@Override
	public Long value1() {
		return getGcdcId();
	}

	@Override
	public Long value2() {
		return getGcdrId();
	}

	@Override
	public String value3() {
		return getActiveColumnId();
	}

	// Writes through the setter and returns this for chaining.
	@Override
	public GridColumnDisplayConfigurationRecord value1(Long value) {
		setGcdcId(value);
		return this;
	}

	@Override
	public GridColumnDisplayConfigurationRecord value2(Long value) {
		setGcdrId(value);
		return this;
	}

	@Override
	public GridColumnDisplayConfigurationRecord value3(String value) {
		setActiveColumnId(value);
		return this;
	}

	@Override
	public GridColumnDisplayConfigurationRecord values(Long value1, Long value2, String value3) {
		// Fills slots 0, 1 and 2 in order; nulls are stored as given.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached GridColumnDisplayConfigurationRecord
	 */
	public GridColumnDisplayConfigurationRecord() {
		super(GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION);
	}

	/**
	 * Create a detached, initialised GridColumnDisplayConfigurationRecord
	 */
	public GridColumnDisplayConfigurationRecord(Long gcdcId, Long gcdrId, String activeColumnId) {
		// The table binding must come before the setters; arguments map to slots 0, 1 and 2 in
		// order.
		super(GridColumnDisplayConfiguration.GRID_COLUMN_DISPLAY_CONFIGURATION);

		setGcdcId(gcdcId);
		setGcdrId(gcdrId);
		setActiveColumnId(activeColumnId);
	}
}
