/*
 * Holds one row of the REQUIREMENT table as a jOOQ updatable record with four values: RLN_ID,
 * CURRENT_VERSION_ID, MODE and HIGH_LEVEL_REQUIREMENT_ID. The typed getters and setters read and
 * write fixed indices 0 to 3. The Record4 methods (fieldN, valueN, componentN, values) delegate to
 * those accessors, so a single index order ties this class to the columns of the REQUIREMENT table
 * object. Records start detached and need an attached configuration before they can be stored.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Requirement;

public class RequirementRecord extends UpdatableRecordImpl<RequirementRecord> implements Record4<Long, Long, String, Long> {

	/**
	 * Serialization version tag; if it changes, previously serialized instances no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = -42964466;

	/**
	 * Setter for <code>REQUIREMENT.RLN_ID</code>.
	 */
	public void setRlnId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT.RLN_ID</code>.
	 */
	public Long getRlnId() {
		// Casts the untyped get(0); it holds as long as index 0 is written only through setRlnId,
		// value1, values or the constructor, and it returns null on a new record.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT.CURRENT_VERSION_ID</code>.
	 */
	public void setCurrentVersionId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT.CURRENT_VERSION_ID</code>.
	 */
	public Long getCurrentVersionId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT.MODE</code>.
	 */
	public void setMode(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT.MODE</code>.
	 */
	public String getMode() {
		// Index 2 is the only String slot here; the other three hold Longs, so the casts differ by
		// index and must not be swapped when columns move.
		return (String) get(2);
	}

	/**
	 * Setter for <code>REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID</code>.
	 */
	public void setHighLevelRequirementId(Long value) {
		set(3, value);
	}

	/**
	 * Getter for <code>REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID</code>.
	 */
	public Long getHighLevelRequirementId() {
		// May return null, since nothing in this class requires a value at index 3.
		return (Long) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// Narrows the superclass key to one Long value through a raw cast; this matches only while
		// the REQUIREMENT table object declares a single Long key column.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, Long, String, Long> fieldsRow() {
		// Type arguments Long, Long, String, Long mirror field1 to field4; changing one without
		// the others breaks typed row access.
		return (Row4) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row4<Long, Long, String, Long> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Position 1 of the typed row corresponds to index 0 used by setRlnId.
		return Requirement.REQUIREMENT.RLN_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field2() {
		return Requirement.REQUIREMENT.CURRENT_VERSION_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field3() {
		// Typed as String to match index 2 and getMode.
		return Requirement.REQUIREMENT.MODE;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field4() {
		return Requirement.REQUIREMENT.HIGH_LEVEL_REQUIREMENT_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		// Reads through the getter, so component and value accessors report the same stored
		// values.
		return getRlnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component2() {
		return getCurrentVersionId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component3() {
		return getMode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component4() {
		return getHighLevelRequirementId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getRlnId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value2() {
		return getCurrentVersionId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value3() {
		return getMode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value4() {
		return getHighLevelRequirementId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementRecord value1(Long value) {
		setRlnId(value);
		// Returning this allows chaining, e.g. record.value1(1L).value3("m").
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementRecord value2(Long value) {
		setCurrentVersionId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementRecord value3(String value) {
		setMode(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementRecord value4(Long value) {
		setHighLevelRequirementId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequirementRecord values(Long value1, Long value2, String value3, Long value4) {
		// Sets the four columns in order through the value setters, e.g. values(1L, 2L, "m", null)
		// leaves getCurrentVersionId() at 2 and getHighLevelRequirementId() at null.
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
	 * Create a detached RequirementRecord
	 */
	public RequirementRecord() {
		// Attaches the column definitions of the REQUIREMENT table object; values start null.
		super(Requirement.REQUIREMENT);
	}

	/**
	 * Create a detached, initialised RequirementRecord
	 */
	public RequirementRecord(Long rlnId, Long currentVersionId, String mode, Long highLevelRequirementId) {
		// Fills indices 0 to 3 in parameter order, matching the getters one to one.
		super(Requirement.REQUIREMENT);

		set(0, rlnId);
		set(1, currentVersionId);
		set(2, mode);
		set(3, highLevelRequirementId);
	}
}
