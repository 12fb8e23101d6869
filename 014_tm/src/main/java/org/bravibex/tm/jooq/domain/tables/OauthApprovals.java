/*
 * Describes the jOOQ table PUBLIC.OAUTH_APPROVALS so queries can use its six columns, its schema
 * and its key with Java types. Every constructor funnels into the private three-argument one,
 * which hands the name, an aliased target and parameters to TableImpl. A null target gives a table
 * under that name, as the no-argument constructor and both rename methods do, while a non-null
 * target gives an alias of it, as the alias constructors and both as methods do. The static
 * OAUTH_APPROVALS instance is the shared target of the public alias constructors.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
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
import org.bravibex.tm.jooq.domain.tables.records.OauthApprovalsRecord;

/**
 * The table <code>PUBLIC.OAUTH_APPROVALS</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class OauthApprovals extends TableImpl<OauthApprovalsRecord> {

	private static final long serialVersionUID = -844504072;

	/**
	 * The reference instance of <code>PUBLIC.OAUTH_APPROVALS</code>
	 */
	public static final OauthApprovals OAUTH_APPROVALS = new OauthApprovals();

	/**
	 * The class holding records for this type
	 */
	@Override
	public Class<OauthApprovalsRecord> getRecordType() {
		return OauthApprovalsRecord.class;
	}

	/**
	 * The column <code>PUBLIC.OAUTH_APPROVALS.USERID</code>.
	 */
	public final TableField<OauthApprovalsRecord, String> USERID = createField("USERID", org.jooq.impl.SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_APPROVALS.CLIENTID</code>.
	 */
	public final TableField<OauthApprovalsRecord, String> CLIENTID = createField("CLIENTID", org.jooq.impl.SQLDataType.VARCHAR(255).nullable(false), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_APPROVALS.SCOPE</code>.
	 */
	public final TableField<OauthApprovalsRecord, String> SCOPE = createField("SCOPE", org.jooq.impl.SQLDataType.VARCHAR(255), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_APPROVALS.STATUS</code>.
	 */
	public final TableField<OauthApprovalsRecord, String> STATUS = createField("STATUS", org.jooq.impl.SQLDataType.VARCHAR(10), this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_APPROVALS.EXPIRESAT</code>.
	 */
	public final TableField<OauthApprovalsRecord, Timestamp> EXPIRESAT = createField("EXPIRESAT", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

	/**
	 * The column <code>PUBLIC.OAUTH_APPROVALS.LASTMODIFIEDAT</code>.
	 */
	public final TableField<OauthApprovalsRecord, Timestamp> LASTMODIFIEDAT = createField("LASTMODIFIEDAT", org.jooq.impl.SQLDataType.TIMESTAMP, this, "");

	/**
	 * Create a <code>PUBLIC.OAUTH_APPROVALS</code> table reference
	 */
	public OauthApprovals() {
		this(DSL.name("OAUTH_APPROVALS"), null);
	}

	/**
	 * Create an aliased <code>PUBLIC.OAUTH_APPROVALS</code> table reference
	 */
	public OauthApprovals(String alias) {
		// Aliases the static reference instance rather than any other copy; DSL.name wraps the
		// string as a single name part.
		this(DSL.name(alias), OAUTH_APPROVALS);
	}

	/**
	 * Create an aliased <code>PUBLIC.OAUTH_APPROVALS</code> table reference
	 */
	public OauthApprovals(Name alias) {
		this(alias, OAUTH_APPROVALS);
	}

	private OauthApprovals(Name alias, Table<OauthApprovalsRecord> aliased) {
		// Null parameters, since this table takes no arguments.
		this(alias, aliased, null);
	}

	private OauthApprovals(Name alias, Table<OauthApprovalsRecord> aliased, Field<?>[] parameters) {
		// The schema argument is null here; getSchema supplies Public.PUBLIC instead.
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
		// No index besides the one backing the primary key (PRIMARY_KEY_87), which comes with the key.
		return Arrays.<Index>asList();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public UniqueKey<OauthApprovalsRecord> getPrimaryKey() {
		return Keys.PK_OAUTH_APPROVALS;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<UniqueKey<OauthApprovalsRecord>> getKeys() {
		// Holds the same key that getPrimaryKey returns, so the list has exactly one entry and
		// declares no other unique key.
		return Arrays.<UniqueKey<OauthApprovalsRecord>>asList(Keys.PK_OAUTH_APPROVALS);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OauthApprovals as(String alias) {
		// Unlike the String constructor, this aliases the current instance, so aliasing a renamed
		// table keeps that renamed table as the target.
		return new OauthApprovals(DSL.name(alias), this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OauthApprovals as(Name alias) {
		return new OauthApprovals(alias, this);
	}

	/**
	 * Rename this table
	 */
	@Override
	public OauthApprovals rename(String name) {
		// A null target makes the result a fresh table under the new name, not an alias of this
		// one.
		return new OauthApprovals(DSL.name(name), null);
	}

	/**
	 * Rename this table
	 */
	@Override
	public OauthApprovals rename(Name name) {
		return new OauthApprovals(name, null);
	}
}
