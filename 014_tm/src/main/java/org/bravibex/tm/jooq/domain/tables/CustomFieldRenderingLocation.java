/*
 * Describes the two-column table PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION to jOOQ so that queries
 * can name it and its columns with Java types: a non-null BIGINT CFB_ID and a non-null VARCHAR(30)
 * RENDERING_LOCATION. One shared static instance stands for the plain table. The as methods wrap
 * an instance under an alias, and rename builds an unaliased table under a new name. The one
 * foreign key that getReferences lists is the same one customFieldBinding follows to reach
 * PUBLIC.CUSTOM_FIELD_BINDING by implicit join, and the mapping methods turn each selected row
 * into an object of the caller's choosing.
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
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CustomFieldRenderingLocationRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CustomFieldRenderingLocation
		extends TableImpl<CustomFieldRenderingLocationRecord> {

	// TableImpl is serializable, and this fixed UID keeps serialized instances compatible across
	// builds while the class shape stays the same.
	private static final long serialVersionUID = 1L;

	/** The reference instance of <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION</code> */
	public static final CustomFieldRenderingLocation CUSTOM_FIELD_RENDERING_LOCATION =
			new CustomFieldRenderingLocation();

	/** The class holding records for this type */
	@Override
	public Class<CustomFieldRenderingLocationRecord> getRecordType() {
		// jOOQ creates records of this class when it fetches rows from this table or from any
		// alias of it.
		return CustomFieldRenderingLocationRecord.class;
	}

	/** The column <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION.CFB_ID</code>. */
	public final TableField<CustomFieldRenderingLocationRecord, Long> CFB_ID =
			createField(
					DSL.name("CFB_ID"),
					SQLDataType.BIGINT.nullable(false),
					this,
					"");

	/** The column <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION.RENDERING_LOCATION</code>. */
	public final TableField<CustomFieldRenderingLocationRecord, String> RENDERING_LOCATION =
			createField(
					DSL.name("RENDERING_LOCATION"),
					SQLDataType.VARCHAR(30).nullable(false),
					this,
					"");

	// Both private constructors end in the same super call. A null aliased table makes this
	// instance the table itself, and a non-null one makes it an alias of that table.
	private CustomFieldRenderingLocation(
			Name alias, Table<CustomFieldRenderingLocationRecord> aliased) {
		this(alias, aliased, null);
	}

	// The null schema argument leaves the schema to getSchema, null parameters mark a plain table
	// rather than a table-valued one, and the empty comment means no table comment is stored.
	private CustomFieldRenderingLocation(
			Name alias, Table<CustomFieldRenderingLocationRecord> aliased, Field<?>[] parameters) {
		super(
				alias,
				null,
				aliased,
				parameters,
				DSL.comment(""),
				TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION</code> table reference
	 */
	public CustomFieldRenderingLocation(String alias) {
		// Aliases built this way always wrap the static reference instance, so new
		// CustomFieldRenderingLocation("l") renders as the base table under alias l.
		this(DSL.name(alias), CUSTOM_FIELD_RENDERING_LOCATION);
	}

	/** Create an aliased <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION</code> table reference */
	public CustomFieldRenderingLocation(Name alias) {
		this(alias, CUSTOM_FIELD_RENDERING_LOCATION);
	}

	/** Create a <code>PUBLIC.CUSTOM_FIELD_RENDERING_LOCATION</code> table reference */
	public CustomFieldRenderingLocation() {
		// Passing null as the aliased table gives an unaliased reference, so getSchema returns
		// PUBLIC for it.
		this(DSL.name("CUSTOM_FIELD_RENDERING_LOCATION"), null);
	}

	// Builds one step of an implicit join path: it starts at the child table and follows the given
	// foreign key into this table.
	public <O extends org.jooq.Record> CustomFieldRenderingLocation(
			Table<O> child,
			ForeignKey<O, CustomFieldRenderingLocationRecord> key) {
		super(child, key, CUSTOM_FIELD_RENDERING_LOCATION);
	}

	@Override
	public Schema getSchema() {
		// An aliased table reports no schema, so its qualified name is only the alias rather than
		// PUBLIC plus the alias.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<ForeignKey<CustomFieldRenderingLocationRecord, ?>> getReferences() {
		// Arrays.asList returns a fixed-size list, so callers cannot add keys to it or remove keys
		// from it.
		return Arrays.asList(Keys.FK_CFB_RENDER_LOC_CFB);
	}

	// Caches the join path. Because the field is transient, it is left out of serialized form and
	// customFieldBinding rebuilds it on first use.
	private transient CustomFieldBinding _customFieldBinding;

	/**
	 * Get the implicit join path to the <code>PUBLIC.CUSTOM_FIELD_BINDING</code> table.
	 */
	public CustomFieldBinding customFieldBinding() {
		// The path is built only on the first call, and later calls on the same instance return
		// that same object.
		if (_customFieldBinding == null)
			_customFieldBinding = new CustomFieldBinding(this, Keys.FK_CFB_RENDER_LOC_CFB);

		return _customFieldBinding;
	}

	@Override
	public CustomFieldRenderingLocation as(String alias) {
		// Passing this, not the static instance, lets an alias of an alias keep pointing at its
		// direct source.
		return new CustomFieldRenderingLocation(DSL.name(alias), this);
	}

	@Override
	public CustomFieldRenderingLocation as(Name alias) {
		return new CustomFieldRenderingLocation(alias, this);
	}

	@Override
	public CustomFieldRenderingLocation as(Table<?> alias) {
		return new CustomFieldRenderingLocation(alias.getQualifiedName(), this);
	}

	/** Rename this table */
	@Override
	public CustomFieldRenderingLocation rename(String name) {
		// With a null aliased table, the result is a new table named name rather than an alias,
		// and it still reports PUBLIC as its schema.
		return new CustomFieldRenderingLocation(DSL.name(name), null);
	}

	/** Rename this table */
	@Override
	public CustomFieldRenderingLocation rename(Name name) {
		return new CustomFieldRenderingLocation(name, null);
	}

	/** Rename this table */
	@Override
	public CustomFieldRenderingLocation rename(Table<?> name) {
		return new CustomFieldRenderingLocation(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, String> fieldsRow() {
		// The superclass returns the declared columns in declaration order, and the raw cast types
		// that row as Long then String. Adding or reordering a column means changing this
		// signature and both mapping methods.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Function2<? super Long, ? super String, ? extends U> from) {
		// Each record's values reach from in column order: the CFB_ID value first, then the
		// RENDERING_LOCATION value.
		return convertFrom(r -> from.apply(r.getCfbId(), r.getRenderingLocation()));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Class<U> toType,
					Function2<? super Long, ? super String, ? extends U> from) {
		// Works like the mapping method above, but also passes toType so the resulting field
		// carries that Java type.
		return convertFrom(toType, r -> from.apply(r.getCfbId(), r.getRenderingLocation()));
	}
}
