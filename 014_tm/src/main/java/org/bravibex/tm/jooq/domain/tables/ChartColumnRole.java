/*
 * Describes the PUBLIC.CHART_COLUMN_ROLE table to jOOQ, so queries can refer to its two typed
 * columns and to its single foreign key. The columns are a required prototype column id and an
 * optional role name. The static CHART_COLUMN_ROLE instance stands for the plain table; as, rename
 * and the child-path constructor each return a fresh instance. queryColumnPrototype caches the one
 * join path, and the mapping methods convert each two-value row into a caller-chosen type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ChartColumnRoleRecord;

public class ChartColumnRole extends TableImpl<ChartColumnRoleRecord> {

	/**
	 * Kept at 1, so serialized references to this table keep a stable stream version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.CHART_COLUMN_ROLE</code>
	 */
	public static final ChartColumnRole CHART_COLUMN_ROLE = new ChartColumnRole();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ChartColumnRoleRecord> getRecordType() {
		// jOOQ builds one ChartColumnRoleRecord per fetched row.
		return ChartColumnRoleRecord.class;
	}

	/**
	 * foreign key to CHART_COLUMN_PROTOTYPE
	 */
	public final TableField<ChartColumnRoleRecord, Long> CHART_COLUMN_ID = createField(DSL.name("CHART_COLUMN_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "foreign key to CHART_COLUMN_PROTOTYPE");

	/**
	 * name of a role for the referenced column
	 */
	public final TableField<ChartColumnRoleRecord, String> ROLE = createField(DSL.name("ROLE"), org.jooq.impl.SQLDataType.VARCHAR(255), this, "name of a role for the referenced column");

	// -------------------------------------------------------------------------
	// Derived objects for foreign key paths to this table
	// -------------------------------------------------------------------------

	private transient QueryColumnPrototype _queryColumnPrototype;

	private ChartColumnRole(Name alias, Table<ChartColumnRoleRecord> aliased) {
		// No table parameters apply, so the three-argument constructor receives null.
		this(alias, aliased, null);
	}

	private ChartColumnRole(Name alias, Table<ChartColumnRoleRecord> aliased, Field<?>[] parameters) {
		// The schema is passed as null because getSchema decides it. The empty comment leaves the
		// column comments as the only descriptive text.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.CHART_COLUMN_ROLE</code> table reference
	 */
	public ChartColumnRole(String alias) {
		// The static instance is wrapped, so the alias refers to the real CHART_COLUMN_ROLE table.
		this(DSL.name(alias), CHART_COLUMN_ROLE);
	}

	/**
	 * Create an aliased <code>PUBLIC.CHART_COLUMN_ROLE</code> table reference
	 */
	public ChartColumnRole(Name alias) {
		this(alias, CHART_COLUMN_ROLE);
	}

	/**
	 * Create a <code>PUBLIC.CHART_COLUMN_ROLE</code> table reference
	 */
	public ChartColumnRole() {
		// With no aliased table, this builds the plain table, as used for CHART_COLUMN_ROLE.
		this(DSL.name("CHART_COLUMN_ROLE"), null);
	}

	public <O extends org.jooq.Record> ChartColumnRole(Table<O> child, ForeignKey<O, ChartColumnRoleRecord> key) {
		// Reached from a child table's navigation method; the key lets jOOQ work out how the child
		// joins to this table.
		super(child, key, CHART_COLUMN_ROLE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Schema getSchema() {
		// Aliases render without a schema; the plain table renders as PUBLIC.CHART_COLUMN_ROLE.
		return aliased() ? null : Public.PUBLIC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ForeignKey<ChartColumnRoleRecord, ?>> getReferences() {
		// The single reference links CHART_COLUMN_ID to the prototype table and backs
		// queryColumnPrototype.
		return Arrays.<ForeignKey<ChartColumnRoleRecord, ?>>asList(Keys.FK_COLUMN_ROLE_CHART_COLUMN);
	}

	public QueryColumnPrototype queryColumnPrototype() {
		// Built once per instance on first use; repeated calls return the cached path.
		if (_queryColumnPrototype == null) {
			_queryColumnPrototype = new QueryColumnPrototype(this, Keys.FK_COLUMN_ROLE_CHART_COLUMN);
		}

		return _queryColumnPrototype;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartColumnRole as(String alias) {
		// The current instance is wrapped, so aliasing an alias still leads back to the same
		// underlying table.
		return new ChartColumnRole(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartColumnRole as(Name alias) {
		return new ChartColumnRole(alias, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartColumnRole as(Table<?> alias) {
		// Only the qualified name of the given table is taken.
		return new ChartColumnRole(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ChartColumnRole rename(String name) {
		// The null aliased argument yields a stand-alone table under the new name rather than an
		// alias.
		return new ChartColumnRole(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ChartColumnRole rename(Name name) {
		return new ChartColumnRole(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ChartColumnRole rename(Table<?> name) {
		return new ChartColumnRole(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row2<Long, String> fieldsRow() {
		// Raw cast of the inherited row to its two declared types, in order CHART_COLUMN_ID then
		// ROLE.
		return (Row2) super.fieldsRow();
	}

	public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
		// Each row's two values are passed to the function in field order, e.g. (columnId, role)
		// -> columnId + ":" + role.
		return convertFrom(Records.mapping(from));
	}

	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super String, ? extends U> from) {
		// Same conversion, with toType naming the result class for jOOQ.
		return convertFrom(toType, Records.mapping(from));
	}
}
