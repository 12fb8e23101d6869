package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.Record;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.Select;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ProjectCicdTriggerRecord;

/**
 * The "this-escape" warning is expected here: the column initialisers pass this to createField
 * before the constructor has finished.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class ProjectCicdTrigger extends TableImpl<ProjectCicdTriggerRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.PROJECT_CICD_TRIGGER</code>
     */
    public static final ProjectCicdTrigger PROJECT_CICD_TRIGGER = new ProjectCicdTrigger();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ProjectCicdTriggerRecord> getRecordType() {
        return ProjectCicdTriggerRecord.class;
    }

    /**
     * The column <code>PUBLIC.PROJECT_CICD_TRIGGER.PROJECT_ID</code>.
     */
    public final TableField<ProjectCicdTriggerRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.PROJECT_CICD_TRIGGER.CICD_TRIGGER_ID</code>.
     */
    public final TableField<ProjectCicdTriggerRecord, Long> CICD_TRIGGER_ID = createField(DSL.name("CICD_TRIGGER_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    private ProjectCicdTrigger(Name alias, Table<ProjectCicdTriggerRecord> aliased) {
        // Delegates with no parameters and no filter, so the result is a plain alias and not a
        // derived table.
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // TableOptions.table() declares a plain table rather than a view; a non-null where makes the
    // instance a filtered derived table.
    private ProjectCicdTrigger(Name alias, Table<ProjectCicdTriggerRecord> aliased, Field<?>[] parameters, Condition where) {
        // The schema argument is passed as null; getSchema supplies PUBLIC only when the table is
        // not aliased.
        super(alias, null, aliased, parameters, DSL.comment("CI/CD triggers associated with a project"), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>PUBLIC.PROJECT_CICD_TRIGGER</code> table
     * reference
     */
    public ProjectCicdTrigger(String alias) {
        // Aliasing the static reference instance means every alias shares the same column
        // definitions.
        this(DSL.name(alias), PROJECT_CICD_TRIGGER);
    }

    /**
     * Create an aliased <code>PUBLIC.PROJECT_CICD_TRIGGER</code> table
     * reference
     */
    public ProjectCicdTrigger(Name alias) {
        // The Name is passed through unchanged, so a qualified alias is not flattened into one
        // identifier.
        this(alias, PROJECT_CICD_TRIGGER);
    }

    /**
     * Create a <code>PUBLIC.PROJECT_CICD_TRIGGER</code> table reference
     */
    public ProjectCicdTrigger() {
        // The null aliased argument marks this as the base table, so getSchema returns PUBLIC.
        this(DSL.name("PROJECT_CICD_TRIGGER"), null);
    }

    public <O extends Record> ProjectCicdTrigger(Table<O> path, ForeignKey<O, ProjectCicdTriggerRecord> childPath, InverseForeignKey<O, ProjectCicdTriggerRecord> parentPath) {
        // Used by implicit join paths. The foreign key arguments record how this table is reached
        // from the table in path.
        super(path, childPath, parentPath, PROJECT_CICD_TRIGGER);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class ProjectCicdTriggerPath extends ProjectCicdTrigger implements Path<ProjectCicdTriggerRecord> {

        private static final long serialVersionUID = 1L;
        /**
         * Called when a path join reaches this table through one of its foreign keys.
         */
        public <O extends Record> ProjectCicdTriggerPath(Table<O> path, ForeignKey<O, ProjectCicdTriggerRecord> childPath, InverseForeignKey<O, ProjectCicdTriggerRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        /**
         * Private, so aliased path instances come only from the as overrides.
         */
        private ProjectCicdTriggerPath(Name alias, Table<ProjectCicdTriggerRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public ProjectCicdTriggerPath as(String alias) {
            // Returns the Path subtype so an aliased join path keeps path-join support.
            return new ProjectCicdTriggerPath(DSL.name(alias), this);
        }

        @Override
        public ProjectCicdTriggerPath as(Name alias) {
            return new ProjectCicdTriggerPath(alias, this);
        }

        @Override
        public ProjectCicdTriggerPath as(Table<?> alias) {
            // The alias is the other table's qualified name; nothing else of that table is used.
            return new ProjectCicdTriggerPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased table is rendered by its alias alone, so no schema is returned to qualify it.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<ProjectCicdTriggerRecord> getPrimaryKey() {
        return Keys.PK_PROJECT_CICD_TRIGGER;
    }

    @Override
    public List<ForeignKey<ProjectCicdTriggerRecord, ?>> getReferences() {
        // The keys are listed project first, then CI/CD trigger; Arrays.asList makes the list
        // fixed-size.
        return Arrays.asList(Keys.FK_PROJECT_CICD_TRIGGER_PROJECT, Keys.FK_PROJECT_CICD_TRIGGER_CICD_TRIGGER);
    }

    @Override
    public ProjectCicdTrigger as(String alias) {
        // Gives the plain table type; only ProjectCicdTriggerPath keeps Path support after
        // aliasing.
        return new ProjectCicdTrigger(DSL.name(alias), this);
    }

    @Override
    public ProjectCicdTrigger as(Name alias) {
        return new ProjectCicdTrigger(alias, this);
    }

    @Override
    public ProjectCicdTrigger as(Table<?> alias) {
        return new ProjectCicdTrigger(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ProjectCicdTrigger rename(String name) {
        // Passing null as the aliased table makes the result a base table under the new name
        // rather than an alias.
        return new ProjectCicdTrigger(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProjectCicdTrigger rename(Name name) {
        return new ProjectCicdTrigger(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ProjectCicdTrigger rename(Table<?> name) {
        // Reuses just the qualified name of the given table; the result remains an unaliased base
        // table.
        return new ProjectCicdTrigger(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProjectCicdTrigger where(Condition condition) {
        // The filter is kept together with this table's name. The aliased table is carried over
        // only when this table is itself an alias.
        return new ProjectCicdTrigger(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProjectCicdTrigger where(Collection<? extends Condition> conditions) {
        // The conditions are combined with AND. An empty collection gives a condition that always
        // holds, so no rows are filtered out.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProjectCicdTrigger where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProjectCicdTrigger where(Field<Boolean> condition) {
        // A NULL value of the Boolean field counts as not true, so such rows are dropped.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProjectCicdTrigger where(SQL condition) {
        // The template goes into the query as written, without escaping.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProjectCicdTrigger where(String condition) {
        // The plain SQL string is embedded as written. Values should go in through the binds
        // overload.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProjectCicdTrigger where(String condition, Object... binds) {
        // Bind values replace ? markers left to right and travel as bind parameters, not as
        // inlined text.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public ProjectCicdTrigger where(String condition, QueryPart... parts) {
        // {0}, {1} and so on are replaced by the query part with that index.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProjectCicdTrigger whereExists(Select<?> select) {
        // Keeps a row when the select yields any row; correlate by referring to this table inside
        // it.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public ProjectCicdTrigger whereNotExists(Select<?> select) {
        // Keeps a row only when the select yields none; without correlation the result is all rows
        // or none.
        return where(DSL.notExists(select));
    }
}
