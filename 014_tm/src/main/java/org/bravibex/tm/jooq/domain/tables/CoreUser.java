/*
 * Describes the PUBLIC.CORE_USER table to jOOQ as a typed table object, so queries can name its
 * twelve columns, its schema, its index, its primary and unique keys and its one foreign key
 * without writing SQL strings. The shared CORE_USER instance is the plain table. The as(...)
 * methods return copies that point back at the instance they alias. The rename(...) methods return
 * plain copies under a new name. coreParty() builds a join path to CoreParty over
 * FK_CORE_USER_PARTY once per instance. fieldsRow and the two mapping methods expose the columns
 * in declaration order, so one whole row can be turned into a single value.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function12;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row12;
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
import org.bravibex.tm.jooq.domain.tables.records.CoreUserRecord;

/**
 * The raw Row12 cast in fieldsRow and the unchecked Identity cast in getIdentity would warn
 * without this; "all" also silences every other warning in the class.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CoreUser extends TableImpl<CoreUserRecord> {

    // TableImpl is Serializable; a fixed id keeps the serialized form's id from changing each time
    // members of this class change.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CORE_USER</code>
     */
    public static final CoreUser CORE_USER = new CoreUser();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CoreUserRecord> getRecordType() {
        // jOOQ creates an instance of this record class for each fetched row, so it must match the
        // type parameter of TableImpl.
        return CoreUserRecord.class;
    }

    /**
     * The column <code>PUBLIC.CORE_USER.PARTY_ID</code>.
     */
    public final TableField<CoreUserRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>PUBLIC.CORE_USER.LOGIN</code>.
     */
    public final TableField<CoreUserRecord, String> LOGIN = createField(DSL.name("LOGIN"), SQLDataType.VARCHAR(100).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CORE_USER.FIRST_NAME</code>.
     */
    public final TableField<CoreUserRecord, String> FIRST_NAME = createField(DSL.name("FIRST_NAME"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "The user's first name");

    /**
     * The column <code>PUBLIC.CORE_USER.LAST_NAME</code>.
     */
    public final TableField<CoreUserRecord, String> LAST_NAME = createField(DSL.name("LAST_NAME"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "The user's last name");

    /**
     * The column <code>PUBLIC.CORE_USER.EMAIL</code>.
     */
    public final TableField<CoreUserRecord, String> EMAIL = createField(DSL.name("EMAIL"), SQLDataType.VARCHAR(255).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>PUBLIC.CORE_USER.ACTIVE</code>.
     */
    public final TableField<CoreUserRecord, Boolean> ACTIVE = createField(DSL.name("ACTIVE"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "User is active or not");

    /**
     * The column <code>PUBLIC.CORE_USER.CREATED_BY</code>.
     */
    public final TableField<CoreUserRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CORE_USER.CREATED_ON</code>.
     */
    public final TableField<CoreUserRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "Date de creation de cet utilisateur. Il s'agit de la date de creation de l'entree dans       la base, non d'une date metier.");

    /**
     * The column <code>PUBLIC.CORE_USER.LAST_MODIFIED_ON</code>.
     */
    public final TableField<CoreUserRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "Date de derniere mise a jour de cette instance.");

    /**
     * The column <code>PUBLIC.CORE_USER.LAST_MODIFIED_BY</code>.
     */
    public final TableField<CoreUserRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100), this, "");

    /**
     * The column <code>PUBLIC.CORE_USER.LAST_CONNECTED_ON</code>.
     */
    public final TableField<CoreUserRecord, Timestamp> LAST_CONNECTED_ON = createField(DSL.name("LAST_CONNECTED_ON"), SQLDataType.TIMESTAMP(6), this, "a column to persist the last connection date");

    /**
     * The column <code>PUBLIC.CORE_USER.CAN_DELETE_FROM_FRONT</code>.
     */
    public final TableField<CoreUserRecord, Boolean> CAN_DELETE_FROM_FRONT = createField(DSL.name("CAN_DELETE_FROM_FRONT"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("TRUE", SQLDataType.BOOLEAN)), this, "");

    // Cache for coreParty(); it starts null and is filled on the first call. Being transient, it
    // is skipped when the table object is serialized and is rebuilt on the next call.
    private transient CoreParty _coreParty;

    // Plain tables take no call parameters, so this passes null for them; aliased is null for the
    // base table and holds the aliased table for as(...) copies.
    private CoreUser(Name alias, Table<CoreUserRecord> aliased) {
        this(alias, aliased, null);
    }

    private CoreUser(Name alias, Table<CoreUserRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because getSchema() supplies it instead. The empty comment
        // and TableOptions.table() mark this as an ordinary table, not a view or function.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.CORE_USER</code> table reference
     */
    public CoreUser(String alias) {
        // The alias text is wrapped as an unqualified name; new CoreUser("u") gives a reference to
        // CORE_USER that queries call u. CORE_USER must already exist, which holds once the class
        // has initialised its first static field.
        this(DSL.name(alias), CORE_USER);
    }

    /**
     * Create an aliased <code>PUBLIC.CORE_USER</code> table reference
     */
    public CoreUser(Name alias) {
        this(alias, CORE_USER);
    }

    /**
     * Create a <code>PUBLIC.CORE_USER</code> table reference
     */
    public CoreUser() {
        // Passing null as aliased makes this the unaliased table itself; the static CORE_USER
        // field is built through here.
        this(DSL.name("CORE_USER"), null);
    }

    // Builds the user table as reached from a child table over the given key, so the child can
    // join to it implicitly.
    public <O extends org.jooq.Record> CoreUser(Table<O> child, ForeignKey<O, CoreUserRecord> key) {
        super(child, key, CORE_USER);
    }

    public <O extends org.jooq.Record> CoreUser(Table<O> path, ForeignKey<O, CoreUserRecord> childPath, org.jooq.InverseForeignKey<O, CoreUserRecord> parentPath) {
        // Like the constructor above, but also records the inverse key so the path can be followed
        // in both directions; CoreUserPath builds itself through this.
        super(path, childPath, parentPath, CORE_USER);
    }

    /**
     * A subclass producing a path expression for the <code>CORE_USER</code> table.
     */
    public static class CoreUserPath extends CoreUser implements org.jooq.Path<CoreUserRecord> {

        private static final long serialVersionUID = 1L;
        /**
         * Delegates to the three-argument path constructor of CoreUser.
         */
        public <O extends org.jooq.Record> CoreUserPath(Table<O> path, ForeignKey<O, CoreUserRecord> childPath, org.jooq.InverseForeignKey<O, CoreUserRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        /**
         * Used only by the as(...) overrides below, so an aliased path stays a CoreUserPath rather
         * than falling back to CoreUser.
         */
        private CoreUserPath(Name alias, Table<CoreUserRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public CoreUserPath as(String alias) {
            // Returning CoreUserPath rather than CoreUser keeps the path type; the path being
            // aliased becomes the aliased table.
            return new CoreUserPath(DSL.name(alias), this);
        }

        @Override
        public CoreUserPath as(Name alias) {
            return new CoreUserPath(alias, this);
        }

        @Override
        public CoreUserPath as(Table<?> alias) {
            return new CoreUserPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema, while the base table and renamed copies report PUBLIC. For
        // example, new CoreUser("u") gives null and rename("X") gives PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // A list with one element, the DX_USER_LOGIN index.
        return Arrays.<Index>asList(Indexes.DX_USER_LOGIN);
    }

    @Override
    public Identity<CoreUserRecord, Long> getIdentity() {
        // PARTY_ID is the only column declared with identity(true), so the identity the superclass
        // finds is typed Long here by an unchecked cast.
        return (Identity<CoreUserRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<CoreUserRecord> getPrimaryKey() {
        // Primary key held in Keys; getUniqueKeys below lists only the login constraint,
        // separately from this.
        return Keys.PK_CORE_USER;
    }

    @Override
    public List<UniqueKey<CoreUserRecord>> getUniqueKeys() {
        // A single unique constraint, CT_UNIQUE_USER_LOGIN; the primary key is not repeated in
        // this list.
        return Arrays.<UniqueKey<CoreUserRecord>>asList(Keys.CT_UNIQUE_USER_LOGIN);
    }

    @Override
    public List<ForeignKey<CoreUserRecord, ?>> getReferences() {
        // The only outgoing foreign key, the same one coreParty() uses to build its join path.
        return Arrays.<ForeignKey<CoreUserRecord, ?>>asList(Keys.FK_CORE_USER_PARTY);
    }

    public CoreParty coreParty() {
        // The path is built on the first call and the same object is returned after that. The
        // cache is held per CoreUser instance, so the base table and each alias get their own
        // CoreParty path.
        if (_coreParty == null)
            _coreParty = new CoreParty(this, Keys.FK_CORE_USER_PARTY);

        return _coreParty;
    }

    @Override
    public CoreUser as(String alias) {
        // Passes this as aliased, so the copy is an alias of whichever instance it is called on,
        // not always of CORE_USER.
        return new CoreUser(DSL.name(alias), this);
    }

    @Override
    public CoreUser as(Name alias) {
        return new CoreUser(alias, this);
    }

    @Override
    public CoreUser as(Table<?> alias) {
        // Takes the given table's full qualified name as the alias name, schema part included.
        return new CoreUser(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreUser rename(String name) {
        // aliased is null, so the result is a plain table under the new name, with the same
        // columns, and it still reports schema PUBLIC.
        return new CoreUser(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreUser rename(Name name) {
        return new CoreUser(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreUser rename(Table<?> name) {
        return new CoreUser(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row12 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row12<Long, String, String, String, String, Boolean, String, Timestamp, Timestamp, String, Timestamp, Boolean> fieldsRow() {
        // The twelve type parameters follow column declaration order, from PARTY_ID (Long) to
        // CAN_DELETE_FROM_FRONT (Boolean); reordering the fields would break this cast silently.
        return (Row12) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function12<? super Long, ? super String, ? super String, ? super String, ? super String, ? super Boolean, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? super Timestamp, ? super Boolean, ? extends U> from) {
        // Records.mapping spreads each fetched row into the twelve arguments in column order, so
        // from receives PARTY_ID first and CAN_DELETE_FROM_FRONT last.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function12<? super Long, ? super String, ? super String, ? super String, ? super String, ? super Boolean, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? super Timestamp, ? super Boolean, ? extends U> from) {
        // Same spreading as above; toType also states the result class for the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}
