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
import org.bravibex.tm.jooq.domain.tables.records.QueryProjectionColumnRecord;

/**
 * The <code>PUBLIC.QUERY_PROJECTION_COLUMN</code> table.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class QueryProjectionColumn extends TableImpl<QueryProjectionColumnRecord> {

	// Kept fixed so serialized table references stay compatible. The cached join paths below are
	// transient and are not part of that form.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN</code>
	 */
	public static final QueryProjectionColumn QUERY_PROJECTION_COLUMN = new QueryProjectionColumn();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QueryProjectionColumnRecord> getRecordType() {
		return QueryProjectionColumnRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN.QUERY_COLUMN_ID</code>. foreign key to
	 * the QUERY_COLUMN_PROTOTYPE this projection applies to
	 */
	public final TableField<QueryProjectionColumnRecord, Long> QUERY_COLUMN_ID = createField(DSL.name("QUERY_COLUMN_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to the QUERY_COLUMN_PROTOTYPE this projection applies to");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN.QUERY_MODEL_ID</code>. foreign key to a
	 * QUERY_MODEL
	 */
	public final TableField<QueryProjectionColumnRecord, Long> QUERY_MODEL_ID = createField(DSL.name("QUERY_MODEL_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to a QUERY_MODEL");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN.LABEL</code>. A label for this projected
	 * column. Will override the default label of the column prototype if non null.
	 */
	public final TableField<QueryProjectionColumnRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(30), this, "A label for this projected column. Will override the default label of the column prototype if non null.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN.PROJECTION_OPERATION</code>. the
	 * operation applied to the column, if any.
	 */
	public final TableField<QueryProjectionColumnRecord, String> PROJECTION_OPERATION = createField(DSL.name("PROJECTION_OPERATION"), SQLDataType.VARCHAR(20), this, "the operation applied to the column, if any.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN.PROJECTION_RANK</code>. the order in
	 * which this projected column in the returned tuple.
	 */
	public final TableField<QueryProjectionColumnRecord, Integer> PROJECTION_RANK = createField(DSL.name("PROJECTION_RANK"), SQLDataType.INTEGER, this, "the order in which this projected column in the returned tuple.");

	/**
	 * The column
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN.CUF_ID</code>. the custom field id for
	 * this projection column, if the referenced column is a custom field.
	 */
	public final TableField<QueryProjectionColumnRecord, Long> CUF_ID = createField(DSL.name("CUF_ID"), SQLDataType.BIGINT, this, "the custom field id for this projection column, if the referenced column is a custom field.");

	private QueryProjectionColumn(Name alias, Table<QueryProjectionColumnRecord> aliased) {
		// A null parameter array marks a plain table, not a table-valued function call.
		this(alias, aliased, (Field<?>[]) null);
	}

	private QueryProjectionColumn(Name alias, Table<QueryProjectionColumnRecord> aliased, Field<?>[] parameters) {
		// No schema is passed here because getSchema supplies PUBLIC. Aliases and renamed copies
		// get an empty table comment.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN</code> table reference
	 */
	public QueryProjectionColumn(String alias) {
		// Wraps the shared reference instance, so every alias carries the same six columns.
		this(DSL.name(alias), QUERY_PROJECTION_COLUMN);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN</code> table reference
	 */
	public QueryProjectionColumn(Name alias) {
		this(alias, QUERY_PROJECTION_COLUMN);
	}

	/**
	 * Create a
	 * <code>PUBLIC.QUERY_PROJECTION_COLUMN</code> table reference
	 */
	public QueryProjectionColumn() {
		// A null aliased table makes this the base table itself. The static
		// QUERY_PROJECTION_COLUMN instance is built through here.
		this(DSL.name("QUERY_PROJECTION_COLUMN"), null);
	}

	public <O extends org.jooq.Record> QueryProjectionColumn(Table<O> child, ForeignKey<O, QueryProjectionColumnRecord> key) {
		// Builds a join path that starts at a child table and follows the given key to this table.
		super(child, key, QUERY_PROJECTION_COLUMN);
	}

	@Override
	public Schema getSchema() {
		// An aliased copy reports no schema, so it renders under its alias alone. Only the base
		// table is qualified with PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<ForeignKey<QueryProjectionColumnRecord, ?>> getReferences() {
		// Same order as the two path methods below: column prototype first, then query model.
		return Arrays.asList(Keys.FK_QUERY_PROJECTION_QUERY_COLUMN, Keys.FK_QUERY_PROJECTION_QUERY_MODEL);
	}

	private transient QueryColumnPrototype _queryColumnPrototype;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.QUERY_COLUMN_PROTOTYPE</code> table.
	 */
	public QueryColumnPrototype queryColumnPrototype() {
		// Created on the first call and then reused, so repeated calls return the same path
		// object. Being transient, it is null again after deserialization and is rebuilt here.
		if (_queryColumnPrototype == null)
			_queryColumnPrototype = new QueryColumnPrototype(this, Keys.FK_QUERY_PROJECTION_QUERY_COLUMN);

		return _queryColumnPrototype;
	}

	private transient QueryModel _queryModel;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.QUERY_MODEL</code> table.
	 */
	public QueryModel queryModel() {
		if (_queryModel == null)
			_queryModel = new QueryModel(this, Keys.FK_QUERY_PROJECTION_QUERY_MODEL);

		return _queryModel;
	}

	@Override
	public QueryProjectionColumn as(String alias) {
		// Passing this as the aliased table keeps the current columns and path context under the
		// new name.
		return new QueryProjectionColumn(DSL.name(alias), this);
	}

	@Override
	public QueryProjectionColumn as(Name alias) {
		return new QueryProjectionColumn(alias, this);
	}

	@Override
	public QueryProjectionColumn as(Table<?> alias) {
		return new QueryProjectionColumn(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryProjectionColumn rename(String name) {
		// A null aliased table gives a plain table under the new name, not an alias of this one.
		return new QueryProjectionColumn(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryProjectionColumn rename(Name name) {
		return new QueryProjectionColumn(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryProjectionColumn rename(Table<?> name) {
		return new QueryProjectionColumn(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row6 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row6<Long, Long, String, String, Integer, Long> fieldsRow() {
		// Unchecked cast. It holds only while the row lists the six fields in declaration order:
		// QUERY_COLUMN_ID, QUERY_MODEL_ID, LABEL, PROJECTION_OPERATION, PROJECTION_RANK, CUF_ID.
		// Adding or reordering a field means changing this type too.
		return (Row6) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function6<? super Long, ? super Long, ? super String, ? super String, ? super Integer, ? super Long, ? extends U> from) {
		// The function receives the values in that same order. For example, (7L, 3L, null, null,
		// 1, null) is an unlabelled column with no operation at rank 1.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function6<? super Long, ? super Long, ? super String, ? super String, ? super Integer, ? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
