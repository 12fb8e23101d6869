package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Index;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.Record;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Select;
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
import org.bravibex.tm.jooq.domain.tables.records.IterationTestPlanItemRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class IterationTestPlanItem extends TableImpl<IterationTestPlanItemRecord> {

	// Changing this value makes instances serialized with the current value fail to deserialize.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code>
	 */
	public static final IterationTestPlanItem ITERATION_TEST_PLAN_ITEM = new IterationTestPlanItem();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<IterationTestPlanItemRecord> getRecordType() {
		return IterationTestPlanItemRecord.class;
	}

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.ITEM_TEST_PLAN_ID</code>.
	 */
	public final TableField<IterationTestPlanItemRecord, Long> ITEM_TEST_PLAN_ID = createField(DSL.name("ITEM_TEST_PLAN_ID"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.sequence(DSL.name("ITEM_TEST_PLAN_ITEM_TEST_PLAN_ID_SEQ"), SQLDataType.BIGINT).nextval()), this, "");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.EXECUTION_STATUS</code>.
	 * Status d'execution de ce plan de test. Bien que ce champs soit caractère variable, les données réelles    seront la représentation texte d'un type énuméré. Sera recalculé en fonction du status de    sa derniere execution
	 */
	public final TableField<IterationTestPlanItemRecord, String> EXECUTION_STATUS = createField(DSL.name("EXECUTION_STATUS"), SQLDataType.VARCHAR(255).defaultValue(DSL.field(DSL.raw("NULL"), SQLDataType.VARCHAR)), this, "Status d'execution de ce plan de test. Bien que ce champs soit caract\u00e8re variable, les donn\u00e9es r\u00e9elles    seront la repr\u00e9sentation texte d'un type \u00e9num\u00e9r\u00e9. Sera recalcul\u00e9 en fonction du status de    sa derniere execution");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.LAST_EXECUTED_BY</code>.
	 * Nom du dernier utilisateur ayant execute cet instance.
	 */
	public final TableField<IterationTestPlanItemRecord, String> LAST_EXECUTED_BY = createField(DSL.name("LAST_EXECUTED_BY"), SQLDataType.VARCHAR(255).defaultValue(DSL.field(DSL.raw("NULL"), SQLDataType.VARCHAR)), this, "Nom du dernier utilisateur ayant execute cet instance.");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.LAST_EXECUTED_ON</code>.
	 * Date de derniere execution de cette instance.
	 */
	public final TableField<IterationTestPlanItemRecord, Timestamp> LAST_EXECUTED_ON = createField(DSL.name("LAST_EXECUTED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field(DSL.raw("NULL"), SQLDataType.TIMESTAMP)), this, "Date de derniere execution de cette instance.");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.TCLN_ID</code>.
	 * Clé étrangère vers le cas de test référencé
	 */
	public final TableField<IterationTestPlanItemRecord, Long> TCLN_ID = createField(DSL.name("TCLN_ID"), SQLDataType.BIGINT, this, "Cl\u00e9 \u00e9trang\u00e8re vers le cas de test r\u00e9f\u00e9renc\u00e9");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.LABEL</code>.
	 * Le label (duplicata du nom du cas de test) du test plan
	 */
	public final TableField<IterationTestPlanItemRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255), this, "Le label (duplicata du nom du cas de test) du test plan");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.CREATED_BY</code>.
	 */
	public final TableField<IterationTestPlanItemRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.CREATED_ON</code>.
	 * Date de création du test plan. Il s'agit de la date de création de l'entrée dans la base, non d'une date métier.
	 */
	public final TableField<IterationTestPlanItemRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "Date de cr\u00e9ation du test plan. Il s'agit de la date de cr\u00e9ation de l'entr\u00e9e dans la base, non d'une date m\u00e9tier.");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.LAST_MODIFIED_BY</code>.
	 */
	public final TableField<IterationTestPlanItemRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100), this, "");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.LAST_MODIFIED_ON</code>.
	 * Date de dernière mise à jour de cette instance.
	 */
	public final TableField<IterationTestPlanItemRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field(DSL.raw("NULL"), SQLDataType.TIMESTAMP)), this, "Date de derni\u00e8re mise \u00e0 jour de cette instance.");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.USER_ID</code>.
	 * Id de l'utilisateur assigné a ce cas de test reférenncé
	 */
	public final TableField<IterationTestPlanItemRecord, Long> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.BIGINT, this, "Id de l'utilisateur assign\u00e9 a ce cas de test ref\u00e9rennc\u00e9");

	/**
	 * The column <code>PUBLIC.ITERATION_TEST_PLAN_ITEM.DATASET_ID</code>.
	 * the dataset the test plan item should use to replace the parameters in new execution steps
	 */
	public final TableField<IterationTestPlanItemRecord, Long> DATASET_ID = createField(DSL.name("DATASET_ID"), SQLDataType.BIGINT, this, "the dataset the test plan item should use to replace the parameters in new execution steps");

	private IterationTestPlanItem(Name alias, Table<IterationTestPlanItemRecord> aliased) {
		// With no parameters and no condition, this builds a plain alias rather than a derived
		// table.
		this(alias, aliased, null, null);
	}

	private IterationTestPlanItem(Name alias, Table<IterationTestPlanItemRecord> aliased, Field<?>[] parameters, Condition where) {
		// The empty comment and default table options match the shared ITERATION_TEST_PLAN_ITEM
		// instance, so aliases carry no extra metadata.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
	}

	/**
	 * Create an aliased <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code> table
	 * reference
	 */
	public IterationTestPlanItem(String alias) {
		// Aliases built by these constructors always point at the shared ITERATION_TEST_PLAN_ITEM
		// instance, whereas as() below wraps the current instance, which may itself be aliased or
		// filtered.
		this(DSL.name(alias), ITERATION_TEST_PLAN_ITEM);
	}

	/**
	 * Create an aliased <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code> table
	 * reference
	 */
	public IterationTestPlanItem(Name alias) {
		this(alias, ITERATION_TEST_PLAN_ITEM);
	}

	/**
	 * Create a <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code> table reference
	 */
	public IterationTestPlanItem() {
		// A null aliased table marks this as the base table itself. The shared
		// ITERATION_TEST_PLAN_ITEM instance is created through this constructor.
		this(DSL.name("ITERATION_TEST_PLAN_ITEM"), null);
	}

	public <O extends Record> IterationTestPlanItem(Table<O> path, ForeignKey<O, IterationTestPlanItemRecord> childPath, InverseForeignKey<O, IterationTestPlanItemRecord> parentPath) {
		// This constructor is for implicit joins: the path table and one of the two keys describe
		// how this table is reached, and the shared instance supplies its columns.
		super(path, childPath, parentPath, ITERATION_TEST_PLAN_ITEM);
	}

	/**
	 * A subtype implementing {@link Path} for simplified path-based joins.
	 */
	public static class IterationTestPlanItemPath extends IterationTestPlanItem implements Path<IterationTestPlanItemRecord> {

		private static final long serialVersionUID = 1L;
		public <O extends Record> IterationTestPlanItemPath(Table<O> path, ForeignKey<O, IterationTestPlanItemRecord> childPath, InverseForeignKey<O, IterationTestPlanItemRecord> parentPath) {
			super(path, childPath, parentPath);
		}
		/**
		 * This constructor is private because only the as() overrides below use it, to wrap an
		 * existing path under a new alias.
		 */
		private IterationTestPlanItemPath(Name alias, Table<IterationTestPlanItemRecord> aliased) {
			super(alias, aliased);
		}

		@Override
		public IterationTestPlanItemPath as(String alias) {
			// The Path subtype overrides every as() so that aliasing a join path still returns a
			// Path. Without these overrides it would fall back to the plain table type.
			return new IterationTestPlanItemPath(DSL.name(alias), this);
		}

		@Override
		public IterationTestPlanItemPath as(Name alias) {
			return new IterationTestPlanItemPath(alias, this);
		}

		@Override
		public IterationTestPlanItemPath as(Table<?> alias) {
			// Only the other table's qualified name is used, as the new alias; nothing else is
			// taken from that table.
			return new IterationTestPlanItemPath(alias.getQualifiedName(), this);
		}
	}

	@Override
	public Schema getSchema() {
		// An aliased reference reports no schema, so rendered SQL names it by its alias alone
		// instead of qualifying it with PUBLIC; the base table reports PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// IDX_ITERTESTPLAN is the only index reported here; the primary key is declared separately
		// below.
		return Arrays.<Index>asList(Indexes.IDX_ITERTESTPLAN);
	}

	@Override
	public UniqueKey<IterationTestPlanItemRecord> getPrimaryKey() {
		return Keys.PK_ITEM_TEST_PLAN;
	}

	@Override
	public List<ForeignKey<IterationTestPlanItemRecord, ?>> getReferences() {
		// These three foreign keys are the same ones the dataset(), testCase() and coreUser()
		// paths are built on, so adding a reference here also calls for a matching path method.
		return Arrays.asList(Keys.FK_ITERATION_TEST_PLAN_ITEM_DATASET, Keys.FK_ITERTESTPLAN_TEST_CASE, Keys.FK_ITERTESTPLAN_USER);
	}

	private transient Dataset.DatasetPath _dataset;

	public Dataset.DatasetPath dataset() {
		// The cache is lazy and unsynchronized, so two threads calling at once may each build a
		// path and the last write is kept. Being transient, it is null again after deserialization
		// and rebuilt on the next call.
		if (_dataset == null)
			_dataset = new Dataset.DatasetPath(this, Keys.FK_ITERATION_TEST_PLAN_ITEM_DATASET, null);

		return _dataset;
	}

	private transient TestCase.TestCasePath _testCase;

	public TestCase.TestCasePath testCase() {
		if (_testCase == null)
			_testCase = new TestCase.TestCasePath(this, Keys.FK_ITERTESTPLAN_TEST_CASE, null);

		return _testCase;
	}

	private transient CoreUser.CoreUserPath _coreUser;

	public CoreUser.CoreUserPath coreUser() {
		if (_coreUser == null)
			_coreUser = new CoreUser.CoreUserPath(this, Keys.FK_ITERTESTPLAN_USER, null);

		return _coreUser;
	}

	private transient ExploratorySessionOverview.ExploratorySessionOverviewPath _exploratorySessionOverview;

	/**
	 * Get the implicit to-many join path to the
	 * <code>PUBLIC.EXPLORATORY_SESSION_OVERVIEW</code> table
	 */
	public ExploratorySessionOverview.ExploratorySessionOverviewPath exploratorySessionOverview() {
		// To-many paths pass a null child key and the inverse of the foreign key held by the other
		// table. The to-one paths above do the opposite: they pass this table's own foreign key
		// and a null parent key.
		if (_exploratorySessionOverview == null)
			_exploratorySessionOverview = new ExploratorySessionOverview.ExploratorySessionOverviewPath(this, null, Keys.FK_EXPLORATORY_SESSION_OVERVIEW.getInverseKey());

		return _exploratorySessionOverview;
	}

	private transient FailureDetail.FailureDetailPath _failureDetail;

	/**
	 * Get the implicit to-many join path to the
	 * <code>PUBLIC.FAILURE_DETAIL</code> table
	 */
	public FailureDetail.FailureDetailPath failureDetail() {
		if (_failureDetail == null)
			_failureDetail = new FailureDetail.FailureDetailPath(this, null, Keys.FK_FAILURE_DETAIL_ITPI_ID.getInverseKey());

		return _failureDetail;
	}

	private transient ItemTestPlanList.ItemTestPlanListPath _itemTestPlanList;

	/**
	 * Get the implicit to-many join path to the
	 * <code>PUBLIC.ITEM_TEST_PLAN_LIST</code> table
	 */
	public ItemTestPlanList.ItemTestPlanListPath itemTestPlanList() {
		if (_itemTestPlanList == null)
			_itemTestPlanList = new ItemTestPlanList.ItemTestPlanListPath(this, null, Keys.FK_ITEM_TESTPLAN_TESTPLAN.getInverseKey());

		return _itemTestPlanList;
	}

	private transient TestSuiteTestPlanItem.TestSuiteTestPlanItemPath _testSuiteTestPlanItem;

	/**
	 * Get the implicit to-many join path to the
	 * <code>PUBLIC.TEST_SUITE_TEST_PLAN_ITEM</code> table
	 */
	public TestSuiteTestPlanItem.TestSuiteTestPlanItemPath testSuiteTestPlanItem() {
		if (_testSuiteTestPlanItem == null)
			_testSuiteTestPlanItem = new TestSuiteTestPlanItem.TestSuiteTestPlanItemPath(this, null, Keys.FK_TEST_SUITE_TEST_PLAN_ITEM_TEST_PLAN_ITEM.getInverseKey());

		return _testSuiteTestPlanItem;
	}

	private transient ItemTestPlanExecution.ItemTestPlanExecutionPath _itemTestPlanExecution;

	/**
	 * Get the implicit to-many join path to the
	 * <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION</code> table
	 */
	public ItemTestPlanExecution.ItemTestPlanExecutionPath itemTestPlanExecution() {
		if (_itemTestPlanExecution == null)
			_itemTestPlanExecution = new ItemTestPlanExecution.ItemTestPlanExecutionPath(this, null, Keys.FK_TESTPLAN_EXEC_TESTPLAN.getInverseKey());

		return _itemTestPlanExecution;
	}

	@Override
	public IterationTestPlanItem as(String alias) {
		return new IterationTestPlanItem(DSL.name(alias), this);
	}

	@Override
	public IterationTestPlanItem as(Name alias) {
		return new IterationTestPlanItem(alias, this);
	}

	@Override
	public IterationTestPlanItem as(Table<?> alias) {
		return new IterationTestPlanItem(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public IterationTestPlanItem rename(String name) {
		// Passing null as the aliased table makes the result a standalone table with the new name,
		// not an alias of this one, so getSchema still reports PUBLIC for it.
		return new IterationTestPlanItem(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public IterationTestPlanItem rename(Name name) {
		return new IterationTestPlanItem(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public IterationTestPlanItem rename(Table<?> name) {
		return new IterationTestPlanItem(name.getQualifiedName(), null);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public IterationTestPlanItem where(Condition condition) {
		// The derived table keeps this instance as its source only when it is already an alias;
		// otherwise it passes null and stays the base table under the same qualified name, with
		// the condition attached.
		return new IterationTestPlanItem(getQualifiedName(), aliased() ? this : null, null, condition);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public IterationTestPlanItem where(Collection<? extends Condition> conditions) {
		// jOOQ's DSL.and returns its no-op condition for an empty collection, so an empty argument
		// leaves the rows unfiltered.
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public IterationTestPlanItem where(Condition... conditions) {
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public IterationTestPlanItem where(Field<Boolean> condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public IterationTestPlanItem where(SQL condition) {
		// Plain SQL text is inserted verbatim into the rendered query, and jOOQ does not check it
		// against this table's columns.
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public IterationTestPlanItem where(String condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public IterationTestPlanItem where(String condition, Object... binds) {
		// Values given in binds are sent as bind parameters, unlike text joined into the condition
		// string.
		return where(DSL.condition(condition, binds));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public IterationTestPlanItem where(String condition, QueryPart... parts) {
		return where(DSL.condition(condition, parts));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public IterationTestPlanItem whereExists(Select<?> select) {
		return where(DSL.exists(select));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public IterationTestPlanItem whereNotExists(Select<?> select) {
		return where(DSL.notExists(select));
	}
}
