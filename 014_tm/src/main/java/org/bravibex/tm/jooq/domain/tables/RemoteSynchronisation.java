/*
 * Describes the PUBLIC.REMOTE_SYNCHRONISATION table as a jOOQ table object, so queries can name
 * its fourteen typed columns, its identity, primary key, owner index and three foreign keys. The
 * static REMOTE_SYNCHRONISATION instance is the unaliased reference; the alias constructors and
 * the as() methods wrap an existing table so its columns are qualified by the alias, while
 * rename() builds a new unaliased table under another name. The project(), bugtracker() and
 * coreUser() helpers each build a path table once from this instance along one foreign key and
 * cache it. fieldsRow() and the mapping() methods expose the columns as a Row14 in declaration
 * order, so mapping functions receive their arguments in that same order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function14;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row14;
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
import org.bravibex.tm.jooq.domain.tables.records.RemoteSynchronisationRecord;

/**
 * The <code>PUBLIC.REMOTE_SYNCHRONISATION</code> table.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RemoteSynchronisation extends TableImpl<RemoteSynchronisationRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION</code>
	 */
	public static final RemoteSynchronisation REMOTE_SYNCHRONISATION = new RemoteSynchronisation();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<RemoteSynchronisationRecord> getRecordType() {
		// jOOQ uses this class to hold each row fetched through this table or one of its aliases.
		return RemoteSynchronisationRecord.class;
	}

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, Long> REMOTE_SYNCHRONISATION_ID = createField(DSL.name("REMOTE_SYNCHRONISATION_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.PROJECT_ID</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.SERVER_ID</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, Long> SERVER_ID = createField(DSL.name("SERVER_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_NAME</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> REMOTE_SYNCHRONISATION_NAME = createField(DSL.name("REMOTE_SYNCHRONISATION_NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.REMOTE_SYNCHRONISATION.KIND</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> KIND = createField(DSL.name("KIND"), SQLDataType.VARCHAR(50).nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.REMOTE_SELECT_TYPE</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> REMOTE_SELECT_TYPE = createField(DSL.name("REMOTE_SELECT_TYPE"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.REMOTE_SELECT_VALUE</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> REMOTE_SELECT_VALUE = createField(DSL.name("REMOTE_SELECT_VALUE"), SQLDataType.VARCHAR(1000), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.LAST_SUCCESSFUL_SYNC_DATE</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, Timestamp> LAST_SUCCESSFUL_SYNC_DATE = createField(DSL.name("LAST_SUCCESSFUL_SYNC_DATE"), SQLDataType.TIMESTAMP(6), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.LAST_SYNC_DATE</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, Timestamp> LAST_SYNC_DATE = createField(DSL.name("LAST_SYNC_DATE"), SQLDataType.TIMESTAMP(6), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.LAST_SYNC_STATUS</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> LAST_SYNC_STATUS = createField(DSL.name("LAST_SYNC_STATUS"), SQLDataType.VARCHAR(20), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.SYNC_STATUS</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> SYNC_STATUS = createField(DSL.name("SYNC_STATUS"), SQLDataType.VARCHAR(20), this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_OPTIONS</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, String> REMOTE_SYNCHRONISATION_OPTIONS = createField(DSL.name("REMOTE_SYNCHRONISATION_OPTIONS"), SQLDataType.CLOB, this, "");

	/**
	 * The column
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION.SYNC_ENABLE</code>. This column
	 * specifies if synchronisation is enable or disable for a project
	 */
	public final TableField<RemoteSynchronisationRecord, Boolean> SYNC_ENABLE = createField(DSL.name("SYNC_ENABLE"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("TRUE", SQLDataType.BOOLEAN)), this, "This column specifies if synchronisation is enable or disable for a project");

	/**
	 * The column <code>PUBLIC.REMOTE_SYNCHRONISATION.OWNER_ID</code>.
	 */
	public final TableField<RemoteSynchronisationRecord, Long> OWNER_ID = createField(DSL.name("OWNER_ID"), SQLDataType.BIGINT, this, "");

	private RemoteSynchronisation(Name alias, Table<RemoteSynchronisationRecord> aliased) {
		// A null parameter array marks a plain table with no function arguments.
		this(alias, aliased, (Field<?>[]) null);
	}

	private RemoteSynchronisation(Name alias, Table<RemoteSynchronisationRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null here; getSchema() supplies PUBLIC for unaliased references
		// instead.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION</code> table reference
	 */
	public RemoteSynchronisation(String alias) {
		// Passing the shared reference instance as the aliased table makes this object an alias of
		// PUBLIC.REMOTE_SYNCHRONISATION.
		this(DSL.name(alias), REMOTE_SYNCHRONISATION);
	}

	/**
	 * Create an aliased
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION</code> table reference
	 */
	public RemoteSynchronisation(Name alias) {
		this(alias, REMOTE_SYNCHRONISATION);
	}

	/**
	 * Create a
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION</code> table reference
	 */
	public RemoteSynchronisation() {
		// With no aliased table, this object stands for the base table itself; the shared instance
		// is built this way.
		this(DSL.name("REMOTE_SYNCHRONISATION"), null);
	}

	public <O extends org.jooq.Record> RemoteSynchronisation(Table<O> child, ForeignKey<O, RemoteSynchronisationRecord> key) {
		// Path constructor used by the join helpers of other tables: child is the table the join
		// starts from, and key gives the columns to join on.
		super(child, key, REMOTE_SYNCHRONISATION);
	}

	@Override
	public Schema getSchema() {
		// An aliased reference reports no schema, so only the base table is tied to PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// The only index declared for this table is the one on the owner foreign key.
		return Arrays.asList(Indexes.IDX_FK_REMOTE_SYNC_OWNER);
	}

	@Override
	public Identity<RemoteSynchronisationRecord, Long> getIdentity() {
		// The cast narrows the inherited identity to a Long key, matching
		// REMOTE_SYNCHRONISATION_ID, the one column declared with identity(true).
		return (Identity<RemoteSynchronisationRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<RemoteSynchronisationRecord> getPrimaryKey() {
		return Keys.PK_REMOTE_SYNCHRONISATION;
	}

	@Override
	public List<ForeignKey<RemoteSynchronisationRecord, ?>> getReferences() {
		// These three keys are the same ones the project(), bugtracker() and coreUser() helpers
		// below follow, in that order.
		return Arrays.asList(Keys.FK_REMOTE_SYNC__PROJECT__PROJECT_ID, Keys.FK_REMOTE_SYNC__BUGTRACKER__BUGTRACKER_ID, Keys.FK_REMOTE_SYNC_OWNER);
	}

	// Transient, so the cache is not serialized; after deserialization it is null and project()
	// rebuilds it on first use.
	private transient Project _project;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.PROJECT</code> table.
	 */
	public Project project() {
		// Built on first call and reused afterwards, so repeated calls on one instance return the
		// same path object.
		if (_project == null)
			_project = new Project(this, Keys.FK_REMOTE_SYNC__PROJECT__PROJECT_ID);

		return _project;
	}

	private transient Bugtracker _bugtracker;

	/**
	 * Get the implicit join path to the <code>PUBLIC.BUGTRACKER</code> table.
	 */
	public Bugtracker bugtracker() {
		// Same lazy caching as project(), following the bugtracker foreign key from this instance.
		if (_bugtracker == null)
			_bugtracker = new Bugtracker(this, Keys.FK_REMOTE_SYNC__BUGTRACKER__BUGTRACKER_ID);

		return _bugtracker;
	}

	private transient CoreUser _coreUser;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.CORE_USER</code> table.
	 */
	public CoreUser coreUser() {
		// The path to CORE_USER follows the owner key, so it joins on OWNER_ID, a column that may
		// be null.
		if (_coreUser == null)
			_coreUser = new CoreUser(this, Keys.FK_REMOTE_SYNC_OWNER);

		return _coreUser;
	}

	@Override
	public RemoteSynchronisation as(String alias) {
		// The current object becomes the aliased table, so aliasing an alias wraps the alias
		// rather than the base table.
		return new RemoteSynchronisation(DSL.name(alias), this);
	}

	@Override
	public RemoteSynchronisation as(Name alias) {
		return new RemoteSynchronisation(alias, this);
	}

	@Override
	public RemoteSynchronisation as(Table<?> alias) {
		// Only the qualified name of the given table is used as the alias; none of its columns are
		// copied.
		return new RemoteSynchronisation(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RemoteSynchronisation rename(String name) {
		// A null aliased table gives a new base table under the new name, unlike as(), which keeps
		// a link to this one.
		return new RemoteSynchronisation(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RemoteSynchronisation rename(Name name) {
		return new RemoteSynchronisation(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public RemoteSynchronisation rename(Table<?> name) {
		// The new base table takes the full qualified name of the given table.
		return new RemoteSynchronisation(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row14 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row14<Long, Long, Long, String, String, String, String, Timestamp, Timestamp, String, String, String, Boolean, Long> fieldsRow() {
		// The cast depends on the fourteen columns declared above, in this order: ID, project,
		// server, name, kind, select type, select value, last successful sync date, last sync
		// date, last sync status, sync status, options, enable flag, owner.
		return (Row14) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function14<? super Long, ? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? super String, ? super String, ? super Boolean, ? super Long, ? extends U> from) {
		// Records.mapping spreads each fetched row into the function's fourteen arguments in
		// column order, so a lambda (id, projectId, serverId, name, ...) -> new Dto(...) yields
		// one Dto per row.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function14<? super Long, ? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? super String, ? super String, ? super Boolean, ? super Long, ? extends U> from) {
		// Same spreading as the one-argument form, with toType also passed to convertFrom as the
		// target class of the conversion.
		return convertFrom(toType, Records.mapping(from));
	}
}
