/*
 * Describes the CORE_CONFIG table to jOOQ as a key and value store. It has a required VARCHAR(255)
 * STR_KEY column and a nullable CLOB VALUE column, plus a primary key taken from Keys. Queries
 * start from the shared CORE_CONFIG instance. as() wraps an existing instance into an alias, while
 * rename() builds a fresh unaliased table under another name, and both keep the same two columns.
 * fieldsRow() and the mapping() overloads expose those columns as a typed pair, so each row can
 * become a caller object directly.
 */
package org.bravibex.tm.jooq.domain.tables;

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
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CoreConfigRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CoreConfig extends TableImpl<CoreConfigRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>CORE_CONFIG</code>
	 */
	public static final CoreConfig CORE_CONFIG = new CoreConfig();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<CoreConfigRecord> getRecordType() {
		return CoreConfigRecord.class;
	}

	/**
	 * The column <code>CORE_CONFIG.STR_KEY</code>.
	 */
	public final TableField<CoreConfigRecord, String> STR_KEY = createField(DSL.name("STR_KEY"), SQLDataType.VARCHAR(255).nullable(false), this, "Configuration Key");

	/**
	 * The column <code>CORE_CONFIG.VALUE</code>.
	 */
	public final TableField<CoreConfigRecord, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.CLOB, this, "Configuration value");

	private CoreConfig(Name alias, Table<CoreConfigRecord> aliased) {
		this(alias, aliased, null);
	}

	private CoreConfig(Name alias, Table<CoreConfigRecord> aliased, Field<?>[] parameters) {
		// No schema is passed here and the table comment is empty; the schema is supplied later by
		// getSchema(), which depends on whether aliased is null.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>CORE_CONFIG</code> table reference
	 */
	public CoreConfig(String alias) {
		this(DSL.name(alias), CORE_CONFIG);
	}

	/**
	 * Create an aliased <code>CORE_CONFIG</code> table reference
	 */
	public CoreConfig(Name alias) {
		this(alias, CORE_CONFIG);
	}

	/**
	 * Create a <code>CORE_CONFIG</code> table reference
	 */
	public CoreConfig() {
		this(DSL.name("CORE_CONFIG"), null);
	}

	public <O extends org.jooq.Record> CoreConfig(Table<O> child, ForeignKey<O, CoreConfigRecord> key) {
		super(child, key, CORE_CONFIG);
	}

	@Override
	public Schema getSchema() {
		// An alias such as CORE_CONFIG.as("c") reports no schema, so column references are
		// qualified by c alone; the base instance and renamed copies report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<CoreConfigRecord> getPrimaryKey() {
		return Keys.PK_CORE_CONFIG;
	}

	@Override
	public CoreConfig as(String alias) {
		return new CoreConfig(DSL.name(alias), this);
	}

	@Override
	public CoreConfig as(Name alias) {
		return new CoreConfig(alias, this);
	}

	@Override
	public CoreConfig as(Table<?> alias) {
		return new CoreConfig(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreConfig rename(String name) {
		// Passing null as the aliased table makes the result a plain table with the new name
		// rather than an alias, yet getPrimaryKey() still returns PK_CORE_CONFIG for it.
		return new CoreConfig(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreConfig rename(Name name) {
		return new CoreConfig(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreConfig rename(Table<?> name) {
		return new CoreConfig(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<String, String> fieldsRow() {
		// The raw cast holds only while STR_KEY and VALUE are the only columns, both String; the
		// Row2 type and both mapping() signatures depend on that.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super String, ? super String, ? extends U> from) {
		// Records.mapping turns the two-argument function into a record mapper, so selecting the
		// result yields one U per row, built from STR_KEY then VALUE.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super String, ? super String, ? extends U> from) {
		// The same conversion, but the explicit class gives the resulting SelectField a known
		// result type.
		return convertFrom(toType, Records.mapping(from));
	}
}
