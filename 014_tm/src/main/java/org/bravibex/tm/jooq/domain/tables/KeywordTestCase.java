/*
 * Describes the KEYWORD_TEST_CASE table of the PUBLIC schema to jOOQ. It has one non-null TCLN_ID
 * column, a primary key and one foreign key through which testCase() reaches TEST_CASE.
 * KEYWORD_TEST_CASE is the base table that aliases from as() refer back to. rename() builds
 * unaliased tables under a new name, and the join path is created lazily and cached.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Name;
import org.jooq.Row1;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.KeywordTestCaseRecord;

public class KeywordTestCase extends TableImpl<KeywordTestCaseRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Base instance referenced by the alias and join-path constructors; built with no aliased
	 * table.
	 */
	public static final KeywordTestCase KEYWORD_TEST_CASE = new KeywordTestCase();

	@Override
	public Class<KeywordTestCaseRecord> getRecordType() {
		return KeywordTestCaseRecord.class;
	}

	/**
	 * The sole column, which is why the row type is Row1 of Long.
	 */
	public final TableField<KeywordTestCaseRecord,Long> TCLN_ID = createField(DSL.name("TCLN_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	private KeywordTestCase(Name alias, Table<KeywordTestCaseRecord> aliased) {
		this(alias, aliased, null);
	}

	private KeywordTestCase(Name alias, Table<KeywordTestCaseRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), org.jooq.TableOptions.table());
	}

	public KeywordTestCase(String alias) {
		this(DSL.name(alias), KEYWORD_TEST_CASE);
	}

	public KeywordTestCase(Name alias) {
		this(alias, KEYWORD_TEST_CASE);
	}

	public KeywordTestCase() {
		this(DSL.name("KEYWORD_TEST_CASE"), null);
	}

	/**
	 * Join-path constructor: this table as reached from child along key, standing for
	 * KEYWORD_TEST_CASE.
	 */
	public <O extends org.jooq.Record> KeywordTestCase(Table<O> child, ForeignKey<O, KeywordTestCaseRecord> key) {
		super(child, key, KEYWORD_TEST_CASE);
	}

	@Override
	public Schema getSchema() {
		// Only the unaliased table reports PUBLIC as its schema, so an alias is named by its alias
		// alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<KeywordTestCaseRecord> getPrimaryKey() {
		return Keys.PK_KEYWORD_TEST_CASE;
	}

	@Override
	public List<ForeignKey<KeywordTestCaseRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<KeywordTestCaseRecord, ?>>asList(Keys.FK_KEYWORD_TC_TC);
	}

	private transient TestCase _testCase;

	/**
	 * Get the implicit join path to the <code>public.TEST_CASE</code> table.
	 */
	public TestCase testCase() {
		// Built on the first call and cached. Being transient, the field is null after
		// deserialization and gets rebuilt here.
		if (_testCase == null)
			_testCase = new TestCase(this, Keys.FK_KEYWORD_TC_TC);

		return _testCase;
	}

	@Override
	public KeywordTestCase as(String alias) {
		return new KeywordTestCase(DSL.name(alias), this);
	}

	@Override
	public KeywordTestCase as(Name alias) {
		return new KeywordTestCase(alias, this);
	}

	@Override
	public KeywordTestCase as(Table<?> alias) {
		// Uses just the qualified name of the given table as the alias.
		return new KeywordTestCase(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public KeywordTestCase rename(String name) {
		// With null as the aliased table, the result is an independent table under the new name.
		return new KeywordTestCase(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public KeywordTestCase rename(Name name) {
		return new KeywordTestCase(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public KeywordTestCase rename(Table<?> name) {
		return new KeywordTestCase(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row1 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row1<Long> fieldsRow() {
		// This cast relies on the single declared Long field.
		return (Row1) super.fieldsRow();
	}

	/**
	 * Convert and map this Row into another type
	 */
	public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
		// The record's one value is passed to from, so a row with TCLN_ID 5 yields from.apply(5L).
		return convertFrom(org.jooq.Records.mapping(from));
	}

	/**
	 * Convert and map this Row into another type
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
		return convertFrom(toType, org.jooq.Records.mapping(from));
	}
}
