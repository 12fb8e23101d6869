/*
 * A jOOQ record holding one row of the SAVED_SEARCH table, with six typed getters and setters that
 * each reach one column by a fixed index from 0 to 5. key() exposes the primary key as a one-field
 * record. Both constructors create a detached record, and the six-argument one fills every column
 * through the setters.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Record1;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.SavedSearch;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SavedSearchRecord extends UpdatableRecordImpl<SavedSearchRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Setter for <code>SAVED_SEARCH.SAVED_SEARCH_ID</code>.
	 */
	public void setSavedSearchId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>SAVED_SEARCH.SAVED_SEARCH_ID</code>.
	 */
	public Long getSavedSearchId() {
		// The index must match the column's position in the table's field list, or the getter
		// reads another column or fails on the cast.
		return (Long) get(0);
	}

	/**
	 * Setter for <code>SAVED_SEARCH.PARTY_ID</code>.
	 */
	public void setPartyId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>SAVED_SEARCH.PARTY_ID</code>.
	 */
	public Long getPartyId() {
		return (Long) get(1);
	}

	/**
	 * Setter for <code>SAVED_SEARCH.WORKSPACE</code>.
	 */
	public void setWorkspace(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>SAVED_SEARCH.WORKSPACE</code>.
	 */
	public String getWorkspace() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>SAVED_SEARCH.LABEL</code>.
	 */
	public void setLabel(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>SAVED_SEARCH.LABEL</code>.
	 */
	public String getLabel() {
		return (String) get(3);
	}

	/**
	 * Setter for <code>SAVED_SEARCH.POSITION</code>.
	 */
	public void setPosition(Integer value) {
		set(4, value);
	}

	/**
	 * Getter for <code>SAVED_SEARCH.POSITION</code>.
	 */
	public Integer getPosition() {
		return (Integer) get(4);
	}

	/**
	 * Setter for <code>SAVED_SEARCH.PAYLOAD</code>.
	 */
	public void setPayload(String value) {
		set(5, value);
	}

	/**
	 * Getter for <code>SAVED_SEARCH.PAYLOAD</code>.
	 */
	public String getPayload() {
		return (String) get(5);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Record1<Long> key() {
		// The unchecked cast holds only while the table's primary key is a single Long field.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Create a detached SavedSearchRecord
	 */
	public SavedSearchRecord() {
		// Binds the record to the SAVED_SEARCH table definition, which supplies the field order
		// that the indexes depend on.
		super(SavedSearch.SAVED_SEARCH);
	}

	/**
	 * Create a detached, initialised SavedSearchRecord
	 */
	public SavedSearchRecord(Long savedSearchId, Long partyId, String workspace, String label, Integer position, String payload) {
		super(SavedSearch.SAVED_SEARCH);

		// Each setter call marks its field as changed.
		setSavedSearchId(savedSearchId);
		setPartyId(partyId);
		setWorkspace(workspace);
		setLabel(label);
		setPosition(position);
		setPayload(payload);
		// Adjusts the changed flags just set by the setters, based on which of the given values
		// are null.
		resetChangedOnNotNull();
	}
}
