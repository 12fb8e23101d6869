/*
 * Describes the OAUTH_CLIENT_DETAILS table of the PUBLIC schema to jOOQ, so queries can name its
 * eleven columns with Java types and SQL defaults. The static OAUTH_CLIENT_DETAILS instance is the
 * base table. The as() methods build an aliased copy that still points back to the table it came
 * from, while rename() builds an unrelated table under a new name. Each instance creates its own
 * column objects, so columns taken from an alias are qualified by that alias.
 */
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
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.OauthClientDetailsRecord;

public class OauthClientDetails extends TableImpl<OauthClientDetailsRecord> {
    private static final long serialVersionUID = -2108718771L;
    /**
     * This is the unaliased instance used in plain queries, and the public alias constructors
     * alias this instance; it is built with a null aliased table, so it renders under its own
     * name.
     */
    public static final OauthClientDetails OAUTH_CLIENT_DETAILS = new OauthClientDetails();

    public Class<OauthClientDetailsRecord> getRecordType() {
        return OauthClientDetailsRecord.class;
    }

    /**
     * This is the only column declared not null, so an insert through jOOQ has to give it a value.
     */
    public final TableField<OauthClientDetailsRecord, String> CLIENT_ID = this.createField("CLIENT_ID", SQLDataType.VARCHAR.length(255).nullable(false), this, "");
    public final TableField<OauthClientDetailsRecord, String> CLIENT_SECRET = this.createField("CLIENT_SECRET", SQLDataType.VARCHAR.length(255), this, "");
    /**
     * Defaults made with DSL.field are raw SQL fragments, so NULL here is the SQL keyword and not
     * a string.
     */
    public final TableField<OauthClientDetailsRecord, String> RESOURCE_IDS = this.createField("RESOURCE_IDS", SQLDataType.VARCHAR.length(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    /**
     * The default is one quoted SQL literal holding a comma-separated list; the single quotes
     * belong to the SQL text, not to the stored value.
     */
    public final TableField<OauthClientDetailsRecord, String> SCOPE = this.createField("SCOPE", SQLDataType.VARCHAR.length(255).defaultValue(DSL.field("'location,locationhistory'", SQLDataType.VARCHAR)), this, "");
    public final TableField<OauthClientDetailsRecord, String> AUTHORIZED_GRANT_TYPES = this.createField("AUTHORIZED_GRANT_TYPES", SQLDataType.VARCHAR.length(255).defaultValue(DSL.field("'password,authorization_code,refresh_token,implicit'", SQLDataType.VARCHAR)), this, "");
    public final TableField<OauthClientDetailsRecord, String> WEB_SERVER_REDIRECT_URI = this.createField("WEB_SERVER_REDIRECT_URI", SQLDataType.VARCHAR.length(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)), this, "");
    public final TableField<OauthClientDetailsRecord, String> AUTHORITIES = this.createField("AUTHORITIES", SQLDataType.VARCHAR.length(255).defaultValue(DSL.field("'ROLE_CLIENT, ROLE_TRUSTED_CLIENT'", SQLDataType.VARCHAR)), this, "");
    /**
     * The default of 60 is a BIGINT SQL expression; no unit is attached to it here.
     */
    public final TableField<OauthClientDetailsRecord, Long> ACCESS_TOKEN_VALIDITY = this.createField("ACCESS_TOKEN_VALIDITY", SQLDataType.BIGINT.defaultValue(DSL.field("60", SQLDataType.BIGINT)), this, "");
    public final TableField<OauthClientDetailsRecord, Long> REFRESH_TOKEN_VALIDITY = this.createField("REFRESH_TOKEN_VALIDITY", SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "");
    /**
     * This is a CLOB mapped to String, so the whole value is read into a Java string.
     */
    public final TableField<OauthClientDetailsRecord, String> ADDITIONAL_INFORMATION = this.createField("ADDITIONAL_INFORMATION", SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");
    /**
     * Like CLIENT_SECRET, this column is nullable and has no default.
     */
    public final TableField<OauthClientDetailsRecord, String> AUTOAPPROVE = this.createField("AUTOAPPROVE", SQLDataType.VARCHAR.length(255), this, "");

    public OauthClientDetails() {
        // A null aliased table marks this as the base table rather than an alias.
        this(DSL.name("OAUTH_CLIENT_DETAILS"), null);
    }

    public OauthClientDetails(String alias) {
        // This aliases the shared static instance, so SQL names OAUTH_CLIENT_DETAILS under the
        // given alias.
        this(DSL.name(alias), OAUTH_CLIENT_DETAILS);
    }

    public OauthClientDetails(Name alias) {
        this(alias, OAUTH_CLIENT_DETAILS);
    }

    private OauthClientDetails(Name alias, Table<OauthClientDetailsRecord> aliased) {
        this(alias, aliased, (Field[])null);
    }

    private OauthClientDetails(Name alias, Table<OauthClientDetailsRecord> aliased, Field<?>[] parameters) {
        // The schema is passed as null because getSchema supplies PUBLIC; the empty string is the
        // table comment.
        super(alias, null, aliased, parameters, "");
    }

    public Schema getSchema() {
        return Public.PUBLIC;
    }

    public List<Index> getIndexes() {
        // Empty, so no indexes are declared to jOOQ for this table.
        return Arrays.<Index>asList();
    }

    public UniqueKey<OauthClientDetailsRecord> getPrimaryKey() {
        return Keys.PK_OAUTH_CLIENT_DETAILS;
    }

    public List<UniqueKey<OauthClientDetailsRecord>> getKeys() {
        // Only the primary key is listed as a unique key.
        return Arrays.asList(Keys.PK_OAUTH_CLIENT_DETAILS);
    }

    public OauthClientDetails as(String alias) {
        // This aliases the current instance, so taking an alias of an alias nests it.
        return new OauthClientDetails(DSL.name(alias), this);
    }

    public OauthClientDetails as(Name alias) {
        return new OauthClientDetails(alias, this);
    }

    public OauthClientDetails rename(String name) {
        // Passing null for aliased gives a table that SQL refers to by the new name, not an alias
        // of this one.
        return new OauthClientDetails(DSL.name(name), null);
    }

    public OauthClientDetails rename(Name name) {
        return new OauthClientDetails(name, null);
    }
}
