/*
 * Describes the CORE_GROUP table to jOOQ: an identity BIGINT ID and a required QUALIFIED_NAME,
 * with a primary key and one further unique key from Keys. Other tables reach it either directly
 * through CORE_GROUP or through the child-and-key constructor. CoreGroupAuthority and
 * CoreGroupMember use that constructor for their coreGroup() navigation. Aliasing, renaming and
 * the typed Row2 mapping follow the same pattern as the other table classes in this package.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Identity;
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
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CoreGroupRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CoreGroup extends TableImpl<CoreGroupRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>CORE_GROUP</code>
	 */
	public static final CoreGroup CORE_GROUP = new CoreGroup();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<CoreGroupRecord> getRecordType() {
		return CoreGroupRecord.class;
	}

	/**
	 * The column <code>CORE_GROUP.ID</code>.
	 */
	public final TableField<CoreGroupRecord, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

	/**
	 * The column <code>CORE_GROUP.QUALIFIED_NAME</code>. Qualified name of the
	 * group, both used as a functional key and a localization key. Should be
	 * something like 'bravibex.authz.group._app module_._GroupName_'
	 */
	public final TableField<CoreGroupRecord, String> QUALIFIED_NAME = createField(DSL.name("QUALIFIED_NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "Qualified name of the group, both used as a functional key and a localization key. Should be something like 'bravibex.authz.group._app module_._GroupName_'");

	private CoreGroup(Name alias, Table<CoreGroupRecord> aliased) {
		this(alias, aliased, null);
	}

	private CoreGroup(Name alias, Table<CoreGroupRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>CORE_GROUP</code> table reference
	 */
	public CoreGroup(String alias) {
		this(DSL.name(alias), CORE_GROUP);
	}

	/**
	 * Create an aliased <code>CORE_GROUP</code> table reference
	 */
	public CoreGroup(Name alias) {
		this(alias, CORE_GROUP);
	}

	/**
	 * Create a <code>CORE_GROUP</code> table reference
	 */
	public CoreGroup() {
		this(DSL.name("CORE_GROUP"), null);
	}

	public <O extends org.jooq.Record> CoreGroup(Table<O> child, ForeignKey<O, CoreGroupRecord> key) {
		// Builds a path from the child table along key rather than a standalone table, so a
		// child's coreGroup() returns a CORE_GROUP that is reachable without writing the join
		// condition.
		super(child, key, CORE_GROUP);
	}

	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public Identity<CoreGroupRecord, Long> getIdentity() {
		// The inherited lookup returns an untyped identity; the cast to Long matches ID, the only
		// column marked as identity.
		return (Identity<CoreGroupRecord, Long>) super.getIdentity();
	}

	@Override
	public UniqueKey<CoreGroupRecord> getPrimaryKey() {
		return Keys.PK_CORE_GROUP;
	}

	@Override
	public List<UniqueKey<CoreGroupRecord>> getUniqueKeys() {
		// Each call returns a new fixed-size list holding only CT_UN_GRP_QUAL_NAME; the primary
		// key is reported separately by getPrimaryKey() and is not repeated here.
		return Arrays.<UniqueKey<CoreGroupRecord>>asList(Keys.CT_UN_GRP_QUAL_NAME);
	}

	@Override
	public CoreGroup as(String alias) {
		// Unlike new CoreGroup("g"), which always aliases CORE_GROUP, as("g") aliases this
		// instance, so calling it on a renamed table builds on the renamed one.
		return new CoreGroup(DSL.name(alias), this);
	}

	@Override
	public CoreGroup as(Name alias) {
		return new CoreGroup(alias, this);
	}

	@Override
	public CoreGroup as(Table<?> alias) {
		return new CoreGroup(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroup rename(String name) {
		return new CoreGroup(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroup rename(Name name) {
		return new CoreGroup(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroup rename(Table<?> name) {
		return new CoreGroup(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, String> fieldsRow() {
		// The cast holds because ID and QUALIFIED_NAME are the only columns, typed Long then
		// String.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
		// For example, mapping((id, name) -> ...) receives ID first and QUALIFIED_NAME second for
		// every selected row.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super String, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
