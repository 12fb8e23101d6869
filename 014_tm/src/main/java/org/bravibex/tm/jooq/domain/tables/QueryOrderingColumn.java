package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Name;
import org.jooq.Record;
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
import org.bravibex.tm.jooq.domain.tables.records.QueryOrderingColumnRecord;

/**
 * The table <code>PUBLIC.QUERY_ORDERING_COLUMN</code>.
 */
public class QueryOrderingColumn extends TableImpl<QueryOrderingColumnRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.QUERY_ORDERING_COLUMN</code>
	 */
	public static final QueryOrderingColumn QUERY_ORDERING_COLUMN = new QueryOrderingColumn();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QueryOrderingColumnRecord> getRecordType() {
		return QueryOrderingColumnRecord.class;
	}

	/**
	 * The column <code>PUBLIC.QUERY_ORDERING_COLUMN.QUERY_MODEL_ID</code>. foreign key to a QUERY_MODEL. Note that this is a denormalization : that value could be retrieved via the referenced projection column
	 */
	public final TableField<QueryOrderingColumnRecord, Long> QUERY_MODEL_ID = createField(DSL.name("QUERY_MODEL_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to a QUERY_MODEL. Note that this is a denormalization : that value could be retrieved via the referenced projection column");

	/**
	 * The column <code>PUBLIC.QUERY_ORDERING_COLUMN.QUERY_COLUMN_ID</code>. foreign key to the QUERY_COLUMN_PROTOTYPE which must be ordered
	 */
	public final TableField<QueryOrderingColumnRecord, Long> QUERY_COLUMN_ID = createField(DSL.name("QUERY_COLUMN_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to the QUERY_COLUMN_PROTOTYPE which must be ordered");

	/**
	 * The column <code>PUBLIC.QUERY_ORDERING_COLUMN.ORDER_OPERATION</code>. the operation applied to the column, if any. It must mirror the operation applied to the column they reference in the projection/aggregation clause.
	 */
	public final TableField<QueryOrderingColumnRecord, String> ORDER_OPERATION = createField(DSL.name("ORDER_OPERATION"), SQLDataType.VARCHAR(20), this, "the operation applied to the column, if any. It must mirror the operation applied to the column they reference in the projection/aggregation clause.");

	/**
	 * The column <code>PUBLIC.QUERY_ORDERING_COLUMN.ORDER_RANK</code>. the order in which this ordering instruction must be treated.
	 */
	public final TableField<QueryOrderingColumnRecord, Integer> ORDER_RANK = createField(DSL.name("ORDER_RANK"), SQLDataType.INTEGER, this, "the order in which this ordering instruction must be treated.");

	/**
	 * The column <code>PUBLIC.QUERY_ORDERING_COLUMN.ORDER_DIR</code>. either ASC or DESC
	 */
	public final TableField<QueryOrderingColumnRecord, String> ORDER_DIR = createField(DSL.name("ORDER_DIR"), SQLDataType.CHAR(3).defaultValue(DSL.field("'ASC'", SQLDataType.CHAR)), this, "either ASC or DESC");

	/**
	 * The column <code>PUBLIC.QUERY_ORDERING_COLUMN.CUF_ID</code>. the custom field id for this filter column, if the referenced column is a custom field.
	 */
	public final TableField<QueryOrderingColumnRecord, Long> CUF_ID = createField(DSL.name("CUF_ID"), SQLDataType.BIGINT, this, "the custom field id for this filter column, if the referenced column is a custom field.");

	/**
	 * Join paths are built on first use and then kept, so repeated calls return the same path
	 * object. They are transient, so they are dropped on serialization and rebuilt on demand.
	 */
	private transient QueryModel _queryModel;
	private transient QueryColumnPrototype _queryColumnPrototype;

	/**
	 * Create an aliased <code>PUBLIC.QUERY_ORDERING_COLUMN</code> table reference
	 */
	private QueryOrderingColumn(Name alias, Table<QueryOrderingColumnRecord> aliased) {
		this(alias, aliased, null);
	}

	private QueryOrderingColumn(Name alias, Table<QueryOrderingColumnRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_ORDERING_COLUMN</code> table reference
	 */
	public QueryOrderingColumn(String alias) {
		this(DSL.name(alias), QUERY_ORDERING_COLUMN);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_ORDERING_COLUMN</code> table reference
	 */
	public QueryOrderingColumn(Name alias) {
		this(alias, QUERY_ORDERING_COLUMN);
	}

	/**
	 * Create a <code>PUBLIC.QUERY_ORDERING_COLUMN</code> table reference
	 */
	public QueryOrderingColumn() {
		// Passing null as the aliased table keeps this constructor from reading
		// QUERY_ORDERING_COLUMN, which is still null while the reference instance is being built.
		this(DSL.name("QUERY_ORDERING_COLUMN"), null);
	}

	public <O extends Record> QueryOrderingColumn(Table<O> child, ForeignKey<O, QueryOrderingColumnRecord> key) {
		super(child, key, QUERY_ORDERING_COLUMN);
	}

	@Override
	public Schema getSchema() {
		// An aliased reference reports no schema, so the alias is rendered unqualified.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<ForeignKey<QueryOrderingColumnRecord, ?>> getReferences() {
		// The outgoing keys are reported model first, then column; queryModel() and
		// queryColumnPrototype() each follow one of them. No primary key is declared for this
		// table.
		return Arrays.<ForeignKey<QueryOrderingColumnRecord, ?>>asList(Keys.FK_QUERY_ORDER_QUERY_MODEL, Keys.FK_QUERY_ORDER_QUERY_COLUMN);
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.QUERY_MODEL</code> table.
	 */
	public QueryModel queryModel() {
		if (_queryModel == null)
			_queryModel = new QueryModel(this, Keys.FK_QUERY_ORDER_QUERY_MODEL);

		return _queryModel;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code> table.
	 */
	public QueryColumnPrototype queryColumnPrototype() {
		if (_queryColumnPrototype == null)
			_queryColumnPrototype = new QueryColumnPrototype(this, Keys.FK_QUERY_ORDER_QUERY_COLUMN);

		return _queryColumnPrototype;
	}

	@Override
	public QueryOrderingColumn as(String alias) {
		return new QueryOrderingColumn(DSL.name(alias), this);
	}

	@Override
	public QueryOrderingColumn as(Name alias) {
		return new QueryOrderingColumn(alias, this);
	}

	@Override
	public QueryOrderingColumn as(Table<?> alias) {
		return new QueryOrderingColumn(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryOrderingColumn rename(String name) {
		// rename() passes null as the aliased table, so the result is a distinct table name. as()
		// passes this table instead, which keeps the result an alias of this one.
		return new QueryOrderingColumn(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryOrderingColumn rename(Name name) {
		return new QueryOrderingColumn(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryOrderingColumn rename(Table<?> name) {
		return new QueryOrderingColumn(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row6 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row6<Long, Long, String, Integer, String, Long> fieldsRow() {
		// The raw cast holds only while the fields stay declared as QUERY_MODEL_ID,
		// QUERY_COLUMN_ID, ORDER_OPERATION, ORDER_RANK, ORDER_DIR, CUF_ID. The model id comes
		// before the column id here, the reverse of QueryFilterColumn, so mapping functions
		// written for one table cannot be reused on the other.
		return (Row6) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function6<? super Long, ? super Long, ? super String, ? super Integer, ? super String, ? super Long, ? extends U> from) {
		// The function gets six values in the declared order, and only the two ids are
		// non-nullable. ORDER_RANK may be null. A row inserted without ORDER_DIR takes 'ASC' from
		// the declared default.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function6<? super Long, ? super Long, ? super String, ? super Integer, ? super String, ? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
