/*
 * Describes the KEYWORD_TEST_STEP table to jOOQ: six typed columns, its primary key, one index and
 * two foreign keys, so queries can use the table with compile-time column types. A shared instance
 * stands for the unaliased table, while as() and rename() build new instances that differ only in
 * name and aliasing. testStep() and actionWord() build join paths from this table through its
 * foreign keys and cache them per instance. The mapping() methods turn each fetched six-column row
 * into a caller-chosen type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row6;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.KeywordTestStepRecord;

public class KeywordTestStep extends TableImpl<KeywordTestStepRecord>
{

	private static final long serialVersionUID = 1L;

	/**
	 * Shared unaliased instance; the alias constructors pass it as the aliased table, while the
	 * no-arg constructor used to build it passes null.
	 */
	public static final KeywordTestStep KEYWORD_TEST_STEP = new KeywordTestStep();

	public Class<KeywordTestStepRecord> getRecordType()
	{
		return KeywordTestStepRecord.class;
	}

	/**
	 * Declaration order fixes column order: fieldsRow() and the mapping() functions receive values
	 * in exactly this order, so reordering or adding fields must be mirrored in their generic
	 * signatures.
	 */
	public final TableField<KeywordTestStepRecord, Long> TEST_STEP_ID = createField(
			DSL.name("TEST_STEP_ID"), SQLDataType.BIGINT.nullable(false), this,
			"Shared key with TEST_STEP table");

	public final TableField<KeywordTestStepRecord, Long> ACTION_WORD_ID = createField(
			DSL.name("ACTION_WORD_ID"), SQLDataType.BIGINT.nullable(false), this,
			"The action word which this test step uses");

	public final TableField<KeywordTestStepRecord, String> KEYWORD = createField(DSL.name("KEYWORD"),
			SQLDataType.VARCHAR(20).nullable(false), this, "A keyword test step keyword");

	/**
	 * DATATABLE, DOCSTRING and COMMENT omit nullable(false), so mapping functions must accept null
	 * for these three values.
	 */
	public final TableField<KeywordTestStepRecord, String> DATATABLE = createField(
			DSL.name("DATATABLE"), SQLDataType.CLOB, this, "A keyword test step datatable");

	public final TableField<KeywordTestStepRecord, String> DOCSTRING = createField(
			DSL.name("DOCSTRING"), SQLDataType.CLOB, this, "A keyword test step docstring");

	public final TableField<KeywordTestStepRecord, String> COMMENT = createField(DSL.name("COMMENT"),
			SQLDataType.CLOB, this, "A keyword test step comment");

	private KeywordTestStep(Name alias, Table<KeywordTestStepRecord> aliased)
	{
		this(alias, aliased, null);
	}

	/**
	 * Every name-based constructor ends here; a null aliased table means a base table, and a
	 * non-null one makes this an alias of it, which getSchema() checks.
	 */
	private KeywordTestStep(Name alias, Table<KeywordTestStepRecord> aliased, Field<?>[] parameters)
	{
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	public KeywordTestStep(String alias)
	{
		this(DSL.name(alias), KEYWORD_TEST_STEP);
	}

	public KeywordTestStep(Name alias)
	{
		this(alias, KEYWORD_TEST_STEP);
	}

	public KeywordTestStep()
	{
		this(DSL.name("KEYWORD_TEST_STEP"), null);
	}

	/**
	 * Path constructor, used when another table navigates to this one through key; the result is
	 * tied to the shared instance.
	 */
	public <O extends org.jooq.Record> KeywordTestStep(Table<O> child,
			ForeignKey<O, KeywordTestStepRecord> key)
	{
		super(child, key, KEYWORD_TEST_STEP);
	}

	public Schema getSchema()
	{
		// An alias is referenced only by its own name, so it reports no schema. For example,
		// KEYWORD_TEST_STEP.as("k").getSchema() returns null, while the base table and renamed
		// copies return PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes()
	{
		return Arrays.<Index> asList(Indexes.IDX_FK_KEYWORD_TEST_STEP_ACTION_WORD);
	}

	@Override
	public UniqueKey<KeywordTestStepRecord> getPrimaryKey()
	{
		return Keys.PK_KEYWORD_TEST_STEP;
	}

	@Override
	public List<ForeignKey<KeywordTestStepRecord, ?>> getReferences()
	{
		return Arrays.<ForeignKey<KeywordTestStepRecord, ?>> asList(
				Keys.FK_KEYWORD_TEST_STEP_TEST_STEP, Keys.FK_KEYWORD_TEST_STEP_ACTION_WORD_ID);
	}

	/**
	 * Transient caches of the join paths; after deserialization they are null and are rebuilt on
	 * the next call, and each alias keeps its own.
	 */
	private transient TestStep		_testStep;
	private transient ActionWord	_actionWord;

	/**
	 * Builds the path on the first call and returns that same object afterwards, so repeated
	 * navigation from one table instance refers to one joined table.
	 */
	public TestStep testStep()
	{
		if (_testStep == null)
			_testStep = new TestStep(this, Keys.FK_KEYWORD_TEST_STEP_TEST_STEP);

		return _testStep;
	}

	public ActionWord actionWord()
	{
		if (_actionWord == null)
			_actionWord = new ActionWord(this, Keys.FK_KEYWORD_TEST_STEP_ACTION_WORD_ID);

		return _actionWord;
	}

	@Override
	public KeywordTestStep as(String alias)
	{
		return new KeywordTestStep(DSL.name(alias), this);
	}

	@Override
	public KeywordTestStep as(Name alias)
	{
		return new KeywordTestStep(alias, this);
	}

	@Override
	public KeywordTestStep as(Table<?> alias)
	{
		return new KeywordTestStep(alias.getQualifiedName(), this);
	}

	/**
	 * Unlike as(), rename passes null as the aliased table, giving a base table under the new name
	 * that still reports the PUBLIC schema.
	 */
	@Override
	public KeywordTestStep rename(String name)
	{
		return new KeywordTestStep(DSL.name(name), null);
	}

	@Override
	public KeywordTestStep rename(Name name)
	{
		return new KeywordTestStep(name, null);
	}

	@Override
	public KeywordTestStep rename(Table<?> name)
	{
		return new KeywordTestStep(name.getQualifiedName(), null);
	}

	@Override
	public Row6<Long, Long, String, String, String, String> fieldsRow()
	{
		// The raw cast holds only while the table keeps exactly the six fields declared above, in
		// that order.
		return (Row6) super.fieldsRow();
	}

	public <U> SelectField<U> mapping(
			Function6<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? extends U> from)
	{
		// Records.mapping spreads the six row values into the parameters of from in field order,
		// and convertFrom applies it to each fetched record. For example, mapping((id, aw, kw, dt,
		// ds, c) -> kw) yields one keyword string per row.
		return convertFrom(Records.mapping(from));
	}

	public <U> SelectField<U> mapping(
			Class<U> toType,
			Function6<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? extends U> from)
	{
		return convertFrom(toType, Records.mapping(from));
	}
}
