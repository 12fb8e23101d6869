package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function7;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row7;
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
import org.bravibex.tm.jooq.domain.tables.records.CoreTeamRecord;

/**
 * The unchecked cast in fieldsRow depends on these suppressions.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CoreTeam extends TableImpl<CoreTeamRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CORE_TEAM</code>
     */
    public static final CoreTeam CORE_TEAM = new CoreTeam();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CoreTeamRecord> getRecordType() {
        return CoreTeamRecord.class;
    }

    /**
     * The column <code>CORE_TEAM.PARTY_ID</code>. cle primaire, qui est aussi une cle etrangere vers la table PARTY_ID Ne doit donc pas etre autogeneree.
     */
    public final TableField<CoreTeamRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false), this, "cle primaire, qui est aussi une cle etrangere vers la table PARTY_ID Ne doit donc pas etre autogeneree.");

    /**
     * The column <code>CORE_TEAM.NAME</code>.
     */
    public final TableField<CoreTeamRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(50).nullable(false), this, "");

    /**
     * The column <code>CORE_TEAM.CREATED_BY</code>.
     */
    public final TableField<CoreTeamRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

    /**
     * The column <code>CORE_TEAM.CREATED_ON</code>. Date de creation. Il s'agit de la date de creation de l'entree dans      la base, non d'une date metier.
     */
    public final TableField<CoreTeamRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "Date de creation. Il s'agit de la date de creation de l'entree dans      la base, non d'une date metier.");

    /**
     * The column <code>CORE_TEAM.LAST_MODIFIED_ON</code>. Date de derniere mise a jour de cette instance.
     */
    public final TableField<CoreTeamRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "Date de derniere mise a jour de cette instance.");

    /**
     * The column <code>CORE_TEAM.LAST_MODIFIED_BY</code>.
     */
    public final TableField<CoreTeamRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100), this, "");

    /**
     * The column <code>CORE_TEAM.DESCRIPTION</code>.
     */
    public final TableField<CoreTeamRecord, String> DESCRIPTION = createField(DSL.name("DESCRIPTION"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

    private CoreTeam(Name alias, Table<CoreTeamRecord> aliased) {
        this(alias, aliased, null);
    }

    private CoreTeam(Name alias, Table<CoreTeamRecord> aliased, Field<?>[] parameters) {
        // A null aliased table makes this a table in its own right. A non-null one makes it an
        // alias of that table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CORE_TEAM</code> table reference
     */
    public CoreTeam(String alias) {
        this(DSL.name(alias), CORE_TEAM);
    }

    /**
     * Create an aliased <code>CORE_TEAM</code> table reference
     */
    public CoreTeam(Name alias) {
        this(alias, CORE_TEAM);
    }

    /**
     * Create a <code>CORE_TEAM</code> table reference
     */
    public CoreTeam() {
        this(DSL.name("CORE_TEAM"), null);
    }

    public <O extends org.jooq.Record> CoreTeam(Table<O> child, ForeignKey<O, CoreTeamRecord> key) {
        // Builds this table as the far end of an implicit join that starts at child and follows
        // key.
        super(child, key, CORE_TEAM);
    }

    @Override
    public Schema getSchema() {
        // An aliased reference returns no schema, so it renders by its alias alone. Otherwise it
        // is qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CoreTeamRecord> getPrimaryKey() {
        // PARTY_ID is the primary key here. Unlike CORE_PARTY.PARTY_ID, it is not marked identity,
        // so every insert must supply its value.
        return Keys.PK_TEAM;
    }

    @Override
    public List<ForeignKey<CoreTeamRecord, ?>> getReferences() {
        // FK_TEAM_PARTY is the only reference. Together with the primary key, each team row shares
        // its id with at most one CORE_PARTY row.
        return Arrays.asList(Keys.FK_TEAM_PARTY);
    }

    // Transient, so the cached join path is not serialized. It is rebuilt on the first call after
    // deserialization.
    private transient CoreParty _coreParty;

    public CoreParty coreParty() {
        // Built on the first call and reused by this instance. An alias made by as() has its own
        // cache.
        if (_coreParty == null)
            _coreParty = new CoreParty(this, Keys.FK_TEAM_PARTY);

        return _coreParty;
    }

    @Override
    public CoreTeam as(String alias) {
        // Passing this keeps the alias tied to this table's fields, even when this is already an
        // alias.
        return new CoreTeam(DSL.name(alias), this);
    }

    @Override
    public CoreTeam as(Name alias) {
        return new CoreTeam(alias, this);
    }

    @Override
    public CoreTeam as(Table<?> alias) {
        return new CoreTeam(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreTeam rename(String name) {
        // Passes null, so the result is a separate table under the new name, not an alias.
        return new CoreTeam(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreTeam rename(Name name) {
        return new CoreTeam(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreTeam rename(Table<?> name) {
        return new CoreTeam(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row7 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row7<Long, String, String, Timestamp, Timestamp, String, String> fieldsRow() {
        // The cast relies on this exact column order: PARTY_ID, NAME, CREATED_BY, CREATED_ON,
        // LAST_MODIFIED_ON, LAST_MODIFIED_BY, DESCRIPTION. Adding or moving a field means changing
        // Row7 and every mapping caller.
        return (Row7) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function7<? super Long, ? super String, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? super String, ? extends U> from) {
        // NAME (max 50), CREATED_BY (max 100) and CREATED_ON are never null. LAST_MODIFIED_ON,
        // LAST_MODIFIED_BY and DESCRIPTION may be null, so the function must accept null for those
        // three. Timestamps keep six fractional digits, for example 12:00:00.123456.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function7<? super Long, ? super String, ? super String, ? super Timestamp, ? super Timestamp, ? super String, ? super String, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}
