/*
 * Maps a CUSTOM_REPORT_DASHBOARD row onto a typed, updatable jOOQ record. The row has seven slots:
 * an id, NAME, PROJECT_ID, and creation and modification user and time columns. Getters and
 * setters read and write those slots by index. The Record7 field, component and value methods and
 * the bulk values method all delegate to them, so all views share one set of values and changed
 * flags.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomReportDashboard;

/**
 * One CUSTOM_REPORT_DASHBOARD row; the Record7 type arguments list column types in slot order and
 * must match the indices used below.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomReportDashboardRecord extends UpdatableRecordImpl<CustomReportDashboardRecord> implements Record7<Long, String, Long, String, Timestamp, String, Timestamp> {

	// Fixes the serialized class version; changing it breaks reading instances serialized before
	// the change.
	private static final long serialVersionUID = 420820960;

	/**
	 * Setter for <code>CUSTOM_REPORT_DASHBOARD.CRD_ID</code>.
	 */
	public void setCrdId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_DASHBOARD.CRD_ID</code>.
	 */
	public Long getCrdId() {
		// Slot 0 holds CRD_ID as a Long, null until set or loaded.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_DASHBOARD.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_DASHBOARD.NAME</code>.
	 */
	public String getName() {
		return (String) get(1);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_DASHBOARD.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_DASHBOARD.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		// PROJECT_ID is a boxed Long in slot 2, so it may be null; this class does not check that
		// it refers to anything.
		return (Long) get(2);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_DASHBOARD.CREATED_BY</code>.
	 */
	public void setCreatedBy(String value) {
		set(3, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_DASHBOARD.CREATED_BY</code>.
	 */
	public String getCreatedBy() {
		return (String) get(3);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_DASHBOARD.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(4, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_DASHBOARD.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// Returns the CREATED_ON Timestamp from slot 4 unchanged; it is not filled in
		// automatically here.
		return (Timestamp) get(4);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_DASHBOARD.LAST_MODIFIED_BY</code>.
	 */
	public void setLastModifiedBy(String value) {
		set(5, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_DASHBOARD.LAST_MODIFIED_BY</code>.
	 */
	public String getLastModifiedBy() {
		return (String) get(5);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_DASHBOARD.LAST_MODIFIED_ON</code>.
	 */
	public void setLastModifiedOn(Timestamp value) {
		set(6, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_DASHBOARD.LAST_MODIFIED_ON</code>.
	 */
	public Timestamp getLastModifiedOn() {
		// LAST_MODIFIED_ON in slot 6 changes only through its own setter, value7 or values;
		// setting other columns leaves it as it was.
		return (Timestamp) get(6);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// Narrows the key to one Long column; the raw cast works only for a single-column primary
		// key.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record7 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Long, String, Long, String, Timestamp, String, Timestamp> fieldsRow() {
		// Returns the columns as a Row7 for type-safe row expressions, independent of the values
		// held.
		return (Row7) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Long, String, Long, String, Timestamp, String, Timestamp> valuesRow() {
		// Builds a row from the values held at call time; it does not follow later changes to this
		// record.
		return (Row7) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Returns columns in slot order, from CRD_ID as field1 to LAST_MODIFIED_ON as field7,
		// matching the get and set indices.
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.CRD_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.PROJECT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.CREATED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.CREATED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.LAST_MODIFIED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field7() {
		return CustomReportDashboard.CUSTOM_REPORT_DASHBOARD.LAST_MODIFIED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// componentN and valueN both delegate to the named getters, so they always agree, for
		// example component4 and value4 both return CREATED_BY.
		return getCrdId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component3() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component4() {
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component5() {
		return getCreatedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component6() {
		return getLastModifiedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp component7() {
		return getLastModifiedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getCrdId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value3() {
		return getProjectId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value4() {
		return getCreatedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value5() {
		return getCreatedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value6() {
		return getLastModifiedBy();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Timestamp value7() {
		return getLastModifiedOn();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value1(Long value) {
		// Sets slot 0 through setCrdId and returns this so the call can be chained.
		setCrdId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value2(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value3(Long value) {
		setProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value4(String value) {
		setCreatedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value5(Timestamp value) {
		setCreatedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value6(String value) {
		setLastModifiedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord value7(Timestamp value) {
		setLastModifiedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportDashboardRecord values(Long value1, String value2, Long value3, String value4, Timestamp value5, String value6, Timestamp value7) {
		// Applies the arguments to slots 0 to 6 in order. values(2L, "d", 8L, "u", t, "u", t) sets
		// NAME to "d" and PROJECT_ID to 8, and marks all seven slots changed.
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
	 * Create a detached CustomReportDashboardRecord
	 */
	public CustomReportDashboardRecord() {
		// Makes an empty record bound to the table but not to a configuration; attach it before
		// calling store or delete.
		super(CustomReportDashboard.CUSTOM_REPORT_DASHBOARD);
	}

	/**
	 * Create a detached, initialised CustomReportDashboardRecord
	 */
	public CustomReportDashboardRecord(Long crdId, String name, Long projectId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn) {
		// Fills slots 0 to 6 directly from the arguments; each set flags its slot changed, so a
		// later store writes all seven columns.
		super(CustomReportDashboard.CUSTOM_REPORT_DASHBOARD);

		set(0, crdId);
		set(1, name);
		set(2, projectId);
		set(3, createdBy);
		set(4, createdOn);
		set(5, lastModifiedBy);
		set(6, lastModifiedOn);
	}
}
