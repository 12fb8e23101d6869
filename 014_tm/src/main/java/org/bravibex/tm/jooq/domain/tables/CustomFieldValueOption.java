/*
 * Describes PUBLIC.CUSTOM_FIELD_VALUE_OPTION to jOOQ through three non-null columns: CFV_ID as
 * BIGINT, LABEL as VARCHAR(255) and POSITION as INTEGER. The static CUSTOM_FIELD_VALUE_OPTION
 * instance is the plain table that aliases wrap, and rename returns a new unaliased table. Its
 * single foreign key, FK_CFV_OPTION_CFV, is both reported by getReferences and followed by
 * customFieldValue, which builds a CustomFieldValue path so that queries can reach
 * PUBLIC.CUSTOM_FIELD_VALUE by implicit join. The mapping methods pass each selected row's three
 * values, in column order, to a function the caller supplies.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.CustomFieldValueOptionRecord;

/** The table. */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CustomFieldValueOption
		extends TableImpl<CustomFieldValueOptionRecord> {

	// TableImpl is serializable, and this fixed UID keeps serialized instances compatible while
	// the class shape is unchanged.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION</code>
	 */
	public static final CustomFieldValueOption CUSTOM_FIELD_VALUE_OPTION =
			new CustomFieldValueOption();

	/** The class holding records for this type */
	@Override
	public Class<CustomFieldValueOptionRecord> getRecordType() {
		// jOOQ creates records of this class for rows fetched from this table or from any alias of
		// it.
		return CustomFieldValueOptionRecord.class;
	}

	/**
	 * The column <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION.CFV_ID</code>.
	 */
	public final TableField<CustomFieldValueOptionRecord, Long> CFV_ID =
			createField(
					DSL.name("CFV_ID"),
					SQLDataType.BIGINT.nullable(false),
					this,
					"");

	/** The column <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION.LABEL</code>. */
	public final TableField<CustomFieldValueOptionRecord, String> LABEL =
			createField(
					DSL.name("LABEL"),
					SQLDataType.VARCHAR(255).nullable(false),
					this,
					"");

	/** The column <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION.POSITION</code>. */
	public final TableField<CustomFieldValueOptionRecord, Integer> POSITION =
			createField(
					DSL.name("POSITION"),
					SQLDataType.INTEGER.nullable(false),
					this,
					"");

	// A null aliased table makes the instance the table itself, and a non-null one makes it an
	// alias of the given table.
	private CustomFieldValueOption(
			Name alias, Table<CustomFieldValueOptionRecord> aliased) {
		this(alias, aliased, null);
	}

	private CustomFieldValueOption(
			Name alias,
			Table<CustomFieldValueOptionRecord> aliased,
			Field<?>[] parameters) {
		// The table comment passed here is the same text as the class Javadoc, null parameters
		// mark a plain table, and the null schema argument leaves the schema to getSchema.
		super(
				alias,
				null,
				aliased,
				parameters,
				DSL.comment("The table."),
				TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION</code> table
	 * reference
	 */
	public CustomFieldValueOption(String alias) {
		// Aliases built this way always wrap the static reference instance, whatever instance the
		// caller holds.
		this(DSL.name(alias), CUSTOM_FIELD_VALUE_OPTION);
	}

	/**
	 * Create an aliased <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION</code> table
	 * reference
	 */
	public CustomFieldValueOption(Name alias) {
		this(alias, CUSTOM_FIELD_VALUE_OPTION);
	}

	/** Create a <code>PUBLIC.CUSTOM_FIELD_VALUE_OPTION</code> table reference */
	public CustomFieldValueOption() {
		// Passing null as the aliased table gives an unaliased reference that reports PUBLIC as
		// its schema.
		this(DSL.name("CUSTOM_FIELD_VALUE_OPTION"), null);
	}

	// Builds one step of an implicit join path, from the child table through the given key into
	// this table.
	public <O extends org.jooq.Record> CustomFieldValueOption(
			Table<O> child,
			ForeignKey<O, CustomFieldValueOptionRecord> key) {
		super(child, key, CUSTOM_FIELD_VALUE_OPTION);
	}

	@Override
	public Schema getSchema() {
		// Aliased tables report no schema, so they render by their alias alone, without the PUBLIC
		// prefix.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<ForeignKey<CustomFieldValueOptionRecord, ?>> getReferences() {
		// Arrays.asList returns a fixed-size list, so callers cannot add keys to it or remove keys
		// from it.
		return Arrays.asList(Keys.FK_CFV_OPTION_CFV);
	}

	// Caches the join path. Because the field is transient, it is not serialized and is rebuilt on
	// the first call after deserialization.
	private transient CustomFieldValue _customFieldValue;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.CUSTOM_FIELD_VALUE</code> table.
	 */
	public CustomFieldValue customFieldValue() {
		// For example, if o.customFieldValue() is called twice, the first call builds a
		// CustomFieldValue whose path starts at o, and the second call returns that same object.
		if (_customFieldValue == null)
			_customFieldValue =
					new CustomFieldValue(this, Keys.FK_CFV_OPTION_CFV);

		return _customFieldValue;
	}

	@Override
	public CustomFieldValueOption as(String alias) {
		// Passing this as the aliased table makes the new alias wrap this instance, even if this
		// instance is itself an alias.
		return new CustomFieldValueOption(DSL.name(alias), this);
	}

	@Override
	public CustomFieldValueOption as(Name alias) {
		return new CustomFieldValueOption(alias, this);
	}

	@Override
	public CustomFieldValueOption as(Table<?> alias) {
		return new CustomFieldValueOption(alias.getQualifiedName(), this);
	}

	/** Rename this table */
	@Override
	public CustomFieldValueOption rename(String name) {
		// Passing null as the aliased table makes the result a new table named name, not an alias
		// of this one.
		return new CustomFieldValueOption(DSL.name(name), null);
	}

	/** Rename this table */
	@Override
	public CustomFieldValueOption rename(Name name) {
		return new CustomFieldValueOption(name, null);
	}

	/** Rename this table */
	@Override
	public CustomFieldValueOption rename(Table<?> name) {
		return new CustomFieldValueOption(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, String, Integer> fieldsRow() {
		// The raw cast types the superclass's row of columns, in declaration order, as Long,
		// String, Integer. Adding a column means changing this signature and both mapping methods.
		return (Row3) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Function3<? super Long, ? super String, ? super Integer, ? extends U>
							from) {
		// Records.mapping spreads a record's values over the function's arguments, so a row (7,
		// "High", 2) calls from with 7, "High" and 2.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Class<U> toType,
					Function3<? super Long, ? super String, ? super Integer, ? extends U>
							from) {
		// Works like the mapping method above, but also passes toType so the resulting field
		// carries that Java type.
		return convertFrom(toType, Records.mapping(from));
	}
}
