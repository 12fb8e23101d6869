package org.bravibex.tm.jooq.domain.tables;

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
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Select;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ItemTestPlanExecutionRecord;

/**
 * Liaison des executions aux test plans
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ItemTestPlanExecution extends TableImpl<ItemTestPlanExecutionRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION</code>
	 */
	public static final ItemTestPlanExecution ITEM_TEST_PLAN_EXECUTION = new ItemTestPlanExecution();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ItemTestPlanExecutionRecord> getRecordType() {
		return ItemTestPlanExecutionRecord.class;
	}

	/**
	 * The column <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID</code>.
	 * clé étrangère vers ITEM_TEST_PLAN.
	 */
	public final TableField<ItemTestPlanExecutionRecord, Long> ITEM_TEST_PLAN_ID = createField(DSL.name("ITEM_TEST_PLAN_ID"), SQLDataType.BIGINT.nullable(false), this, "clé étrangère vers ITEM_TEST_PLAN.");

	/**
	 * The column <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID</code>. clé
	 * étrangère vers la table EXECUTION
	 */
	public final TableField<ItemTestPlanExecutionRecord, Long> EXECUTION_ID = createField(DSL.name("EXECUTION_ID"), SQLDataType.BIGINT.nullable(false), this, "clé étrangère vers la table EXECUTION");

	/**
	 * The column <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION.EXECUTION_ORDER</code>.
	 * numéro d'ordre d'une execution dans la liste des test plans d'une itération.
	 */
	public final TableField<ItemTestPlanExecutionRecord, Integer> EXECUTION_ORDER = createField(DSL.name("EXECUTION_ORDER"), SQLDataType.INTEGER.nullable(false), this, "numéro d'ordre d'une execution dans la liste des test plans d'une itération.");

	// Cached per table instance and transient, so it is rebuilt lazily after deserialisation
	// instead of being serialised.
	private transient Execution.ExecutionPath _execution;

	/**
	 * Get the implicit join path to the <code>PUBLIC.EXECUTION</code> table.
	 */
	public Execution.ExecutionPath execution() {
		// Lazy creation is not synchronised; concurrent first calls may each build a path, which
		// is harmless because the paths are equivalent.
		if (_execution == null)
			_execution = new Execution.ExecutionPath(this, Keys.FK_TESTPLAN_EXEC_EXEC, null);

		return _execution;
	}

	private transient IterationTestPlanItem.IterationTestPlanItemPath _iterationTestPlanItem;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code> table.
	 */
	public IterationTestPlanItem.IterationTestPlanItemPath iterationTestPlanItem() {
		if (_iterationTestPlanItem == null)
			_iterationTestPlanItem = new IterationTestPlanItem.IterationTestPlanItemPath(this, Keys.FK_TESTPLAN_EXEC_TESTPLAN, null);

		return _iterationTestPlanItem;
	}

	private ItemTestPlanExecution(Name alias, Table<ItemTestPlanExecutionRecord> aliased) {
		this(alias, aliased, null, null);
	}

	private ItemTestPlanExecution(Name alias, Table<ItemTestPlanExecutionRecord> aliased, Field<?>[] parameters, Condition where) {
		// A null schema here is paired with getSchema, which reports the schema only for an
		// unaliased table.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
	}

	/**
	 * Create an aliased <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION</code> table
	 * reference
	 */
	public ItemTestPlanExecution(String alias) {
		this(DSL.name(alias), ITEM_TEST_PLAN_EXECUTION);
	}

	/**
	 * Create an aliased <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION</code> table
	 * reference
	 */
	public ItemTestPlanExecution(Name alias) {
		this(alias, ITEM_TEST_PLAN_EXECUTION);
	}

	/**
	 * Create a <code>PUBLIC.ITEM_TEST_PLAN_EXECUTION</code> table reference
	 */
	public ItemTestPlanExecution() {
		// The unaliased reference passes a null aliased table, which makes aliased() false and
		// keeps the PUBLIC schema.
		this(DSL.name("ITEM_TEST_PLAN_EXECUTION"), null);
	}

	public <O extends org.jooq.Record> ItemTestPlanExecution(Table<O> path, ForeignKey<O, ItemTestPlanExecutionRecord> childPath, InverseForeignKey<O, ItemTestPlanExecutionRecord> parentPath) {
		// Used for implicit joins: the path table plus one of the two keys determines the join
		// condition back to this table.
		super(path, childPath, parentPath, ITEM_TEST_PLAN_EXECUTION);
	}

	/**
	 * A subtype implementing {@link Path} for simplified path-based joins.
	 */
	public static class ItemTestPlanExecutionPath extends ItemTestPlanExecution implements Path<ItemTestPlanExecutionRecord> {

		private static final long serialVersionUID = 1L;

		public <O extends org.jooq.Record> ItemTestPlanExecutionPath(Table<O> path, ForeignKey<O, ItemTestPlanExecutionRecord> childPath, InverseForeignKey<O, ItemTestPlanExecutionRecord> parentPath) {
			super(path, childPath, parentPath);
		}

		/**
		 * Private so aliasing a path stays inside this class and keeps the Path subtype.
		 */
		private ItemTestPlanExecutionPath(Name alias, Table<ItemTestPlanExecutionRecord> aliased) {
			super(alias, aliased);
		}

		@Override
		public ItemTestPlanExecutionPath as(String alias) {
			// Returns the Path subtype so an aliased join path can still be used for path-based
			// joins.
			return new ItemTestPlanExecutionPath(DSL.name(alias), this);
		}

		@Override
		public ItemTestPlanExecutionPath as(Name alias) {
			return new ItemTestPlanExecutionPath(alias, this);
		}

		@Override
		public ItemTestPlanExecutionPath as(Table<?> alias) {
			return new ItemTestPlanExecutionPath(alias.getQualifiedName(), this);
		}
	}

	@Override
	public Schema getSchema() {
		// An aliased reference renders only by its alias, so it carries no schema qualifier.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// The indexes cover each foreign key column on its own.
		return Arrays.<Index>asList(Indexes.IDX_TESTPLAN_EXEC_EXEC, Indexes.IDX_TESTPLAN_EXEC_TESTPLAN);
	}

	@Override
	public List<ForeignKey<ItemTestPlanExecutionRecord, ?>> getReferences() {
		// Lists both foreign keys; together they make each row a link between one execution and
		// one test plan item.
		return Arrays.<ForeignKey<ItemTestPlanExecutionRecord, ?>>asList(Keys.FK_TESTPLAN_EXEC_EXEC, Keys.FK_TESTPLAN_EXEC_TESTPLAN);
	}

	@Override
	public ItemTestPlanExecution as(String alias) {
		return new ItemTestPlanExecution(DSL.name(alias), this);
	}

	@Override
	public ItemTestPlanExecution as(Name alias) {
		return new ItemTestPlanExecution(alias, this);
	}

	@Override
	public ItemTestPlanExecution as(Table<?> alias) {
		return new ItemTestPlanExecution(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ItemTestPlanExecution rename(String name) {
		// Renaming drops any alias and yields a new unaliased table under the given name, without
		// the where condition of this instance.
		return new ItemTestPlanExecution(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ItemTestPlanExecution rename(Name name) {
		return new ItemTestPlanExecution(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ItemTestPlanExecution rename(Table<?> name) {
		return new ItemTestPlanExecution(name.getQualifiedName(), null);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanExecution where(Condition condition) {
		// Keeps this instance as the aliased source only when it is already aliased, so a filter
		// on the base table stays a plain table with a condition.
		return new ItemTestPlanExecution(getQualifiedName(), aliased() ? this : null, null, condition);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanExecution where(Collection<? extends Condition> conditions) {
		// An empty collection is combined with DSL.and, which jOOQ treats as a no-op true
		// condition, so the filter does not restrict rows.
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanExecution where(Condition... conditions) {
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanExecution where(Field<Boolean> condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanExecution where(SQL condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanExecution where(String condition) {
		// The plain SQL text is inserted verbatim; use the binds overload for values instead of
		// concatenating them into the string.
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanExecution where(String condition, Object... binds) {
		return where(DSL.condition(condition, binds));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanExecution where(String condition, QueryPart... parts) {
		return where(DSL.condition(condition, parts));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanExecution whereExists(Select<?> select) {
		return where(DSL.exists(select));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanExecution whereNotExists(Select<?> select) {
		return where(DSL.notExists(select));
	}
}
