/*
 * Describes PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION to jOOQ. It has an identity key GCDC_ID, a
 * required GCDR_ID that points at GRID_COLUMN_DISPLAY_REFERENCE, and a required ACTIVE_COLUMN_ID
 * of up to 100 characters. Queries start from the shared reference instance or an alias of it, and
 * gridColumnDisplayReference() follows the single foreign key to the parent table through a cached
 * join path. Aliasing, renaming and the Row3 mapping helpers work the same way as in the other
 * table classes in this package.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.GridColumnDisplayConfigurationRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class GridColumnDisplayConfiguration extends TableImpl<GridColumnDisplayConfigurationRecord> {

	// The transient join-path cache below is not serialized with the table object.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION</code>
	 */
	public static final GridColumnDisplayConfiguration GRID_COLUMN_DISPLAY_CONFIGURATION = new GridColumnDisplayConfiguration();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<GridColumnDisplayConfigurationRecord> getRecordType() {
		return GridColumnDisplayConfigurationRecord.class;
	}

	/**
	 * The column <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION.GCDC_ID</code>.
	 * primary key for GRID_COLUMN_DISPLAY_CONFIGURATION
	 */
	public final TableField<GridColumnDisplayConfigurationRecord, Long> GCDC_ID = createField(DSL.name("GCDC_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this,
			"primary key for GRID_COLUMN_DISPLAY_CONFIGURATION");

	/**
	 * The column <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION.GCDR_ID</code>.
	 * foreign key to GRID_COLUMN_DISPLAY_REFERENCE
	 */
	public final TableField<GridColumnDisplayConfigurationRecord, Long> GCDR_ID = createField(DSL.name("GCDR_ID"), SQLDataType.BIGINT.nullable(false), this,
			"foreign key to GRID_COLUMN_DISPLAY_REFERENCE");

	/**
	 * The column
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION.ACTIVE_COLUMN_ID</code>.
	 */
	public final TableField<GridColumnDisplayConfigurationRecord, String> ACTIVE_COLUMN_ID = createField(DSL.name("ACTIVE_COLUMN_ID"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	private GridColumnDisplayConfiguration(Name alias, Table<GridColumnDisplayConfigurationRecord> aliased) {
		this(alias, aliased, null);
	}

	// All constructors except the join-path one arrive here. A null aliased gives a base table,
	// and anything else makes this an alias of that table.
	private GridColumnDisplayConfiguration(Name alias, Table<GridColumnDisplayConfigurationRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION</code> table reference
	 */
	public GridColumnDisplayConfiguration(String alias) {
		this(DSL.name(alias), GRID_COLUMN_DISPLAY_CONFIGURATION);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION</code> table reference
	 */
	public GridColumnDisplayConfiguration(Name alias) {
		this(alias, GRID_COLUMN_DISPLAY_CONFIGURATION);
	}

	/**
	 * Create a <code>PUBLIC.GRID_COLUMN_DISPLAY_CONFIGURATION</code> table
	 * reference
	 */
	public GridColumnDisplayConfiguration() {
		// Uses null instead of the static instance, because that field is still unassigned while
		// the static instance itself is being built.
		this(DSL.name("GRID_COLUMN_DISPLAY_CONFIGURATION"), null);
	}

	// Builds a path from a child table over the given foreign key, with columns resolving against
	// GRID_COLUMN_DISPLAY_CONFIGURATION.
	public <O extends org.jooq.Record> GridColumnDisplayConfiguration(Table<O> child, ForeignKey<O, GridColumnDisplayConfigurationRecord> key) {
		super(child, key, GRID_COLUMN_DISPLAY_CONFIGURATION);
	}

	@Override
	public Schema getSchema() {
		// Only the unaliased table is qualified with PUBLIC. Aliases are rendered by their alias
		// name alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// The only index declared here, named after the foreign key column GCDR_ID.
		return Arrays.<Index>asList(Indexes.IDX_FK_GRID_COLUMN_DISPLAY_CONFIGURATION_GCDR_ID);
	}

	@Override
	public Identity<GridColumnDisplayConfigurationRecord, Long> getIdentity() {
		// The inherited identity comes from GCDC_ID being marked identity(true), so jOOQ treats
		// that column as generated by the database. The cast only narrows the key type to Long.
		return (Identity<GridColumnDisplayConfigurationRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<GridColumnDisplayConfigurationRecord> getPrimaryKey() {
		return Keys.PK_GRID_COLUMN_DISPLAY_CONFIGURATION;
	}

	@Override
	public List<ForeignKey<GridColumnDisplayConfigurationRecord, ?>> getReferences() {
		// This single foreign key is also the key that gridColumnDisplayReference() follows.
		return Arrays.<ForeignKey<GridColumnDisplayConfigurationRecord, ?>>asList(Keys.FK_GRID_COL_DISPLAY_CONFIG_GRID_COL_DISPLAY_REF);
	}

	// Holds the path for gridColumnDisplayReference(). Because it is transient, it is null after
	// deserialization until the next call.
	private transient GridColumnDisplayReference _gridColumnDisplayReference;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.GRID_COLUMN_DISPLAY_REFERENCE</code> table.
	 */
	public GridColumnDisplayReference gridColumnDisplayReference() {
		// Built once per table object and reused, so repeated calls on the same alias return the
		// same path.
		if (_gridColumnDisplayReference == null) {
			_gridColumnDisplayReference = new GridColumnDisplayReference(this, Keys.FK_GRID_COL_DISPLAY_CONFIG_GRID_COL_DISPLAY_REF);
		}

		return _gridColumnDisplayReference;
	}

	@Override
	public GridColumnDisplayConfiguration as(String alias) {
		// The current table becomes the aliased target, so the alias keeps the columns declared
		// above.
		return new GridColumnDisplayConfiguration(DSL.name(alias), this);
	}

	@Override
	public GridColumnDisplayConfiguration as(Name alias) {
		return new GridColumnDisplayConfiguration(alias, this);
	}

	@Override
	public GridColumnDisplayConfiguration as(Table<?> alias) {
		return new GridColumnDisplayConfiguration(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public GridColumnDisplayConfiguration rename(String name) {
		// A null aliased makes a base table under the new name rather than an alias.
		return new GridColumnDisplayConfiguration(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public GridColumnDisplayConfiguration rename(Name name) {
		return new GridColumnDisplayConfiguration(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public GridColumnDisplayConfiguration rename(Table<?> name) {
		return new GridColumnDisplayConfiguration(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row3 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row3<Long, Long, String> fieldsRow() {
		// The Row3 type depends on the declaration order GCDC_ID, GCDR_ID, ACTIVE_COLUMN_ID, that
		// is Long, Long, String; any column change has to update this type and the mapping
		// signatures.
		return (Row3) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super String, ? extends U> from) {
		// For example, (id, refId, column) -> refId + "/" + column turns the row 5, 2, "name" into
		// "2/name".
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super String, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
