package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.AuthUserRecord;

/**
 * Stores users credentials
 */
@SuppressWarnings({
		"all",
		"unchecked",
		"rawtypes"
})
public class AuthUser extends TableImpl<AuthUserRecord> {

	/**
	 * The serial version UID
	 */
	private static final long serialVersionUID = -432437903;

	/**
	 * The singleton instance of <code>PUBLIC.AUTH_USER</code>
	 */
	public static final AuthUser AUTH_USER = new AuthUser();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<AuthUserRecord> getRecordType() {
		// Records read through this table are AuthUserRecord instances keyed by LOGIN.
		return AuthUserRecord.class;
	}

	/**
	 * The column <code>PUBLIC.AUTH_USER.LOGIN</code>. The user's unique
	 * identifier
	 */
	public final TableField<AuthUserRecord, String> LOGIN = createField(
			"LOGIN",
			org.jooq.impl.SQLDataType.VARCHAR(50).nullable(false),
			this, "The user's unique identifier");

	/**
	 * The column <code>PUBLIC.AUTH_USER.PASSWORD</code>.
	 */
	public final TableField<AuthUserRecord, String> PASSWORD = createField(
			"PASSWORD",
			org.jooq.impl.SQLDataType.VARCHAR(255).nullable(false),
			this, "");

	/**
	 * The column <code>PUBLIC.AUTH_USER.ACTIVE</code>.
	 */
	public final TableField<AuthUserRecord, Boolean> ACTIVE = createField(
			"ACTIVE",
			org.jooq.impl.SQLDataType.BOOLEAN.nullable(false)
					.defaultValue(org.jooq.impl.DSL.field("TRUE",
							org.jooq.impl.SQLDataType.BOOLEAN)),
			this, "");

	/**
	 * Create a <code>PUBLIC.AUTH_USER</code> table reference
	 */
	public AuthUser() {
		// The unaliased base table; the static singleton is created this way.
		this(DSL.name("AUTH_USER"), null);
	}

	/**
	 * Create an aliased <code>PUBLIC.AUTH_USER</code> table reference
	 */
	public AuthUser(String alias) {
		// Aliases from the public constructors always wrap the singleton.
		this(DSL.name(alias), AUTH_USER);
	}

	/**
	 * Create an aliased <code>PUBLIC.AUTH_USER</code> table reference
	 */
	public AuthUser(Name alias) {
		this(alias, AUTH_USER);
	}

	private AuthUser(Name alias, Table<AuthUserRecord> aliased) {
		this(alias, aliased, null);
	}

	private AuthUser(Name alias, Table<AuthUserRecord> aliased,
			Field<?>[] parameters) {
		// The description passed here becomes the table comment, next to a null schema that
		// getSchema replaces with PUBLIC.
		super(alias, null, aliased, parameters, "Stores users credentials");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Schema getSchema() {
		return Public.PUBLIC;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Index> getIndexes() {
		// Only IDX_AUTHENTICATION is reported: the index backing the primary key (PRIMARY_KEY_4) comes
		// with the key itself. The list is fixed-size and new on every call.
		return Arrays.<Index> asList(Indexes.IDX_AUTHENTICATION);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UniqueKey<AuthUserRecord> getPrimaryKey() {
		// No identity is declared for this table, so LOGIN, PASSWORD and ACTIVE are the only
		// columns. LOGIN (at most 50 chars) and PASSWORD must be supplied on insert. ACTIVE may be
		// omitted, and the database then stores TRUE.
		return Keys.PK_AUTH_USER;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<UniqueKey<AuthUserRecord>> getKeys() {
		return Arrays.<UniqueKey<AuthUserRecord>> asList(Keys.PK_AUTH_USER);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AuthUser as(String alias) {
		// This wraps this instance rather than the singleton, so aliasing an alias nests it.
		return new AuthUser(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AuthUser as(Name alias) {
		return new AuthUser(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public AuthUser rename(String name) {
		// A null aliased table means the result is a plain table under the new name, not an alias.
		return new AuthUser(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public AuthUser rename(Name name) {
		return new AuthUser(name, null);
	}
}
