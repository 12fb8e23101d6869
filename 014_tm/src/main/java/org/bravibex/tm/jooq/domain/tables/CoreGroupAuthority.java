/*
 * Describes CORE_GROUP_AUTHORITY to jOOQ, a table pairing a required BIGINT GROUP_ID with a
 * required AUTHORITY string of at most 50 characters. No primary key is declared here. Instead it
 * reports the DX_GRP_ID index and the FK_GRP_AUTH_GRP foreign key. coreGroup() follows that key to
 * a CoreGroup path, so a query can reach the owning group from an authority row. Aliasing,
 * renaming and the typed Row2 mapping work as in the other table classes here.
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
import org.bravibex.tm.jooq.domain.tables.records.CoreGroupAuthorityRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CoreGroupAuthority extends TableImpl<CoreGroupAuthorityRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>CORE_GROUP_AUTHORITY</code>
	 */
	public static final CoreGroupAuthority CORE_GROUP_AUTHORITY = new CoreGroupAuthority();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<CoreGroupAuthorityRecord> getRecordType() {
		return CoreGroupAuthorityRecord.class;
	}

	/**
	 * The column <code>CORE_GROUP_AUTHORITY.GROUP_ID</code>. Shared key with
	 * CORE_GROUP table
	 */
	public final TableField<CoreGroupAuthorityRecord, Long> GROUP_ID = createField(DSL.name("GROUP_ID"), SQLDataType.BIGINT.nullable(false), this, "Shared key with CORE_GROUP table");

	/**
	 * The column <code>CORE_GROUP_AUTHORITY.AUTHORITY</code>. The authority
	 */
	public final TableField<CoreGroupAuthorityRecord, String> AUTHORITY = createField(DSL.name("AUTHORITY"), SQLDataType.VARCHAR(50).nullable(false), this, "The authority");

	private CoreGroupAuthority(Name alias, Table<CoreGroupAuthorityRecord> aliased) {
		this(alias, aliased, null);
	}

	private CoreGroupAuthority(Name alias, Table<CoreGroupAuthorityRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>CORE_GROUP_AUTHORITY</code> table reference
	 */
	public CoreGroupAuthority(String alias) {
		this(DSL.name(alias), CORE_GROUP_AUTHORITY);
	}

	/**
	 * Create an aliased <code>CORE_GROUP_AUTHORITY</code> table reference
	 */
	public CoreGroupAuthority(Name alias) {
		this(alias, CORE_GROUP_AUTHORITY);
	}

	/**
	 * Create a <code>CORE_GROUP_AUTHORITY</code> table reference
	 */
	public CoreGroupAuthority() {
		this(DSL.name("CORE_GROUP_AUTHORITY"), null);
	}

	public <O extends org.jooq.Record> CoreGroupAuthority(Table<O> child, ForeignKey<O, CoreGroupAuthorityRecord> key) {
		super(child, key, CORE_GROUP_AUTHORITY);
	}

	@Override
	public Schema getSchema() {
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public List<Index> getIndexes() {
		// Each call returns a new list holding only DX_GRP_ID.
		return Arrays.<Index>asList(Indexes.DX_GRP_ID);
	}

	@Override
	public List<ForeignKey<CoreGroupAuthorityRecord, ?>> getReferences() {
		// FK_GRP_AUTH_GRP is the only reference listed, and the same key is what coreGroup()
		// follows.
		return Arrays.<ForeignKey<CoreGroupAuthorityRecord, ?>>asList(Keys.FK_GRP_AUTH_GRP);
	}

	// Transient, so the cached path is dropped on serialization and rebuilt by coreGroup() on its
	// next call.
	private transient CoreGroup _coreGroup;

	// The path is built on the first call and reused afterwards. Because the cache is per
	// instance, a = CORE_GROUP_AUTHORITY.as("a") starts with an empty cache, and a.coreGroup() is
	// a path rooted at a, separate from CORE_GROUP_AUTHORITY.coreGroup().
	public CoreGroup coreGroup() {
		if (_coreGroup == null)
			_coreGroup = new CoreGroup(this, Keys.FK_GRP_AUTH_GRP);

		return _coreGroup;
	}

	@Override
	public CoreGroupAuthority as(String alias) {
		// The new alias wraps this instance, and its coreGroup() cache starts empty.
		return new CoreGroupAuthority(DSL.name(alias), this);
	}

	@Override
	public CoreGroupAuthority as(Name alias) {
		return new CoreGroupAuthority(alias, this);
	}

	@Override
	public CoreGroupAuthority as(Table<?> alias) {
		return new CoreGroupAuthority(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroupAuthority rename(String name) {
		// With null as the aliased table, the result is a standalone table of the new name, not an
		// alias of this one; its schema is PUBLIC and its own coreGroup() cache starts empty.
		return new CoreGroupAuthority(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroupAuthority rename(Name name) {
		return new CoreGroupAuthority(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public CoreGroupAuthority rename(Table<?> name) {
		return new CoreGroupAuthority(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row2 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row2<Long, String> fieldsRow() {
		// The Row2<Long, String> cast relies on GROUP_ID then AUTHORITY being the only two
		// columns.
		return (Row2) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
		// mapping((groupId, authority) -> ...) receives the two columns in that order for each
		// row.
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
