/*
 * Describes the PUBLIC.EXPLORATORY_SESSION_OVERVIEW table to jOOQ. Its eleven columns are declared
 * in the order that the Row11 and Function11 signatures below follow. OVERVIEW_ID is
 * database-assigned. NAME, REFERENCE and SESSION_STATUS are non-null; REFERENCE and SESSION_STATUS
 * have database defaults, with SESSION_STATUS starting as 'TO_DO'. ITEM_TEST_PLAN_ID,
 * ATTACHMENT_LIST_ID and TEST_PLAN_ITEM_ID are nullable. The table reports three foreign keys and
 * three indexes, and the keys are exposed as cached join paths through iterationTestPlanItem(),
 * attachmentList() and testPlanItem(). Other tables can also reach it as a path, through the
 * three-argument constructor and the nested ExploratorySessionOverviewPath type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function11;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row11;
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
import org.bravibex.tm.jooq.domain.tables.records.ExploratorySessionOverviewRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ExploratorySessionOverview extends TableImpl<ExploratorySessionOverviewRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code>
	 */
	public static final ExploratorySessionOverview EXPLORATORY_SESSION_OVERVIEW = new ExploratorySessionOverview();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ExploratorySessionOverviewRecord> getRecordType() {
		return ExploratorySessionOverviewRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.OVERVIEW_ID</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, Long> OVERVIEW_ID = createField(DSL.name("OVERVIEW_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.ITEM_TEST_PLAN_ID</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, Long> ITEM_TEST_PLAN_ID = createField(DSL.name("ITEM_TEST_PLAN_ID"), SQLDataType.BIGINT, this, "foreign key to ITERATION_TEST_PLAN_ITEM");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.CHARTER</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, String> CHARTER = createField(DSL.name("CHARTER"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "the charter for an exploratory session overview");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.SESSION_DURATION</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, Integer> SESSION_DURATION = createField(DSL.name("SESSION_DURATION"), SQLDataType.INTEGER.defaultValue(DSL.field("NULL", SQLDataType.INTEGER)), this, "the test session planned duration in minutes");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.NAME</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.REFERENCE</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, String> REFERENCE = createField(DSL.name("REFERENCE"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.DUE_DATE</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, java.sql.Timestamp> DUE_DATE = createField(DSL.name("DUE_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.SESSION_STATUS</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, String> SESSION_STATUS = createField(DSL.name("SESSION_STATUS"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'TO_DO'", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.COMMENTS</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, String> COMMENTS = createField(DSL.name("COMMENTS"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.ATTACHMENT_LIST_ID</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, Long> ATTACHMENT_LIST_ID = createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT, this, "Foreign key to attachment list");

	/**
	 * The column
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW.TEST_PLAN_ITEM_ID</code>.
	 */
	public final TableField<ExploratorySessionOverviewRecord, Long> TEST_PLAN_ITEM_ID = createField(DSL.name("TEST_PLAN_ITEM_ID"), SQLDataType.BIGINT, this, "");

	// One cache per foreign-key accessor. Each is transient, so it is null after deserialization
	// and rebuilt on its accessor's next call.
	private transient IterationTestPlanItem _iterationTestPlanItem;
	private transient AttachmentList _attachmentList;
	private transient TestPlanItem _testPlanItem;

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code> table
	 * reference
	 */
	private ExploratorySessionOverview(Name alias, Table<ExploratorySessionOverviewRecord> aliased) {
		this(alias, aliased, null);
	}

	private ExploratorySessionOverview(Name alias, Table<ExploratorySessionOverviewRecord> aliased,
			Field<?>[] parameters) {
		// A null aliased table makes alias the real table name; a non-null one turns this into an
		// alias of that table. The empty comment and plain table options mark it as an ordinary
		// table with no comment.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code> table
	 * reference
	 */
	public ExploratorySessionOverview(String alias) {
		// Wraps the static base instance. For example, new ExploratorySessionOverview("o") is
		// rendered as alias o over EXPLORATORY_SESSION_OVERVIEW.
		this(DSL.name(alias), EXPLORATORY_SESSION_OVERVIEW);
	}

	/**
	 * Create an aliased <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code> table
	 * reference
	 */
	public ExploratorySessionOverview(Name alias) {
		this(alias, EXPLORATORY_SESSION_OVERVIEW);
	}

	/**
	 * Create a <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code> table reference
	 */
	public ExploratorySessionOverview() {
		// Passing null as the aliased table makes this the unaliased base table that the static
		// field holds.
		this(DSL.name("EXPLORATORY_SESSION_OVERVIEW"), null);
	}

	public <O extends org.jooq.Record> ExploratorySessionOverview(Table<O> child, ForeignKey<O, ExploratorySessionOverviewRecord> key) {
		// Builds the reference as the target of key when starting from child, so that its columns
		// pull in the join implicitly.
		super(child, key, EXPLORATORY_SESSION_OVERVIEW);
	}

	public <O extends org.jooq.Record> ExploratorySessionOverview(Table<O> path, ForeignKey<O, ExploratorySessionOverviewRecord> childPath, org.jooq.InverseForeignKey<O, ExploratorySessionOverviewRecord> parentPath) {
		// Takes a link in either direction. childPath is a key held by path that points at this
		// table. parentPath is an inverse key, standing for a key held by this table that points
		// at path; jOOQ uses that form to walk from a parent to its rows here.
		super(path, childPath, parentPath, EXPLORATORY_SESSION_OVERVIEW);
	}

	/**
	 * A subclass producing a path expression for the <code>EXPLORATORY_SESSION_OVERVIEW</code> table.
	 */
	public static class ExploratorySessionOverviewPath extends ExploratorySessionOverview implements org.jooq.Path<ExploratorySessionOverviewRecord> {

		private static final long serialVersionUID = 1L;
		/**
		 * Only forwards to the outer path constructor. Since the class also implements Path, the
		 * result can be used where jOOQ expects a path expression rather than a plain table.
		 */
		public <O extends org.jooq.Record> ExploratorySessionOverviewPath(Table<O> path, ForeignKey<O, ExploratorySessionOverviewRecord> childPath, org.jooq.InverseForeignKey<O, ExploratorySessionOverviewRecord> parentPath) {
			super(path, childPath, parentPath);
		}
		/**
		 * Private, so aliased path references are created only through the as() overrides below.
		 */
		private ExploratorySessionOverviewPath(Name alias, Table<ExploratorySessionOverviewRecord> aliased) {
			super(alias, aliased);
		}

		@Override
		public ExploratorySessionOverviewPath as(String alias) {
			// Returning the Path subtype keeps the Path interface after aliasing, where the
			// inherited as() would return a plain ExploratorySessionOverview.
			return new ExploratorySessionOverviewPath(DSL.name(alias), this);
		}

		@Override
		public ExploratorySessionOverviewPath as(Name alias) {
			return new ExploratorySessionOverviewPath(alias, this);
		}

		@Override
		public ExploratorySessionOverviewPath as(Table<?> alias) {
			return new ExploratorySessionOverviewPath(alias.getQualifiedName(), this);
		}
	}

	@Override
	public Schema getSchema() {
		// Unaliased references, renamed copies included, report PUBLIC; aliased ones report no
		// schema and are addressed by alias alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Lists the three indexes jOOQ knows for this table. They are used for metadata such as
		// DDL export, not when building queries.
		return Arrays.<Index>asList(
			Indexes.IDX_FK_EXPLORATORY_SESSION_OVERVIEW_ATTACHMENT_LIST, 
			Indexes.IDX_FK_EXPLORATORY_SESSION_OVERVIEW_ITPI, 
			Indexes.IDX_FK_EXPLORATORY_SESSION_TEST_PLAN_ITEM
		);
	}

	@Override
	public Identity<ExploratorySessionOverviewRecord, Long> getIdentity() {
		// OVERVIEW_ID is the only column declared with identity(true), so the cast to Long holds.
		// jOOQ uses this identity to fetch the value the database assigns on insert.
		return (Identity<ExploratorySessionOverviewRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<ExploratorySessionOverviewRecord> getPrimaryKey() {
		return Keys.PK_EXPLORATORY_SESSION_OVERVIEW;
	}

	@Override
	public List<ForeignKey<ExploratorySessionOverviewRecord, ?>> getReferences() {
		// Listed in the same order as the accessors below: the key to the iteration test plan
		// item, then the attachment list, then the test plan item.
		return Arrays.<ForeignKey<ExploratorySessionOverviewRecord, ?>>asList(Keys.FK_EXPLORATORY_SESSION_OVERVIEW, Keys.FK_EXPLORATORY_SESSION_OVERVIEW_ATTACHMENT_LIST, Keys.FK_EXPLORATORY_SESSION_TEST_PLAN_ITEM);
	}

	public IterationTestPlanItem iterationTestPlanItem() {
		// This call passes a third argument, null, next to the key, so it uses a three-argument
		// IterationTestPlanItem constructor; attachmentList() and testPlanItem() use two-argument
		// constructors. The path is built once and then reused.
		if (_iterationTestPlanItem == null)
			_iterationTestPlanItem = new IterationTestPlanItem(this, Keys.FK_EXPLORATORY_SESSION_OVERVIEW, null);

		return _iterationTestPlanItem;
	}

	public AttachmentList attachmentList() {
		// The path is built on the first call and the same object is returned afterwards.
		if (_attachmentList == null)
			_attachmentList = new AttachmentList(this, Keys.FK_EXPLORATORY_SESSION_OVERVIEW_ATTACHMENT_LIST);

		return _attachmentList;
	}

	public TestPlanItem testPlanItem() {
		// Built lazily in the same way, so repeated calls on one reference return one TestPlanItem
		// path.
		if (_testPlanItem == null)
			_testPlanItem = new TestPlanItem(this, Keys.FK_EXPLORATORY_SESSION_TEST_PLAN_ITEM);

		return _testPlanItem;
	}

	@Override
	public ExploratorySessionOverview as(String alias) {
		return new ExploratorySessionOverview(DSL.name(alias), this);
	}

	@Override
	public ExploratorySessionOverview as(Name alias) {
		return new ExploratorySessionOverview(alias, this);
	}

	@Override
	public ExploratorySessionOverview as(Table<?> alias) {
		// Only the qualified name of the given table is used, so this table keeps its own eleven
		// columns under that alias.
		return new ExploratorySessionOverview(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratorySessionOverview rename(String name) {
		// Builds a new unaliased table under the given name. For example, rename("SESSION_COPY")
		// is rendered as PUBLIC.SESSION_COPY with the same columns, and, unlike as(), it does not
		// alias the original.
		return new ExploratorySessionOverview(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratorySessionOverview rename(Name name) {
		return new ExploratorySessionOverview(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ExploratorySessionOverview rename(Table<?> name) {
		return new ExploratorySessionOverview(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row11 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row11<Long, Long, String, Integer, String, String, java.sql.Timestamp, String, String, Long, Long> fieldsRow() {
		// The cast holds because the columns are declared in this order: OVERVIEW_ID,
		// ITEM_TEST_PLAN_ID, CHARTER, SESSION_DURATION, NAME, REFERENCE, DUE_DATE, SESSION_STATUS,
		// COMMENTS, ATTACHMENT_LIST_ID, TEST_PLAN_ITEM_ID.
		return (Row11) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function11<? super Long, ? super Long, ? super String, ? super Integer, ? super String, ? super String, ? super java.sql.Timestamp, ? super String, ? super String, ? super Long, ? super Long, ? extends U> from) {
		// Records.mapping hands each row's eleven values to from in that order. For example,
		// SESSION_DURATION arrives as the fourth argument, an Integer, or null where the row has
		// no planned duration.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function11<? super Long, ? super Long, ? super String, ? super Integer, ? super String, ? super String, ? super java.sql.Timestamp, ? super String, ? super String, ? super Long, ? super Long, ? extends U> from) {
		// Does the same spreading, with toType telling jOOQ the Java class of the resulting field.
		return convertFrom(toType, Records.mapping(from));
	}
}
