/*
 * Describes the CORE_PARTY table in the PUBLIC schema to jOOQ, so queries can use its single
 * column, PARTY_ID, with types checked. PARTY_ID is a non-null BIGINT marked as identity. The
 * static CORE_PARTY instance is the base that every alias made through as() or the public alias
 * constructors points back to, while rename() builds a separate table under another name. The
 * child-and-key constructor lets other tables, such as CorePartyAuthority and CoreTeam, reach this
 * table as a join path over a foreign key.
 */
package org.bravibex.tm.jooq.domain.tables;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row1;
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
import org.bravibex.tm.jooq.domain.tables.records.CorePartyRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CoreParty extends TableImpl<CorePartyRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CORE_PARTY</code>
     */
    public static final CoreParty CORE_PARTY = new CoreParty();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CorePartyRecord> getRecordType() {
        return CorePartyRecord.class;
    }

    /**
     * The column <code>CORE_PARTY.PARTY_ID</code>.
     */
    public final TableField<CorePartyRecord, Long> PARTY_ID = createField(DSL.name("PARTY_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    // Passes no parameters, so every aliased or renamed instance is a plain table reference rather
    // than a parameterised one.
    private CoreParty(Name alias, Table<CorePartyRecord> aliased) {
        this(alias, aliased, null);
    }

    private CoreParty(Name alias, Table<CorePartyRecord> aliased, Field<?>[] parameters) {
        // The schema slot is null here because getSchema supplies PUBLIC itself, and the table
        // gets an empty comment.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CORE_PARTY</code> table reference
     */
    public CoreParty(String alias) {
        // Aliases the static CORE_PARTY, so the alias shares its PARTY_ID column but is rendered
        // under the given name.
        this(DSL.name(alias), CORE_PARTY);
    }

    /**
     * Create an aliased <code>CORE_PARTY</code> table reference
     */
    public CoreParty(Name alias) {
        this(alias, CORE_PARTY);
    }

    /**
     * Create a <code>CORE_PARTY</code> table reference
     */
    public CoreParty() {
        // A null aliased table marks this as the base table named CORE_PARTY, and the static
        // instance is built this way.
        this(DSL.name("CORE_PARTY"), null);
    }

    public <O extends org.jooq.Record> CoreParty(Table<O> child, ForeignKey<O, CorePartyRecord> key) {
        // Builds this table as the end of a join path that starts at child and follows key, with
        // CORE_PARTY as the table reached.
        super(child, key, CORE_PARTY);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema, so it is not qualified with PUBLIC. Renamed tables are built
        // with a null aliased table, so they still report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<CorePartyRecord, Long> getIdentity() {
        // Narrows the identity that TableImpl finds to the Long type of PARTY_ID, the one column
        // declared as identity.
        return (Identity<CorePartyRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<CorePartyRecord> getPrimaryKey() {
        return Keys.PK_PARTY;
    }

    @Override
    public CoreParty as(String alias) {
        // Unlike the alias constructors, the new alias wraps this instance rather than the static
        // CORE_PARTY.
        return new CoreParty(DSL.name(alias), this);
    }

    @Override
    public CoreParty as(Name alias) {
        return new CoreParty(alias, this);
    }

    @Override
    public CoreParty as(Table<?> alias) {
        // Only the other table's qualified name is taken; its columns play no part.
        return new CoreParty(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreParty rename(String name) {
        // A null aliased table makes the result a standalone table under the new name, not an
        // alias of CORE_PARTY.
        return new CoreParty(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreParty rename(Name name) {
        return new CoreParty(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreParty rename(Table<?> name) {
        return new CoreParty(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row1 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row1<Long> fieldsRow() {
        // The cast holds because PARTY_ID is the only declared field, so the row has exactly one
        // Long element.
        return (Row1) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
        // Records.mapping adapts the one-argument function, so a selected row with PARTY_ID 7
        // yields from.apply(7).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
        // Works like the method above, but toType also gives jOOQ the class of the converted
        // result.
        return convertFrom(toType, Records.mapping(from));
    }
}
