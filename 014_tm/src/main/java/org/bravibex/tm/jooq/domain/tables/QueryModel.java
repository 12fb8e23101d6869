package org.bravibex.tm.jooq.domain.tables;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Records;
import org.jooq.Row4;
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
import org.bravibex.tm.jooq.domain.tables.records.QueryModelRecord;

/**
 * The table <code>PUBLIC.QUERY_MODEL</code>.
 */
public class QueryModel extends TableImpl<QueryModelRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.QUERY_MODEL</code>
	 */
	public static final QueryModel QUERY_MODEL = new QueryModel();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QueryModelRecord> getRecordType() {
		return QueryModelRecord.class;
	}

	/**
	 * The column <code>PUBLIC.QUERY_MODEL.QUERY_MODEL_ID</code>.
	 */
	public final TableField<QueryModelRecord, Integer> QUERY_MODEL_ID = createField(DSL.name("QUERY_MODEL_ID"), SQLDataType.INTEGER.nullable(false).identity(true), this, "");

	/**
	 * The column <code>PUBLIC.QUERY_MODEL.NAME</code>. internal usage, when this CHART_QUERY is a    CHART_COLUMN_PROTOTYPE subquery the name helps identify which one
	 */
	public final TableField<QueryModelRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(100), this, "internal usage, when this CHART_QUERY is a    CHART_COLUMN_PROTOTYPE subquery the name helps identify which one");

	/**
	 * The column <code>PUBLIC.QUERY_MODEL.STRATEGY</code>. says how the query builder should integrate this query    to a main query. Accepts values : MAIN, SUBQUERY or INLINED
	 */
	public final TableField<QueryModelRecord, String> STRATEGY = createField(DSL.name("STRATEGY"), SQLDataType.VARCHAR(20), this, "says how the query builder should integrate this query    to a main query. Accepts values : MAIN, SUBQUERY or INLINED");

	/**
	 * The column <code>PUBLIC.QUERY_MODEL.JOIN_STYLE</code>. generally indicate whether should use inner join or left join when a    natural join is possible. Possible values : INNER_JOIN or LEFT_JOIN
	 */
	public final TableField<QueryModelRecord, String> JOIN_STYLE = createField(DSL.name("JOIN_STYLE"), SQLDataType.VARCHAR(10), this, "generally indicate whether should use inner join or left join when a    natural join is possible. Possible values : INNER_JOIN or LEFT_JOIN");

	/**
	 * Create an aliased <code>PUBLIC.QUERY_MODEL</code> table reference
	 */
	private QueryModel(Name alias, Table<QueryModelRecord> aliased) {
		this(alias, aliased, null);
	}

	private QueryModel(Name alias, Table<QueryModelRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_MODEL</code> table reference
	 */
	public QueryModel(String alias) {
		this(DSL.name(alias), QUERY_MODEL);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_MODEL</code> table reference
	 */
	public QueryModel(Name alias) {
		this(alias, QUERY_MODEL);
	}

	/**
	 * Create a <code>PUBLIC.QUERY_MODEL</code> table reference
	 */
	public QueryModel() {
		// Passing null as the aliased table keeps this constructor from reading QUERY_MODEL, which
		// is still null while the reference instance is being built.
		this(DSL.name("QUERY_MODEL"), null);
	}

	/**
	 * This is the join target used by QueryFilterColumn.queryModel() and
	 * QueryOrderingColumn.queryModel(). Each passes its own key, and the reference instance
	 * supplies the columns.
	 */
	public <O extends Record> QueryModel(Table<O> child, ForeignKey<O, QueryModelRecord> key) {
		super(child, key, QUERY_MODEL);
	}

	@Override
	public Schema getSchema() {
		// An aliased reference reports no schema, so the alias is rendered unqualified.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public Identity<QueryModelRecord, Integer> getIdentity() {
		// The identity is QUERY_MODEL_ID, the only field marked identity(true).
		return (Identity<QueryModelRecord, Integer>) super.getIdentity();
	}

	@Override
	public UniqueKey<QueryModelRecord> getPrimaryKey() {
		return Keys.PK_QUERY_MODEL;
	}

	@Override
	public QueryModel as(String alias) {
		return new QueryModel(DSL.name(alias), this);
	}

	@Override
	public QueryModel as(Name alias) {
		return new QueryModel(alias, this);
	}

	@Override
	public QueryModel as(Table<?> alias) {
		return new QueryModel(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryModel rename(String name) {
		return new QueryModel(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryModel rename(Name name) {
		return new QueryModel(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryModel rename(Table<?> name) {
		return new QueryModel(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row4 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row4<Integer, String, String, String> fieldsRow() {
		// The raw cast holds only while the fields stay declared as QUERY_MODEL_ID (Integer),
		// NAME, STRATEGY, JOIN_STYLE; reordering them without matching Row4 breaks the typing.
		return (Row4) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function4<? super Integer, ? super String, ? super String, ? super String, ? extends U> from) {
		// Only QUERY_MODEL_ID is non-nullable. STRATEGY and JOIN_STYLE arrive as plain strings,
		// and nothing here limits them to the values listed in their column descriptions.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Integer, ? super String, ? super String, ? super String, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
