/*
 * Describes the CORE_PARTY_AUTHORITY table in PUBLIC to jOOQ. It has two non-null columns: a
 * BIGINT PARTY_ID and an AUTHORITY string of at most 50 characters, so each row pairs a party id
 * with an authority text. No primary key is named, only the foreign key FK_PARTY_AUTHORITY_PARTY,
 * and coreParty() follows that key to build a CoreParty join path on demand. Aliases made through
 * as() or the public alias constructors point back to the static CORE_PARTY_AUTHORITY, while
 * rename() builds a separate table.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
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
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CorePartyAuthorityRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CorePartyAuthority extends TableImpl<CorePartyAuthorityRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CORE_PARTY_AUTHORITY</code>
     */
    public static final CorePartyAuthority CORE_PARTY_AUTHORITY = new CorePartyAuthority();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CorePartyAuthorityRecord> getRecordType() {
        return CorePartyAuthorityRecord.class;
    }

    /**
     * The column <code>CORE_PARTY_AUTHORITY.PARTY_ID</code>. The CORE_PARTY
     */
    public final TableField<CorePartyAuthorityRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false), this, "The CORE_PARTY");

    /**
     * The column <code>CORE_PARTY_AUTHORITY.AUTHORITY</code>. The authority
     */
    public final TableField<CorePartyAuthorityRecord, String> AUTHORITY = createField(DSL.name("AUTHORITY"), SQLDataType.VARCHAR(50).nullable(false), this, "The authority");

    // Creates an unparameterised reference. The aliased argument is the static instance for the
    // alias constructors, this for as(), or null for the base and renamed tables.
    private CorePartyAuthority(Name alias, Table<CorePartyAuthorityRecord> aliased) {
        this(alias, aliased, null);
    }

    private CorePartyAuthority(Name alias, Table<CorePartyAuthorityRecord> aliased, Field<?>[] parameters) {
        // The schema is left null and supplied by getSchema, and the table comment is empty.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CORE_PARTY_AUTHORITY</code> table reference
     */
    public CorePartyAuthority(String alias) {
        // Aliases the static CORE_PARTY_AUTHORITY, so the alias keeps both columns and is rendered
        // under the given name.
        this(DSL.name(alias), CORE_PARTY_AUTHORITY);
    }

    /**
     * Create an aliased <code>CORE_PARTY_AUTHORITY</code> table reference
     */
    public CorePartyAuthority(Name alias) {
        this(alias, CORE_PARTY_AUTHORITY);
    }

    /**
     * Create a <code>CORE_PARTY_AUTHORITY</code> table reference
     */
    public CorePartyAuthority() {
        // A null aliased table marks this as the base table itself, and the static instance is
        // built this way.
        this(DSL.name("CORE_PARTY_AUTHORITY"), null);
    }

    public <O extends org.jooq.Record> CorePartyAuthority(Table<O> child, ForeignKey<O, CorePartyAuthorityRecord> key) {
        // Here child is the table a join path starts from and key is the foreign key from it that
        // leads to CORE_PARTY_AUTHORITY.
        super(child, key, CORE_PARTY_AUTHORITY);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema so it is not qualified with PUBLIC, while base and renamed
        // tables report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<CorePartyAuthorityRecord, ?>> getReferences() {
        // FK_PARTY_AUTHORITY_PARTY is the only outgoing key listed, and coreParty() builds its
        // path from the same key.
        return Arrays.asList(Keys.FK_PARTY_AUTHORITY_PARTY);
    }

    // The field is transient, so the cached path is not serialised and coreParty() builds it again
    // after deserialisation.
    private transient CoreParty _coreParty;

    public CoreParty coreParty() {
        // Built on the first call, after which the same CoreParty instance is returned every time.
        if (_coreParty == null)
            _coreParty = new CoreParty(this, Keys.FK_PARTY_AUTHORITY_PARTY);

        return _coreParty;
    }

    @Override
    public CorePartyAuthority as(String alias) {
        // The new alias wraps this instance, not the static CORE_PARTY_AUTHORITY, unlike the alias
        // constructors.
        return new CorePartyAuthority(DSL.name(alias), this);
    }

    @Override
    public CorePartyAuthority as(Name alias) {
        return new CorePartyAuthority(alias, this);
    }

    @Override
    public CorePartyAuthority as(Table<?> alias) {
        // Only the other table's qualified name is used.
        return new CorePartyAuthority(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CorePartyAuthority rename(String name) {
        // A null aliased table gives a standalone table under the new name that still reports
        // PUBLIC.
        return new CorePartyAuthority(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CorePartyAuthority rename(Name name) {
        return new CorePartyAuthority(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CorePartyAuthority rename(Table<?> name) {
        return new CorePartyAuthority(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, String> fieldsRow() {
        // The row order follows the field declarations: PARTY_ID, then AUTHORITY.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
        // The function receives PARTY_ID and then AUTHORITY, so a row (7, "ADMIN") gives
        // from.apply(7, "ADMIN").
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super String, ? extends U> from) {
        // Works like the method above, with toType naming the class of the result.
        return convertFrom(toType, Records.mapping(from));
    }
}
