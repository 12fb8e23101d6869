/*
 * Describes the PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER table to jOOQ as nine typed columns, an
 * identity primary key, two indexes and two foreign keys, to SPRINT_REQ_VERSION and
 * REMOTE_SYNCHRONISATION. One static reference instance is the unaliased base. Alias constructors
 * and as() wrap a table around an existing one, while rename() builds a new unaliased table. The
 * join-path methods create their path tables lazily and cache them on each instance. fieldsRow and
 * mapping expose the nine columns in declaration order for typed record conversion.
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
import org.bravibex.tm.jooq.domain.tables.records.SprintRequirementSyncExtenderRecord;

public class SprintRequirementSyncExtender extends TableImpl<SprintRequirementSyncExtenderRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER</code>
	 */
	public static final SprintRequirementSyncExtender SPRINT_REQUIREMENT_SYNC_EXTENDER = new SprintRequirementSyncExtender();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SprintRequirementSyncExtenderRecord> getRecordType() {
		return SprintRequirementSyncExtenderRecord.class;
	}

	/**
	 * The column <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.SPRINT_REQ_SYNC_ID</code>.
	 * primary key for SPRINT_REQUIREMENT_SYNC_EXTENDER
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, Long> SPRINT_REQ_SYNC_ID = createField(
			DSL.name("SPRINT_REQ_SYNC_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this,
			"primary key for SPRINT_REQUIREMENT_SYNC_EXTENDER");

	/**
	 * The column <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.SPRINT_REQ_VERSION_ID</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, Long> SPRINT_REQ_VERSION_ID = createField(
			DSL.name("SPRINT_REQ_VERSION_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_ID</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, String> REMOTE_REQ_ID = createField(
			DSL.name("REMOTE_REQ_ID"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_URL</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, String> REMOTE_REQ_URL = createField(
			DSL.name("REMOTE_REQ_URL"), SQLDataType.VARCHAR(300), this, "");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_PROJECT_ID</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, String> REMOTE_PROJECT_ID = createField(
			DSL.name("REMOTE_PROJECT_ID"), SQLDataType.VARCHAR(100), this, "");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_LAST_UPDATED</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, Timestamp> REMOTE_LAST_UPDATED = createField(
			DSL.name("REMOTE_LAST_UPDATED"), SQLDataType.TIMESTAMP(6), this, "");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, Long> REMOTE_SYNCHRONISATION_ID = createField(
			DSL.name("REMOTE_SYNCHRONISATION_ID"), SQLDataType.BIGINT, this, "");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_PERIMETER_STATUS</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, String> REMOTE_PERIMETER_STATUS = createField(
			DSL.name("REMOTE_PERIMETER_STATUS"),
			SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'UNKNOWN'", SQLDataType.VARCHAR)), this,
			"");

	/**
	 * The column
	 * <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_REQ_STATE</code>.
	 */
	public final TableField<SprintRequirementSyncExtenderRecord, String> REMOTE_REQ_STATE = createField(
			DSL.name("REMOTE_REQ_STATE"), SQLDataType.VARCHAR(20), this, "");

	/**
	 * The table takes no parameters, so every aliasing and renaming route ends here with a null
	 * parameter array.
	 */
	private SprintRequirementSyncExtender(Name alias, Table<SprintRequirementSyncExtenderRecord> aliased) {
		this(alias, aliased, null);
	}

	private SprintRequirementSyncExtender(Name alias, Table<SprintRequirementSyncExtenderRecord> aliased,
			Field<?>[] parameters) {
		// The schema argument is null here, so the schema comes from the getSchema override below.
		// The table comment is empty.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER</code>
	 * table reference
	 */
	public SprintRequirementSyncExtender(String alias) {
		// Wraps the static reference instance, so the alias keeps the same column definitions
		// under the new name, for example new SprintRequirementSyncExtender("s") is the base table
		// named s.
		this(DSL.name(alias), SPRINT_REQUIREMENT_SYNC_EXTENDER);
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER</code>
	 * table reference
	 */
	public SprintRequirementSyncExtender(Name alias) {
		this(alias, SPRINT_REQUIREMENT_SYNC_EXTENDER);
	}

	/**
	 * Create a <code>PUBLIC.SPRINT_REQUIREMENT_SYNC_EXTENDER</code> table
	 * reference
	 */
	public SprintRequirementSyncExtender() {
		// A null aliased table marks this instance as the base table, so aliased() is false and
		// getSchema returns PUBLIC.
		this(DSL.name("SPRINT_REQUIREMENT_SYNC_EXTENDER"), null);
	}

	public <O extends org.jooq.Record> SprintRequirementSyncExtender(Table<O> child,
			ForeignKey<O, SprintRequirementSyncExtenderRecord> key) {
		// Path constructor for a table that reaches this one through key. It is built against the
		// static reference instance rather than against this.
		super(child, key, SPRINT_REQUIREMENT_SYNC_EXTENDER);
	}

	@Override
	public Schema getSchema() {
		// An aliased instance reports no schema, and only the base or renamed tables report
		// PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Builds a new fixed-size list on each call, holding the two indexes in this order.
		return Arrays
				.<Index>asList(Indexes.IDX_FK_SPRINT_REQ_SYNC_EXT_REMOTE_SYNC_ID,
						Indexes.IDX_FK_SPRINT_REQ_SYNC_EXT_SPRINT_REQ_VERSION_ID);
	}

	@Override
	public Identity<SprintRequirementSyncExtenderRecord, Long> getIdentity() {
		// The unchecked cast narrows the inherited identity to Long, which matches
		// SPRINT_REQ_SYNC_ID, the only column declared with identity(true).
		return (Identity<SprintRequirementSyncExtenderRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<SprintRequirementSyncExtenderRecord> getPrimaryKey() {
		return Keys.PK_SPRINT_REQ_SYNC_EXTENDER;
	}

	@Override
	public List<ForeignKey<SprintRequirementSyncExtenderRecord, ?>> getReferences() {
		// Both foreign keys are listed here, and each one also has a cached join-path method
		// below.
		return Arrays.<ForeignKey<SprintRequirementSyncExtenderRecord, ?>>asList(
				Keys.FK_SPRINT_REQ_SYNC_EXT_SPRINT_REQ_VERSION_ID,
				Keys.FK_SPRINT_REQ_SYNC_EXT_REMOTE_SYNC_ID);
	}

	/**
	 * Transient, so cached paths are not serialized. After deserialization they are null and get
	 * rebuilt on first use.
	 */
	private transient SprintReqVersion _sprintReqVersion;
	private transient RemoteSynchronisation _remoteSynchronisation;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.SPRINT_REQ_VERSION</code> table.
	 */
	public SprintReqVersion sprintReqVersion() {
		// On the first call this builds the path joined on the sprint requirement version key, and
		// later calls on the same instance return that same object.
		if (_sprintReqVersion == null)
			_sprintReqVersion = new SprintReqVersion(this, Keys.FK_SPRINT_REQ_SYNC_EXT_SPRINT_REQ_VERSION_ID);

		return _sprintReqVersion;
	}

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.REMOTE_SYNCHRONISATION</code> table.
	 */
	public RemoteSynchronisation remoteSynchronisation() {
		// Same lazy caching as sprintReqVersion, joined on the remote synchronisation key.
		if (_remoteSynchronisation == null)
			_remoteSynchronisation = new RemoteSynchronisation(this, Keys.FK_SPRINT_REQ_SYNC_EXT_REMOTE_SYNC_ID);

		return _remoteSynchronisation;
	}

	@Override
	public SprintRequirementSyncExtender as(String alias) {
		// Passes this as the aliased table, so calling as() on an alias wraps that alias rather
		// than the static base instance.
		return new SprintRequirementSyncExtender(DSL.name(alias), this);
	}

	@Override
	public SprintRequirementSyncExtender as(Name alias) {
		return new SprintRequirementSyncExtender(alias, this);
	}

	@Override
	public SprintRequirementSyncExtender as(Table<?> alias) {
		// Only the qualified name of the given table is used, not its columns.
		return new SprintRequirementSyncExtender(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintRequirementSyncExtender rename(String name) {
		// Passing null for the aliased table makes the result a base table under the new name, so
		// its getSchema returns PUBLIC, unlike as().
		return new SprintRequirementSyncExtender(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintRequirementSyncExtender rename(Name name) {
		return new SprintRequirementSyncExtender(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintRequirementSyncExtender rename(Table<?> name) {
		return new SprintRequirementSyncExtender(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row9 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row9<Long, Long, String, String, String, Timestamp, Long, String, String> fieldsRow() {
		// This raw cast holds only while the nine fields above stay declared in this order, Long,
		// Long, String, String, String, Timestamp, Long, String, String. Adding, removing or
		// reordering a column means updating Row9 here and both Function9 signatures below.
		return (Row9) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(
			Function9<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super Long, ? super String, ? super String, ? extends U> from) {
		// Records.mapping spreads each record's nine values into from in column order. For
		// example, the first argument is SPRINT_REQ_SYNC_ID, the sixth is REMOTE_LAST_UPDATED and
		// the ninth is REMOTE_REQ_STATE.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType,
			Function9<? super Long, ? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super Long, ? super String, ? super String, ? extends U> from) {
		// Same spreading as the single-argument mapping, with toType passed to convertFrom as the
		// target class.
		return convertFrom(toType, Records.mapping(from));
	}
}
