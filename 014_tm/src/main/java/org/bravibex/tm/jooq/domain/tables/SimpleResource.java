/*
 * Gives jOOQ a typed model of the PUBLIC.SIMPLE_RESOURCE table so queries against it can be built
 * and checked in Java. The table has one non-null BIGINT column, a primary key and one foreign key
 * to the Resource table. The static SIMPLE_RESOURCE instance is the base table. The public
 * constructors, as and rename all build new instances through one private constructor, and each
 * instance gets its own RES_ID field bound to itself. resource() lazily builds and caches a join
 * path along the foreign key, and the mapping methods turn the one-column row into any
 * caller-chosen type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row1;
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
import org.bravibex.tm.jooq.domain.tables.records.SimpleResourceRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SimpleResource extends TableImpl<SimpleResourceRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.SIMPLE_RESOURCE</code>
	 */
	public static final SimpleResource SIMPLE_RESOURCE = new SimpleResource();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SimpleResourceRecord> getRecordType() {
		return SimpleResourceRecord.class;
	}

	/**
	 * The column <code>PUBLIC.SIMPLE_RESOURCE.RES_ID</code>. shared key with RESOURCE table
	 */
	public final TableField<SimpleResourceRecord, Long> RES_ID = createField(DSL.name("RES_ID"), SQLDataType.BIGINT.nullable(false), this, "shared key with RESOURCE table");

	// Join path cached by resource(). Because it is transient, it is null again after
	// deserialization and is rebuilt on the next call.
	private transient Resource _resource;

	private SimpleResource(Name alias, Table<SimpleResourceRecord> aliased) {
		this(alias, aliased, null);
	}

	private SimpleResource(Name alias, Table<SimpleResourceRecord> aliased, Field<?>[] parameters) {
		// Every constructor except the path one ends here. A null aliased table makes the instance
		// a base table, and a non-null one makes it an alias of that table. The schema is passed
		// as null because getSchema supplies it.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.SIMPLE_RESOURCE</code> table reference
	 */
	public SimpleResource(String alias) {
		// Reads SIMPLE_RESOURCE, so it needs the static instance already built. The no-argument
		// constructor passes null instead, which is why building SIMPLE_RESOURCE itself never
		// reads the field.
		this(DSL.name(alias), SIMPLE_RESOURCE);
	}

	/**
	 * Create an aliased <code>PUBLIC.SIMPLE_RESOURCE</code> table reference
	 */
	public SimpleResource(Name alias) {
		this(alias, SIMPLE_RESOURCE);
	}

	/**
	 * Create a <code>PUBLIC.SIMPLE_RESOURCE</code> table reference
	 */
	public SimpleResource() {
		this(DSL.name("SIMPLE_RESOURCE"), null);
	}

	public <O extends org.jooq.Record> SimpleResource(Table<O> child, ForeignKey<O, SimpleResourceRecord> key) {
		// Builds the instance that stands for this table when a child table navigates to it along
		// key, using SIMPLE_RESOURCE as the table it represents.
		super(child, key, SIMPLE_RESOURCE);
	}

	@Override
	public Schema getSchema() {
		// An alias renders without a schema prefix. Base and renamed instances, whose aliased
		// table is null, report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<SimpleResourceRecord> getPrimaryKey() {
		return Keys.PK_SIMPLE_RESOURCE;
	}

	@Override
	public List<ForeignKey<SimpleResourceRecord, ?>> getReferences() {
		return Arrays.asList(Keys.FK_RESOURCE);
	}

	public Resource resource() {
		// Built once per instance and then reused, so repeated calls return the same path object
		// and every join through it refers to one table reference.
		if (_resource == null)
			_resource = new Resource(this, Keys.FK_RESOURCE);

		return _resource;
	}

	@Override
	public SimpleResource as(String alias) {
		return new SimpleResource(DSL.name(alias), this);
	}

	@Override
	public SimpleResource as(Name alias) {
		return new SimpleResource(alias, this);
	}

	@Override
	public SimpleResource as(Table<?> alias) {
		return new SimpleResource(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SimpleResource rename(String name) {
		// Passes null rather than this, so the result is a separate table called name, not an
		// alias, and it still reports the PUBLIC schema.
		return new SimpleResource(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SimpleResource rename(Name name) {
		return new SimpleResource(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SimpleResource rename(Table<?> name) {
		return new SimpleResource(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row1 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row1<Long> fieldsRow() {
		// The cast holds only because this table declares exactly one field, RES_ID, of type Long.
		// Adding a column without changing Row1 would break it.
		return (Row1) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
		// Records.mapping unpacks each record's RES_ID value and hands it to from. For example,
		// mapping(id -> "r" + id) gives "r42" for a row whose RES_ID is 42.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
