/*
 * Describes the PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER table for the jOOQ query DSL. It has six
 * columns that link a requirement folder to a remote synchronisation, plus remote folder data and
 * a type. RF_SYNC_EXTENDER_ID is the column the database assigns, and getIdentity() exposes it.
 * Besides the primary key, the table declares one extra unique key and two foreign keys, and those
 * foreign keys also drive the lazy join paths remoteSynchronisation() and requirementFolder().
 * Aliases wrap an existing instance, renames create independent tables, and the column declaration
 * order fixes the six-value row type behind fieldsRow() and mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function6;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row6;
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
import org.bravibex.tm.jooq.domain.tables.records.RequirementFolderSyncExtenderRecord;

/**
 * Only metadata and typed helpers live here; TableImpl supplies rendering, column lookup and
 * aliasing.
 */
public class RequirementFolderSyncExtender extends TableImpl<RequirementFolderSyncExtenderRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The singleton instance of
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER</code>
	 */
	public static final org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender REQUIREMENT_FOLDER_SYNC_EXTENDER = new org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<RequirementFolderSyncExtenderRecord> getRecordType() {
		return RequirementFolderSyncExtenderRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER.RF_SYNC_EXTENDER_ID</code>.
	 */
	public final TableField<RequirementFolderSyncExtenderRecord, Long> RF_SYNC_EXTENDER_ID = createField(
			DSL.name("RF_SYNC_EXTENDER_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID</code>.
	 * Only one master folder should be targeted by a given synchronisation
	 */
	public final TableField<RequirementFolderSyncExtenderRecord, Long> REMOTE_SYNCHRONISATION_ID = createField(
			DSL.name("REMOTE_SYNCHRONISATION_ID"), SQLDataType.BIGINT.nullable(false), this,
			"Only one master folder should be targeted by a given synchronisation");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_ID</code>.
	 */
	public final TableField<RequirementFolderSyncExtenderRecord, String> REMOTE_FOLDER_ID = createField(
			DSL.name("REMOTE_FOLDER_ID"), SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_FOLDER_STATUS</code>.
	 */
	public final TableField<RequirementFolderSyncExtenderRecord, String> REMOTE_FOLDER_STATUS = createField(
			DSL.name("REMOTE_FOLDER_STATUS"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER.REQUIREMENT_FOLDER_ID</code>.
	 * Only one extender for any folder in Squash TM
	 */
	public final TableField<RequirementFolderSyncExtenderRecord, Long> REQUIREMENT_FOLDER_ID = createField(
			DSL.name("REQUIREMENT_FOLDER_ID"), SQLDataType.BIGINT.nullable(false), this,
			"Only one extender for any folder in Squash TM");

	/**
	 * The column <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER.TYPE</code>.
	 */
	public final TableField<RequirementFolderSyncExtenderRecord, String> TYPE = createField(DSL.name("TYPE"),
			SQLDataType.VARCHAR(30).nullable(false), this, "");

	/**
	 * Create a <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER</code> table
	 * reference
	 */
	public RequirementFolderSyncExtender() {
		// With no aliased table, this instance is the base PUBLIC table, which is what the static
		// singleton holds.
		this(DSL.name("REQUIREMENT_FOLDER_SYNC_EXTENDER"), null);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER</code> table reference
	 */
	public RequirementFolderSyncExtender(String alias) {
		// Aliases built here always wrap the singleton. For example, new
		// RequirementFolderSyncExtender("e") gives a reference whose columns render as e.TYPE,
		// e.REMOTE_FOLDER_ID and so on.
		this(DSL.name(alias), org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.REQUIREMENT_FOLDER_SYNC_EXTENDER</code> table reference
	 */
	public RequirementFolderSyncExtender(Name alias) {
		this(alias, org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER);
	}

	private RequirementFolderSyncExtender(Name alias, Table<RequirementFolderSyncExtenderRecord> aliased) {
		this(alias, aliased, null);
	}

	/**
	 * This is the shared end of the constructor chain. The schema argument is null because
	 * getSchema() below decides it for each instance.
	 */
	private RequirementFolderSyncExtender(Name alias, Table<RequirementFolderSyncExtenderRecord> aliased,
			Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Other tables' join-path methods use this path constructor. The resulting instance stands for
	 * the extender rows reached from child through key.
	 */
	public <O extends org.jooq.Record> RequirementFolderSyncExtender(Table<O> child,
			ForeignKey<O, RequirementFolderSyncExtenderRecord> key) {
		super(child, key, org.bravibex.tm.jooq.domain.tables.RequirementFolderSyncExtender.REQUIREMENT_FOLDER_SYNC_EXTENDER);
	}

	@Override
	public Schema getSchema() {
		// Aliased references carry no schema, so the alias is rendered bare, while base and
		// renamed tables report PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public Identity<RequirementFolderSyncExtenderRecord, Long> getIdentity() {
		// The superclass supplies the identity, and the cast only narrows its type to Long. That
		// matches RF_SYNC_EXTENDER_ID, which is the only column declared with identity(true).
		return (Identity<RequirementFolderSyncExtenderRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<RequirementFolderSyncExtenderRecord> getPrimaryKey() {
		return Keys.PK_REQUIREMENT_FOLDER_SYNC_EXTENDER;
	}

	@Override
	public List<UniqueKey<RequirementFolderSyncExtenderRecord>> getUniqueKeys() {
		// Besides the primary key, only this one unique key is declared. Arrays.asList makes the
		// returned list fixed-size.
		return Arrays
				.<UniqueKey<RequirementFolderSyncExtenderRecord>> asList(Keys.CONSTRAINT_E4);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ForeignKey<RequirementFolderSyncExtenderRecord, ?>> getReferences() {
		// remoteSynchronisation() and requirementFolder() reuse both of these foreign keys
		// unchanged, so the references and the join paths cannot drift apart.
		return Arrays
				.<ForeignKey<RequirementFolderSyncExtenderRecord, ?>> asList(
						Keys.FK_REQ_FOLDER_SYNC_EXTENDER__REMOTE_SYNC_REMOTE_SYNC_ID,
						Keys.FK_REQ_FOLDER_SYNC_EXTENDER__REQ_FOLDER__RLN_ID);
	}

	/**
	 * Transient cache for the remote-synchronisation path. It is left out of serialization and
	 * rebuilt on the next call.
	 */
	private transient RemoteSynchronisation _remoteSynchronisation;

	public RemoteSynchronisation remoteSynchronisation() {
		// The path is created on the first call, and the same instance is returned after that.
		if (_remoteSynchronisation == null)
			_remoteSynchronisation = new RemoteSynchronisation(this,
					Keys.FK_REQ_FOLDER_SYNC_EXTENDER__REMOTE_SYNC_REMOTE_SYNC_ID);

		return _remoteSynchronisation;
	}

	/**
	 * Cached join path back to RequirementFolder, which is also transient and filled lazily.
	 */
	private transient RequirementFolder _requirementFolder;

	public RequirementFolder requirementFolder() {
		// Built through RequirementFolder's child/key constructor, so the result is a path table
		// reached from this table, not a plain alias.
		if (_requirementFolder == null)
			_requirementFolder = new RequirementFolder(this,
					Keys.FK_REQ_FOLDER_SYNC_EXTENDER__REQ_FOLDER__RLN_ID);

		return _requirementFolder;
	}

	@Override
	public RequirementFolderSyncExtender as(String alias) {
		// Wraps this rather than the singleton, so aliasing an existing alias nests the two.
		return new RequirementFolderSyncExtender(DSL.name(alias),
				this);
	}

	@Override
	public RequirementFolderSyncExtender as(Name alias) {
		return new RequirementFolderSyncExtender(alias, this);
	}

	/**
	 * Alias this table with the qualified name of another table
	 */
	@Override
	public RequirementFolderSyncExtender as(Table<?> alias) {
		// The other table's full qualified name becomes the alias.
		return new RequirementFolderSyncExtender(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementFolderSyncExtender rename(String name) {
		// Passing null yields a new base table with no link back to this one. rename("X") reports
		// schema PUBLIC and renders as PUBLIC.X with the same six columns.
		return new RequirementFolderSyncExtender(
				DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementFolderSyncExtender rename(Name name) {
		return new RequirementFolderSyncExtender(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RequirementFolderSyncExtender rename(Table<?> name) {
		return new RequirementFolderSyncExtender(name.getQualifiedName(), null);
	}

	@Override
	public Row6<Long, Long, String, String, Long, String> fieldsRow() {
		// The cast relies on the declaration order RF_SYNC_EXTENDER_ID, REMOTE_SYNCHRONISATION_ID,
		// REMOTE_FOLDER_ID, REMOTE_FOLDER_STATUS, REQUIREMENT_FOLDER_ID, TYPE, which gives Long,
		// Long, String, String, Long, String. Moving or adding a field breaks it.
		return (Row6) super.fieldsRow();
	}

	/**
	 * Convert each row of this table through the given mapping function
	 */
	public <U> SelectField<U> mapping(
			Function6<? super Long, ? super Long, ? super String, ? super String, ? super Long, ? super String, ? extends U> from) {
		// Values reach from in that same order. A row (1, 7, "R-3", null, 42, "T") calls from(1L,
		// 7L, "R-3", null, 42L, "T"). REMOTE_FOLDER_ID and REMOTE_FOLDER_STATUS are nullable, so
		// those two arguments may be null.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convert each row of this table to the given type through the mapping function
	 */
	public <U> SelectField<U> mapping(Class<U> toType,
			Function6<? super Long, ? super Long, ? super String, ? super String, ? super Long, ? super String, ? extends U> from) {
		// Performs the same conversion, with toType telling jOOQ the class of U.
		return convertFrom(toType, Records.mapping(from));
	}
}
