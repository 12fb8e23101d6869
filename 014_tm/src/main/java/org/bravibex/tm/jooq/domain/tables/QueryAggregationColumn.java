/*
 * Describes PUBLIC.QUERY_AGGREGATION_COLUMN, which attaches column prototypes to query models as
 * aggregation columns. It has two non-null BIGINT keys, QUERY_MODEL_ID and QUERY_COLUMN_ID, and
 * four nullable columns: LABEL, AGGREGATION_OPERATION, AGGREGATION_RANK and CUF_ID. Unlike the
 * other table classes here, it overrides no primary key, index or identity getter; it only returns
 * its two foreign keys from getReferences. queryModel() and queryColumnPrototype() turn those keys
 * into cached join paths to QueryModel and QueryColumnPrototype. fieldsRow and the mapping helpers
 * expose the six columns in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row6;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.QueryAggregationColumnRecord;

/**
 * Keeps the raw Row6 cast in fieldsRow from raising an unchecked warning.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class QueryAggregationColumn extends TableImpl<QueryAggregationColumnRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.QUERY_AGGREGATION_COLUMN</code>
	 */
	public static final QueryAggregationColumn QUERY_AGGREGATION_COLUMN = new QueryAggregationColumn();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QueryAggregationColumnRecord> getRecordType() {
		return QueryAggregationColumnRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.QUERY_AGGREGATION_COLUMN.QUERY_MODEL_ID</code>.
	 */
	public final TableField<QueryAggregationColumnRecord, Long> QUERY_MODEL_ID = createField(DSL.name("QUERY_MODEL_ID"), SQLDataType.BIGINT.nullable(false),
			this, "foreign key to a QUERY_MODEL.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_AGGREGATION_COLUMN.QUERY_COLUMN_ID</code>.
	 */
	public final TableField<QueryAggregationColumnRecord, Long> QUERY_COLUMN_ID = createField(DSL.name("QUERY_COLUMN_ID"), SQLDataType.BIGINT.nullable(false),
			this, "foreign key to the QUERY_COLUMN_PROTOTYPE which must be aggregated on");

	/**
	 * The column <code>PUBLIC.QUERY_AGGREGATION_COLUMN.LABEL</code>.
	 */
	public final TableField<QueryAggregationColumnRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(30), this,
			"A label for this projected column. Will override the default label of the column prototype if non null.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_AGGREGATION_COLUMN.AGGREGATION_OPERATION</code>.
	 */
	public final TableField<QueryAggregationColumnRecord, String> AGGREGATION_OPERATION = createField(DSL.name("AGGREGATION_OPERATION"),
			SQLDataType.VARCHAR(20), this, "the operation applied to the column, if any.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_AGGREGATION_COLUMN.AGGREGATION_RANK</code>.
	 */
	public final TableField<QueryAggregationColumnRecord, Integer> AGGREGATION_RANK = createField(DSL.name("AGGREGATION_RANK"), SQLDataType.INTEGER, this,
			"the order in which this projected column in the returned tuple.");

	/**
	 * The column <code>PUBLIC.QUERY_AGGREGATION_COLUMN.CUF_ID</code>.
	 */
	public final TableField<QueryAggregationColumnRecord, Long> CUF_ID = createField(DSL.name("CUF_ID"), SQLDataType.BIGINT, this,
			"the custom field id for this projection column, if the referenced column is a custom field.");

	// Cache for queryModel(). Because it is transient, it starts out null again after
	// deserialization and is rebuilt on the next call.
	private transient QueryModel _queryModel;
	// Cache for queryColumnPrototype(), following the same rules as _queryModel.
	private transient QueryColumnPrototype _queryColumnPrototype;

	// Used by as(...) and rename(...); it passes no function parameters, so this is a plain table.
	private QueryAggregationColumn(Name alias, Table<QueryAggregationColumnRecord> aliased) {
		this(alias, aliased, null);
	}

	private QueryAggregationColumn(Name alias, Table<QueryAggregationColumnRecord> aliased, Field<?>[] parameters) {
		// No schema is passed; getSchema below decides between PUBLIC and none.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_AGGREGATION_COLUMN</code> table
	 * reference
	 */
	public QueryAggregationColumn(String alias) {
		this(DSL.name(alias), QUERY_AGGREGATION_COLUMN);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_AGGREGATION_COLUMN</code> table
	 * reference
	 */
	public QueryAggregationColumn(Name alias) {
		this(alias, QUERY_AGGREGATION_COLUMN);
	}

	/**
	 * Create a <code>PUBLIC.QUERY_AGGREGATION_COLUMN</code> table reference
	 */
	public QueryAggregationColumn() {
		// Builds the base table; the QUERY_AGGREGATION_COLUMN reference instance is created here.
		this(DSL.name("QUERY_AGGREGATION_COLUMN"), null);
	}

	// Join-path constructor for a table whose foreign key points here; the path ends on
	// QUERY_AGGREGATION_COLUMN.
	public <O extends org.jooq.Record> QueryAggregationColumn(Table<O> child, ForeignKey<O, QueryAggregationColumnRecord> key) {
		super(child, key, QUERY_AGGREGATION_COLUMN);
	}

	@Override
	public Schema getSchema() {
		// An alias is named only by itself, so it reports no schema.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<ForeignKey<QueryAggregationColumnRecord, ?>> getReferences() {
		// Returns two keys, one to the query model and one to the column prototype; the accessors
		// below build their paths over exactly these keys.
		return Arrays.<ForeignKey<QueryAggregationColumnRecord, ?>>asList(Keys.FK_QUERY_AGGR_QUERY_MODEL, Keys.FK_QUERY_AGGR_QUERY_COLUMN);
	}

	// Built on the first call from this table across FK_QUERY_AGGR_QUERY_MODEL and reused
	// afterwards. An alias made by as(...) is a new instance, so it builds its own path starting
	// at the alias.
	public QueryModel queryModel() {
		if (_queryModel == null)
			_queryModel = new QueryModel(this, Keys.FK_QUERY_AGGR_QUERY_MODEL);

		return _queryModel;
	}

	// Follows the same lazy pattern, reaching the prototype across FK_QUERY_AGGR_QUERY_COLUMN
	// through QueryColumnPrototype's foreign-key constructor.
	public QueryColumnPrototype queryColumnPrototype() {
		if (_queryColumnPrototype == null)
			_queryColumnPrototype = new QueryColumnPrototype(this, Keys.FK_QUERY_AGGR_QUERY_COLUMN);

		return _queryColumnPrototype;
	}

	@Override
	public QueryAggregationColumn as(String alias) {
		// The alias wraps this reference; for example, as("qa") lets the rank be read as
		// qa.AGGREGATION_RANK.
		return new QueryAggregationColumn(DSL.name(alias), this);
	}

	@Override
	public QueryAggregationColumn as(Name alias) {
		return new QueryAggregationColumn(alias, this);
	}

	@Override
	public QueryAggregationColumn as(Table<?> alias) {
		// Only the other table's qualified name is taken as the alias; that table's columns play
		// no part.
		return new QueryAggregationColumn(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryAggregationColumn rename(String name) {
		// Returns a base table under the new name rather than an alias, so it reports PUBLIC as
		// its schema and starts with empty path caches.
		return new QueryAggregationColumn(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryAggregationColumn rename(Name name) {
		return new QueryAggregationColumn(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryAggregationColumn rename(Table<?> name) {
		return new QueryAggregationColumn(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row6 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row6<Long, Long, String, String, Integer, Long> fieldsRow() {
		// The order and types follow the field declarations: QUERY_MODEL_ID Long, QUERY_COLUMN_ID
		// Long, LABEL and AGGREGATION_OPERATION String, AGGREGATION_RANK Integer, CUF_ID Long.
		return (Row6) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function6<? super Long, ? super Long, ? super String, ? super String, ? super Integer, ? super Long, ? extends U> from) {
		// The six-argument function receives the columns in that order, and nullable ones such as
		// LABEL or CUF_ID may arrive as null; for example, (m, c, label, op, rank, cuf) -> label
		// != null ? label : op.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType,
			Function6<? super Long, ? super Long, ? super String, ? super String, ? super Integer, ? super Long, ? extends U> from) {
		// toType states the converter's result class rather than leaving it to inference;
		// otherwise this works like the form above.
		return convertFrom(toType, Records.mapping(from));
	}
}
