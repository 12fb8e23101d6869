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
import org.bravibex.tm.jooq.domain.tables.records.OauthAccessTokenRecord;

/**
 * The table <code>PUBLIC.OAUTH_ACCESS_TOKEN</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class OauthAccessToken extends TableImpl<OauthAccessTokenRecord> {

	// Only for serialization compatibility of the table object.
	private static final long serialVersionUID = 887924777;

	/**
	 * The reference instance of <code>PUBLIC.OAUTH_ACCESS_TOKEN</code>
	 */
	public static final OauthAccessToken OAUTH_ACCESS_TOKEN = new OauthAccessToken();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<OauthAccessTokenRecord> getRecordType() {
		return OauthAccessTokenRecord.class;
	}

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.TOKEN_ID</code>.
	 */
	public final TableField<OauthAccessTokenRecord, String> TOKEN_ID = createField("TOKEN_ID", org.jooq.impl.SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.TOKEN</code>.
	 */
	public final TableField<OauthAccessTokenRecord, byte[]> TOKEN = createField("TOKEN", org.jooq.impl.SQLDataType.VARBINARY, this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.AUTHENTICATION_ID</code>.
	 */
	public final TableField<OauthAccessTokenRecord, String> AUTHENTICATION_ID = createField("AUTHENTICATION_ID", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.USER_NAME</code>.
	 */
	public final TableField<OauthAccessTokenRecord, String> USER_NAME = createField("USER_NAME", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.CLIENT_ID</code>.
	 */
	public final TableField<OauthAccessTokenRecord, String> CLIENT_ID = createField("CLIENT_ID", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.AUTHENTICATION</code>.
	 */
	public final TableField<OauthAccessTokenRecord, byte[]> AUTHENTICATION = createField("AUTHENTICATION", org.jooq.impl.SQLDataType.VARBINARY, this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_ACCESS_TOKEN.REFRESH_TOKEN</code>.
	 */
	public final TableField<OauthAccessTokenRecord, String> REFRESH_TOKEN = createField("REFRESH_TOKEN", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

	/**
	 * Create a <code>PUBLIC.OAUTH_ACCESS_TOKEN</code> table reference
	 */
	public OauthAccessToken() {
		// Passing null as the aliased table gives the base, unaliased reference.
		this(DSL.name("OAUTH_ACCESS_TOKEN"), null);
	}

	/**
	 * Create an aliased <code>PUBLIC.OAUTH_ACCESS_TOKEN</code> table reference
	 */
	public OauthAccessToken(String alias) {
		// Aliases point back to the static OAUTH_ACCESS_TOKEN instance.
		this(DSL.name(alias), OAUTH_ACCESS_TOKEN);
	}

	/**
	 * Create an aliased <code>PUBLIC.OAUTH_ACCESS_TOKEN</code> table reference
	 */
	public OauthAccessToken(Name alias) {
		this(alias, OAUTH_ACCESS_TOKEN);
	}

	private OauthAccessToken(Name alias, Table<OauthAccessTokenRecord> aliased) {
		this(alias, aliased, null);
	}

	// The null schema is resolved by getSchema, and the empty string is the table comment.
	private OauthAccessToken(Name alias, Table<OauthAccessTokenRecord> aliased, Field<?>[] parameters) {
		super(alias, null, aliased, parameters, "");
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
		// No index besides those backing the primary key and the additional unique constraint
		// returned by getKeys (PRIMARY_KEY_DB, CONSTRAINT_INDEX_D), which come with the keys.
		return Arrays.<Index>asList();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UniqueKey<OauthAccessTokenRecord> getPrimaryKey() {
		// The primary key is declared here, but there is no identity, so key values must be
		// supplied on insert.
		return Keys.PK_OAUTH_ACCESS_TOKEN;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<UniqueKey<OauthAccessTokenRecord>> getKeys() {
		// Two unique keys are declared: the primary key and CONSTRAINT_D. Inserting a duplicate
		// value in either key's columns is rejected.
		return Arrays.<UniqueKey<OauthAccessTokenRecord>>asList(Keys.PK_OAUTH_ACCESS_TOKEN, Keys.CONSTRAINT_D);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OauthAccessToken as(String alias) {
		return new OauthAccessToken(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OauthAccessToken as(Name alias) {
		return new OauthAccessToken(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public OauthAccessToken rename(String name) {
		// The null aliased table makes the result a renamed base table.
		return new OauthAccessToken(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public OauthAccessToken rename(Name name) {
		return new OauthAccessToken(name, null);
	}
}
