/*
 * Describes the LIBRARY_PLUGIN_BINDING_PROPERTY table to jOOQ: three required columns holding one
 * key and value per plugin binding, plus a foreign key back to that binding. A shared instance
 * stands for the base table, and as() and rename() make new instances under other names.
 * libraryPluginBinding() gives a cached path to the referenced binding for implicit joins. The
 * mapping() methods convert each fetched three-column row into a caller-chosen type.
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
import org.bravibex.tm.jooq.domain.tables.records.LibraryPluginBindingPropertyRecord;

public class LibraryPluginBindingProperty extends TableImpl<LibraryPluginBindingPropertyRecord>
{

	private static final long serialVersionUID = 1L;

	public static final LibraryPluginBindingProperty LIBRARY_PLUGIN_BINDING_PROPERTY = new LibraryPluginBindingProperty();

	public Class<LibraryPluginBindingPropertyRecord> getRecordType()
	{
		return LibraryPluginBindingPropertyRecord.class;
	}

	/**
	 * All three columns are declared nullable(false), so a mapping function here receives a
	 * binding id, a key of at most 30 characters and a value for each row.
	 */
	public final TableField<LibraryPluginBindingPropertyRecord, Long> PLUGIN_BINDING_ID = createField(
			DSL.name("PLUGIN_BINDING_ID"), SQLDataType.BIGINT.nullable(false), this,
			"foreign key to LIBRARY_PLUGIN_BINDING");

	public final TableField<LibraryPluginBindingPropertyRecord, String> PLUGIN_BINDING_KEY = createField(
			DSL.name("PLUGIN_BINDING_KEY"), SQLDataType.VARCHAR(30).nullable(false), this,
			"key of this property");

	public final TableField<LibraryPluginBindingPropertyRecord, String> PLUGIN_BINDING_VALUE = createField(
			DSL.name("PLUGIN_BINDING_VALUE"), SQLDataType.CLOB.nullable(false), this, "");

	private LibraryPluginBindingProperty(Name alias, Table<LibraryPluginBindingPropertyRecord> aliased)
	{
		this(alias, aliased, null);
	}

	/**
	 * Every name-based constructor ends here; a null aliased table marks a base table, and a
	 * non-null one makes this an alias, which getSchema() checks.
	 */
	private LibraryPluginBindingProperty(Name alias, Table<LibraryPluginBindingPropertyRecord> aliased,
			Field<?>[] parameters)
	{
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	public LibraryPluginBindingProperty(String alias)
	{
		this(DSL.name(alias), LIBRARY_PLUGIN_BINDING_PROPERTY);
	}

	public LibraryPluginBindingProperty(Name alias)
	{
		this(alias, LIBRARY_PLUGIN_BINDING_PROPERTY);
	}

	public LibraryPluginBindingProperty()
	{
		this(DSL.name("LIBRARY_PLUGIN_BINDING_PROPERTY"), null);
	}

	/**
	 * Path constructor, used when another table navigates to this one through key; the result is
	 * tied to the shared instance.
	 */
	public <O extends org.jooq.Record> LibraryPluginBindingProperty(Table<O> child,
			ForeignKey<O, LibraryPluginBindingPropertyRecord> key)
	{
		super(child, key, LIBRARY_PLUGIN_BINDING_PROPERTY);
	}

	public Schema getSchema()
	{
		// Aliases are referenced by their own name only, so they report no schema; the base table
		// and renamed copies report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	/**
	 * Only references are overridden; the primary key and indexes keep the TableImpl defaults.
	 */
	@Override
	public List<ForeignKey<LibraryPluginBindingPropertyRecord, ?>> getReferences()
	{
		return Arrays.<ForeignKey<LibraryPluginBindingPropertyRecord, ?>> asList(
				Keys.FK_LIBPLUGIN_PROPERTY_LIBPLUGIN);
	}

	/**
	 * Transient, so it is null after deserialization and rebuilt by the next
	 * libraryPluginBinding() call.
	 */
	private transient LibraryPluginBinding _libraryPluginBinding;

	/**
	 * Creates the path once per table instance and reuses it, so repeated navigation refers to one
	 * joined binding table.
	 */
	public LibraryPluginBinding libraryPluginBinding()
	{
		if (_libraryPluginBinding == null)
			_libraryPluginBinding = new LibraryPluginBinding(this,
					Keys.FK_LIBPLUGIN_PROPERTY_LIBPLUGIN);

		return _libraryPluginBinding;
	}

	@Override
	public LibraryPluginBindingProperty as(String alias)
	{
		return new LibraryPluginBindingProperty(DSL.name(alias), this);
	}

	@Override
	public LibraryPluginBindingProperty as(Name alias)
	{
		return new LibraryPluginBindingProperty(alias, this);
	}

	@Override
	public LibraryPluginBindingProperty as(Table<?> alias)
	{
		return new LibraryPluginBindingProperty(alias.getQualifiedName(), this);
	}

	@Override
	public LibraryPluginBindingProperty rename(String name)
	{
		// Passes null as the aliased table, so the result is a base table under the new name
		// rather than an alias.
		return new LibraryPluginBindingProperty(DSL.name(name), null);
	}

	@Override
	public LibraryPluginBindingProperty rename(Name name)
	{
		return new LibraryPluginBindingProperty(name, null);
	}

	@Override
	public LibraryPluginBindingProperty rename(Table<?> name)
	{
		return new LibraryPluginBindingProperty(name.getQualifiedName(), null);
	}

	@Override
	public Row3<Long, String, String> fieldsRow()
	{
		// The raw cast holds only while the three fields above stay in this order: id, key, value.
		return (Row3) super.fieldsRow();
	}

	public <U> SelectField<U> mapping(
			Function3<? super Long, ? super String, ? super String, ? extends U> from)
	{
		// Each row's three values go to from in field order. For example, mapping((id, k, v) -> k
		// + "=" + v) yields one string per property row.
		return convertFrom(Records.mapping(from));
	}

	public <U> SelectField<U> mapping(
			Class<U> toType,
			Function3<? super Long, ? super String, ? super String, ? extends U> from)
	{
		return convertFrom(toType, Records.mapping(from));
	}
}
