/*
 * Describes the PUBLIC.PIVOT_FORMAT_IMPORT table to jOOQ so queries can refer to its nine columns
 * with Java types. The static PIVOT_FORMAT_IMPORT instance is the base table. The other
 * constructors derive aliased or renamed copies from it, or implicit join paths that start from
 * another table. Key and index metadata come from the shared Keys and Indexes holders. coreUser()
 * and project() cache the join paths that follow the two foreign keys. The Row9 methods expose the
 * column types in declaration order so a whole row can be mapped to a custom type.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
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
import org.bravibex.tm.jooq.domain.tables.records.PivotFormatImportRecord;

/**
 * The raw casts in getIdentity and fieldsRow rely on this suppression to compile without warnings.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class PivotFormatImport extends TableImpl<PivotFormatImportRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.PIVOT_FORMAT_IMPORT</code>
	 */
	public static final PivotFormatImport PIVOT_FORMAT_IMPORT = new PivotFormatImport();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<PivotFormatImportRecord> getRecordType() {
		return PivotFormatImportRecord.class;
	}

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.PFI_ID</code>.
	 */
	public final TableField<PivotFormatImportRecord, Long> PFI_ID = createField(DSL.name("PFI_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.NAME</code>.
	 */
	public final TableField<PivotFormatImportRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.CREATED_BY</code>. Foreign key
	 * to the user that requested the pivot format import
	 */
	public final TableField<PivotFormatImportRecord, Long> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.BIGINT, this, "Foreign key to the user that requested the pivot format import");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.CREATED_ON</code>.
	 */
	public final TableField<PivotFormatImportRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.FILE_PATH</code>.
	 */
	public final TableField<PivotFormatImportRecord, String> FILE_PATH = createField(DSL.name("FILE_PATH"), SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.STATUS</code>.
	 */
	public final TableField<PivotFormatImportRecord, String> STATUS = createField(DSL.name("STATUS"), SQLDataType.VARCHAR(50).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.PROJECT_ID</code>.
	 */
	public final TableField<PivotFormatImportRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");

	/**
	 * The column <code>PUBLIC.PIVOT_FORMAT_IMPORT.IMPORT_TYPE</code>.
	 */
	public final TableField<PivotFormatImportRecord, String> IMPORT_TYPE = createField(DSL.name("IMPORT_TYPE"), SQLDataType.VARCHAR(50).nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.PIVOT_FORMAT_IMPORT.SUCCESSFULLY_IMPORTED_ON</code>.
	 */
	public final TableField<PivotFormatImportRecord, Timestamp> SUCCESSFULLY_IMPORTED_ON = createField(DSL.name("SUCCESSFULLY_IMPORTED_ON"), SQLDataType.TIMESTAMP(6), this, "");

	// Passes null parameters because this table takes no arguments, unlike a table-valued
	// function.
	private PivotFormatImport(Name alias, Table<PivotFormatImportRecord> aliased) {
		this(alias, aliased, null);
	}

	private PivotFormatImport(Name alias, Table<PivotFormatImportRecord> aliased, Field<?>[] parameters) {
		// The null is the join-path child, so an instance built here is never an implicit join
		// path; its table comment is always empty.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.PIVOT_FORMAT_IMPORT</code> table
	 * reference
	 */
	public PivotFormatImport(String alias) {
		// Aliases the static reference instance, so the alias always points at the base table, not
		// at whatever object the caller holds.
		this(DSL.name(alias), PIVOT_FORMAT_IMPORT);
	}

	/**
	 * Create an aliased <code>PUBLIC.PIVOT_FORMAT_IMPORT</code> table
	 * reference
	 */
	public PivotFormatImport(Name alias) {
		this(alias, PIVOT_FORMAT_IMPORT);
	}

	/**
	 * Create a <code>PUBLIC.PIVOT_FORMAT_IMPORT</code> table reference
	 */
	public PivotFormatImport() {
		// Leaves aliased as null, so aliased() is false and getSchema() reports PUBLIC.
		this(DSL.name("PIVOT_FORMAT_IMPORT"), null);
	}

	// Builds a join path from child to this table along key; CoreUser and Project are built the
	// same way in coreUser() and project().
	public <O extends org.jooq.Record> PivotFormatImport(Table<O> child, ForeignKey<O, PivotFormatImportRecord> key) {
		super(child, key, PIVOT_FORMAT_IMPORT);
	}

	@Override
	public Schema getSchema() {
		// An aliased reference has no schema, so SQL refers to it by the alias alone.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Builds a new two-element list on each call, naming the indexes on the CREATED_BY and
		// PROJECT_ID foreign key columns.
		return Arrays.<Index>asList(Indexes.IDX_FK_PIVOT_FORMAT_IMPORT_CREATED_BY, Indexes.IDX_FK_PIVOT_FORMAT_IMPORT_PROJECT_ID);
	}

	@Override
	public Identity<PivotFormatImportRecord, Long> getIdentity() {
		// The superclass finds the identity; the cast only narrows its type to Long, matching
		// PFI_ID, which is declared identity(true).
		return (Identity<PivotFormatImportRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<PivotFormatImportRecord> getPrimaryKey() {
		return Keys.PK_PIVOT_FORMAT_IMPORT;
	}

	@Override
	public List<ForeignKey<PivotFormatImportRecord, ?>> getReferences() {
		return Arrays.<ForeignKey<PivotFormatImportRecord, ?>>asList(Keys.FK_PIVOT_FORMAT_IMPORT_CORE_USER_PARTY_ID, Keys.FK_PIVOT_FORMAT_IMPORT_PROJECT_PROJECT_ID);
	}

	// Lazily built join-path caches; transient, so they are left out of serialization and rebuilt
	// on first use afterwards.
	private transient CoreUser _coreUser;
	private transient Project _project;

	/**
	 * Get the implicit join path to the <code>PUBLIC.CORE_USER</code> table.
	 */
	public CoreUser coreUser() {
		// Built once per table instance, so repeated calls on the same alias return the same
		// CoreUser path object.
		if (_coreUser == null)
			_coreUser = new CoreUser(this, Keys.FK_PIVOT_FORMAT_IMPORT_CORE_USER_PARTY_ID);

		return _coreUser;
	}

	/**
	 * Get the implicit join path to the <code>PUBLIC.PROJECT</code> table.
	 */
	public Project project() {
		if (_project == null)
			_project = new Project(this, Keys.FK_PIVOT_FORMAT_IMPORT_PROJECT_PROJECT_ID);

		return _project;
	}

	@Override
	public PivotFormatImport as(String alias) {
		// Wraps this instance, not the static one, so aliasing an alias still resolves to this
		// table's columns.
		return new PivotFormatImport(DSL.name(alias), this);
	}

	@Override
	public PivotFormatImport as(Name alias) {
		return new PivotFormatImport(alias, this);
	}

	@Override
	public PivotFormatImport as(Table<?> alias) {
		return new PivotFormatImport(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public PivotFormatImport rename(String name) {
		// Passing null instead of an aliased table makes a plain table under the new name, not an
		// alias. aliased() stays false and the schema stays PUBLIC.
		return new PivotFormatImport(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public PivotFormatImport rename(Name name) {
		return new PivotFormatImport(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public PivotFormatImport rename(Table<?> name) {
		return new PivotFormatImport(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row9 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row9<Long, String, Long, Timestamp, String, String, Long, String, Timestamp> fieldsRow() {
		// The nine type arguments follow field declaration order: PFI_ID, NAME, CREATED_BY,
		// CREATED_ON, FILE_PATH, STATUS, PROJECT_ID, IMPORT_TYPE, SUCCESSFULLY_IMPORTED_ON.
		return (Row9) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function9<? super Long, ? super String, ? super Long, ? super Timestamp, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp, ? extends U> from) {
		// Records.mapping spreads each fetched row over the function's nine parameters in the
		// order above. For example, (id, name, by, on, path, status, project, type, done) -> name
		// returns a SelectField of String holding each row's NAME.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function9<? super Long, ? super String, ? super Long, ? super Timestamp, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp, ? extends U> from) {
		// Same as above, but toType also records the result class for the converted field.
		return convertFrom(toType, Records.mapping(from));
	}
}
