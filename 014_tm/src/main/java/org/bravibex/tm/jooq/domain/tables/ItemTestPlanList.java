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
import org.bravibex.tm.jooq.domain.tables.records.ItemTestPlanListRecord;

/**
 * Liaison des ITEM_TEST_PLAN aux ITERATION
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ItemTestPlanList extends TableImpl<ItemTestPlanListRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.ITEM_TEST_PLAN_LIST</code>
	 */
	public static final ItemTestPlanList ITEM_TEST_PLAN_LIST = new ItemTestPlanList();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ItemTestPlanListRecord> getRecordType() {
		return ItemTestPlanListRecord.class;
	}

	/**
	 * The column <code>PUBLIC.ITEM_TEST_PLAN_LIST.ITERATION_ID</code>. clé
	 * étrangère vers ITERATION.
	 */
	public final TableField<ItemTestPlanListRecord, Long> ITERATION_ID = createField(DSL.name("ITERATION_ID"), SQLDataType.BIGINT.nullable(false), this, "clé étrangère vers ITERATION.");

	/**
	 * The column <code>PUBLIC.ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID</code>. clé
	 * étrangère vers la table ITEM_TEST_PLAN
	 */
	public final TableField<ItemTestPlanListRecord, Long> ITEM_TEST_PLAN_ID = createField(DSL.name("ITEM_TEST_PLAN_ID"), SQLDataType.BIGINT.nullable(false), this, "clé étrangère vers la table ITEM_TEST_PLAN");

	/**
	 * The column <code>PUBLIC.ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ORDER</code>.
	 * numéro d'ordre d'une execution dans la liste des test plans d'une itération.
	 */
	public final TableField<ItemTestPlanListRecord, Integer> ITEM_TEST_PLAN_ORDER = createField(DSL.name("ITEM_TEST_PLAN_ORDER"), SQLDataType.INTEGER.nullable(false), this, "numéro d'ordre d'une execution dans la liste des test plans d'une itération.");

	// Transient lazy cache, rebuilt after deserialisation on the next call to iteration().
	private transient Iteration.IterationPath _iteration;

	/**
	 * Get the implicit join path to the <code>PUBLIC.ITERATION</code> table.
	 */
	public Iteration.IterationPath iteration() {
		// Not synchronised; a race only builds an equivalent path twice.
		if (_iteration == null)
			_iteration = new Iteration.IterationPath(this, Keys.FK_ITEM_TEST_PLAN_ITERATION, null);

		return _iteration;
	}

	private transient IterationTestPlanItem.IterationTestPlanItemPath _iterationTestPlanItem;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.ITERATION_TEST_PLAN_ITEM</code> table.
	 */
	public IterationTestPlanItem.IterationTestPlanItemPath iterationTestPlanItem() {
		if (_iterationTestPlanItem == null)
			_iterationTestPlanItem = new IterationTestPlanItem.IterationTestPlanItemPath(this, Keys.FK_ITEM_TESTPLAN_TESTPLAN, null);

		return _iterationTestPlanItem;
	}

	private ItemTestPlanList(Name alias, Table<ItemTestPlanListRecord> aliased) {
		this(alias, aliased, null, null);
	}

	private ItemTestPlanList(Name alias, Table<ItemTestPlanListRecord> aliased, Field<?>[] parameters, Condition where) {
		// Null schema here together with getSchema means only the unaliased reference is qualified
		// with PUBLIC.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
	}

	/**
	 * Create an aliased <code>PUBLIC.ITEM_TEST_PLAN_LIST</code> table reference
	 */
	public ItemTestPlanList(String alias) {
		this(DSL.name(alias), ITEM_TEST_PLAN_LIST);
	}

	/**
	 * Create an aliased <code>PUBLIC.ITEM_TEST_PLAN_LIST</code> table reference
	 */
	public ItemTestPlanList(Name alias) {
		this(alias, ITEM_TEST_PLAN_LIST);
	}

	/**
	 * Create a <code>PUBLIC.ITEM_TEST_PLAN_LIST</code> table reference
	 */
	public ItemTestPlanList() {
		// Null aliased table marks this as the base reference, so aliased() is false.
		this(DSL.name("ITEM_TEST_PLAN_LIST"), null);
	}

	public <O extends org.jooq.Record> ItemTestPlanList(Table<O> path, ForeignKey<O, ItemTestPlanListRecord> childPath, InverseForeignKey<O, ItemTestPlanListRecord> parentPath) {
		// Join path constructor: the key given determines the join condition from the path table.
		super(path, childPath, parentPath, ITEM_TEST_PLAN_LIST);
	}

	/**
	 * A subtype implementing {@link Path} for simplified path-based joins.
	 */
	public static class ItemTestPlanListPath extends ItemTestPlanList implements Path<ItemTestPlanListRecord> {

		private static final long serialVersionUID = 1L;

		public <O extends org.jooq.Record> ItemTestPlanListPath(Table<O> path, ForeignKey<O, ItemTestPlanListRecord> childPath, InverseForeignKey<O, ItemTestPlanListRecord> parentPath) {
			super(path, childPath, parentPath);
		}

		/**
		 * Private so aliasing stays inside the Path subtype.
		 */
		private ItemTestPlanListPath(Name alias, Table<ItemTestPlanListRecord> aliased) {
			super(alias, aliased);
		}

		@Override
		public ItemTestPlanListPath as(String alias) {
			// Keeps the Path subtype after aliasing so the result still works in path-based joins.
			return new ItemTestPlanListPath(DSL.name(alias), this);
		}

		@Override
		public ItemTestPlanListPath as(Name alias) {
			return new ItemTestPlanListPath(alias, this);
		}

		@Override
		public ItemTestPlanListPath as(Table<?> alias) {
			return new ItemTestPlanListPath(alias.getQualifiedName(), this);
		}
	}

	@Override
	public Schema getSchema() {
		// Aliased references render only their alias and so report no schema.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// One index per foreign key column, used when joining from either side.
		return Arrays.<Index>asList(Indexes.IDX_ITEM_TESTPLAN_ITERATION, Indexes.IDX_ITEM_TESTPLAN_TESTPLAN);
	}

	@Override
	public List<ForeignKey<ItemTestPlanListRecord, ?>> getReferences() {
		// Both keys together make each row a link between one iteration and one test plan item.
		return Arrays.<ForeignKey<ItemTestPlanListRecord, ?>>asList(Keys.FK_ITEM_TEST_PLAN_ITERATION, Keys.FK_ITEM_TESTPLAN_TESTPLAN);
	}

	@Override
	public ItemTestPlanList as(String alias) {
		return new ItemTestPlanList(DSL.name(alias), this);
	}

	@Override
	public ItemTestPlanList as(Name alias) {
		return new ItemTestPlanList(alias, this);
	}

	@Override
	public ItemTestPlanList as(Table<?> alias) {
		return new ItemTestPlanList(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ItemTestPlanList rename(String name) {
		// Renaming gives an unaliased table under the new name and drops any where condition of
		// this instance.
		return new ItemTestPlanList(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ItemTestPlanList rename(Name name) {
		return new ItemTestPlanList(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ItemTestPlanList rename(Table<?> name) {
		return new ItemTestPlanList(name.getQualifiedName(), null);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanList where(Condition condition) {
		// Reuses this instance as the aliased source only when it is aliased; otherwise the base
		// table is filtered directly.
		return new ItemTestPlanList(getQualifiedName(), aliased() ? this : null, null, condition);
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanList where(Collection<? extends Condition> conditions) {
		// An empty collection combined with DSL.and yields a true condition, so nothing is
		// filtered out.
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanList where(Condition... conditions) {
		return where(DSL.and(conditions));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanList where(Field<Boolean> condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanList where(SQL condition) {
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanList where(String condition) {
		// The condition text is inserted verbatim; pass values through the binds overload.
		return where(DSL.condition(condition));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanList where(String condition, Object... binds) {
		return where(DSL.condition(condition, binds));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	@PlainSQL
	public ItemTestPlanList where(String condition, QueryPart... parts) {
		return where(DSL.condition(condition, parts));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanList whereExists(Select<?> select) {
		return where(DSL.exists(select));
	}

	/**
	 * Create an inline derived table from this table
	 */
	@Override
	public ItemTestPlanList whereNotExists(Select<?> select) {
		return where(DSL.notExists(select));
	}
}
