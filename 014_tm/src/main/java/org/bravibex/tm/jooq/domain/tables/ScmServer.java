/*
 * Describes the SCM_SERVER table of the PUBLIC schema to jOOQ, so queries can use its four typed
 * columns, its primary key and its foreign key instead of raw SQL. Code reaches it through the
 * shared SCM_SERVER instance, or through copies made by the alias constructors, as(), rename() or
 * the foreign-key constructor; each copy builds its own column objects bound to itself. SERVER_ID
 * and KIND must be supplied on insert, while COMMITTER_MAIL and CREDENTIALS_NOT_SHARED are not
 * null but have database defaults. The order in which the columns are declared fixes the Row4 type
 * of fieldsRow() and the argument order of mapping().
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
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
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ScmServerRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ScmServer extends TableImpl<ScmServerRecord> {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference instance of <code>SCM_SERVER</code>
	 */
	public static final ScmServer SCM_SERVER = new ScmServer();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<ScmServerRecord> getRecordType() {
		// jOOQ uses this class to build one ScmServerRecord per fetched row, for the base table
		// and for every alias of it.
		return ScmServerRecord.class;
	}

	/**
	 * The column <code>SCM_SERVER.SERVER_ID</code>. The id of the scm server.
	 */
	public final TableField<ScmServerRecord, Long> SERVER_ID = createField(DSL.name("SERVER_ID"), SQLDataType.BIGINT.nullable(false), this, "The id of the scm server.");

	/**
	 * The column <code>SCM_SERVER.KIND</code>. The kind of scm server.
	 */
	public final TableField<ScmServerRecord, String> KIND = createField(DSL.name("KIND"), SQLDataType.VARCHAR(30).nullable(false), this, "The kind of scm server.");

	/**
	 * The column <code>SCM_SERVER.COMMITTER_MAIL</code>.
	 */
	public final TableField<ScmServerRecord, String> COMMITTER_MAIL = createField(DSL.name("COMMITTER_MAIL"), SQLDataType.VARCHAR(255).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

	/**
	 * The column <code>SCM_SERVER.CREDENTIALS_NOT_SHARED</code>. the
	 * credentials_not_shared prevent git credentials propagation
	 */
	public final TableField<ScmServerRecord, Boolean> CREDENTIALS_NOT_SHARED = createField(DSL.name("CREDENTIALS_NOT_SHARED"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "the credentials_not_shared prevent git credentials propagation");

	// Shared by as() and the public alias constructors: alias is the name used in SQL, and aliased
	// is the table it stands for, or null when the name is itself the table.
	private ScmServer(Name alias, Table<ScmServerRecord> aliased) {
		this(alias, aliased, null);
	}

	private ScmServer(Name alias, Table<ScmServerRecord> aliased, Field<?>[] parameters) {
		// The schema is passed as null and supplied by getSchema() instead; no table parameters
		// are given, and the table comment is left empty.
		super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
	}

	/**
	 * Create an aliased <code>SCM_SERVER</code> table reference
	 */
	public ScmServer(String alias) {
		// Every alias made this way points at the shared SCM_SERVER instance, so new
		// ScmServer("s") refers to the real table under the name s.
		this(DSL.name(alias), SCM_SERVER);
	}

	/**
	 * Create an aliased <code>SCM_SERVER</code> table reference
	 */
	public ScmServer(Name alias) {
		this(alias, SCM_SERVER);
	}

	/**
	 * Create a <code>SCM_SERVER</code> table reference
	 */
	public ScmServer() {
		// A null aliased table makes SCM_SERVER a real table name, not an alias; the static
		// reference instance is built through this path.
		this(DSL.name("SCM_SERVER"), null);
	}

	// Builds the target end of an implicit join, so a query on child can follow key to reach this
	// table.
	public <O extends org.jooq.Record> ScmServer(Table<O> child, ForeignKey<O, ScmServerRecord> key) {
		super(child, key, SCM_SERVER);
	}

	@Override
	public Schema getSchema() {
		// An alias is written by its own name and so carries no schema; only the unaliased table
		// is qualified with PUBLIC.
		return aliased() ? null : Public.PUBLIC;
	}

	@Override
	public UniqueKey<ScmServerRecord> getPrimaryKey() {
		return Keys.PK_SCM_SERVER;
	}

	@Override
	public List<ForeignKey<ScmServerRecord, ?>> getReferences() {
		// This is the only outgoing foreign key, and thirdPartyServer() below builds its join path
		// from this same key object.
		return Arrays.asList(Keys.FK_SCM_SERVER_THIRD_PARTY_SERVER);
	}

	// This field is transient, so after deserialization it is null and is rebuilt on the next
	// call.
	private transient ThirdPartyServer _thirdPartyServer;

	/**
	 * Get the implicit join path to the
	 * <code>PUBLIC.THIRD_PARTY_SERVER</code> table.
	 */
	public ThirdPartyServer thirdPartyServer() {
		// The path is created on the first call and reused afterwards, so every call on this
		// instance returns the same ThirdPartyServer bound to this table or alias.
		if (_thirdPartyServer == null)
			_thirdPartyServer = new ThirdPartyServer(this, Keys.FK_SCM_SERVER_THIRD_PARTY_SERVER);

		return _thirdPartyServer;
	}

	@Override
	public ScmServer as(String alias) {
		// The alias wraps this instance rather than SCM_SERVER.
		return new ScmServer(DSL.name(alias), this);
	}

	@Override
	public ScmServer as(Name alias) {
		return new ScmServer(alias, this);
	}

	@Override
	public ScmServer as(Table<?> alias) {
		// Only the qualified name of the given table is used; its columns are ignored.
		return new ScmServer(alias.getQualifiedName(), this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScmServer rename(String name) {
		// A null aliased table turns the result into a plain table under the new name, so SQL
		// names that table rather than SCM_SERVER.
		return new ScmServer(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScmServer rename(Name name) {
		return new ScmServer(name, null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public ScmServer rename(Table<?> name) {
		return new ScmServer(name.getQualifiedName(), null);
	}

	// -------------------------------------------------------------------------
	// Row4 type methods
	// -------------------------------------------------------------------------

	@Override
	public Row4<Long, String, String, Boolean> fieldsRow() {
		// The cast holds only because the columns are declared as SERVER_ID, KIND, COMMITTER_MAIL,
		// CREDENTIALS_NOT_SHARED, which gives Long, String, String, Boolean. KIND and
		// COMMITTER_MAIL are both String, so swapping their declarations would still compile but
		// would silently swap their values.
		return (Row4) super.fieldsRow();
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
	 */
	public <U> SelectField<U> mapping(Function4<? super Long, ? super String, ? super String, ? super Boolean, ? extends U> from) {
		// Records.mapping spreads each row into the four arguments in column order. For example,
		// mapping((id, kind, mail, notShared) -> kind + id) turns the row (7, "x", "a@b", false)
		// into "x7".
		return convertFrom(Records.mapping(from));
	}

	/**
	 * Convenience mapping calling {@link SelectField#convertFrom(Class,
	 * Function)}.
	 */
	public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super String, ? super String, ? super Boolean, ? extends U> from) {
		// This works like the overload above, but also gives jOOQ the result class U.
		return convertFrom(toType, Records.mapping(from));
	}
}
