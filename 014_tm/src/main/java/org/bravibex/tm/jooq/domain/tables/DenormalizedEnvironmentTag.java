/*
 * Describes the PUBLIC.DENORMALIZED_ENVIRONMENT_TAG table to jOOQ so that queries can use its four
 * columns, its keys and its indexes with Java types. The static DENORMALIZED_ENVIRONMENT_TAG
 * instance is the base table that aliases wrap. Each as() overload builds an aliased copy that
 * points back at the receiver, while rename() builds an unaliased table under the new name. Key
 * and index metadata comes from the shared Keys and Indexes constants. fieldsRow and mapping
 * expose the columns in declaration order: DET_ID, HOLDER_ID, HOLDER_TYPE, VALUE.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row4;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.DenormalizedEnvironmentTagRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DenormalizedEnvironmentTag extends TableImpl<DenormalizedEnvironmentTagRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG</code>
	 */
	public static final DenormalizedEnvironmentTag DENORMALIZED_ENVIRONMENT_TAG = new DenormalizedEnvironmentTag();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<DenormalizedEnvironmentTagRecord> getRecordType() {
		return DenormalizedEnvironmentTagRecord.class;
	}

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG.DET_ID</code>.
	 */
	public final TableField<DenormalizedEnvironmentTagRecord, Long> DET_ID = createField(DSL.name("DET_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false).identity(true), this, "technical id");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG.HOLDER_ID</code>.
	 */
	public final TableField<DenormalizedEnvironmentTagRecord, Long> HOLDER_ID = createField(DSL.name("HOLDER_ID"), org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG.HOLDER_TYPE</code>.
	 */
	public final TableField<DenormalizedEnvironmentTagRecord, String> HOLDER_TYPE = createField(DSL.name("HOLDER_TYPE"), org.jooq.impl.SQLDataType.VARCHAR(30).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG.VALUE</code>.
	 */
	public final TableField<DenormalizedEnvironmentTagRecord, String> VALUE = createField(DSL.name("VALUE"), org.jooq.impl.SQLDataType.VARCHAR(255), this, "the value of that particular environment tag value");

	private DenormalizedEnvironmentTag(Name alias, Table<DenormalizedEnvironmentTagRecord> aliased) {
		this(alias, aliased, null);
	}

	// The two-argument constructor ends here with parameters set to null. A null aliased argument
	// makes this the table itself, and a non-null one makes it an alias of that table.
	private DenormalizedEnvironmentTag(Name alias, Table<DenormalizedEnvironmentTagRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG</code> table reference
	 */
	public DenormalizedEnvironmentTag(String alias) {
		// Aliases the static reference instance, so the alias keeps its column definitions. For
		// example, new DenormalizedEnvironmentTag("t") lets a query refer to the table as t, as in
		// a self-join.
		this(DSL.name(alias), DENORMALIZED_ENVIRONMENT_TAG);
	}

	/**
	 * Create an aliased <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG</code> table reference
	 */
	public DenormalizedEnvironmentTag(Name alias) {
		this(alias, DENORMALIZED_ENVIRONMENT_TAG);
	}

	/**
	 * Create a <code>PUBLIC.DENORMALIZED_ENVIRONMENT_TAG</code> table reference
	 */
	public DenormalizedEnvironmentTag() {
		// Passing null as the aliased table makes this the unaliased table; the static reference
		// instance is built this way.
		this(DSL.name("DENORMALIZED_ENVIRONMENT_TAG"), null);
	}

	// Builds the table as the target of an implicit join path that reaches it from child through
	// the foreign key, with the static instance as the table reached.
	public <O extends org.jooq.Record> DenormalizedEnvironmentTag(Table<O> child, ForeignKey<O, DenormalizedEnvironmentTagRecord> key) {
		super(child, key, DENORMALIZED_ENVIRONMENT_TAG);
	}

	// An alias reports no schema, so its name is used unqualified. The base table and renamed
	// copies report PUBLIC.
	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	// Lists the table's two indexes from the shared Indexes constants. Arrays.asList gives a
	// fixed-size list, so callers cannot add to it.
	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.IDX_DET_HOLDER_ID, Indexes.IDX_DET_HOLDER_TYPE);
	}

	// The base class finds the identity from the only column built with identity(true), DET_ID.
	// The cast only narrows the generic types to this record and Long.
	@Override
	public Identity<DenormalizedEnvironmentTagRecord, Long> getIdentity() {
		return (Identity<DenormalizedEnvironmentTagRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<DenormalizedEnvironmentTagRecord> getPrimaryKey() {
		return Keys.PK_DENORMALIZED_ENVIRONMENT_TAG;
	}

	// Reports a single unique key, taken from the shared Keys constants.
	@Override
	public List<UniqueKey<DenormalizedEnvironmentTagRecord>> getUniqueKeys() {
		return Arrays.<UniqueKey<DenormalizedEnvironmentTagRecord>>asList(Keys.UC_DET_TYPE_ID_VALUE);
	}

	// Wraps the receiver as the aliased table. For example, DENORMALIZED_ENVIRONMENT_TAG.as("t")
	// yields a table named t whose fields are qualified by t.
	@Override
	public DenormalizedEnvironmentTag as(String alias) {
		return new DenormalizedEnvironmentTag(DSL.name(alias), this);
	}

	@Override
	public DenormalizedEnvironmentTag as(Name alias) {
		return new DenormalizedEnvironmentTag(alias, this);
	}

	@Override
	public DenormalizedEnvironmentTag as(Table<?> alias) {
		// Uses only the given table's qualified name as the alias; its columns and other
		// properties are ignored.
		return new DenormalizedEnvironmentTag(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedEnvironmentTag rename(String name) {
		// Passes null as the aliased table, so the result is an unaliased table under the new
		// name. It keeps this class's columns and still reports PUBLIC as its schema.
		return new DenormalizedEnvironmentTag(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedEnvironmentTag rename(Name name) {
		return new DenormalizedEnvironmentTag(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public DenormalizedEnvironmentTag rename(Table<?> name) {
		return new DenormalizedEnvironmentTag(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row4 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, Long, String, String> fieldsRow() {
		// The cast matches the Long, Long, String, String types of the four TableField
		// initializers, in the order they register the columns.
		return (Row4) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function4<? super Long, ? super Long, ? super String, ? super String, ? extends U> from) {
		// Lets a select produce one U per row by passing the four column values, in declared
		// order, to from. VALUE may be null because its column is nullable. For example,
		// mapping((id, holderId, type, value) -> value) yields each row's VALUE.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super Long, ? super String, ? super String, ? extends U> from) {
		// Same as the one-argument form, but toType names the result class of the converted field.
		return convertFrom(toType, Records.mapping(from));
	}
}
