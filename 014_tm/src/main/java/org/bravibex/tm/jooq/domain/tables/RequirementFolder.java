/*
 * Describes the PUBLIC.REQUIREMENT_FOLDER table for the jOOQ query DSL: two BIGINT columns, a
 * primary key, one index and two foreign keys. The foreign-key paths lead to
 * RequirementLibraryNode and SimpleResource. Queries start from the shared REQUIREMENT_FOLDER
 * instance. as() derives aliases that wrap an existing instance, rename() builds an independent
 * base table, and the lazy path methods build join paths along the same keys that getReferences()
 * lists. The order in which the columns are declared fixes the Long, Long row type behind
 * fieldsRow() and mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Index;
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
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.RequirementFolderRecord;

/**
 * TableImpl handles rendering, column lookup and aliasing, so this class only supplies the table's
 * metadata and typed helpers.
 */
public class RequirementFolder extends TableImpl<RequirementFolderRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The singleton instance of <code>PUBLIC.REQUIREMENT_FOLDER</code>
	 */
	public static final org.bravibex.tm.jooq.domain.tables.RequirementFolder REQUIREMENT_FOLDER = new org.bravibex.tm.jooq.domain.tables.RequirementFolder();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<RequirementFolderRecord> getRecordType() {
		return RequirementFolderRecord.class;
	}

	/**
	 * The column <code>PUBLIC.REQUIREMENT_FOLDER.RLN_ID</code>. cle primaire,
	 * qui est une cle etrangere vers la table REQUIREMENT_LIBRARY_NODE. Ne doit
	 * donc pas etre autogeneree.
	 */
	public final TableField<RequirementFolderRecord, Long> RLN_ID = createField(
			DSL.name("RLN_ID"), SQLDataType.BIGINT.nullable(false), this,
			"cle primaire, qui est une cle etrangere vers la table REQUIREMENT_LIBRARY_NODE. Ne doit donc pas etre autogeneree.");

	/**
	 * The column <code>PUBLIC.REQUIREMENT_FOLDER.RES_ID</code>. FK to
	 * SIMPLE_RESOURCE table
	 */
	public final TableField<RequirementFolderRecord, Long> RES_ID = createField(
			DSL.name("RES_ID"), SQLDataType.BIGINT, this,
			"FK to SIMPLE_RESOURCE table");

	/**
	 * Create a <code>PUBLIC.REQUIREMENT_FOLDER</code> table reference
	 */
	public RequirementFolder() {
		// A null aliased table makes this the base table. getSchema() then reports PUBLIC, so SQL
		// names it PUBLIC.REQUIREMENT_FOLDER.
		this(DSL.name("REQUIREMENT_FOLDER"), null);
	}

	/**
	 * Create an aliased <code>PUBLIC.REQUIREMENT_FOLDER</code> table reference
	 */
	public RequirementFolder(String alias) {
		// Aliases built here always wrap the shared singleton and never another instance. For
		// example, new RequirementFolder("f") is referenced as f, and its columns as f.RLN_ID and
		// f.RES_ID.
		this(DSL.name(alias), org.bravibex.tm.jooq.domain.tables.RequirementFolder.REQUIREMENT_FOLDER);
	}

	/**
	 * Create an aliased <code>PUBLIC.REQUIREMENT_FOLDER</code> table reference
	 */
	public RequirementFolder(Name alias) {
		this(alias, org.bravibex.tm.jooq.domain.tables.RequirementFolder.REQUIREMENT_FOLDER);
	}

	private RequirementFolder(Name alias, Table<RequirementFolderRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * Every other constructor ends up here. The schema argument is null because getSchema() below
	 * decides it for each instance, and every instance gets an empty comment and plain-table
	 * options.
	 */
	private RequirementFolder(Name alias, Table<RequirementFolderRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Builds a path table, which stands for REQUIREMENT_FOLDER rows reached from child through
	 * key. Other tables' path methods use this constructor so queries can join along that foreign
	 * key.
	 */
	public <O extends org.jooq.Record> RequirementFolder(Table<O> child, ForeignKey<O, RequirementFolderRecord> key) {
		super(child, key, org.bravibex.tm.jooq.domain.tables.RequirementFolder.REQUIREMENT_FOLDER);
	}

	@Override
	public Schema getSchema() {
		// An aliased instance reports no schema, so its alias is rendered unqualified. Only the
		// base table and renamed tables report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove indexes from
		// it.
		return Arrays.<Index> asList(Indexes.IDX_REQ_FOLDER);
	}

	@Override
	public UniqueKey<RequirementFolderRecord> getPrimaryKey() {
		return Keys.PK_REQUIREMENT_FOLDER;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ForeignKey<RequirementFolderRecord, ?>> getReferences() {
		// requirementLibraryNode() and simpleResource() use these same two key constants, which
		// keeps the declared references and the join paths consistent.
		return Arrays.<ForeignKey<RequirementFolderRecord, ?>> asList(Keys.FK_FOLDER_REQUIREMENT_NODE,
				Keys.FK_REQ_FOLDER_SIMPLE_RESOURCE);
	}

	/**
	 * Holds the cached join path. Because the field is transient it is left out of serialization
	 * and rebuilt on the next call.
	 */
	private transient RequirementLibraryNode _requirementLibraryNode;

	public RequirementLibraryNode requirementLibraryNode() {
		// The path is built on the first call and reused afterwards, so repeated calls return the
		// same object.
		if (_requirementLibraryNode == null)
			_requirementLibraryNode = new RequirementLibraryNode(this, Keys.FK_FOLDER_REQUIREMENT_NODE);

		return _requirementLibraryNode;
	}

	private transient SimpleResource _simpleResource;

	/**
	 * Follows the same lazy pattern along the SIMPLE_RESOURCE key. RES_ID is nullable, so a folder
	 * need not have a matching resource row.
	 */
	public SimpleResource simpleResource() {
		if (_simpleResource == null)
			_simpleResource = new SimpleResource(this, Keys.FK_REQ_FOLDER_SIMPLE_RESOURCE);

		return _simpleResource;
	}

	@Override
	public RequirementFolder as(String alias) {
		// Passes this as the aliased table, so aliasing an alias wraps the current instance rather
		// than the singleton.
		return new RequirementFolder(DSL.name(alias), this);
	}

	@Override
	public RequirementFolder as(Name alias) {
		return new RequirementFolder(alias, this);
	}

	/**
	 * Alias this table with the qualified name of another table
	 */
	@Override
	public RequirementFolder as(Table<?> alias) {
		// The other table's whole qualified name becomes the alias.
		return new RequirementFolder(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementFolder rename(String name) {
		// Unlike as(), this passes null, so the result is a standalone table. rename("X") is not
		// aliased, so it reports PUBLIC and renders as PUBLIC.X with the same two columns.
		return new RequirementFolder(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementFolder rename(Name name) {
		return new RequirementFolder(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementFolder rename(Table<?> name) {
		return new RequirementFolder(name.getQualifiedName(), null);
	}

	@Override
	public Row2<Long, Long> fieldsRow() {
		// The raw cast holds only because RLN_ID and RES_ID are declared in that order and are
		// both Long. Reordering them or adding a column would break the Row2 type.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convert each row of this table through the given mapping function
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
		// Records.mapping spreads each record's two values into from in column order. For a row
		// with RLN_ID 5 and RES_ID null, from receives (5L, null), so the function must accept a
		// null second argument.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convert each row of this table to the given type through the mapping function
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
		// Works like the other overload, but convertFrom also receives toType, which tells jOOQ
		// the result class of U.
		return convertFrom(toType, Records.mapping(from));
	}
}
