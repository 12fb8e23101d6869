/*
 * Describes the ITERATION_TEST_SUITE table of the PUBLIC schema to jOOQ as typed columns, keys and
 * join paths. Each row pairs an iteration id with a test suite id and an integer order, and all
 * three are non-null. The shared ITERATION_TEST_SUITE instance is the base table. as() derives
 * aliases that point back at it, rename() derives unaliased tables under another name, and
 * iteration() and testSuite() build join paths along the two foreign keys on first use.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Row3;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.IterationTestSuiteRecord;

public class IterationTestSuite extends TableImpl<IterationTestSuiteRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * Base instance that the alias constructors and the join-path constructor refer to. It is
	 * built with no aliased table, so aliased() is false for it.
	 */
	public static final IterationTestSuite ITERATION_TEST_SUITE = new IterationTestSuite();

	@Override
	public Class<IterationTestSuiteRecord> getRecordType() {
		return IterationTestSuiteRecord.class;
	}

	/**
	 * Columns are registered in declaration order, which fixes the Row3 order used by fieldsRow()
	 * and mapping(): iteration id, suite id, then order.
	 */
	public final TableField<IterationTestSuiteRecord,Long> ITERATION_ID = createField(DSL.name("ITERATION_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	public final TableField<IterationTestSuiteRecord,Long> TEST_SUITE_ID = createField(DSL.name("TEST_SUITE_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	public final TableField<IterationTestSuiteRecord,Integer> ITERATION_TEST_SUITE_ORDER = createField(DSL.name("ITERATION_TEST_SUITE_ORDER"), org.jooq.impl.SQLDataType.INTEGER.nullable(false), this, "");

	private IterationTestSuite(Name alias, Table<IterationTestSuiteRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * All the alias and rename paths end here. A non-null aliased table makes the result an alias
	 * of that table.
	 */
	private IterationTestSuite(Name alias, Table<IterationTestSuiteRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), org.jooq.TableOptions.table());
	}

	public IterationTestSuite(String alias) {
		this(DSL.name(alias), ITERATION_TEST_SUITE);
	}

	public IterationTestSuite(Name alias) {
		this(alias, ITERATION_TEST_SUITE);
	}

	public IterationTestSuite() {
		this(DSL.name("ITERATION_TEST_SUITE"), null);
	}

	/**
	 * Join-path constructor: the table as reached from child through key, standing for
	 * ITERATION_TEST_SUITE.
	 */
	public <O extends org.jooq.Record> IterationTestSuite(Table<O> child, ForeignKey<O, IterationTestSuiteRecord> key) {
		super(child, key, ITERATION_TEST_SUITE);
	}

	@Override
	public Schema getSchema() {
		// An alias reports no schema, so it is named by its alias alone; the base table belongs to
		// PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.DX_ITERATION_TEST_SUITE_ITERATION);
	}

	@Override
	public List<UniqueKey<IterationTestSuiteRecord>> getUniqueKeys() {
		// This is the only unique key listed, and no primary key is declared here.
		return Arrays.<UniqueKey<IterationTestSuiteRecord>>asList(Keys.UC_ITERATION_ITERATION_TEST_SUITE_ORDER);
	}

	@Override
	public List<ForeignKey<IterationTestSuiteRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<IterationTestSuiteRecord, ?>>asList(Keys.FK_ITERATION_TEST_SUITE_ITERATION, Keys.FK_ITERATION_TEST_SUITE_SUITE);
	}

	private transient Iteration _iteration;
	private transient TestSuite _testSuite;

	/**
	 * Get the implicit join path to the <code>public.ITERATION</code> table.
	 */
	public Iteration iteration() {
		// The path is built on first use and cached. The field is transient, so after
		// deserialization it is null again and is rebuilt here.
		if (_iteration == null)
			_iteration = new Iteration(this, Keys.FK_ITERATION_TEST_SUITE_ITERATION);

		return _iteration;
	}

	/**
	 * Get the implicit join path to the <code>public.TEST_SUITE</code> table.
	 */
	public TestSuite testSuite() {
		if (_testSuite == null)
			_testSuite = new TestSuite(this, Keys.FK_ITERATION_TEST_SUITE_SUITE);

		return _testSuite;
	}

	@Override
	public IterationTestSuite as(String alias) {
		// Passing this as the aliased table lets the alias map its columns back to this table.
		return new IterationTestSuite(DSL.name(alias), this);
	}

	@Override
	public IterationTestSuite as(Name alias) {
		return new IterationTestSuite(alias, this);
	}

	@Override
	public IterationTestSuite as(Table<?> alias) {
		return new IterationTestSuite(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public IterationTestSuite rename(String name) {
		// Passing null gives a fresh table under the new name with the same columns, not an alias.
		return new IterationTestSuite(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public IterationTestSuite rename(Name name) {
		return new IterationTestSuite(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public IterationTestSuite rename(Table<?> name) {
		return new IterationTestSuite(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, Integer> fieldsRow() {
		// This unchecked cast holds because exactly three fields are declared, typed Long, Long
		// and Integer in that order.
		return (Row3) super.fieldsRow();
	}

	/**
	 * Convert and map this Row into another type
	 */
	public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
		// Each record's three values are fed to from in column order, so a row (7, 12, 0) becomes
		// from.apply(7L, 12L, 0).
		return convertFrom(org.jooq.Records.mapping(from));
	}

	/**
	 * Convert and map this Row into another type
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Integer, ? extends U> from) {
		return convertFrom(toType, org.jooq.Records.mapping(from));
	}
}
