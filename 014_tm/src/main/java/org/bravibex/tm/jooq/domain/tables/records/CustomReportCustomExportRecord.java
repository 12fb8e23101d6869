/*
 * Maps a CUSTOM_REPORT_CUSTOM_EXPORT row onto a typed, updatable jOOQ record with seven slots: an
 * id, NAME, PROJECT_ID, and creation and last-modification who and when pairs. Named accessors
 * read and write the slots by index. The Record7 methods and the values method pass through those
 * accessors, so every view reads and changes one shared set of values.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record7;
import org.jooq.Row7;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.CustomReportCustomExport;

/**
 * One CUSTOM_REPORT_CUSTOM_EXPORT row, with column types in slot order as Long, String, Long,
 * String, Timestamp, String, Timestamp; the indices in the accessors below must follow this order.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomReportCustomExportRecord extends UpdatableRecordImpl<CustomReportCustomExportRecord> implements Record7<Long, String, Long, String, Timestamp, String, Timestamp> {

	// Identifies the serialized form of this record class; altering it makes earlier serialized
	// instances unreadable.
	private static final long serialVersionUID = -2082740350;

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.CRCE_ID</code>.
	 */
	public void setCrceId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.CRCE_ID</code>.
	 */
	public Long getCrceId() {
		// Casts slot 0 to Long; returns null while the id has not been set or loaded.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>CUSTOM_REPORT_CUSTOM_EXPORT.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>CUSTOM_REPORT_CUSTOM_EXPORT.NAME</code>.
	 */
	public String getName() {
		return (String) get(1);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(2, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		return (Long) get(2);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.CREATED_BY</code>.
	 */
	public void setCreatedBy(String value) {
		set(3, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.CREATED_BY</code>.
	 */
	public String getCreatedBy() {
		// CREATED_BY is a plain String in slot 3; nothing here fills it or CREATED_ON
		// automatically, so callers must set both.
		return (String) get(3);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(4, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// Returns the stored java.sql.Timestamp as it was set; no time zone conversion happens in
		// this class.
		return (Timestamp) get(4);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.LAST_MODIFIED_BY</code>.
	 */
	public void setLastModifiedBy(String value) {
		set(5, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.LAST_MODIFIED_BY</code>.
	 */
	public String getLastModifiedBy() {
		// LAST_MODIFIED_BY and LAST_MODIFIED_ON in slots 5 and 6 are set independently; updating
		// one does not touch the other.
		return (String) get(5);
	}

	/**
	 * Setter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.LAST_MODIFIED_ON</code>.
	 */
	public void setLastModifiedOn(Timestamp value) {
		set(6, value);
	}

	/**
	 * Getter for
	 * <code>CUSTOM_REPORT_CUSTOM_EXPORT.LAST_MODIFIED_ON</code>.
	 */
	public Timestamp getLastModifiedOn() {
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
		// Returns the primary key as a one-column Long record; the unchecked cast depends on the
		// key having exactly one column.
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
		// Exposes the column definitions as a Row7 with the same type order as the class
		// signature.
		return (Row7) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row7<Long, String, Long, String, Timestamp, String, Timestamp> valuesRow() {
		// Snapshots the current values into a row; later setter calls are not seen by a row
		// already taken.
		return (Row7) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Columns are returned in slot order: field1 is slot 0, field5 is CREATED_ON at slot 4,
		// field7 is LAST_MODIFIED_ON at slot 6.
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.CRCE_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.NAME;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field3() {
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.PROJECT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field4() {
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.CREATED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field5() {
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.CREATED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field6() {
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.LAST_MODIFIED_BY;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Timestamp> field7() {
		return CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT.LAST_MODIFIED_ON;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// Each componentN returns the same slot as the matching valueN and named getter, so
		// component2 and value2 both give NAME.
		return getCrceId();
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
		return getCrceId();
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
	public CustomReportCustomExportRecord value1(Long value) {
		// The setting overloads of valueN delegate to the named setters and return this for
		// chaining.
		setCrceId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord value2(String value) {
		setName(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord value3(Long value) {
		setProjectId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord value4(String value) {
		setCreatedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord value5(Timestamp value) {
		setCreatedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord value6(String value) {
		setLastModifiedBy(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord value7(Timestamp value) {
		setLastModifiedOn(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CustomReportCustomExportRecord values(Long value1, String value2, Long value3, String value4, Timestamp value5, String value6, Timestamp value7) {
		// Applies the seven arguments to slots 0 to 6 in order. For example, values(9L, "n", 4L,
		// "u", t1, "u", t2) leaves PROJECT_ID 4, CREATED_ON t1 and LAST_MODIFIED_ON t2.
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
	 * Create a detached CustomReportCustomExportRecord
	 */
	public CustomReportCustomExportRecord() {
		// Creates an empty, unattached record for this table; it must be attached to a
		// configuration before it can be stored or refreshed.
		super(CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT);
	}

	/**
	 * Create a detached, initialised CustomReportCustomExportRecord
	 */
	public CustomReportCustomExportRecord(Long crceId, String name, Long projectId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn) {
		// Writes every slot by index in parameter order; each set flags its slot changed, so all
		// seven columns go into a later store.
		super(CustomReportCustomExport.CUSTOM_REPORT_CUSTOM_EXPORT);

		set(0, crceId);
		set(1, name);
		set(2, projectId);
		set(3, createdBy);
		set(4, createdOn);
		set(5, lastModifiedBy);
		set(6, lastModifiedOn);
	}
}
