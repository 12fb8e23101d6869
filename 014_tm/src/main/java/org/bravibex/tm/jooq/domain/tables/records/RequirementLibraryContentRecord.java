/*
 * Holds one REQUIREMENT_LIBRARY_CONTENT row in slots 0 to 2, linking a LIBRARY_ID to a CONTENT_ID
 * with an Integer CONTENT_ORDER. It extends TableRecordImpl rather than UpdatableRecordImpl and
 * defines no key(). It therefore supports insert but not update, refresh or delete by primary key.
 * Named accessors and the Record3 methods all read and write the same three slots.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.TableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.RequirementLibraryContent;

/**
 * Silences the raw casts that narrow jOOQ's untyped rows to Row3.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementLibraryContentRecord extends TableRecordImpl<RequirementLibraryContentRecord> implements Record3<Long, Long, Integer> {

	private static final long serialVersionUID = 1080016066;

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID</code>.
	 */
	public void setLibraryId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID</code>.
	 */
	public Long getLibraryId() {
		// The cast assumes slot 0 holds a Long; an unset slot gives null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID</code>.
	 */
	public void setContentId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID</code>.
	 */
	public Long getContentId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER</code>.
	 */
	public void setContentOrder(Integer value) {
		set(2, value);
	}

	/**
	 * Getter for <code>REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER</code>.
	 */
	public Integer getContentOrder() {
		// CONTENT_ORDER is a boxed Integer, so null comes back when unset and unboxing it to int
		// without a check throws NullPointerException.
		return (Integer) get(2);
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		// Returns the three column descriptors in slot order, matching field1() to field3().
		return (Row3) super.fieldsRow();
	}

	@Override
	public Row3<Long, Long, Integer> valuesRow() {
		// Returns the current library id, content id and order as one row value.
		return (Row3) super.valuesRow();
	}

	public Field<Long> field1() {
		return RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID;
	}

	public Field<Long> field2() {
		return RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID;
	}

	public Field<Integer> field3() {
		// Only this field is Integer; the two before it are Long.
		return RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER;
	}

	@Override
	public Long component1() {
		return getLibraryId();
	}

	@Override
	public Long component2() {
		return getContentId();
	}

	@Override
	public Integer component3() {
		return getContentOrder();
	}

	// valueN and componentN delegate to the same getters, so they always agree.
	@Override
	public Long value1() {
		return getLibraryId();
	}

	@Override
	public Long value2() {
		return getContentId();
	}

	@Override
	public Integer value3() {
		return getContentOrder();
	}

	@Override
	public RequirementLibraryContentRecord value1(Long value) {
		// Positional setters return this so assignments chain.
		setLibraryId(value);
		return this;
	}

	@Override
	public RequirementLibraryContentRecord value2(Long value) {
		setContentId(value);
		return this;
	}

	@Override
	public RequirementLibraryContentRecord value3(Integer value) {
		setContentOrder(value);
		return this;
	}

	@Override
	public RequirementLibraryContentRecord values(Long value1, Long value2, Integer value3) {
		// Sets the three slots in order; e.g. values(1L, 42L, 0) stores content 42 at order 0 in
		// library 1.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached RequirementLibraryContentRecord
	 */
	public RequirementLibraryContentRecord() {
		// With no primary key, a record built here is meant for insert once attached.
		super(RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT);
	}

	/**
	 * Create a detached, initialised RequirementLibraryContentRecord
	 */
	public RequirementLibraryContentRecord(Long libraryId, Long contentId, Integer contentOrder) {
		// Each argument is written and marked changed, so an insert includes all three columns.
		super(RequirementLibraryContent.REQUIREMENT_LIBRARY_CONTENT);

		set(0, libraryId);
		set(1, contentId);
		set(2, contentOrder);
	}
}
