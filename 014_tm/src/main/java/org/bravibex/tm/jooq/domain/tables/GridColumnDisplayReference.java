/*
 * Describes PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE to jOOQ. It has an identity key GCDR_ID, required
 * PARTY_ID and GRID_ID columns, and a PROJECT_ID that may be null.
 * GRID_COLUMN_DISPLAY_CONFIGURATION rows point at this table through GCDR_ID. This table in turn
 * references CORE_USER and PROJECT through two foreign keys, each with its own lazily built join
 * path. Aliasing, renaming and the mapping helpers work as in the other table classes, fixed here
 * to a four-column row.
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
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.GridColumnDisplayReferenceRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class GridColumnDisplayReference extends TableImpl<GridColumnDisplayReferenceRecord> {

	// The two join-path caches further down are transient, so they are not written out when this
	// object is serialized.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE</code>
	 */
	public static final GridColumnDisplayReference GRID_COLUMN_DISPLAY_REFERENCE = new GridColumnDisplayReference();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<GridColumnDisplayReferenceRecord> getRecordType() {
		return GridColumnDisplayReferenceRecord.class;
	}

	/**
	 * The column <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE.GCDR_ID</code>.
	 * primary key for GRID_COLUMN_DISPLAY_REFERENCE
	 */
	public final TableField<GridColumnDisplayReferenceRecord, Long> GCDR_ID = createField(DSL.name("GCDR_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this,
			"primary key for GRID_COLUMN_DISPLAY_REFERENCE");

	/**
	 * The column <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE.PARTY_ID</code>.
	 * foreign key to CORE_USER
	 */
	public final TableField<GridColumnDisplayReferenceRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false), this,
			"foreign key to CORE_USER");

	/**
	 * The column <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE.GRID_ID</code>.
	 */
	public final TableField<GridColumnDisplayReferenceRecord, String> GRID_ID = createField(DSL.name("GRID_ID"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE.PROJECT_ID</code>.
	 * foreign key to PROJECT
	 */
	public final TableField<GridColumnDisplayReferenceRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT, this,
			"foreign key to PROJECT");

	private GridColumnDisplayReference(Name alias, Table<GridColumnDisplayReferenceRecord> aliased) {
		this(alias, aliased, null);
	}

	// Shared end point of the alias and base constructors. A null aliased means a base table, and
	// a non-null one makes this an alias.
	private GridColumnDisplayReference(Name alias, Table<GridColumnDisplayReferenceRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE</code> table reference
	 */
	public GridColumnDisplayReference(String alias) {
		this(DSL.name(alias), GRID_COLUMN_DISPLAY_REFERENCE);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE</code> table reference
	 */
	public GridColumnDisplayReference(Name alias) {
		this(alias, GRID_COLUMN_DISPLAY_REFERENCE);
	}

	/**
	 * Create a <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE</code> table
	 * reference
	 */
	public GridColumnDisplayReference() {
		// Passes null because the static reference instance is constructed here before its own
		// field is assigned.
		this(DSL.name("GRID_COLUMN_DISPLAY_REFERENCE"), null);
	}

	// Join-path constructor, used from child tables such as
	// GridColumnDisplayConfiguration.gridColumnDisplayReference().
	public <O extends org.jooq.Record> GridColumnDisplayReference(Table<O> child, ForeignKey<O, GridColumnDisplayReferenceRecord> key) {
		super(child, key, GRID_COLUMN_DISPLAY_REFERENCE);
	}

	@Override
	public Schema getSchema() {
		// Aliases report no schema and are named by alias only. The base table is qualified with
		// PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// One index for each foreign key column, PARTY_ID and PROJECT_ID.
		return Arrays.<Index>asList(Indexes.IDX_FK_GRID_COLUMN_DISPLAY_REFERENCE_PARTY_ID, Indexes.IDX_FK_GRID_COLUMN_DISPLAY_REFERENCE_PROJECT_ID);
	}

	@Override
	public Identity<GridColumnDisplayReferenceRecord, Long> getIdentity() {
		// Derived from GCDR_ID being marked identity(true). The cast only fixes the key type to
		// Long.
		return (Identity<GridColumnDisplayReferenceRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<GridColumnDisplayReferenceRecord> getPrimaryKey() {
		return Keys.PK_GRID_COLUMN_DISPLAY_REFERENCE;
	}

	@Override
	public List<ForeignKey<GridColumnDisplayReferenceRecord, ?>> getReferences() {
		// Both outgoing keys. Each one has a matching path method below that uses the same Keys
		// constant.
		return Arrays.<ForeignKey<GridColumnDisplayReferenceRecord, ?>>asList(Keys.FK_GRID_COLUMN_DISPLAY_REFERENCE_CORE_USER, Keys.FK_GRID_COLUMN_DISPLAY_REFERENCE_PROJECT);
	}

	// Cache for coreUser(). It is separate from the project cache, so each path is built
	// independently.
	private transient CoreUser _coreUser;

	/**
	 * Get the implicit join path to the <code>PUBLIC.CORE_USER</code> table.
	 */
	public CoreUser coreUser() {
		// Created on the first call and reused by later calls on this same table object.
		if (_coreUser == null) {
			_coreUser = new CoreUser(this, Keys.FK_GRID_COLUMN_DISPLAY_REFERENCE_CORE_USER);
		}

		return _coreUser;
	}

	// Cache for project(), null until that method is first called or after deserialization.
	private transient Project _project;

	/**
	 * Get the implicit join path to the <code>PUBLIC.PROJECT</code> table.
	 */
	public Project project() {
		// PROJECT_ID is the only nullable column here, so a row without a project has no PROJECT
		// row to reach along this path.
		if (_project == null) {
			_project = new Project(this, Keys.FK_GRID_COLUMN_DISPLAY_REFERENCE_PROJECT);
		}

		return _project;
	}

	@Override
	public GridColumnDisplayReference as(String alias) {
		// Makes an alias of this table, so the four columns above are kept under the new name.
		return new GridColumnDisplayReference(DSL.name(alias), this);
	}

	@Override
	public GridColumnDisplayReference as(Name alias) {
		return new GridColumnDisplayReference(alias, this);
	}

	@Override
	public GridColumnDisplayReference as(Table<?> alias) {
		return new GridColumnDisplayReference(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public GridColumnDisplayReference rename(String name) {
		// Gives a fresh base table under the new name instead of an alias.
		return new GridColumnDisplayReference(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public GridColumnDisplayReference rename(Name name) {
		return new GridColumnDisplayReference(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public GridColumnDisplayReference rename(Table<?> name) {
		return new GridColumnDisplayReference(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row4 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, Long, String, Long> fieldsRow() {
		// The Row4 type follows the declaration order GCDR_ID, PARTY_ID, GRID_ID, PROJECT_ID;
		// reordering or adding columns must change it and both mapping signatures.
		return (Row4) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function4<? super Long, ? super Long, ? super String, ? super Long, ? extends U> from) {
		// The fourth argument can be null. For example, (id, party, grid, project) -> project ==
		// null ? grid : grid + "@" + project maps the row 3, 12, "g", null to "g".
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super Long, ? super String, ? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
