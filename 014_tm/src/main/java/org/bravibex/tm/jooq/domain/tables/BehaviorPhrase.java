/*
 * jOOQ table definition for BEHAVIOR_PHRASE in the PUBLIC schema, with a BIGINT identity column
 * BEHAVIOR_PHRASE_ID and a required VARCHAR(255) PHRASE column. The static BEHAVIOR_PHRASE
 * instance is the unaliased table. as() builds aliased copies that point back to the table they
 * were made from, while rename() builds a new unaliased table under another name. jOOQ uses the
 * key, identity and index metadata from Keys and Indexes when storing and refreshing
 * BehaviorPhraseRecord rows.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.BehaviorPhraseRecord;

public class BehaviorPhrase extends TableImpl<BehaviorPhraseRecord> {

	private static final long serialVersionUID = -785717160;

	public static final BehaviorPhrase BEHAVIOR_PHRASE = new BehaviorPhrase();

	@Override
	public Class<BehaviorPhraseRecord> getRecordType() {
		return BehaviorPhraseRecord.class;
	}

	/**
	 * identity(true) marks the value as assigned by the database, so an insert may leave it unset
	 * and get the new id back through getIdentity.
	 */
	public final TableField<BehaviorPhraseRecord, Long> BEHAVIOR_PHRASE_ID = createField("BEHAVIOR_PHRASE_ID", SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * Type metadata: non-null, up to 255 characters.
	 */
	public final TableField<BehaviorPhraseRecord, String> PHRASE = createField("PHRASE", SQLDataType.VARCHAR(255).nullable(false), this, "");

	public BehaviorPhrase() {
		// A null aliased table makes this the base table rather than an alias of one.
		this(DSL.name("BEHAVIOR_PHRASE"), null);
	}

	public BehaviorPhrase(String alias) {
		// Alias constructors point at BEHAVIOR_PHRASE, so the SQL renders the real table name
		// followed by the alias.
		this(DSL.name(alias), BEHAVIOR_PHRASE);
	}

	public BehaviorPhrase(Name alias) {
		this(alias, BEHAVIOR_PHRASE);
	}

	private BehaviorPhrase(Name alias, Table<BehaviorPhraseRecord> aliased) {
		this(alias, aliased, null);
	}

	private BehaviorPhrase(Name alias, Table<BehaviorPhraseRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, "");
	}

	@Override
	public Schema getSchema() {
		return Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.CONSTRAINT_INDEX_F7, Indexes.PRIMARY_KEY_F);
	}

	@Override
	public Identity<BehaviorPhraseRecord, Long> getIdentity() {
		return Keys.IDENTITY_BEHAVIOR_PHRASE;
	}

	@Override
	public UniqueKey<BehaviorPhraseRecord> getPrimaryKey() {
		return Keys.CONSTRAINT_F7;
	}

	@Override
	public List<UniqueKey<BehaviorPhraseRecord>> getKeys() {
		// Two unique keys: CONSTRAINT_F7, which getPrimaryKey also returns, and CONSTRAINT_F76.
		return Arrays.<UniqueKey<BehaviorPhraseRecord>>asList(Keys.CONSTRAINT_F7, Keys.CONSTRAINT_F76);
	}

	@Override
	public BehaviorPhrase as(String alias) {
		return new BehaviorPhrase(DSL.name(alias), this);
	}

	@Override
	public BehaviorPhrase as(Name alias) {
		return new BehaviorPhrase(alias, this);
	}

	@Override
	public BehaviorPhrase rename(String name) {
		// rename passes null for aliased, so the result is a table with that name, not an alias of
		// this one.
		return new BehaviorPhrase(DSL.name(name), null);
	}

	@Override
	public BehaviorPhrase rename(Name name) {
		return new BehaviorPhrase(name, null);
	}

}
