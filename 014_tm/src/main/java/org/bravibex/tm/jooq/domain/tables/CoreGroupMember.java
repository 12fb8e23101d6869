/*
 * Describes CORE_GROUP_MEMBER to jOOQ as a link table with two required BIGINT columns, PARTY_ID
 * and GROUP_ID. It reports the DX_GRP_MEMBER index and two foreign keys. coreParty() and
 * coreGroup() each follow one of those keys to a lazily built path, so a query can reach both the
 * party and the group from one member row. No primary key is declared here. Aliasing, renaming and
 * the Row2 mapping match the other table classes here.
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
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CoreGroupMemberRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CoreGroupMember extends TableImpl<CoreGroupMemberRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>CORE_GROUP_MEMBER</code>
	 */
	public static final CoreGroupMember CORE_GROUP_MEMBER = new CoreGroupMember();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<CoreGroupMemberRecord> getRecordType() {
		return CoreGroupMemberRecord.class;
	}

	/**
	 * The column <code>CORE_GROUP_MEMBER.PARTY_ID</code>.
	 */
	public final TableField<CoreGroupMemberRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	/**
	 * The column <code>CORE_GROUP_MEMBER.GROUP_ID</code>.
	 */
	public final TableField<CoreGroupMemberRecord, Long> GROUP_ID = createField(DSL.name("GROUP_ID"), SQLDataType.BIGINT.nullable(false), this, "");

	private CoreGroupMember(Name alias, Table<CoreGroupMemberRecord> aliased) {
		this(alias, aliased, null);
	}

	private CoreGroupMember(Name alias, Table<CoreGroupMemberRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>CORE_GROUP_MEMBER</code> table reference
	 */
	public CoreGroupMember(String alias) {
		this(DSL.name(alias), CORE_GROUP_MEMBER);
	}

	/**
	 * Create an aliased <code>CORE_GROUP_MEMBER</code> table reference
	 */
	public CoreGroupMember(Name alias) {
		this(alias, CORE_GROUP_MEMBER);
	}

	/**
	 * Create a <code>CORE_GROUP_MEMBER</code> table reference
	 */
	public CoreGroupMember() {
		this(DSL.name("CORE_GROUP_MEMBER"), null);
	}

	public <O extends org.jooq.Record> CoreGroupMember(Table<O> child, ForeignKey<O, CoreGroupMemberRecord> key) {
		super(child, key, CORE_GROUP_MEMBER);
	}

	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		return Arrays.<Index>asList(Indexes.DX_GRP_MEMBER);
	}

	@Override
	public List<ForeignKey<CoreGroupMemberRecord, ?>> getReferences() {
		// Both keys are listed, and each backs exactly one navigation method below:
		// FK_GROUP_MEMBER_PARTY for coreParty() and FK_GRP_MEMBER_GRP for coreGroup().
		return Arrays.<ForeignKey<CoreGroupMemberRecord, ?>>asList(Keys.FK_GROUP_MEMBER_PARTY, Keys.FK_GRP_MEMBER_GRP);
	}

	// The path is cached per instance and transient, so it is rebuilt after deserialization and
	// never shared between aliases.
	private transient CoreParty _coreParty;

	// The first call wraps this table and FK_GROUP_MEMBER_PARTY into a CoreParty path; later calls
	// return that same object.
	public CoreParty coreParty() {
		if (_coreParty == null)
			_coreParty = new CoreParty(this, Keys.FK_GROUP_MEMBER_PARTY);

		return _coreParty;
	}

	private transient CoreGroup _coreGroup;

	// This path has its own cache, separate from coreParty(), so calling one method does not build
	// the other path.
	public CoreGroup coreGroup() {
		if (_coreGroup == null)
			_coreGroup = new CoreGroup(this, Keys.FK_GRP_MEMBER_GRP);

		return _coreGroup;
	}

	@Override
	public CoreGroupMember as(String alias) {
		// as("m") aliases this instance, so m.coreGroup() and m.coreParty() root their paths at m,
		// not at CORE_GROUP_MEMBER.
		return new CoreGroupMember(DSL.name(alias), this);
	}

	@Override
	public CoreGroupMember as(Name alias) {
		return new CoreGroupMember(alias, this);
	}

	@Override
	public CoreGroupMember as(Table<?> alias) {
		return new CoreGroupMember(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroupMember rename(String name) {
		// The renamed table is standalone rather than an alias, but it keeps the same index,
		// references and navigation methods.
		return new CoreGroupMember(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroupMember rename(Name name) {
		return new CoreGroupMember(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroupMember rename(Table<?> name) {
		return new CoreGroupMember(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, Long> fieldsRow() {
		// The Row2<Long, Long> cast holds only while PARTY_ID and GROUP_ID remain the only
		// columns, in that order.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
		// Because both arguments are Long, swapping them in the lambda still compiles; the first
		// argument is always PARTY_ID and the second GROUP_ID.
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
		return convertFrom(toType, Records.mapping(from));
	}
}
