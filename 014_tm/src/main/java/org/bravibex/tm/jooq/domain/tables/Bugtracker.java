/*
 * Maps the BUGTRACKER table for jOOQ. It has a BIGINT id, a VARCHAR(50) KIND whose default is a
 * SQL string literal, and a BOOLEAN IFRAME_FRIENDLY that defaults to FALSE; all three columns are
 * non-null. The static BUGTRACKER instance is the base table in PUBLIC. The as() methods return
 * aliases of the current instance, and rename() returns unaliased copies under a new name. The
 * table reports PK_BUGTRACKER as its primary key and has one outgoing foreign key to
 * ThirdPartyServer, reachable through a cached implicit join path.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.BugtrackerRecord;

/**
 * stores bugtrackers informations
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Bugtracker extends TableImpl<BugtrackerRecord> {

    // The one transient field, the ThirdPartyServer path cache, is excluded from serialization and
    // rebuilt lazily.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>BUGTRACKER</code>
     */
    public static final Bugtracker BUGTRACKER = new Bugtracker();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<BugtrackerRecord> getRecordType() {
        return BugtrackerRecord.class;
    }

    /**
     * The column <code>BUGTRACKER.BUGTRACKER_ID</code>.
     */
    public final TableField<BugtrackerRecord, Long> BUGTRACKER_ID = createField(DSL.name("BUGTRACKER_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>BUGTRACKER.KIND</code>. tells what kind of connector
     * should be used
     */
    public final TableField<BugtrackerRecord, String> KIND = createField(DSL.name("KIND"), SQLDataType.VARCHAR(50).nullable(false).defaultValue(DSL.field("'mantis'", SQLDataType.VARCHAR)), this, "tells what kind of connector should be used");

    /**
     * The column <code>BUGTRACKER.IFRAME_FRIENDLY</code>. tells if the
     * bugtracker page can be accessed through an iframe
     */
    public final TableField<BugtrackerRecord, Boolean> IFRAME_FRIENDLY = createField(DSL.name("IFRAME_FRIENDLY"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "tells if the bugtracker page can be accessed through an iframe");

    private Bugtracker(Name alias, Table<BugtrackerRecord> aliased) {
        this(alias, aliased, null);
    }

    private Bugtracker(Name alias, Table<BugtrackerRecord> aliased, Field<?>[] parameters) {
        // The table comment is fixed here, so every instance shares it, including aliases and
        // renamed copies.
        super(alias, null, aliased, parameters, DSL.comment("stores bugtrackers informations"), TableOptions.table());
    }

    /**
     * Create an aliased <code>BUGTRACKER</code> table reference
     */
    public Bugtracker(String alias) {
        this(DSL.name(alias), BUGTRACKER);
    }

    /**
     * Create an aliased <code>BUGTRACKER</code> table reference
     */
    public Bugtracker(Name alias) {
        this(alias, BUGTRACKER);
    }

    /**
     * Create a <code>BUGTRACKER</code> table reference
     */
    public Bugtracker() {
        // A null aliased table makes this the base BUGTRACKER table rather than an alias, which is
        // what getSchema checks.
        this(DSL.name("BUGTRACKER"), null);
    }

    public <O extends org.jooq.Record> Bugtracker(Table<O> child, ForeignKey<O, BugtrackerRecord> key) {
        // Creates this table as the far end of a join path from child through key; this is how
        // other tables reach BUGTRACKER implicitly.
        super(child, key, BUGTRACKER);
    }

    @Override
    public Schema getSchema() {
        // Aliases are left without a schema so they render under the alias name only; the base
        // table is qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<BugtrackerRecord> getPrimaryKey() {
        // BUGTRACKER_ID has no identity flag, so only this primary key is declared here and
        // getIdentity is inherited.
        return Keys.PK_BUGTRACKER;
    }

    @Override
    public List<ForeignKey<BugtrackerRecord, ?>> getReferences() {
        // This single foreign key is the one that thirdPartyServer() follows.
        return Arrays.<ForeignKey<BugtrackerRecord, ?>>asList(Keys.FK_BUGTRACKER_THIRD_PARTY_SERVER);
    }

    private transient ThirdPartyServer _thirdPartyServer;

    /**
     * Get the implicit join path through the
     * <code>FK_BUGTRACKER_THIRD_PARTY_SERVER</code> foreign key.
     */
    public ThirdPartyServer thirdPartyServer() {
        // Builds the path from this instance on the first call, so an alias joins through itself;
        // later calls reuse the cached object.
        if (_thirdPartyServer == null)
            _thirdPartyServer = new ThirdPartyServer(this, Keys.FK_BUGTRACKER_THIRD_PARTY_SERVER);

        return _thirdPartyServer;
    }

    @Override
    public Bugtracker as(String alias) {
        // Passes this as the aliased table, so the new object is an alias of whichever instance
        // as() was called on.
        return new Bugtracker(DSL.name(alias), this);
    }

    @Override
    public Bugtracker as(Name alias) {
        return new Bugtracker(alias, this);
    }

    @Override
    public Bugtracker as(Table<?> alias) {
        return new Bugtracker(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Bugtracker rename(String name) {
        // Passes null, giving a base table with the new name rather than an alias, so its schema
        // is still PUBLIC.
        return new Bugtracker(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Bugtracker rename(Name name) {
        return new Bugtracker(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Bugtracker rename(Table<?> name) {
        return new Bugtracker(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Boolean> fieldsRow() {
        // The cast matches the declaration order of the columns: BUGTRACKER_ID as Long, KIND as
        // String and IFRAME_FRIENDLY as Boolean.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super Boolean, ? extends U> from) {
        // from receives id, kind and iframe flag in column order, adapted from a whole record by
        // Records.mapping.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super String, ? super Boolean, ? extends U> from) {
        // Same adaptation as above, with the target type named explicitly for the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}
