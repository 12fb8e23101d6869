/*
 * Carries one PIVOT_FORMAT_IMPORT row as a jOOQ updatable record with nine positional slots. The
 * slots mix Long ids, String text columns and two java.sql.Timestamp columns: CREATED_ON at index
 * 3 and SUCCESSFULLY_IMPORTED_ON at index 8. The named getters and setters are thin wrappers
 * around get and set on those indexes. Every Record9 method, from fieldN to valueN and values,
 * goes through them, so one index-to-column table governs all access. The record does no
 * validation: status, import type and file path are stored exactly as given.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Row9;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.PivotFormatImport;

/**
 * The nine type arguments follow the column indexes 0 to 8. Timestamp appears in the fourth and
 * ninth positions of the list, matching indexes 3 and 8.
 */
public class PivotFormatImportRecord extends UpdatableRecordImpl<PivotFormatImportRecord> implements Record9<Long, String, Long, Timestamp, String, String, Long, String, Timestamp> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.PFI_ID</code>.
	 */
	public void setPfiId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.PFI_ID</code>.
	 */
	public Long getPfiId() {
		// Returns the PFI_ID slot. For a record built with the no-argument constructor, it stays
		// null until it is set or loaded.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.NAME</code>.
	 */
	public void setName(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.NAME</code>.
	 */
	public String getName() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.CREATED_BY</code>.
	 */
	public void setCreatedBy(Long value) {
		set(2, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.CREATED_BY</code>.
	 */
	public Long getCreatedBy() {
		return (Long) get(2);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.CREATED_ON</code>.
	 */
	public void setCreatedOn(Timestamp value) {
		set(3, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.CREATED_ON</code>.
	 */
	public Timestamp getCreatedOn() {
		// Returns null when CREATED_ON was never set; nothing in this record fills it with the
		// current time.
		return (Timestamp) get(3);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.FILE_PATH</code>.
	 */
	public void setFilePath(String value) {
		set(4, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.FILE_PATH</code>.
	 */
	public String getFilePath() {
		return (String) get(4);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.STATUS</code>.
	 */
	public void setStatus(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.STATUS</code>.
	 */
	public String getStatus() {
		// STATUS is a plain String, so any text, including null, is stored and read back unchanged
		// by this record.
		return (String) get(5);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.PROJECT_ID</code>.
	 */
	public void setProjectId(Long value) {
		set(6, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.PROJECT_ID</code>.
	 */
	public Long getProjectId() {
		return (Long) get(6);
	}

	/**
	 * Setter for <code>PIVOT_FORMAT_IMPORT.IMPORT_TYPE</code>.
	 */
	public void setImportType(String value) {
		set(7, value);
	}

	/**
	 * Getter for <code>PIVOT_FORMAT_IMPORT.IMPORT_TYPE</code>.
	 */
	public String getImportType() {
		// IMPORT_TYPE, like STATUS, is an unchecked String slot, here at index 7.
		return (String) get(7);
	}

	/**
	 * Setter for
	 * <code>PIVOT_FORMAT_IMPORT.SUCCESSFULLY_IMPORTED_ON</code>.
	 */
	public void setSuccessfullyImportedOn(Timestamp value) {
		set(8, value);
	}

	/**
	 * Getter for
	 * <code>PIVOT_FORMAT_IMPORT.SUCCESSFULLY_IMPORTED_ON</code>.
	 */
	public Timestamp getSuccessfullyImportedOn() {
		// Index 8 is the last slot. A null here means the column holds no value, and this record
		// does not interpret it further.
		return (Timestamp) get(8);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// Narrowed to Record1<Long>. The cast is valid only while the table's key is one Long
		// column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record9 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row9<Long, String, Long, Timestamp, String, String, Long, String, Timestamp> fieldsRow() {
		// Exposes all nine columns as one typed row, which lines up position by position with
		// valuesRow.
		return (Row9) super.fieldsRow();
	}

	@Override
	public Row9<Long, String, Long, Timestamp, String, String, Long, String, Timestamp> valuesRow() {
		return (Row9) super.valuesRow();
	}

	/**
	 * field1 through field9 must stay in the same order as the indexes, because the valueN and
	 * componentN accessors are paired with them by number.
	 */
	public Field<Long> field1() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.PFI_ID;
	}

	public Field<String> field2() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.NAME;
	}

	public Field<Long> field3() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.CREATED_BY;
	}

	public Field<Timestamp> field4() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.CREATED_ON;
	}

	public Field<String> field5() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.FILE_PATH;
	}

	public Field<String> field6() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.STATUS;
	}

	public Field<Long> field7() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.PROJECT_ID;
	}

	public Field<String> field8() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.IMPORT_TYPE;
	}

	/**
	 * field9 returns SUCCESSFULLY_IMPORTED_ON, the column behind index 8 and
	 * setSuccessfullyImportedOn.
	 */
	public Field<Timestamp> field9() {
		return PivotFormatImport.PIVOT_FORMAT_IMPORT.SUCCESSFULLY_IMPORTED_ON;
	}

	@Override
	public Long component1() {
		return getPfiId();
	}

	@Override
	public String component2() {
		return getName();
	}

	@Override
	public Long component3() {
		return getCreatedBy();
	}

	@Override
	public Timestamp component4() {
		return getCreatedOn();
	}

	@Override
	public String component5() {
		return getFilePath();
	}

	@Override
	public String component6() {
		return getStatus();
	}

	@Override
	public Long component7() {
		return getProjectId();
	}

	@Override
	public String component8() {
		return getImportType();
	}

	@Override
	public Timestamp component9() {
		return getSuccessfullyImportedOn();
	}

	/**
	 * valueN and componentN both return the same getter's result; for example, value4() and
	 * getCreatedOn() both read index 3.
	 */
	@Override
	public Long value1() {
		return getPfiId();
	}

	@Override
	public String value2() {
		return getName();
	}

	@Override
	public Long value3() {
		return getCreatedBy();
	}

	@Override
	public Timestamp value4() {
		return getCreatedOn();
	}

	@Override
	public String value5() {
		return getFilePath();
	}

	@Override
	public String value6() {
		return getStatus();
	}

	@Override
	public Long value7() {
		return getProjectId();
	}

	@Override
	public String value8() {
		return getImportType();
	}

	@Override
	public Timestamp value9() {
		return getSuccessfullyImportedOn();
	}

	@Override
	public PivotFormatImportRecord value1(Long value) {
		setPfiId(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value2(String value) {
		setName(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value3(Long value) {
		setCreatedBy(value);
		return this;
	}

	/**
	 * Accepts null, which clears CREATED_ON and still marks the column changed for the next store.
	 */
	@Override
	public PivotFormatImportRecord value4(Timestamp value) {
		setCreatedOn(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value5(String value) {
		setFilePath(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value6(String value) {
		setStatus(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value7(Long value) {
		setProjectId(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value8(String value) {
		setImportType(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord value9(Timestamp value) {
		setSuccessfullyImportedOn(value);
		return this;
	}

	@Override
	public PivotFormatImportRecord values(Long value1, String value2, Long value3, Timestamp value4, String value5, String value6, Long value7, String value8, Timestamp value9) {
		// Assigns the slots in index order through the valueN methods. As a result, one values
		// call leaves the record in the same state as nine separate setter calls.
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
	 * Create a detached PivotFormatImportRecord
	 */
	public PivotFormatImportRecord() {
		// Builds a blank record for PIVOT_FORMAT_IMPORT with all nine slots null and no
		// configuration attached.
		super(PivotFormatImport.PIVOT_FORMAT_IMPORT);
	}

	/**
	 * Create a detached, initialised PivotFormatImportRecord
	 */
	public PivotFormatImportRecord(Long pfiId, String name, Long createdBy, Timestamp createdOn, String filePath, String status, Long projectId, String importType, Timestamp successfullyImportedOn) {
		super(PivotFormatImport.PIVOT_FORMAT_IMPORT);

		// Each constructor argument passes through its setter, so all nine columns are flagged
		// changed even when the argument is null.
		setPfiId(pfiId);
		setName(name);
		setCreatedBy(createdBy);
		setCreatedOn(createdOn);
		setFilePath(filePath);
		setStatus(status);
		setProjectId(projectId);
		setImportType(importType);
		setSuccessfullyImportedOn(successfullyImportedOn);
	}
}
