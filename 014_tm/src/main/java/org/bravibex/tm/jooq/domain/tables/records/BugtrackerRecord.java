/*
 * Holds one row of the BUGTRACKER table as a typed jOOQ record with three slots: a Long id at
 * index 0, a String kind at index 1 and a Boolean iframe flag at index 2. Each getter and setter
 * reads or writes its slot by that index. The Record3 accessors (fieldN, componentN, valueN)
 * forward either to those methods or to the matching column constants of Bugtracker.BUGTRACKER, so
 * the index order, the column order and the type parameters must stay aligned.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record3;
import org.jooq.Row3;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.Bugtracker;

public class BugtrackerRecord extends UpdatableRecordImpl<org.bravibex.tm.jooq.domain.tables.records.BugtrackerRecord>
		implements Record3<Long, String, Boolean> {

	/**
	 * Fixed serialization version; changing it stops earlier serialized instances of this record
	 * from deserializing.
	 */
	private static final long serialVersionUID = 814262730;

	/**
	 * Setter for <code>BUGTRACKER.BUGTRACKER_ID</code>.
	 */
	public void setBugtrackerId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>BUGTRACKER.BUGTRACKER_ID</code>.
	 */
	public Long getBugtrackerId() {
		// The cast expects slot 0 to hold a Long, and a slot that was never set yields null.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>BUGTRACKER.KIND</code>.
	 */
	public void setKind(String value) {
		set(1, value);
	}

	/**
	 * Getter for <code>BUGTRACKER.KIND</code>.
	 */
	public String getKind() {
		return (String) get(1);
	}

	/**
	 * Setter for <code>BUGTRACKER.IFRAME_FRIENDLY</code>.
	 */
	public void setIframeFriendly(Boolean value) {
		set(2, value);
	}

	/**
	 * Getter for <code>BUGTRACKER.IFRAME_FRIENDLY</code>.
	 */
	public Boolean getIframeFriendly() {
		return (Boolean) get(2);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The narrowing to Record1 holds only while the table's primary key is a single column;
		// the raw cast does not check the Long type argument.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record3 type implementation
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, String, Boolean> fieldsRow() {
		return (Row3) super.fieldsRow();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row3<Long, String, Boolean> valuesRow() {
		return (Row3) super.valuesRow();
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Long> field1() {
		// Each fieldN must name the column kept at index N-1, so field1 pairs with set(0, ...) and
		// get(0).
		return Bugtracker.BUGTRACKER.BUGTRACKER_ID;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<String> field2() {
		return Bugtracker.BUGTRACKER.KIND;
	}

	/**
	 * {@inheritDoc}
	 */
	public Field<Boolean> field3() {
		return Bugtracker.BUGTRACKER.IFRAME_FRIENDLY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long component1() {
		return getBugtrackerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String component2() {
		return getKind();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean component3() {
		return getIframeFriendly();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long value1() {
		return getBugtrackerId();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String value2() {
		return getKind();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Boolean value3() {
		return getIframeFriendly();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BugtrackerRecord value1(Long value) {
		// Example: value1(7L) calls setBugtrackerId, which stores 7 at index 0, and then returns
		// this so calls can be chained.
		setBugtrackerId(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BugtrackerRecord value2(String value) {
		setKind(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BugtrackerRecord value3(Boolean value) {
		setIframeFriendly(value);
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BugtrackerRecord values(Long value1, String value2, Boolean value3) {
		// Writes the slots in order 0, 1, 2 through the typed setters, and a null argument still
		// overwrites its slot.
		value1(value1);
		value2(value2);
		value3(value3);
		return this;
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached BugtrackerRecord
	 */
	public BugtrackerRecord() {
		super(org.bravibex.tm.jooq.domain.tables.Bugtracker.BUGTRACKER);
	}

	/**
	 * Create a detached, initialised BugtrackerRecord
	 */
	public BugtrackerRecord(Long bugtrackerId, String kind, Boolean iframeFriendly) {
		// Each set call marks its slot as changed, so a store on this record once it is attached
		// includes all three columns.
		super(org.bravibex.tm.jooq.domain.tables.Bugtracker.BUGTRACKER);

		set(0, bugtrackerId);
		set(1, kind);
		set(2, iframeFriendly);
	}
}
