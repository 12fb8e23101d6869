/*
 * Describes PUBLIC.CUSTOM_REPORT_CHART_BINDING to jOOQ as the table that links a dashboard
 * (CRD_ID) to a chart (CHART_ID). It has an identity primary key, CRCB_ID, and four nullable
 * INTEGER columns: ROW, COL, SIZE_X and SIZE_Y. The static instance is the plain table that
 * aliases wrap, while rename builds a new unaliased table. getReferences reports two foreign keys,
 * and each one is followed by its own lazily cached join path: customReportDashboard reaches
 * PUBLIC.CUSTOM_REPORT_DASHBOARD, and chartDefinition reaches PUBLIC.CHART_DEFINITION. Rows come
 * back as seven values in column order, and the mapping methods pass those values to a caller's
 * function.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function7;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row7;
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
import org.bravibex.tm.jooq.domain.tables.records.CustomReportChartBindingRecord;

/** cette table stocke le lien de css etrangere entre un dashboard et un chart */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CustomReportChartBinding
		extends TableImpl<CustomReportChartBindingRecord> {

	// TableImpl is serializable, and this fixed UID keeps serialized instances compatible while
	// the class shape is unchanged.
	private static final long serialVersionUID = 1L;

	/** The reference instance of <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING</code> */
	public static final CustomReportChartBinding CUSTOM_REPORT_CHART_BINDING =
			new CustomReportChartBinding();

	/** The class holding records for this type */
	@Override
	public Class<CustomReportChartBindingRecord> getRecordType() {
		// jOOQ creates records of this class for rows fetched from this table or from any alias of
		// it.
		return CustomReportChartBindingRecord.class;
	}

	/** The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.CRCB_ID</code>. pk genere */
	public final TableField<CustomReportChartBindingRecord, Long> CRCB_ID =
			createField(
					DSL.name("CRCB_ID"),
					SQLDataType.BIGINT.nullable(false).identity(true),
					this,
					"pk genere");

	/**
	 * The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.CRD_ID</code>. cle
	 * etrangere vers le dashboard.
	 */
	public final TableField<CustomReportChartBindingRecord, Long> CRD_ID =
			createField(
					DSL.name("CRD_ID"),
					SQLDataType.BIGINT.nullable(false),
					this,
					"cle etrangere vers le dashboard.");

	/**
	 * The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.CHART_ID</code>. cle
	 * etrangere vers le chart.
	 */
	public final TableField<CustomReportChartBindingRecord, Long> CHART_ID =
			createField(
					DSL.name("CHART_ID"),
					SQLDataType.BIGINT.nullable(false),
					this,
					"cle etrangere vers le chart.");

	/**
	 * The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.ROW</code>.
	 */
	public final TableField<CustomReportChartBindingRecord, Integer> ROW =
			createField(
					DSL.name("ROW"),
					SQLDataType.INTEGER,
					this,
					"");

	/**
	 * The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.COL</code>.
	 */
	public final TableField<CustomReportChartBindingRecord, Integer> COL =
			createField(
					DSL.name("COL"),
					SQLDataType.INTEGER,
					this,
					"");

	/** The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.SIZE_X</code>. */
	public final TableField<CustomReportChartBindingRecord, Integer> SIZE_X =
			createField(
					DSL.name("SIZE_X"),
					SQLDataType.INTEGER,
					this,
					"");

	/** The column <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING.SIZE_Y</code>. */
	public final TableField<CustomReportChartBindingRecord, Integer> SIZE_Y =
			createField(
					DSL.name("SIZE_Y"),
					SQLDataType.INTEGER,
					this,
					"");

	// A null aliased table makes the instance the table itself, and a non-null one makes it an
	// alias of the given table.
	private CustomReportChartBinding(
			Name alias, Table<CustomReportChartBindingRecord> aliased) {
		this(alias, aliased, null);
	}

	private CustomReportChartBinding(
			Name alias,
			Table<CustomReportChartBindingRecord> aliased,
			Field<?>[] parameters) {
		// The null schema argument leaves the schema to getSchema, null parameters mark a plain
		// table, and the empty comment means no table comment is stored.
		super(
				alias,
				null,
				aliased,
				parameters,
				DSL.comment(""),
				TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING</code> table
	 * reference
	 */
	public CustomReportChartBinding(String alias) {
		// Aliases built this way always wrap the static reference instance.
		this(DSL.name(alias), CUSTOM_REPORT_CHART_BINDING);
	}

	/**
	 * Create an aliased <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING</code> table
	 * reference
	 */
	public CustomReportChartBinding(Name alias) {
		this(alias, CUSTOM_REPORT_CHART_BINDING);
	}

	/**
	 * Create a <code>PUBLIC.CUSTOM_REPORT_CHART_BINDING</code> table reference
	 */
	public CustomReportChartBinding() {
		// Passing null as the aliased table gives an unaliased reference that reports PUBLIC as
		// its schema.
		this(DSL.name("CUSTOM_REPORT_CHART_BINDING"), null);
	}

	// Builds one step of an implicit join path, from the child table through the given key into
	// this table.
	public <O extends org.jooq.Record> CustomReportChartBinding(
			Table<O> child,
			ForeignKey<O, CustomReportChartBindingRecord> key) {
		super(child, key, CUSTOM_REPORT_CHART_BINDING);
	}

	@Override
	public Schema getSchema() {
		// Aliased tables report no schema, so they render by their alias alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public Identity<CustomReportChartBindingRecord, Long> getIdentity() {
		// CRCB_ID is the only column marked identity(true), so the identity comes from that
		// column. The cast types the identity's value as Long.
		return (Identity<CustomReportChartBindingRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<CustomReportChartBindingRecord> getPrimaryKey() {
		// Names the key constant that jOOQ uses as this table's primary key, for example when it
		// stores or refreshes a record.
		return Keys.PK_CRCB_ID;
	}

	@Override
	public List<ForeignKey<CustomReportChartBindingRecord, ?>> getReferences() {
		// The list holds two keys, the dashboard key first and the chart key second, and each one
		// matches one of the two join methods below. It is fixed-size.
		return Arrays.asList(
				Keys.FK_CHART_BINDIND_CUSTOM_REPORT_DASHBOARD_CRD_ID,
				Keys.FK_CHART_BINDIND_CHART_DEFINITION_CHART_ID);
	}

	// Caches the dashboard path. Because the field is transient, it is not serialized and is
	// rebuilt when first needed.
	private transient CustomReportDashboard _customReportDashboard;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.CUSTOM_REPORT_DASHBOARD</code> table.
	 */
	public CustomReportDashboard customReportDashboard() {
		// The path is built only on the first call, through the same dashboard key that
		// getReferences lists first. Later calls on this instance return the cached object.
		if (_customReportDashboard == null)
			_customReportDashboard =
					new CustomReportDashboard(
							this, Keys.FK_CHART_BINDIND_CUSTOM_REPORT_DASHBOARD_CRD_ID);

		return _customReportDashboard;
	}

	// Caches the chart path separately from the dashboard path, so calling one join method never
	// builds the other.
	private transient ChartDefinition _chartDefinition;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.CHART_DEFINITION</code> table.
	 */
	public ChartDefinition chartDefinition() {
		// The path is built only on the first call, through the chart key that getReferences lists
		// second.
		if (_chartDefinition == null)
			_chartDefinition =
					new ChartDefinition(
							this, Keys.FK_CHART_BINDIND_CHART_DEFINITION_CHART_ID);

		return _chartDefinition;
	}

	@Override
	public CustomReportChartBinding as(String alias) {
		// Passing this as the aliased table makes the alias wrap this instance, even if this
		// instance is itself an alias.
		return new CustomReportChartBinding(DSL.name(alias), this);
	}

	@Override
	public CustomReportChartBinding as(Name alias) {
		return new CustomReportChartBinding(alias, this);
	}

	@Override
	public CustomReportChartBinding as(Table<?> alias) {
		return new CustomReportChartBinding(alias.getQualifiedName(), this);
	}

	/** Rename this table */
	@Override
	public CustomReportChartBinding rename(String name) {
		// Passing null as the aliased table makes the result a new table named name, not an alias,
		// and it still reports PUBLIC as its schema.
		return new CustomReportChartBinding(DSL.name(name), null);
	}

	/** Rename this table */
	@Override
	public CustomReportChartBinding rename(Name name) {
		return new CustomReportChartBinding(name, null);
	}

	/** Rename this table */
	@Override
	public CustomReportChartBinding rename(Table<?> name) {
		return new CustomReportChartBinding(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row7 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row7<Long, Long, Long, Integer, Integer, Integer, Integer> fieldsRow() {
		// The raw cast types the declared columns, in order CRCB_ID, CRD_ID, CHART_ID, ROW, COL,
		// SIZE_X, SIZE_Y, as three Longs followed by four Integers. Adding or reordering a column
		// means changing this signature and both mapping methods.
		return (Row7) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Function7<
									? super Long, ? super Long, ? super Long, ? super Integer, ? super Integer,
									? super Integer, ? super Integer, ? extends U>
							from) {
		// Records.mapping spreads each record over the seven arguments, so a row (5, 2, 9, 0, 1,
		// 6, 4) calls from(5, 2, 9, 0, 1, 6, 4). The last four arguments may arrive as null
		// because those columns are nullable.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Class<U> toType,
					Function7<
									? super Long, ? super Long, ? super Long, ? super Integer, ? super Integer,
									? super Integer, ? super Integer, ? extends U>
							from) {
		// Works like the mapping method above, but also passes toType so the resulting field
		// carries that Java type.
		return convertFrom(toType, Records.mapping(from));
	}
}
