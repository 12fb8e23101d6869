/*
 * Describes the database table PUBLIC.SPRINT_REQ_VERSION for jOOQ: its sixteen typed columns with
 * their SQL types, nullability and defaults, plus its schema, primary key, identity, indexes and
 * three foreign keys. Queries start from the static SPRINT_REQ_VERSION instance; as() and rename()
 * build new instances that either wrap an existing one as an alias or stand as a base table under
 * another name. requirementVersion(), sprint() and testPlan() build implicit-join paths along the
 * foreign keys and cache them on each instance. fieldsRow() and both mapping() methods expose the
 * columns as a Row16 in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function16;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row16;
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
import org.bravibex.tm.jooq.domain.tables.records.SprintReqVersionRecord;

/**
 * The unchecked and raw casts in getIdentity() and fieldsRow() rely on this suppression.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class SprintReqVersion extends TableImpl<SprintReqVersionRecord> {

	// TableImpl is serializable, so the version is pinned here; the cached join paths below are
	// transient and not part of that state.
	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>PUBLIC.SPRINT_REQ_VERSION</code>
	 */
	public static final SprintReqVersion SPRINT_REQ_VERSION = new SprintReqVersion();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<SprintReqVersionRecord> getRecordType() {
		// jOOQ instantiates this record class for each row fetched from this table.
		return SprintReqVersionRecord.class;
	}

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.SPRINT_REQ_VERSION_ID</code>. primary key for SPRINT_REQ_VERSION
	 */
	public final TableField<SprintReqVersionRecord, Long> SPRINT_REQ_VERSION_ID = createField(DSL.name("SPRINT_REQ_VERSION_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "primary key for SPRINT_REQ_VERSION");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.REQ_VERSION_ID</code>.
	 */
	public final TableField<SprintReqVersionRecord, Long> REQ_VERSION_ID = createField(DSL.name("REQ_VERSION_ID"), SQLDataType.BIGINT, this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.SPRINT_ID</code>.
	 */
	public final TableField<SprintReqVersionRecord, Long> SPRINT_ID = createField(DSL.name("SPRINT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.REFERENCE</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> REFERENCE = createField(DSL.name("REFERENCE"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.NAME</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.STATUS</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> STATUS = createField(DSL.name("STATUS"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.CRITICALITY</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> CRITICALITY = createField(DSL.name("CRITICALITY"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.CATEGORY</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> CATEGORY = createField(DSL.name("CATEGORY"), SQLDataType.VARCHAR(50), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.DESCRIPTION</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> DESCRIPTION = createField(DSL.name("DESCRIPTION"), SQLDataType.CLOB, this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.MODE</code>. Says whether a sprint req version is NATIVE or SYNCHRONIZED
	 */
	public final TableField<SprintReqVersionRecord, String> MODE = createField(DSL.name("MODE"), SQLDataType.VARCHAR(15).defaultValue(DSL.field("'NATIVE'", SQLDataType.VARCHAR)), this, "Says whether a sprint req version is NATIVE or SYNCHRONIZED");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.TEST_PLAN_ID</code>.
	 */
	public final TableField<SprintReqVersionRecord, Long> TEST_PLAN_ID = createField(DSL.name("TEST_PLAN_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.CREATED_BY</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.CREATED_ON</code>.
	 */
	public final TableField<SprintReqVersionRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.LAST_MODIFIED_BY</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.LAST_MODIFIED_ON</code>.
	 */
	public final TableField<SprintReqVersionRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

	/**
	 * The column <code>PUBLIC.SPRINT_REQ_VERSION.VALIDATION_STATUS</code>.
	 */
	public final TableField<SprintReqVersionRecord, String> VALIDATION_STATUS = createField(DSL.name("VALIDATION_STATUS"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'TO_BE_TESTED'", SQLDataType.VARCHAR)), this, "");

	// Join-path caches, filled on first use by the navigation methods; each alias holds its own.
	// Being transient, they come back null after deserialization and are rebuilt on demand.
	private transient RequirementVersion _requirementVersion;
	private transient Sprint _sprint;
	private transient TestPlan _testPlan;

	// Delegates with null parameters, since this table takes no table-valued function arguments.
	private SprintReqVersion(Name alias, Table<SprintReqVersionRecord> aliased) {
		this(alias, aliased, null);
	}

	private SprintReqVersion(Name alias, Table<SprintReqVersionRecord> aliased, Field<?>[] parameters) {
		// The schema is passed as null here; getSchema() supplies PUBLIC instead. The table
		// comment is empty.
		super(alias, null, aliased, (Field<?>[]) parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT_REQ_VERSION</code> table reference
	 */
	public SprintReqVersion(String alias) {
		// The alias wraps the shared reference instance, so its fields render qualified by the
		// alias name.
		this(DSL.name(alias), SPRINT_REQ_VERSION);
	}

	/**
	 * Create an aliased <code>PUBLIC.SPRINT_REQ_VERSION</code> table reference
	 */
	public SprintReqVersion(Name alias) {
		this(alias, SPRINT_REQ_VERSION);
	}

	/**
	 * Create a <code>PUBLIC.SPRINT_REQ_VERSION</code> table reference
	 */
	public SprintReqVersion() {
		// A null aliased table marks this instance as the base table itself rather than an alias.
		this(DSL.name("SPRINT_REQ_VERSION"), null);
	}

	// Path constructor: used when a child table navigates to this table through a foreign key of
	// type O that references SPRINT_REQ_VERSION.
	public <O extends org.jooq.Record> SprintReqVersion(Table<O> child, ForeignKey<O, SprintReqVersionRecord> key) {
		super(child, key, SPRINT_REQ_VERSION);
	}

	@Override
	public Schema getSchema() {
		// An aliased reference reports no schema, so it is rendered by alias name alone rather
		// than as PUBLIC.<alias>.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// The three indexes cover the three foreign-key columns REQ_VERSION_ID, SPRINT_ID and
		// TEST_PLAN_ID.
		return Arrays.asList(Indexes.IDX_FK_SPRINT_REQ_VERSION_REQ_VERSION_ID, Indexes.IDX_FK_SPRINT_REQ_VERSION_SPRINT_ID, Indexes.IDX_FK_SPRINT_REQ_VERSION_TEST_PLAN);
	}

	@Override
	public Identity<SprintReqVersionRecord, Long> getIdentity() {
		// Narrows the inherited identity to Long, matching SPRINT_REQ_VERSION_ID, the only column
		// declared with identity(true).
		return (Identity<SprintReqVersionRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<SprintReqVersionRecord> getPrimaryKey() {
		// Keys is expected to define this key over SPRINT_REQ_VERSION_ID.
		return Keys.PK_SPRINT_REQ_VERSION;
	}

	@Override
	public List<ForeignKey<SprintReqVersionRecord, ?>> getReferences() {
		// Listed in the same order as the indexes in getIndexes(), one key per foreign-key column.
		return Arrays.asList(Keys.FK_SPRINT_REQ_VERSION_REQ_VERSION_ID, Keys.FK_SPRINT_REQ_VERSION_SPRINT_ID, Keys.FK_SPRINT_REQ_VERSION_TEST_PLAN);
	}

	public RequirementVersion requirementVersion() {
		// Created lazily with this instance as the child side, so on an alias such as t the join
		// path starts from t.
		if (_requirementVersion == null)
			_requirementVersion = new RequirementVersion(this, Keys.FK_SPRINT_REQ_VERSION_REQ_VERSION_ID);

		return _requirementVersion;
	}

	public Sprint sprint() {
		// The same lazy caching as requirementVersion(), following the SPRINT_ID foreign key.
		if (_sprint == null)
			_sprint = new Sprint(this, Keys.FK_SPRINT_REQ_VERSION_SPRINT_ID);

		return _sprint;
	}

	public TestPlan testPlan() {
		// The same lazy caching, following the TEST_PLAN_ID foreign key.
		if (_testPlan == null)
			_testPlan = new TestPlan(this, Keys.FK_SPRINT_REQ_VERSION_TEST_PLAN);

		return _testPlan;
	}

	@Override
	public SprintReqVersion as(String alias) {
		// Wraps this instance rather than the reference instance, so aliasing an alias keeps the
		// chain back to the base table.
		return new SprintReqVersion(DSL.name(alias), this);
	}

	@Override
	public SprintReqVersion as(Name alias) {
		return new SprintReqVersion(alias, this);
	}

	@Override
	public SprintReqVersion as(Table<?> alias) {
		// Uses the other table's full qualified name as the alias; for PUBLIC.X that is the
		// two-part name PUBLIC.X.
		return new SprintReqVersion(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintReqVersion rename(String name) {
		// Passing null means the result is not an alias: it is a separate base table under the new
		// name. getSchema() therefore still returns PUBLIC for it.
		return new SprintReqVersion(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintReqVersion rename(Name name) {
		return new SprintReqVersion(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public SprintReqVersion rename(Table<?> name) {
		// Takes the other table's qualified name and, as with the other rename overloads, produces
		// a non-aliased table.
		return new SprintReqVersion(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row16 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row16<Long, Long, Long, String, String, String, String, String, String, String, Long, String, Timestamp, String, Timestamp, String> fieldsRow() {
		// The raw cast is sound because the superclass builds the row from the sixteen fields in
		// declaration order, which matches the generic types listed here.
		return (Row16) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(
			Function16<? super Long, ? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super String, ? extends U> from
	) {
		// Records.mapping adapts the sixteen-argument function into a function from a record to U.
		// For example, a function (id, reqId, sprintId, ...) -> dto receives SPRINT_REQ_VERSION_ID
		// first and VALIDATION_STATUS last.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
	 */
	public <U> SelectField<U> mapping(
			Class<U> toType,
			Function16<? super Long, ? super Long, ? super Long, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super String, ? extends U> from
	) {
		// Same as the overload above, but it also passes toType so the converter knows its target
		// class.
		return convertFrom(toType, Records.mapping(from));
	}
}
