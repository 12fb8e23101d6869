/*
 * Updatable jOOQ record for one BEHAVIOR_PHRASE row, holding its values by position: slot 0 is
 * BEHAVIOR_PHRASE_ID and slot 1 is PHRASE, in the same order as the columns in the BehaviorPhrase
 * table. The named getters and setters, the Record2 valueN and componentN accessors and values()
 * all read or write those two slots. UpdatableRecordImpl then stores, updates and refreshes the
 * row by the key that key() returns.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record2;
import org.jooq.Row2;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.BehaviorPhrase;

public class BehaviorPhraseRecord extends UpdatableRecordImpl<BehaviorPhraseRecord> implements Record2<Long, String> {

	private static final long serialVersionUID = -2113633446;

	/**
	 * Writes slot 0; jOOQ flags the value as changed, so a later store() includes it.
	 */
	public void setBehaviorPhraseId(Long value) {
		set(0, value);
	}

	public Long getBehaviorPhraseId() {
		return (Long) get(0);
	}

	public void setPhrase(String value) {
		set(1, value);
	}

	public String getPhrase() {
		return (String) get(1);
	}

	@Override
	public Record1<Long> key() {
		// The cast to Record1 relies on the primary key being a single column.
		return (Record1) super.key();
	}

	@Override
	public Row2<Long, String> fieldsRow() {
		return (Row2) super.fieldsRow();
	}

	@Override
	public Row2<Long, String> valuesRow() {
		return (Row2) super.valuesRow();
	}

	@Override
	public Field<Long> field1() {
		// Returns the column of the static unaliased table, even when this record was fetched
		// through an alias.
		return org.bravibex.tm.jooq.domain.tables.BehaviorPhrase.BEHAVIOR_PHRASE.BEHAVIOR_PHRASE_ID;
	}

	@Override
	public Field<String> field2() {
		return org.bravibex.tm.jooq.domain.tables.BehaviorPhrase.BEHAVIOR_PHRASE.PHRASE;
	}

	@Override
	public Long component1() {
		return getBehaviorPhraseId();
	}

	@Override
	public String component2() {
		return getPhrase();
	}

	@Override
	public Long value1() {
		return getBehaviorPhraseId();
	}

	@Override
	public String value2() {
		return getPhrase();
	}

	@Override
	public BehaviorPhraseRecord value1(Long value) {
		setBehaviorPhraseId(value);
		return this;
	}

	@Override
	public BehaviorPhraseRecord value2(String value) {
		setPhrase(value);
		return this;
	}

	@Override
	public BehaviorPhraseRecord values(Long value1, String value2) {
		// Sets slot 0 then slot 1 through the setters, so both values are flagged as changed.
		value1(value1);
		value2(value2);
		return this;
	}

	public BehaviorPhraseRecord() {
		super(BehaviorPhrase.BEHAVIOR_PHRASE);
	}

	/**
	 * A record built this way is detached, so it must be attached to a configuration before
	 * store() or refresh().
	 */
	public BehaviorPhraseRecord(Long behaviorPhraseId, String phrase) {
		super(BehaviorPhrase.BEHAVIOR_PHRASE);

		set(0, behaviorPhraseId);
		set(1, phrase);
	}
}
