/*
 * Describes the CORE_TEAM_MEMBER table in PUBLIC to jOOQ, with two non-null BIGINT columns,
 * TEAM_ID and USER_ID, and no named primary key. It reports the index DX_TEAM_MEMBER and two
 * foreign keys, FK_TEAM_MEMBER_TEAM and FK_TEAM_MEMBER_USER. coreTeam() and coreUser() each turn
 * one of those keys into a join path, built on first call and then cached. Aliases made through
 * as() or the public alias constructors point back to the static CORE_TEAM_MEMBER, while rename()
 * builds a separate table.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Index;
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
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CoreTeamMemberRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class CoreTeamMember extends TableImpl<CoreTeamMemberRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CORE_TEAM_MEMBER</code>
     */
    public static final CoreTeamMember CORE_TEAM_MEMBER = new CoreTeamMember();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CoreTeamMemberRecord> getRecordType() {
        return CoreTeamMemberRecord.class;
    }

    /**
     * The column <code>CORE_TEAM_MEMBER.TEAM_ID</code>.
     */
    public final TableField<CoreTeamMemberRecord, Long> TEAM_ID = createField(DSL.name("TEAM_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CORE_TEAM_MEMBER.USER_ID</code>.
     */
    public final TableField<CoreTeamMemberRecord, Long> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    // Creates an unparameterised reference. The aliased argument is the static instance for the
    // alias constructors, this for as(), or null for the base and renamed tables.
    private CoreTeamMember(Name alias, Table<CoreTeamMemberRecord> aliased) {
        this(alias, aliased, null);
    }

    private CoreTeamMember(Name alias, Table<CoreTeamMemberRecord> aliased, Field<?>[] parameters) {
        // The schema is left null because getSchema supplies PUBLIC for unaliased instances.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CORE_TEAM_MEMBER</code> table reference
     */
    public CoreTeamMember(String alias) {
        // Aliases the static CORE_TEAM_MEMBER, so both columns carry over under the given name.
        this(DSL.name(alias), CORE_TEAM_MEMBER);
    }

    /**
     * Create an aliased <code>CORE_TEAM_MEMBER</code> table reference
     */
    public CoreTeamMember(Name alias) {
        this(alias, CORE_TEAM_MEMBER);
    }

    /**
     * Create a <code>CORE_TEAM_MEMBER</code> table reference
     */
    public CoreTeamMember() {
        // A null aliased table marks the base table, and the static CORE_TEAM_MEMBER is built this
        // way.
        this(DSL.name("CORE_TEAM_MEMBER"), null);
    }

    public <O extends org.jooq.Record> CoreTeamMember(Table<O> child, ForeignKey<O, CoreTeamMemberRecord> key) {
        // Makes this table the end of a join path that starts at child and follows key.
        super(child, key, CORE_TEAM_MEMBER);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema so it is not qualified with PUBLIC, while base and renamed
        // tables report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // DX_TEAM_MEMBER, defined in Indexes, is the only index reported for this table.
        return Arrays.asList(Indexes.DX_TEAM_MEMBER);
    }

    @Override
    public List<ForeignKey<CoreTeamMemberRecord, ?>> getReferences() {
        // Lists the team key before the user key, and coreTeam() and coreUser() build their paths
        // from these same two keys.
        return Arrays.asList(Keys.FK_TEAM_MEMBER_TEAM, Keys.FK_TEAM_MEMBER_USER);
    }

    // Both caches are transient, so they are dropped on serialisation and rebuilt by their
    // accessors on the next call.
    private transient CoreTeam _coreTeam;
    private transient CoreUser _coreUser;

    public CoreTeam coreTeam() {
        // Built on the first call, so repeated coreTeam() calls on one instance return the same
        // CoreTeam path.
        if (_coreTeam == null)
            _coreTeam = new CoreTeam(this, Keys.FK_TEAM_MEMBER_TEAM);

        return _coreTeam;
    }

    public CoreUser coreUser() {
        // Works like coreTeam() but follows FK_TEAM_MEMBER_USER, caching a CoreUser path built
        // from this table and that key.
        if (_coreUser == null)
            _coreUser = new CoreUser(this, Keys.FK_TEAM_MEMBER_USER);

        return _coreUser;
    }

    @Override
    public CoreTeamMember as(String alias) {
        // The new alias wraps this instance, not the static CORE_TEAM_MEMBER.
        return new CoreTeamMember(DSL.name(alias), this);
    }

    @Override
    public CoreTeamMember as(Name alias) {
        return new CoreTeamMember(alias, this);
    }

    @Override
    public CoreTeamMember as(Table<?> alias) {
        // Only the other table's qualified name is taken; its columns play no part.
        return new CoreTeamMember(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreTeamMember rename(String name) {
        // A null aliased table gives a standalone table under the new name that still reports
        // PUBLIC.
        return new CoreTeamMember(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreTeamMember rename(Name name) {
        return new CoreTeamMember(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CoreTeamMember rename(Table<?> name) {
        return new CoreTeamMember(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // Both elements are Long, TEAM_ID first and then USER_ID, matching the order of
        // declaration.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        // Records.mapping passes each row's values in column order, so TEAM_ID 3 with USER_ID 9
        // calls from.apply(3, 9).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        // Works like the method above, with toType naming the class of the converted result.
        return convertFrom(toType, Records.mapping(from));
    }
}
