/*
 * Holds one row of CHART_COLUMN_ROLE as a two-column jOOQ record that pairs a Long id at slot 0
 * with a String role at slot 1. The Record2 members fieldN, componentN and valueN reach slot N-1
 * through the named accessors. It extends TableRecordImpl and defines no key(), so it offers no
 * key-based update or delete.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ChartColumnRole;

/**
 * Warnings are suppressed for the raw Row2 casts in fieldsRow() and valuesRow().
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ChartColumnRoleRecord extends TableRecordImpl<ChartColumnRoleRecord> implements Record2<Long, String> {

	// This value is compared during deserialization, and changing it causes earlier serialized
	// instances to be rejected.
	private static final long serialVersionUID = 336448587;

	/**
	 * Setter for <code>CHART_COLUMN_ROLE.CHART_COLUMN_ID</code>.
	 */
	public void setChartColumnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CHART_COLUMN_ROLE.CHART_COLUMN_ID</code>.
	 */
	public Long getChartColumnId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CHART_COLUMN_ROLE.ROLE</code>.
	 */
	public void setRole(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CHART_COLUMN_ROLE.ROLE</code>.
	 */
	public String getRole() {
		// The cast relies on slot 1 holding a String or null, which setRole and the constructor
		// maintain.
		return (String) get(1);
	}

	// -------------------------------------------------------------------------
	// Record2 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Long, String> fieldsRow() {
		// Both Field objects come in slot order and align with valuesRow().
		return (Row2) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Long, String> valuesRow() {
		return (Row2) super.valuesRow();
	}

	// field1 is CHART_COLUMN_ID at slot 0, and field2 is ROLE at slot 1.
	public Field<Long> field1() {
		return ChartColumnRole.CHART_COLUMN_ROLE.CHART_COLUMN_ID;
	}

	public Field<String> field2() {
		return ChartColumnRole.CHART_COLUMN_ROLE.ROLE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// component1 and value1 read slot 0, and component2 and value2 read slot 1, each through
		// the named getters.
		return getChartColumnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getRole();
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
		return getRole();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartColumnRoleRecord value1(Long value) {
		setChartColumnId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartColumnRoleRecord value2(String value) {
		setRole(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartColumnRoleRecord values(Long value1, String value2) {
		// Sets slot 0 and then slot 1, and returns this for chaining.
		value1(value1);
		value2(value2);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached ChartColumnRoleRecord
	 */
	public ChartColumnRoleRecord() {
		super(ChartColumnRole.CHART_COLUMN_ROLE);
	}

	/**
	 * Create a detached, initialised ChartColumnRoleRecord
	 */
	public ChartColumnRoleRecord(Long chartColumnId, String role) {
		// Writes both arguments directly into slots 0 and 1.
		super(ChartColumnRole.CHART_COLUMN_ROLE);

		set(0, chartColumnId);
		set(1, role);
	}
}
