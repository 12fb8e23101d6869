/*
 * Describes the PUBLIC.EXPLORATORY_TEST_CASE table to jOOQ as a typed table object with three
 * columns, a primary key and one foreign key to TEST_CASE. Queries start from the shared
 * EXPLORATORY_TEST_CASE instance. as() wraps the current table under an alias, rename() makes a
 * new unaliased table under another name, and testCase() returns a cached join path to TEST_CASE.
 * The order of the three column fields fixes the Row3 shape that fieldsRow() and both mapping()
 * overloads depend on.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ExploratoryTestCaseRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExploratoryTestCase extends TableImpl<ExploratoryTestCaseRecord> {

	// TableImpl is serializable, and the cached join path further down is transient, so it is
	// rebuilt on first use after deserialization.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.EXPLORATORY_TEST_CASE</code>
	 */
	public static final ExploratoryTestCase EXPLORATORY_TEST_CASE = new ExploratoryTestCase();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ExploratoryTestCaseRecord> getRecordType() {
		return ExploratoryTestCaseRecord.class;
	}

	/**
	 * The column <code>PUBLIC.EXPLORATORY_TEST_CASE.TCLN_ID</code>. primary key
	 * shared with TEST_CASE
	 */
	public final TableField<ExploratoryTestCaseRecord, Long> TCLN_ID = createField(DSL.name("TCLN_ID"), SQLDataType.BIGINT.nullable(false), this,
			"primary key shared with TEST_CASE");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_TEST_CASE.CHARTER</code>. the charter
	 * for an exploratory test_case
	 */
	public final TableField<ExploratoryTestCaseRecord, String> CHARTER = createField(DSL.name("CHARTER"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this,
			"the charter for an exploratory test_case");

	/**
	 * The column <code>PUBLIC.EXPLORATORY_TEST_CASE.SESSION_DURATION</code>.
	 * the test session planned duration in minutes
	 */
	public final TableField<ExploratoryTestCaseRecord, Integer> SESSION_DURATION = createField(DSL.name("SESSION_DURATION"), SQLDataType.INTEGER.defaultValue(DSL.field("NULL", SQLDataType.INTEGER)), this,
			"the test session planned duration in minutes");

	private ExploratoryTestCase(Name alias, Table<ExploratoryTestCaseRecord> aliased) {
		this(alias, aliased, null);
	}

	// Every constructor except the join-path one ends here. A null aliased means a base table, and
	// a non-null one makes this table an alias of it; the empty comment and TableOptions.table()
	// mark it as an ordinary table.
	private ExploratoryTestCase(Name alias, Table<ExploratoryTestCaseRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_TEST_CASE</code> table
	 * reference
	 */
	public ExploratoryTestCase(String alias) {
		this(DSL.name(alias), EXPLORATORY_TEST_CASE);
	}

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_TEST_CASE</code> table
	 * reference
	 */
	public ExploratoryTestCase(Name alias) {
		this(alias, EXPLORATORY_TEST_CASE);
	}

	/**
	 * Create a <code>PUBLIC.EXPLORATORY_TEST_CASE</code> table reference
	 */
	public ExploratoryTestCase() {
		// Passing null rather than EXPLORATORY_TEST_CASE matters here, because the static
		// reference instance is built through this constructor while that field is still
		// unassigned.
		this(DSL.name("EXPLORATORY_TEST_CASE"), null);
	}

	// Builds a path from a child table over the given foreign key, the same kind of object
	// testCase() asks TestCase for; its columns resolve against EXPLORATORY_TEST_CASE.
	public <O extends org.jooq.Record> ExploratoryTestCase(Table<O> child, ForeignKey<O, ExploratoryTestCaseRecord> key) {
		super(child, key, EXPLORATORY_TEST_CASE);
	}

	@Override
	public Schema getSchema() {
		// An aliased copy reports no schema, so it is named by its alias alone. Only the unaliased
		// table is qualified with PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<ExploratoryTestCaseRecord> getPrimaryKey() {
		return Keys.PK_EXPLORATORY_TEST_CASE;
	}

	@Override
	public List<ForeignKey<ExploratoryTestCaseRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<ExploratoryTestCaseRecord, ?>>asList(Keys.FK_EXPLORATORY_TEST_CASE);
	}

	private transient TestCase _testCase;

	/**
	 * Get the implicit join path to the <code>PUBLIC.TEST_CASE</code> table.
	 */
	public TestCase testCase() {
		// The path is built once per table object and then reused. Each alias made by as() has its
		// own cache, because the field belongs to that instance.
		if (_testCase == null) {
			_testCase = new TestCase(this, Keys.FK_EXPLORATORY_TEST_CASE);
		}

		return _testCase;
	}

	@Override
	public ExploratoryTestCase as(String alias) {
		// This table, not the reference instance, becomes the aliased target.
		return new ExploratoryTestCase(DSL.name(alias), this);
	}

	@Override
	public ExploratoryTestCase as(Name alias) {
		return new ExploratoryTestCase(alias, this);
	}

	@Override
	public ExploratoryTestCase as(Table<?> alias) {
		return new ExploratoryTestCase(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryTestCase rename(String name) {
		// Passing null for aliased gives a base table with the new name in schema PUBLIC, not an
		// alias of this one.
		return new ExploratoryTestCase(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryTestCase rename(Name name) {
		return new ExploratoryTestCase(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratoryTestCase rename(Table<?> name) {
		return new ExploratoryTestCase(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, String, Integer> fieldsRow() {
		// The cast holds only while the table declares exactly TCLN_ID, CHARTER and
		// SESSION_DURATION in that order, matching Long, String and Integer. Adding or reordering
		// a column also changes this type and both mapping signatures.
		return (Row3) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super Integer, ? extends U> from) {
		// Records.mapping adapts the three-argument function to a whole record. For example, (id,
		// charter, minutes) -> id + ":" + minutes turns the row 7, "login", 30 into "7:30".
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super String, ? super Integer, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
