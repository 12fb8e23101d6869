/*
 * Represents one PARTY_PREFERENCE row as a jOOQ updatable record with four positional values:
 * PREFERENCE_ID at index 0, PARTY_ID at 1, PREFERENCE_KEY at 2 and PREFERENCE_VALUE at 3. Typed
 * getters and setters wrap get and set on those indexes, and the Record4 accessors delegate to
 * them. As a result, reading through value3 and through getPreferenceKey touches the same slot.
 * Key and value are both plain Strings, and the record does no parsing or conversion.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.PartyPreference;

/**
 * The first two type arguments are both Long, so PREFERENCE_ID and PARTY_ID share a type. Swapping
 * their indexes would still compile but would silently put each id in the other column.
 */
public class PartyPreferenceRecord extends UpdatableRecordImpl<PartyPreferenceRecord> implements Record4<Long, Long, String, String> {

	private static final long serialVersionUID = 1;

	/**
	 * Setter for <code>PARTY_PREFERENCE.PREFERENCE_ID</code>.
	 */
	public void setPreferenceId(Long value) {
		set(0, value);
	}

	/**
	 * Getter for <code>PARTY_PREFERENCE.PREFERENCE_ID</code>.
	 */
	public Long getPreferenceId() {
		return (Long) get(0);
	}

	/**
	 * Setter for <code>PARTY_PREFERENCE.PARTY_ID</code>.
	 */
	public void setPartyId(Long value) {
		set(1, value);
	}

	/**
	 * Getter for <code>PARTY_PREFERENCE.PARTY_ID</code>.
	 */
	public Long getPartyId() {
		// Returns the PARTY_ID slot, or null when it has not been set or loaded.
		return (Long) get(1);
	}

	/**
	 * Setter for <code>PARTY_PREFERENCE.PREFERENCE_KEY</code>.
	 */
	public void setPreferenceKey(String value) {
		set(2, value);
	}

	/**
	 * Getter for <code>PARTY_PREFERENCE.PREFERENCE_KEY</code>.
	 */
	public String getPreferenceKey() {
		return (String) get(2);
	}

	/**
	 * Setter for <code>PARTY_PREFERENCE.PREFERENCE_VALUE</code>.
	 */
	public void setPreferenceValue(String value) {
		set(3, value);
	}

	/**
	 * Getter for <code>PARTY_PREFERENCE.PREFERENCE_VALUE</code>.
	 */
	public String getPreferenceValue() {
		return (String) get(3);
	}

	// -------------------------------------------------------------------------
	// Primary key information
	// -------------------------------------------------------------------------

	@Override
	public Record1<Long> key() {
		// The cast assumes a key of one Long column, matching the Record1<Long> return type that
		// callers rely on.
		return (Record1) super.key();
	}

	// -------------------------------------------------------------------------
	// Record4 type implementation
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, Long, String, String> fieldsRow() {
		return (Row4) super.fieldsRow();
	}

	@Override
	public Row4<Long, Long, String, String> valuesRow() {
		return (Row4) super.valuesRow();
	}

	/**
	 * Returned in index order, so field2 is PARTY_ID because setPartyId writes index 1.
	 */
	public Field<Long> field1() {
		return PartyPreference.PARTY_PREFERENCE.PREFERENCE_ID;
	}

	public Field<Long> field2() {
		return PartyPreference.PARTY_PREFERENCE.PARTY_ID;
	}

	public Field<String> field3() {
		return PartyPreference.PARTY_PREFERENCE.PREFERENCE_KEY;
	}

	public Field<String> field4() {
		return PartyPreference.PARTY_PREFERENCE.PREFERENCE_VALUE;
	}

	@Override
	public Long component1() {
		return getPreferenceId();
	}

	@Override
	public Long component2() {
		return getPartyId();
	}

	@Override
	public String component3() {
		return getPreferenceKey();
	}

	@Override
	public String component4() {
		return getPreferenceValue();
	}

	@Override
	public Long value1() {
		return getPreferenceId();
	}

	@Override
	public Long value2() {
		return getPartyId();
	}

	@Override
	public String value3() {
		return getPreferenceKey();
	}

	@Override
	public String value4() {
		return getPreferenceValue();
	}

	@Override
	public PartyPreferenceRecord value1(Long value) {
		setPreferenceId(value);
		return this;
	}

	@Override
	public PartyPreferenceRecord value2(Long value) {
		// Delegates to setPartyId, so value2(5L) has the same effect as setPartyId(5L); the only
		// difference is that this method returns the record for chaining.
		setPartyId(value);
		return this;
	}

	@Override
	public PartyPreferenceRecord value3(String value) {
		setPreferenceKey(value);
		return this;
	}

	@Override
	public PartyPreferenceRecord value4(String value) {
		setPreferenceValue(value);
		return this;
	}

	@Override
	public PartyPreferenceRecord values(Long value1, Long value2, String value3, String value4) {
		// Each argument goes to the column at the same position, index 0 through 3, in that order.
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
	 * Create a detached PartyPreferenceRecord
	 */
	public PartyPreferenceRecord() {
		// Creates an empty record tied to PARTY_PREFERENCE. All four values start as null, and the
		// record is not attached to any database configuration.
		super(PartyPreference.PARTY_PREFERENCE);
	}

	/**
	 * Create a detached, initialised PartyPreferenceRecord
	 */
	public PartyPreferenceRecord(Long preferenceId, Long partyId, String preferenceKey, String preferenceValue) {
		super(PartyPreference.PARTY_PREFERENCE);

		// Each setter marks its column changed, so a record built here and then stored writes all
		// four columns.
		setPreferenceId(preferenceId);
		setPartyId(partyId);
		setPreferenceKey(preferenceKey);
		setPreferenceValue(preferenceValue);
	}
}
