/*
 * A jOOQ table model for PUBLIC.QUERY_FILTER_VALUES, with a non-null BIGINT QUERY_FILTER_ID and a
 * nullable VARCHAR(255) FILTER_VALUE. The static QUERY_FILTER_VALUES instance is the base table
 * that the public alias constructors wrap, while as() wraps the current instance and rename()
 * builds a new unaliased table. Its single foreign key is reported by getReferences and also
 * drives the lazily built join path from queryFilterColumn(). fieldsRow and mapping expose the two
 * columns as a typed row, or convert each selected row into a value the caller builds.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Name;
import org.jooq.Record;
import org.jooq.Records;
import org.jooq.Row2;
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
import org.bravibex.tm.jooq.domain.tables.records.QueryFilterValuesRecord;

/**
 * The table <code>PUBLIC.QUERY_FILTER_VALUES</code>.
 */
public class QueryFilterValues extends TableImpl<QueryFilterValuesRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.QUERY_FILTER_VALUES</code>
	 */
	public static final QueryFilterValues QUERY_FILTER_VALUES = new QueryFilterValues();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<QueryFilterValuesRecord> getRecordType() {
		return QueryFilterValuesRecord.class;
	}

	/**
	 * The column <code>PUBLIC.QUERY_FILTER_VALUES.QUERY_FILTER_ID</code>. foreign key to QUERY_FILTER_COLUMN
	 */
	public final TableField<QueryFilterValuesRecord, Long> QUERY_FILTER_ID = createField(DSL.name("QUERY_FILTER_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to QUERY_FILTER_COLUMN");

	/**
	 * The column <code>PUBLIC.QUERY_FILTER_VALUES.FILTER_VALUE</code>. a value for this filter
	 */
	public final TableField<QueryFilterValuesRecord, String> FILTER_VALUE = createField(DSL.name("FILTER_VALUE"), SQLDataType.VARCHAR(255), this, "a value for this filter");

	/**
	 * Cache for queryFilterColumn(), built on the first call; being transient it is null after
	 * deserialization and is rebuilt on the next call.
	 */
	private transient QueryFilterColumn _queryFilterColumn;

	/**
	 * Create an aliased <code>PUBLIC.QUERY_FILTER_VALUES</code> table reference
	 */
	private QueryFilterValues(Name alias, Table<QueryFilterValuesRecord> aliased) {
		this(alias, aliased, null);
	}

	private QueryFilterValues(Name alias, Table<QueryFilterValuesRecord> aliased, Field<?>[] parameters) {
		// A null aliased argument makes a base table under the given name, and a non-null one
		// makes an alias of that table.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_FILTER_VALUES</code> table reference
	 */
	public QueryFilterValues(String alias) {
		// The alias wraps the static reference instance, whatever instance the caller holds.
		this(DSL.name(alias), QUERY_FILTER_VALUES);
	}

	/**
	 * Create an aliased <code>PUBLIC.QUERY_FILTER_VALUES</code> table reference
	 */
	public QueryFilterValues(Name alias) {
		this(alias, QUERY_FILTER_VALUES);
	}

	/**
	 * Create a <code>PUBLIC.QUERY_FILTER_VALUES</code> table reference
	 */
	public QueryFilterValues() {
		this(DSL.name("QUERY_FILTER_VALUES"), null);
	}

	public <O extends Record> QueryFilterValues(Table<O> child, ForeignKey<O, QueryFilterValuesRecord> key) {
		// Builds a path table reached from child through key, with the static instance as the
		// underlying table.
		super(child, key, QUERY_FILTER_VALUES);
	}

	@Override
	public Schema getSchema() {
		// An alias reports no schema, so it is rendered by its alias alone, while the base table
		// is qualified with PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<ForeignKey<QueryFilterValuesRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<QueryFilterValuesRecord, ?>>asList(Keys.FK_QUERY_FILTER_VALUE_QUERY_FILTER);
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.QUERY_FILTER_COLUMN</code> table.
	 */
	public QueryFilterColumn queryFilterColumn() {
		// Reusing one path instance means repeated calls return the same table object within this
		// reference.
		if (_queryFilterColumn == null)
			_queryFilterColumn = new QueryFilterColumn(this, Keys.FK_QUERY_FILTER_VALUE_QUERY_FILTER);

		return _queryFilterColumn;
	}

	@Override
	public QueryFilterValues as(String alias) {
		// Wraps this instance, so aliasing an alias keeps the chain back to the base table.
		return new QueryFilterValues(DSL.name(alias), this);
	}

	@Override
	public QueryFilterValues as(Name alias) {
		return new QueryFilterValues(alias, this);
	}

	@Override
	public QueryFilterValues as(Table<?> alias) {
		return new QueryFilterValues(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryFilterValues rename(String name) {
		// Passing null as aliased yields a new base table under the new name rather than an alias
		// of this one.
		return new QueryFilterValues(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryFilterValues rename(Name name) {
		return new QueryFilterValues(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public QueryFilterValues rename(Table<?> name) {
		return new QueryFilterValues(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, String> fieldsRow() {
		// The raw cast holds only while the fields are declared in the order QUERY_FILTER_ID,
		// FILTER_VALUE, matching Row2<Long, String>.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
		// For example, mapping((id, v) -> id + "=" + v) yields "7=x" for the row (7, "x").
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super String, ? extends U> from) {
		// Also gives the target class, so the converted field carries an explicit type.
		return convertFrom(toType, Records.mapping(from));
	}
}
