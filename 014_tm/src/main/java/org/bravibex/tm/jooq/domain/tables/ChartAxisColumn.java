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
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ChartAxisColumnRecord;

/**
 * jOOQ table for PUBLIC.CHART_AXIS_COLUMN. Each row points to a column prototype and a chart
 * definition, with an optional label, operation and rank for the axis.
 */
public class ChartAxisColumn extends TableImpl<ChartAxisColumnRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.CHART_AXIS_COLUMN</code>
	 */
	public static final ChartAxisColumn CHART_AXIS_COLUMN = new ChartAxisColumn();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ChartAxisColumnRecord> getRecordType() {
		return ChartAxisColumnRecord.class;
	}

	/**
	 * foreign key to CHART_COLUMN_PROTOTYPE
	 */
	public final TableField<ChartAxisColumnRecord, Long> CHART_COLUMN_ID = createField(DSL.name("CHART_COLUMN_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "foreign key to CHART_COLUMN_PROTOTYPE");

	/**
	 * a label for this axis. If non null, will override the default label in the CHART_COLUMN_PROTOTYPE
	 */
	public final TableField<ChartAxisColumnRecord, String> LABEL = createField(DSL.name("LABEL"), org.jooq.impl.SQLDataType.VARCHAR(100), this, "a label for this axis. If non null, will override the default label in the CHART_COLUMN_PROTOTYPE");

	/**
	 * may define an additional operation about how data are grouped on this axis, most of the time 'NONE' is fine, however     for Timestamp columns an adequate aggregation (day, month etc) may be useful
	 */
	public final TableField<ChartAxisColumnRecord, String> AXIS_OPERATION = createField(DSL.name("AXIS_OPERATION"), org.jooq.impl.SQLDataType.VARCHAR(20), this, "may define an additional operation about how data are grouped on this axis, most of the time 'NONE' is fine, however     for Timestamp columns an adequate aggregation (day, month etc) may be useful");

	/**
	 * in which order the axis are processed (if relevant)
	 */
	public final TableField<ChartAxisColumnRecord, Integer> AXIS_RANK = createField(DSL.name("AXIS_RANK"), org.jooq.impl.SQLDataType.INTEGER, this, "in which order the axis are processed (if relevant)");

	/**
	 * a column to persist cuf id relative to this axis
	 */
	public final TableField<ChartAxisColumnRecord, Long> CUF_ID = createField(DSL.name("CUF_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "a column to persist cuf id relative to this axis");

	/**
	 * foreign key to the chart_definition
	 */
	public final TableField<ChartAxisColumnRecord, Long> CHART_DEFINITION_ID = createField(DSL.name("CHART_DEFINITION_ID"), org.jooq.impl.SQLDataType.BIGINT, this, "foreign key to the chart_definition");

	// -------------------------------------------------------------------------
	// Derived objects for foreign key paths to this table
	// -------------------------------------------------------------------------

	private transient QueryColumnPrototype _queryColumnPrototype;
	private transient ChartDefinition _chartDefinition;

	private ChartAxisColumn(Name alias, Table<ChartAxisColumnRecord> aliased) {
		this(alias, aliased, null);
	}

	private ChartAxisColumn(Name alias, Table<ChartAxisColumnRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.CHART_AXIS_COLUMN</code> table reference
	 */
	public ChartAxisColumn(String alias) {
		this(DSL.name(alias), CHART_AXIS_COLUMN);
	}

	/**
	 * Create an aliased <code>PUBLIC.CHART_AXIS_COLUMN</code> table reference
	 */
	public ChartAxisColumn(Name alias) {
		this(alias, CHART_AXIS_COLUMN);
	}

	/**
	 * Create a <code>PUBLIC.CHART_AXIS_COLUMN</code> table reference
	 */
	public ChartAxisColumn() {
		// Passes null as the aliased table, so creating the static CHART_AXIS_COLUMN instance does
		// not read that still-null field.
		this(DSL.name("CHART_AXIS_COLUMN"), null);
	}

	public <O extends org.jooq.Record> ChartAxisColumn(Table<O> child, ForeignKey<O, ChartAxisColumnRecord> key) {
		super(child, key, CHART_AXIS_COLUMN);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Schema getSchema() {
		// Aliases report no schema, so the alias is used without a PUBLIC qualifier.
		return aliased() ? null : Public.PUBLIC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ForeignKey<ChartAxisColumnRecord, ?>> getReferences() {
		// Two outbound keys, reached through queryColumnPrototype() and chartDefinition().
		return Arrays.<ForeignKey<ChartAxisColumnRecord, ?>>asList(Keys.FK_AXIS_COLUMN_CHART_COLUMN, Keys.FK_CHART_AXIS_CHART_DEF);
	}

	public QueryColumnPrototype queryColumnPrototype() {
		// Built on first call and cached per instance. The field is transient, so it is rebuilt
		// after deserialisation.
		if (_queryColumnPrototype == null) {
			_queryColumnPrototype = new QueryColumnPrototype(this, Keys.FK_AXIS_COLUMN_CHART_COLUMN);
		}

		return _queryColumnPrototype;
	}

	public ChartDefinition chartDefinition() {
		if (_chartDefinition == null) {
			_chartDefinition = new ChartDefinition(this, Keys.FK_CHART_AXIS_CHART_DEF);
		}

		return _chartDefinition;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumn as(String alias) {
		// Passes this as the aliased table, so the alias keeps this table's fields and keys.
		return new ChartAxisColumn(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumn as(Name alias) {
		return new ChartAxisColumn(alias, this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ChartAxisColumn as(Table<?> alias) {
		return new ChartAxisColumn(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ChartAxisColumn rename(String name) {
		// A null aliased table makes a renamed plain table rather than an alias.
		return new ChartAxisColumn(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ChartAxisColumn rename(Name name) {
		return new ChartAxisColumn(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ChartAxisColumn rename(Table<?> name) {
		return new ChartAxisColumn(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row6 type methods
	// -------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Row6<Long, String, String, Integer, Long, Long> fieldsRow() {
		// The raw cast relies on exactly six fields, in the order CHART_COLUMN_ID, LABEL,
		// AXIS_OPERATION, AXIS_RANK, CUF_ID, CHART_DEFINITION_ID.
		return (Row6) super.fieldsRow();
	}

	public <U> SelectField<U> mapping(Function6<? super Long, ? super String, ? super String, ? super Integer, ? super Long, ? super Long, ? extends U> from) {
		// The function gets the column values in that order, e.g. (columnId, label, operation,
		// rank, cufId, definitionId) -> ...
		return convertFrom(Records.mapping(from));
	}

	public <U> SelectField<U> mapping(Class<U> toType, Function6<? super Long, ? super String, ? super String, ? super Integer, ? super Long, ? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
