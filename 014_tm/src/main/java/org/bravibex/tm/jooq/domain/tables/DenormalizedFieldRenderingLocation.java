/*
 * Describes the PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION table to jOOQ: two non-null columns,
 * DFV_ID and RENDERING_LOCATION, and one foreign key to DENORMALIZED_FIELD_VALUE. It overrides no
 * primary key, unique key, identity or index accessor, so those come from the TableImpl base. The
 * static instance is the base table that as() aliases wrap, and rename() builds unaliased copies.
 * denormalizedFieldValue() lazily builds and caches the join path along the foreign key. The
 * mapping methods read each record's two values through its getters and pass them to the caller's
 * function.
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
import org.bravibex.tm.jooq.domain.tables.records.DenormalizedFieldRenderingLocationRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedFieldRenderingLocation extends TableImpl<DenormalizedFieldRenderingLocationRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION</code>
	 */
	public static final DenormalizedFieldRenderingLocation DENORMALIZED_FIELD_RENDERING_LOCATION = new DenormalizedFieldRenderingLocation();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<DenormalizedFieldRenderingLocationRecord> getRecordType() {
		return DenormalizedFieldRenderingLocationRecord.class;
	}

	/**
	 * The column <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION.DFV_ID</code>.
	 */
	public final TableField<DenormalizedFieldRenderingLocationRecord, Long> DFV_ID = createField(DSL.name("DFV_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION.RENDERING_LOCATION</code>.
	 */
	public final TableField<DenormalizedFieldRenderingLocationRecord, String> RENDERING_LOCATION = createField(DSL.name("RENDERING_LOCATION"), org.jooq.impl.SQLDataType.VARCHAR(30).nullable(false), this, "");

	private DenormalizedFieldRenderingLocation(Name alias, Table<DenormalizedFieldRenderingLocationRecord> aliased) {
		this(alias, aliased, null);
	}

	// The two-argument constructor ends here with parameters set to null. aliased is null for the
	// table itself and for renamed copies; for an alias it is the wrapped table.
	private DenormalizedFieldRenderingLocation(Name alias, Table<DenormalizedFieldRenderingLocationRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION</code> table reference
	 */
	public DenormalizedFieldRenderingLocation(String alias) {
		// Aliases the static instance. For example, new DenormalizedFieldRenderingLocation("l")
		// lets a query join the table to itself under a distinct name.
		this(DSL.name(alias), DENORMALIZED_FIELD_RENDERING_LOCATION);
	}

	/**
	 * Create an aliased <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION</code> table reference
	 */
	public DenormalizedFieldRenderingLocation(Name alias) {
		this(alias, DENORMALIZED_FIELD_RENDERING_LOCATION);
	}

	/**
	 * Create a <code>PUBLIC.DENORMALIZED_FIELD_RENDERING_LOCATION</code> table reference
	 */
	public DenormalizedFieldRenderingLocation() {
		this(DSL.name("DENORMALIZED_FIELD_RENDERING_LOCATION"), null);
	}

	// Builds the table as the end of a join path from child through key, with the static instance
	// as the table reached.
	public <O extends org.jooq.Record> DenormalizedFieldRenderingLocation(Table<O> child, ForeignKey<O, DenormalizedFieldRenderingLocationRecord> key) {
		super(child, key, DENORMALIZED_FIELD_RENDERING_LOCATION);
	}

	// Aliases report no schema, so their name is used unqualified; other instances report PUBLIC.
	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	// Reports the table's only foreign key. denormalizedFieldValue() builds its join path from the
	// same constant.
	@Override
	public List<ForeignKey<DenormalizedFieldRenderingLocationRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<DenormalizedFieldRenderingLocationRecord, ?>>asList(Keys.FK_DFB_RENDER_LOC_DFB);
	}

	// Caches the join path, filled on first use. The field is transient, so it is dropped on
	// serialization and rebuilt on the next call.
	private transient DenormalizedFieldValue _denormalizedFieldValue;

	/**
	 * Get the implicit join path to the <code>PUBLIC.DENORMALIZED_FIELD_VALUE</code> table.
	 */
	public DenormalizedFieldValue denormalizedFieldValue() {
		// The first call creates the path from this instance; later calls return the same
		// DenormalizedFieldValue.
		if (_denormalizedFieldValue == null)
			_denormalizedFieldValue = new DenormalizedFieldValue(this, Keys.FK_DFB_RENDER_LOC_DFB);

		return _denormalizedFieldValue;
	}

	// Each alias wraps the receiver and starts with its own empty join-path cache.
	@Override
	public DenormalizedFieldRenderingLocation as(String alias) {
		return new DenormalizedFieldRenderingLocation(DSL.name(alias), this);
	}

	@Override
	public DenormalizedFieldRenderingLocation as(Name alias) {
		return new DenormalizedFieldRenderingLocation(alias, this);
	}

	@Override
	public DenormalizedFieldRenderingLocation as(Table<?> alias) {
		return new DenormalizedFieldRenderingLocation(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedFieldRenderingLocation rename(String name) {
		// A null aliased argument gives an unaliased table under the new name, which still reports
		// PUBLIC as its schema.
		return new DenormalizedFieldRenderingLocation(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedFieldRenderingLocation rename(Name name) {
		return new DenormalizedFieldRenderingLocation(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedFieldRenderingLocation rename(Table<?> name) {
		return new DenormalizedFieldRenderingLocation(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, String> fieldsRow() {
		// The cast matches the Long DFV_ID column and the String RENDERING_LOCATION column, in
		// declared order.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
		// Calls from with the record's DFV_ID and RENDERING_LOCATION values, read through the
		// record's getters. For example, mapping((id, loc) -> id + ":" + loc) turns a row with
		// DFV_ID 7 into a string that starts with "7:".
		return convertFrom(r -> from.apply(r.getDfvId(), r.getRenderingLocation()));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super String, ? extends U> from) {
		// Same conversion, with toType naming the result class of the converted field.
		return convertFrom(toType, r -> from.apply(r.getDfvId(), r.getRenderingLocation()));
	}
}
