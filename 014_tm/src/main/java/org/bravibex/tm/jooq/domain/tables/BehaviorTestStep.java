/*
 * jOOQ table definition for BEHAVIOR_TEST_STEP in the PUBLIC schema. Each row holds a
 * TEST_STEP_ID, a BEHAVIOR_PHRASE_ID and a KEYWORD of up to 20 characters, all non-null. No
 * identity is declared, so neither id column is filled in by the database through jOOQ, and an
 * insert must set both. getReferences exposes two foreign keys that jOOQ can follow from a record
 * to rows in the tables they reference. Aliasing and renaming follow the same pattern as the
 * BEHAVIOR_PHRASE table.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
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
import org.bravibex.tm.jooq.domain.tables.records.BehaviorTestStepRecord;

public class BehaviorTestStep extends TableImpl<BehaviorTestStepRecord> {

	private static final long serialVersionUID = 633461800;

	public static final BehaviorTestStep BEHAVIOR_TEST_STEP = new BehaviorTestStep();

	@Override
	public Class<BehaviorTestStepRecord> getRecordType() {
		return BehaviorTestStepRecord.class;
	}

	/**
	 * No identity(true) here, unlike BEHAVIOR_PHRASE_ID in BEHAVIOR_PHRASE, so the caller must
	 * supply the value.
	 */
	public final TableField<BehaviorTestStepRecord, Long> TEST_STEP_ID = createField("TEST_STEP_ID", SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * Holds the id of a BEHAVIOR_PHRASE row; both tables declare this column as non-null BIGINT.
	 */
	public final TableField<BehaviorTestStepRecord, Long> BEHAVIOR_PHRASE_ID = createField("BEHAVIOR_PHRASE_ID", SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The entity query type maps this property to the Keyword enum; here it is plain text of at
	 * most 20 characters.
	 */
	public final TableField<BehaviorTestStepRecord, String> KEYWORD = createField("KEYWORD", SQLDataType.VARCHAR(20).nullable(false), this, "");

	public BehaviorTestStep() {
		this(DSL.name("BEHAVIOR_TEST_STEP"), null);
	}

	public BehaviorTestStep(String alias) {
		this(DSL.name(alias), BEHAVIOR_TEST_STEP);
	}

	public BehaviorTestStep(Name alias) {
		this(alias, BEHAVIOR_TEST_STEP);
	}

	private BehaviorTestStep(Name alias, Table<BehaviorTestStepRecord> aliased) {
		this(alias, aliased, null);
	}

	private BehaviorTestStep(Name alias, Table<BehaviorTestStepRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, "");
	}

	@Override
	public Schema getSchema() {
		return Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Two indexes: FK_BEHAVIOR_TEST_STEP_BEHAVIOR_PHRASE_ID_INDEX_A and PRIMARY_KEY_AA.
		return Arrays.<Index>asList(Indexes.FK_BEHAVIOR_TEST_STEP_BEHAVIOR_PHRASE_ID_INDEX_A, Indexes.PRIMARY_KEY_AA);
	}

	@Override
	public UniqueKey<BehaviorTestStepRecord> getPrimaryKey() {
		return Keys.PK_BEHAVIOR_STEP;
	}

	@Override
	public List<UniqueKey<BehaviorTestStepRecord>> getKeys() {
		// PK_BEHAVIOR_STEP is the only unique key, and getPrimaryKey returns the same key.
		return Arrays.<UniqueKey<BehaviorTestStepRecord>>asList(Keys.PK_BEHAVIOR_STEP);
	}

	@Override
	public List<ForeignKey<BehaviorTestStepRecord, ?>> getReferences() {
		// Both foreign keys are listed so that jOOQ can navigate from a record to its referenced
		// rows, for example with fetchParent.
		return Arrays.<ForeignKey<BehaviorTestStepRecord, ?>>asList(Keys.FK_BEHAVIOR_STEP_TEST_STEP, Keys.FK_BEHAVIOR_TEST_STEP_BEHAVIOR_PHRASE_ID);
	}

	@Override
	public BehaviorTestStep as(String alias) {
		// The alias keeps this table as its source, so an alias of an alias still renders the
		// underlying table.
		return new BehaviorTestStep(DSL.name(alias), this);
	}

	@Override
	public BehaviorTestStep as(Name alias) {
		return new BehaviorTestStep(alias, this);
	}

	@Override
	public BehaviorTestStep rename(String name) {
		// Builds an unaliased table under the new name; keys and indexes are the same constants as
		// the base table's.
		return new BehaviorTestStep(DSL.name(name), null);
	}

	@Override
	public BehaviorTestStep rename(Name name) {
		return new BehaviorTestStep(name, null);
	}

}
