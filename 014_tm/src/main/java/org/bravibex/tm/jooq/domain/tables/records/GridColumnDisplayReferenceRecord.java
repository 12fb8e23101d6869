/*
 * Holds one row of GRID_COLUMN_DISPLAY_REFERENCE as a jOOQ updatable record with four slots:
 * GCDR_ID at 0, PARTY_ID at 1, GRID_ID at 2 and PROJECT_ID at 3. Named getters and setters do all
 * the index work, and the Record4 position methods delegate to them, so position N is slot N-1.
 * Constructors bind the record to the table first and can then fill all four slots.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.GridColumnDisplayReference;

/**
 * The type arguments Long, Long, String, Long follow slot order. The String at position 3
 * separates the id slots, so PROJECT_ID is position 4, not 3.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class GridColumnDisplayReferenceRecord extends UpdatableRecordImpl<GridColumnDisplayReferenceRecord> implements Record4<Long, Long, String, Long> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.GCDR_ID</code>.
	 */
	public void setGcdrId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.GCDR_ID</code>.
	 */
	public Long getGcdrId() {
		// Slot 0 holds GCDR_ID, the column name that GridColumnDisplayConfigurationRecord also
		// carries at its slot 1.
		return (Long) get(0);
	}

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.PARTY_ID</code>.
	 */
	public void setPartyId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.PARTY_ID</code>.
	 */
	public Long getPartyId() {
		// PARTY_ID and PROJECT_ID are both Long, so passing them in the wrong order compiles
		// silently.
		return (Long) get(1);
	}

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.GRID_ID</code>.
	 */
	public void setGridId(String value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.GRID_ID</code>.
	 */
	public String getGridId() {
		// Slot 2 is the only String column; it is null until set.
		return (String) get(2);
	}

	/**
	 * Setter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(3, value);
	}

	/**
	 * Getter for
	 * <code>GRID_COLUMN_DISPLAY_REFERENCE.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		// Slot 3 is the last slot; field4, value4 and component4 address it.
		return (Long) get(3);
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
	// Record4 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, Long, String, Long> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Long, Long, String, Long> valuesRow() {
		return (Row4) super.valuesRow();
	}

	// fieldN returns the table column for slot N-1, so field4 pairs with get(3).
	public Field<Long> field1() {
		return GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE.GCDR_ID;
	}

	public Field<Long> field2() {
		return GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE.PARTY_ID;
	}

	public Field<String> field3() {
		return GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE.GRID_ID;
	}

	public Field<Long> field4() {
		return GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE.PROJECT_ID;
	}

	// componentN and valueN both read through the named getter, so they always agree.
	@Override
	public Long component1() {
		return getGcdrId();
	}

	@Override
	public Long component2() {
		return getPartyId();
	}

	@Override
	public String component3() {
		return getGridId();
	}

	@Override
	public Long component4() {
		return getProjectId();
	}

	@Override
	public Long value1() {
		return getGcdrId();
	}

	@Override
	public Long value2() {
		return getPartyId();
	}

	@Override
	public String value3() {
		return getGridId();
	}

	@Override
	public Long value4() {
		return getProjectId();
	}

	// Each valueN(value) writes through the setter and returns this for chaining.
	@Override
	public GridColumnDisplayReferenceRecord value1(Long value) {
		setGcdrId(value);
		return this;
	}

	@Override
	public GridColumnDisplayReferenceRecord value2(Long value) {
		setPartyId(value);
		return this;
	}

	@Override
	public GridColumnDisplayReferenceRecord value3(String value) {
		setGridId(value);
		return this;
	}

	@Override
	public GridColumnDisplayReferenceRecord value4(Long value) {
		setProjectId(value);
		return this;
	}

	@Override
	public GridColumnDisplayReferenceRecord values(Long value1, Long value2, String value3, Long value4) {
		// Sets slots 0 to 3 in order; a null argument clears that slot.
		value1(value1);
		value2(value2);
		value3(value3);
		value4(value4);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached GridColumnDisplayReferenceRecord
	 */
	public GridColumnDisplayReferenceRecord() {
		super(GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE);
	}

	/**
	 * Create a detached, initialised GridColumnDisplayReferenceRecord
	 */
	public GridColumnDisplayReferenceRecord(Long gcdrId, Long partyId, String gridId, Long projectId) {
		// The table binding has to precede the setters; the arguments fill slots 0 to 3 in order.
		super(GridColumnDisplayReference.GRID_COLUMN_DISPLAY_REFERENCE);

		setGcdrId(gcdrId);
		setPartyId(partyId);
		setGridId(gridId);
		setProjectId(projectId);
	}
}
