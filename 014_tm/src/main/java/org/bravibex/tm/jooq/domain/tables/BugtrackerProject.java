/*
 * Maps the BUGTRACKER_PROJECT table for jOOQ. It has a BIGINT identity key, an optional
 * VARCHAR(255) name, a required INTEGER order and a required PROJECT_ID with a foreign key to
 * Project. The static BUGTRACKER_PROJECT instance is the base table in PUBLIC. The as() methods
 * alias the current instance, and rename() builds an unaliased copy under a new name. Identity,
 * primary key, two indexes and the foreign key are reported through the overridden getters, and
 * project() gives a cached implicit join path to Project.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row4;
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
import org.bravibex.tm.jooq.domain.tables.records.BugtrackerProjectRecord;

/**
 * Bugtracker projects bound to a project, in order.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class BugtrackerProject extends TableImpl<BugtrackerProjectRecord> {

    // Only the Project join-path cache is transient, so it is rebuilt lazily after
    // deserialization.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>BUGTRACKER_PROJECT</code>
     */
    public static final BugtrackerProject BUGTRACKER_PROJECT = new BugtrackerProject();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<BugtrackerProjectRecord> getRecordType() {
        return BugtrackerProjectRecord.class;
    }

    /**
     * The column <code>BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_ID</code>.
     */
    public final TableField<BugtrackerProjectRecord, Long> BUGTRACKER_PROJECT_ID = createField(DSL.name("BUGTRACKER_PROJECT_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_NAME</code>.
     */
    public final TableField<BugtrackerProjectRecord, String> BUGTRACKER_PROJECT_NAME = createField(DSL.name("BUGTRACKER_PROJECT_NAME"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>BUGTRACKER_PROJECT.BUGTRACKER_PROJECT_ORDER</code>.
     */
    public final TableField<BugtrackerProjectRecord, Integer> BUGTRACKER_PROJECT_ORDER = createField(DSL.name("BUGTRACKER_PROJECT_ORDER"), SQLDataType.INTEGER.nullable(false), this, "");

    /**
     * The column <code>BUGTRACKER_PROJECT.PROJECT_ID</code>.
     */
    public final TableField<BugtrackerProjectRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    // A null aliased table marks a base table; a non-null one marks this instance as an alias of
    // that table.
    private BugtrackerProject(Name alias, Table<BugtrackerProjectRecord> aliased) {
        this(alias, aliased, null);
    }

    private BugtrackerProject(Name alias, Table<BugtrackerProjectRecord> aliased, Field<?>[] parameters) {
        // Parameters are only non-null if a caller supplies them; both public alias constructors
        // reach this with null parameters.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>BUGTRACKER_PROJECT</code> table reference
     */
    public BugtrackerProject(String alias) {
        this(DSL.name(alias), BUGTRACKER_PROJECT);
    }

    /**
     * Create an aliased <code>BUGTRACKER_PROJECT</code> table reference
     */
    public BugtrackerProject(Name alias) {
        this(alias, BUGTRACKER_PROJECT);
    }

    /**
     * Create a <code>BUGTRACKER_PROJECT</code> table reference
     */
    public BugtrackerProject() {
        // A null aliased table gives the base BUGTRACKER_PROJECT table, which getSchema places in
        // PUBLIC.
        this(DSL.name("BUGTRACKER_PROJECT"), null);
    }

    public <O extends org.jooq.Record> BugtrackerProject(Table<O> child, ForeignKey<O, BugtrackerProjectRecord> key) {
        super(child, key, BUGTRACKER_PROJECT);
    }

    @Override
    public Schema getSchema() {
        // An aliased instance has no schema, so it is referred to only by its alias name in
        // rendered SQL.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // The two indexes are returned in a new fixed-size list on each call.
        return Arrays.<Index>asList(Indexes.IDX_BUGTRACKER_PROJECT, Indexes.IDX_FK_BUGTRACKER_PROJECT_PROJECT_ID);
    }

    // The cast holds because BUGTRACKER_PROJECT_ID is the one column declared with identity(true),
    // and it is a BIGINT mapped to Long; jOOQ uses the identity to read back the
    // database-generated id when a record is stored.
    @Override
    public Identity<BugtrackerProjectRecord, Long> getIdentity() {
        return (Identity<BugtrackerProjectRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<BugtrackerProjectRecord> getPrimaryKey() {
        // The primary key, PK_BUGTRACKER_PROJECT, is reported separately from the identity above.
        return Keys.PK_BUGTRACKER_PROJECT;
    }

    @Override
    public List<ForeignKey<BugtrackerProjectRecord, ?>> getReferences() {
        // The one foreign key here is the same key project() follows to reach the Project table.
        return Arrays.<ForeignKey<BugtrackerProjectRecord, ?>>asList(Keys.FK_BUGTRACKER_PROJECT_PROJECT_ID);
    }

    // Null until project() first runs; transient, so it is null again after deserialization.
    private transient Project _project;

    /**
     * Get the implicit join path through the
     * <code>FK_BUGTRACKER_PROJECT_PROJECT_ID</code> foreign key.
     */
    public Project project() {
        // Built from this instance, so calling project() on an alias joins Project to that alias;
        // the object is created once and then reused.
        if (_project == null)
            _project = new Project(this, Keys.FK_BUGTRACKER_PROJECT_PROJECT_ID);

        return _project;
    }

    @Override
    public BugtrackerProject as(String alias) {
        // Uses this as the aliased table, so the result renders as the current instance under the
        // given alias and reports aliased() as true.
        return new BugtrackerProject(DSL.name(alias), this);
    }

    @Override
    public BugtrackerProject as(Name alias) {
        return new BugtrackerProject(alias, this);
    }

    @Override
    public BugtrackerProject as(Table<?> alias) {
        return new BugtrackerProject(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public BugtrackerProject rename(String name) {
        // Passes null rather than this, so the result is a base table with the new name instead of
        // an alias.
        return new BugtrackerProject(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public BugtrackerProject rename(Name name) {
        return new BugtrackerProject(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public BugtrackerProject rename(Table<?> name) {
        return new BugtrackerProject(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row4 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row4<Long, String, Integer, Long> fieldsRow() {
        // The cast relies on the column declaration order: id (Long), name (String), order
        // (Integer) and project id (Long).
        return (Row4) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function4<? super Long, ? super String, ? super Integer, ? super Long, ? extends U> from) {
        // Records.mapping hands from the four column values in that order; the name can arrive as
        // null because only that column is nullable.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super String, ? super Integer, ? super Long, ? extends U> from) {
        // Same four-argument adaptation as above, with the result class given explicitly.
        return convertFrom(toType, Records.mapping(from));
    }
}
