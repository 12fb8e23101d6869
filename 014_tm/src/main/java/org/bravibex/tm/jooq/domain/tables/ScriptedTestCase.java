/*
 * Maps the SCRIPTED_TEST_CASE table of the PUBLIC schema for jOOQ: a nullable CLOB column SCRIPT,
 * read as a Java String, and a required TCLN_ID that references TEST_CASE. The shared
 * SCRIPTED_TEST_CASE instance is the usual entry point, while as(), rename() and the foreign-key
 * constructor produce copies, each with its own column objects. testCase() turns the foreign key
 * from getReferences() into a cached implicit-join path. The declaration order SCRIPT, TCLN_ID
 * fixes the Row2<String, Long> type and the argument order of mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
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
import org.bravibex.tm.jooq.domain.tables.records.ScriptedTestCaseRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ScriptedTestCase extends TableImpl<ScriptedTestCaseRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>SCRIPTED_TEST_CASE</code>
	 */
	public static final ScriptedTestCase SCRIPTED_TEST_CASE = new ScriptedTestCase();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ScriptedTestCaseRecord> getRecordType() {
		// jOOQ builds ScriptedTestCaseRecord instances for fetched rows through this class.
		return ScriptedTestCaseRecord.class;
	}

	/**
	 * The column <code>SCRIPTED_TEST_CASE.SCRIPT</code>. the test case script
	 */
	public final TableField<ScriptedTestCaseRecord, String> SCRIPT = createField(DSL.name("SCRIPT"), SQLDataType.CLOB, this, "the test case script");

	/**
	 * The column <code>SCRIPTED_TEST_CASE.TCLN_ID</code>. foreign key to
	 * TEST_CASE
	 */
	public final TableField<ScriptedTestCaseRecord, Long> TCLN_ID = createField(DSL.name("TCLN_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to TEST_CASE");

	// aliased is the table that alias stands for; null means alias names a real table.
	private ScriptedTestCase(Name alias, Table<ScriptedTestCaseRecord> aliased) {
		this(alias, aliased, null);
	}

	private ScriptedTestCase(Name alias, Table<ScriptedTestCaseRecord> aliased, Field<?>[] parameters) {
		// getSchema() supplies the schema, so none is passed here, and neither parameters nor a
		// comment are given.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>SCRIPTED_TEST_CASE</code> table reference
	 */
	public ScriptedTestCase(String alias) {
		// Aliases created by name always target the shared SCRIPTED_TEST_CASE instance.
		this(DSL.name(alias), SCRIPTED_TEST_CASE);
	}

	/**
	 * Create an aliased <code>SCRIPTED_TEST_CASE</code> table reference
	 */
	public ScriptedTestCase(Name alias) {
		this(alias, SCRIPTED_TEST_CASE);
	}

	/**
	 * Create a <code>SCRIPTED_TEST_CASE</code> table reference
	 */
	public ScriptedTestCase() {
		// The static instance is built through this constructor, with the real table name and no
		// aliased table.
		this(DSL.name("SCRIPTED_TEST_CASE"), null);
	}

	public <O extends org.jooq.Record> ScriptedTestCase(Table<O> child, ForeignKey<O, ScriptedTestCaseRecord> key) {
		// Used when an implicit join from child follows key into this table.
		super(child, key, SCRIPTED_TEST_CASE);
	}

	@Override
	public Schema getSchema() {
		// Only the unaliased table is qualified with PUBLIC; an alias stands alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// The one index is exposed as metadata and does not affect generated queries.
		return Arrays.asList(Indexes.SCRIPTED_TC_EXTENDER_TEST_CASE_ID_IDX);
	}

	@Override
	public UniqueKey<ScriptedTestCaseRecord> getPrimaryKey() {
		// The primary key is the Keys constant CONSTRAINT_3; which columns it covers is set there.
		return Keys.CONSTRAINT_3;
	}

	@Override
	public List<ForeignKey<ScriptedTestCaseRecord, ?>> getReferences() {
		// testCase() builds its join path from this same foreign key.
		return Arrays.asList(Keys.FK_SCRIPTED_EXTENDER_TEST_CASE);
	}

	// Transient, so it is rebuilt lazily after deserialization.
	private transient TestCase _testCase;

	/**
	 * Get the implicit join path to the <code>PUBLIC.TEST_CASE</code> table.
	 */
	public TestCase testCase() {
		// The join path is created once per instance or alias, on the first call.
		if (_testCase == null)
			_testCase = new TestCase(this, Keys.FK_SCRIPTED_EXTENDER_TEST_CASE);

		return _testCase;
	}

	@Override
	public ScriptedTestCase as(String alias) {
		// The alias wraps this instance rather than SCRIPTED_TEST_CASE.
		return new ScriptedTestCase(DSL.name(alias), this);
	}

	@Override
	public ScriptedTestCase as(Name alias) {
		return new ScriptedTestCase(alias, this);
	}

	@Override
	public ScriptedTestCase as(Table<?> alias) {
		// Only the given table's qualified name is used.
		return new ScriptedTestCase(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScriptedTestCase rename(String name) {
		// The null aliased table yields an independent plain table named name.
		return new ScriptedTestCase(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScriptedTestCase rename(Name name) {
		return new ScriptedTestCase(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScriptedTestCase rename(Table<?> name) {
		return new ScriptedTestCase(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<String, Long> fieldsRow() {
		// The cast is valid because SCRIPT, a CLOB read as String, is declared before TCLN_ID,
		// which is a Long.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super String, ? super Long, ? extends U> from) {
		// Arguments arrive as (script, tclnId). For example, mapping((s, id) -> id) applied to a
		// row ("text", 5) gives 5; SCRIPT is nullable, so s can be null.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super String, ? super Long, ? extends U> from) {
		// This variant also passes the result class U to jOOQ.
		return convertFrom(toType, Records.mapping(from));
	}
}
