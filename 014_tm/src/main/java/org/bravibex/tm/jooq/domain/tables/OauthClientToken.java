/*
 * Describes the OAUTH_CLIENT_TOKEN table of the PUBLIC schema to jOOQ: five columns, one of them
 * holding the token as raw bytes. As in OauthClientDetails, the static OAUTH_CLIENT_TOKEN is the
 * base instance, as() derives aliases from it or from any other instance, and rename() makes a
 * separate table. Each instance owns its own column objects.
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
import org.bravibex.tm.jooq.domain.tables.records.OauthClientTokenRecord;

public class OauthClientToken extends TableImpl<OauthClientTokenRecord> {
    private static final long serialVersionUID = 782342069L;
    public static final OauthClientToken OAUTH_CLIENT_TOKEN = new OauthClientToken();

    public Class<OauthClientTokenRecord> getRecordType() {
        return OauthClientTokenRecord.class;
    }

    /**
     * This is declared not null; every other column here accepts null.
     */
    public final TableField<OauthClientTokenRecord, String> TOKEN_ID = this.createField("TOKEN_ID", SQLDataType.VARCHAR.length(255).nullable(false), this, "");
    /**
     * VARBINARY has no length set and is mapped to byte[], so jOOQ passes the raw bytes through
     * without interpreting them.
     */
    public final TableField<OauthClientTokenRecord, byte[]> TOKEN = this.createField("TOKEN", SQLDataType.VARBINARY, this, "");
    public final TableField<OauthClientTokenRecord, String> AUTHENTICATION_ID = this.createField("AUTHENTICATION_ID", SQLDataType.VARCHAR.length(255), this, "");
    public final TableField<OauthClientTokenRecord, String> USER_NAME = this.createField("USER_NAME", SQLDataType.VARCHAR.length(255), this, "");
    /**
     * Nullable, so a token row does not have to name a client.
     */
    public final TableField<OauthClientTokenRecord, String> CLIENT_ID = this.createField("CLIENT_ID", SQLDataType.VARCHAR.length(255), this, "");

    public OauthClientToken() {
        this(DSL.name("OAUTH_CLIENT_TOKEN"), null);
    }

    public OauthClientToken(String alias) {
        this(DSL.name(alias), OAUTH_CLIENT_TOKEN);
    }

    public OauthClientToken(Name alias) {
        this(alias, OAUTH_CLIENT_TOKEN);
    }

    private OauthClientToken(Name alias, Table<OauthClientTokenRecord> aliased) {
        // The parameters are null because this is a plain table, not a parameterised one; the cast
        // only gives the null a type.
        this(alias, aliased, (Field[])null);
    }

    private OauthClientToken(Name alias, Table<OauthClientTokenRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, "");
    }

    public Schema getSchema() {
        return Public.PUBLIC;
    }

    public List<Index> getIndexes() {
        // No index besides those backing the primary key and the extra unique constraint
        // (PRIMARY_KEY_E6, CONSTRAINT_INDEX_E), which come with the keys.
        return Arrays.<Index>asList();
    }

    public UniqueKey<OauthClientTokenRecord> getPrimaryKey() {
        return Keys.PK_OAUTH_CLIENT_TOKEN;
    }

    public List<UniqueKey<OauthClientTokenRecord>> getKeys() {
        // Two unique keys are listed, the primary key and CONSTRAINT_E, and Keys defines the
        // columns of each.
        return Arrays.asList(Keys.PK_OAUTH_CLIENT_TOKEN, Keys.CONSTRAINT_E);
    }

    public OauthClientToken as(String alias) {
        // Aliasing this instance keeps it as the base, so an alias can itself be aliased.
        return new OauthClientToken(DSL.name(alias), this);
    }

    public OauthClientToken as(Name alias) {
        return new OauthClientToken(alias, this);
    }

    public OauthClientToken rename(String name) {
        // A null aliased table means the result is a distinct table called name, not an alias of
        // this one.
        return new OauthClientToken(DSL.name(name), null);
    }

    public OauthClientToken rename(Name name) {
        return new OauthClientToken(name, null);
    }
}
