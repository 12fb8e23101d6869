package org.bravibex.tm.jooq.domain.tables;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function9;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row9;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CustomFieldValueRecord;

/**
 * Table reference for PUBLIC.CUSTOM_FIELD_VALUE. BOUND_ENTITY_ID and BOUND_ENTITY_TYPE identify
 * the owning entity, and CFB_ID identifies the binding. FIELD_TYPE is at most 3 characters and
 * defaults to 'CF', so "RTF" fits exactly. NUMERIC_VALUE is DECIMAL(20, 5), which allows 15 digits
 * before the point and 5 after; for example, 123.45 is kept at scale 5 as 123.45000.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CustomFieldValue extends TableImpl<CustomFieldValueRecord> {

	private static final long serialVersionUID = 1L;

	/** The reference instance of <code>PUBLIC.CUSTOM_FIELD_VALUE</code> */
	public static final CustomFieldValue CUSTOM_FIELD_VALUE = new CustomFieldValue();

	/** The class holding records for this type */
	@Override
	public Class<CustomFieldValueRecord> getRecordType() {
		return CustomFieldValueRecord.class;
	}

	/** The column <code>PUBLIC.CUSTOM_FIELD_VALUE.CFV_ID</code>. technical id */
	public final TableField<CustomFieldValueRecord, Long> CFV_ID =
			createField(
					DSL.name("CFV_ID"),
					SQLDataType.BIGINT.nullable(false).identity(true),
					this,
					"technical id");

	/** The column <code>PUBLIC.CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID</code>. the id of the bound entity */
	public final TableField<CustomFieldValueRecord, Long> BOUND_ENTITY_ID =
			createField(
					DSL.name("BOUND_ENTITY_ID"),
					SQLDataType.BIGINT.nullable(false),
					this,
					"the id of the bound entity");

	/**
	 * The column <code>PUBLIC.CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE</code>. the kind of entity. Note
	 * that this information is also contained by the custom field binding.
	 */
	public final TableField<CustomFieldValueRecord, String> BOUND_ENTITY_TYPE =
			createField(
					DSL.name("BOUND_ENTITY_TYPE"),
					SQLDataType.VARCHAR(30).nullable(false),
					this,
					"the kind of entity. Note that this information is also contained by the                  custom field binding.");

	/**
	 * The column <code>PUBLIC.CUSTOM_FIELD_VALUE.CFB_ID</code>. the custom field binding that holds
	 * all the data
	 */
	public final TableField<CustomFieldValueRecord, Long> CFB_ID =
			createField(
					DSL.name("CFB_ID"),
					SQLDataType.BIGINT.nullable(false),
					this,
					"the custom field binding that holds all the data");

	/** The column <code>PUBLIC.CUSTOM_FIELD_VALUE.VALUE</code>. the value of that particular custom field value */
	public final TableField<CustomFieldValueRecord, String> VALUE =
			createField(
					DSL.name("VALUE"),
					SQLDataType.VARCHAR(255),
					this,
					"the value of that particular custom field value");

	/**
	 * The column <code>PUBLIC.CUSTOM_FIELD_VALUE.LARGE_VALUE</code>. this column is used by rich text
	 * cufs. It contains HTML data.
	 */
	public final TableField<CustomFieldValueRecord, String> LARGE_VALUE =
			createField(
					DSL.name("LARGE_VALUE"),
					SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)),
					this,
					"this column is used by rich text cufs. It contains HTML data.");

	/**
	 * The column <code>PUBLIC.CUSTOM_FIELD_VALUE.FIELD_TYPE</code>. CF : simple, RTF : rich text field
	 */
	public final TableField<CustomFieldValueRecord, String> FIELD_TYPE =
			createField(
					DSL.name("FIELD_TYPE"),
					SQLDataType.VARCHAR(3).nullable(false).defaultValue(DSL.field("'CF'", SQLDataType.VARCHAR)),
					this,
					"CF : simple, RTF : rich text field");

	/** The column <code>PUBLIC.CUSTOM_FIELD_VALUE.NUMERIC_VALUE</code>. a column to persist numeric cuf */
	public final TableField<CustomFieldValueRecord, BigDecimal> NUMERIC_VALUE =
			createField(
					DSL.name("NUMERIC_VALUE"),
					SQLDataType.DECIMAL(20, 5),
					this,
					"a column to persist numeric cuf");

	/**
	 * The column <code>PUBLIC.CUSTOM_FIELD_VALUE.CF_ID</code>. dernomalize the custom field id for
	 * custom report queries
	 */
	public final TableField<CustomFieldValueRecord, Long> CF_ID =
			createField(
					DSL.name("CF_ID"),
					SQLDataType.BIGINT,
					this,
					"dernomalize the custom field id for custom report queries");

	private CustomFieldValue(Name alias, Table<CustomFieldValueRecord> aliased) {
		// This table takes no parameters, so the parameter array is always null.
		this(alias, aliased, null);
	}

	private CustomFieldValue(Name alias, Table<CustomFieldValueRecord> aliased, Field<?>[] parameters) {
		super(
				alias,
				null,
				aliased,
				parameters,
				DSL.comment(""),
				TableOptions.table());
	}

	/** Create an aliased <code>PUBLIC.CUSTOM_FIELD_VALUE</code> table reference */
	public CustomFieldValue(String alias) {
		this(DSL.name(alias), CUSTOM_FIELD_VALUE);
	}

	/** Create an aliased <code>PUBLIC.CUSTOM_FIELD_VALUE</code> table reference */
	public CustomFieldValue(Name alias) {
		this(alias, CUSTOM_FIELD_VALUE);
	}

	/** Create a <code>PUBLIC.CUSTOM_FIELD_VALUE</code> table reference */
	public CustomFieldValue() {
		// A null aliased table makes this the base reference, so getSchema() returns PUBLIC.
		this(DSL.name("CUSTOM_FIELD_VALUE"), null);
	}

	// Implicit join path constructor. CustomFieldValueOption.customFieldValue() uses it with
	// FK_CFV_OPTION_CFV.
	public <O extends org.jooq.Record> CustomFieldValue(
			Table<O> child, ForeignKey<O, CustomFieldValueRecord> key) {
		super(child, key, CUSTOM_FIELD_VALUE);
	}

	@Override
	public Schema getSchema() {
		// Aliased references return no schema so that the alias is rendered unqualified.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// These are the indexes jOOQ knows about for this table. Keep the list in step with the
		// database schema when indexes are added or dropped.
		return Arrays.asList(
				Indexes.IDX_CFV_CUSTOM_FIELD_ID,
				Indexes.IDX_CFV_ENTITY_ID,
				Indexes.IDX_CFV_ENTITY_TYPE);
	}

	@Override
	public Identity<CustomFieldValueRecord, Long> getIdentity() {
		// The narrowing cast holds because CFV_ID is the only column declared with identity(true),
		// and it is a Long.
		return (Identity<CustomFieldValueRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<CustomFieldValueRecord> getPrimaryKey() {
		return Keys.PK_CUSTOM_FIELD_VALUE;
	}

	@Override
	public List<UniqueKey<CustomFieldValueRecord>> getUniqueKeys() {
		// This is the only unique key declared besides the primary key.
		return Arrays.asList(Keys.U_CFV_TYPE_ID_BINDING);
	}

	@Override
	public List<ForeignKey<CustomFieldValueRecord, ?>> getReferences() {
		// Only the link to the binding is declared. CF_ID has no foreign key here, so no implicit
		// join path exists from it.
		return Arrays.asList(Keys.FK_CFV_CF_BINDING);
	}

	private transient CustomFieldBinding _customFieldBinding;

	/**
	 * Get the implicit join path to the <code>PUBLIC.CUSTOM_FIELD_BINDING</code> table.
	 */
	public CustomFieldBinding customFieldBinding() {
		// Built once per instance on first call and reused. It is transient, so it is rebuilt
		// after deserialization.
		if (_customFieldBinding == null)
			_customFieldBinding = new CustomFieldBinding(this, Keys.FK_CFV_CF_BINDING);

		return _customFieldBinding;
	}

	@Override
	public CustomFieldValue as(String alias) {
		return new CustomFieldValue(DSL.name(alias), this);
	}

	@Override
	public CustomFieldValue as(Name alias) {
		return new CustomFieldValue(alias, this);
	}

	@Override
	public CustomFieldValue as(Table<?> alias) {
		return new CustomFieldValue(alias.getQualifiedName(), this);
	}

	/** Rename this table */
	@Override
	public CustomFieldValue rename(String name) {
		// Passing null for the aliased table gives a new base table under the given name, not an
		// alias.
		return new CustomFieldValue(DSL.name(name), null);
	}

	/** Rename this table */
	@Override
	public CustomFieldValue rename(Name name) {
		return new CustomFieldValue(name, null);
	}

	/** Rename this table */
	@Override
	public CustomFieldValue rename(Table<?> name) {
		return new CustomFieldValue(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row9 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row9<Long, Long, String, Long, String, String, String, BigDecimal, Long> fieldsRow() {
		// Column order is CFV_ID, BOUND_ENTITY_ID, BOUND_ENTITY_TYPE, CFB_ID, VALUE, LARGE_VALUE,
		// FIELD_TYPE, NUMERIC_VALUE, CF_ID. LARGE_VALUE is a CLOB read as a String. The cast
		// breaks silently if the declared fields stop matching these nine types.
		return (Row9) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Function9<
									? super Long, ? super Long, ? super String, ? super Long, ? super String,
									? super String, ? super String, ? super BigDecimal, ? super Long,
									? extends U>
							from) {
		// VALUE, LARGE_VALUE, NUMERIC_VALUE and CF_ID are nullable, so the function must accept
		// null in those positions.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U>
			SelectField<U> mapping(
					Class<U> toType,
					Function9<
									? super Long, ? super Long, ? super String, ? super Long, ? super String,
									? super String, ? super String, ? super BigDecimal, ? super Long,
									? extends U>
							from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
