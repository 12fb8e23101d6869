/*
 * Models the PUBLIC.CICD_TRIGGER_EXECUTION table for jOOQ queries as one shared reference
 * instance. Aliased, renamed, filtered and join-path copies of it are all built through the
 * private constructors below. Each row records one trigger run. The key defaults to a sequence's
 * nextval and RUN_DATE defaults to LOCALTIMESTAMP. The trigger, project and user are kept both as
 * nullable ids and as non-null name or login strings taken at run time, beside a CLOB of variable
 * values, a status of up to 30 characters and an optional HTTP status code. Joins to the trigger,
 * user and project tables go through lazily cached path objects built from the foreign keys in
 * Keys.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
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
import org.bravibex.tm.jooq.domain.tables.records.CicdTriggerExecutionRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class CicdTriggerExecution extends TableImpl<CicdTriggerExecutionRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CICD_TRIGGER_EXECUTION</code>
     */
    public static final CicdTriggerExecution CICD_TRIGGER_EXECUTION = new CicdTriggerExecution();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CicdTriggerExecutionRecord> getRecordType() {
        return CicdTriggerExecutionRecord.class;
    }

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.CICD_TRIGGER_EXECUTION_ID</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, Long> CICD_TRIGGER_EXECUTION_ID = createField(DSL.name("CICD_TRIGGER_EXECUTION_ID"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.sequence(DSL.name("CICD_TRIGGER_EXECUTION_CICD_TRIGGER_EXECUTION_ID_SEQ"), SQLDataType.BIGINT).nextval()), this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.RUN_DATE</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, Timestamp> RUN_DATE = createField(DSL.name("RUN_DATE"), SQLDataType.TIMESTAMP(6).nullable(false).defaultValue(DSL.field(DSL.raw("LOCALTIMESTAMP"), SQLDataType.TIMESTAMP)), this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.CICD_TRIGGER_ID</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, Long> CICD_TRIGGER_ID = createField(DSL.name("CICD_TRIGGER_ID"), SQLDataType.BIGINT, this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.CICD_TRIGGER_NAME_AT_RUN</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, String> CICD_TRIGGER_NAME_AT_RUN = createField(DSL.name("CICD_TRIGGER_NAME_AT_RUN"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_EXECUTION.PROJECT_ID</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT, this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.PROJECT_NAME_AT_RUN</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, String> PROJECT_NAME_AT_RUN = createField(DSL.name("PROJECT_NAME_AT_RUN"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_EXECUTION.USER_ID</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, Long> USER_ID = createField(DSL.name("USER_ID"), SQLDataType.BIGINT, this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.USER_LOGIN_AT_RUN</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, String> USER_LOGIN_AT_RUN = createField(DSL.name("USER_LOGIN_AT_RUN"), SQLDataType.VARCHAR(100).nullable(false), this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.PUBLIC_VARIABLE_VALUES</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, String> PUBLIC_VARIABLE_VALUES = createField(DSL.name("PUBLIC_VARIABLE_VALUES"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_EXECUTION.STATUS</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, String> STATUS = createField(DSL.name("STATUS"), SQLDataType.VARCHAR(30).nullable(false), this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION.HTTP_STATUS_CODE</code>.
     */
    public final TableField<CicdTriggerExecutionRecord, Integer> HTTP_STATUS_CODE = createField(DSL.name("HTTP_STATUS_CODE"), SQLDataType.INTEGER, this, "");

    // Alias constructor with no table parameters and no filter condition; the as() methods and the
    // public alias constructors end here.
    private CicdTriggerExecution(Name alias, Table<CicdTriggerExecutionRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    private CicdTriggerExecution(Name alias, Table<CicdTriggerExecutionRecord> aliased, Field<?>[] parameters, Condition where) {
        // Every instance passes a null schema here, so getSchema alone decides the schema; each
        // copy gets the table comment and plain table options, and a non-null where makes the copy
        // a filtered derived table.
        super(alias, null, aliased, parameters, DSL.comment("Attempt to trigger a remote execution from a test plan"), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>PUBLIC.CICD_TRIGGER_EXECUTION</code> table
     * reference
     */
    public CicdTriggerExecution(String alias) {
        // Aliases always wrap the static reference instance, so new CicdTriggerExecution("e")
        // refers to the PUBLIC table under the name e rather than to a table called e.
        this(DSL.name(alias), CICD_TRIGGER_EXECUTION);
    }

    /**
     * Create an aliased <code>PUBLIC.CICD_TRIGGER_EXECUTION</code> table
     * reference
     */
    public CicdTriggerExecution(Name alias) {
        this(alias, CICD_TRIGGER_EXECUTION);
    }

    /**
     * Create a <code>PUBLIC.CICD_TRIGGER_EXECUTION</code> table reference
     */
    public CicdTriggerExecution() {
        // A null aliased table makes this the unaliased base table; the static
        // CICD_TRIGGER_EXECUTION field is itself built here, while that field is still unset,
        // which is why nothing is wrapped.
        this(DSL.name("CICD_TRIGGER_EXECUTION"), null);
    }

    // Builds a table reached by navigation from path through the given foreign key or inverse key,
    // with the reference instance supplying the columns.
    public <O extends Record> CicdTriggerExecution(Table<O> path, ForeignKey<O, CicdTriggerExecutionRecord> childPath, InverseForeignKey<O, CicdTriggerExecutionRecord> parentPath) {
        super(path, childPath, parentPath, CICD_TRIGGER_EXECUTION);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class CicdTriggerExecutionPath extends CicdTriggerExecution implements Path<CicdTriggerExecutionRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends Record> CicdTriggerExecutionPath(Table<O> path, ForeignKey<O, CicdTriggerExecutionRecord> childPath, InverseForeignKey<O, CicdTriggerExecutionRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private CicdTriggerExecutionPath(Name alias, Table<CicdTriggerExecutionRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Overriding as() keeps the Path type, so an aliased path can still take part in
         * path-based joins; each variant wraps this path object rather than the reference
         * instance.
         */
        @Override
        public CicdTriggerExecutionPath as(String alias) {
            return new CicdTriggerExecutionPath(DSL.name(alias), this);
        }

        @Override
        public CicdTriggerExecutionPath as(Name alias) {
            return new CicdTriggerExecutionPath(alias, this);
        }

        @Override
        public CicdTriggerExecutionPath as(Table<?> alias) {
            // Only the qualified name of the given table is used; its columns and record type play
            // no part.
            return new CicdTriggerExecutionPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased copy reports no schema, since the alias name stands on its own in SQL; the
        // unaliased table, renamed copies included, reports PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CicdTriggerExecutionRecord> getPrimaryKey() {
        // jOOQ relies on this key when it stores or refreshes updatable records of this table.
        return Keys.PK_CICD_TRIGGER_EXECUTION;
    }

    @Override
    public List<ForeignKey<CicdTriggerExecutionRecord, ?>> getReferences() {
        // A new fixed-size list on each call with the three outgoing foreign keys; the three
        // join-path methods below use the same constants.
        return Arrays.asList(Keys.FK_CICD_TRIGGER_EXECUTION_CICD_TRIGGER, Keys.FK_CICD_TRIGGER_EXECUTION_CORE_USER, Keys.FK_CICD_TRIGGER_EXECUTION_PROJECT);
    }

    // Transient, so the cached path is not serialized; after deserialization it is null and is
    // rebuilt on the next call.
    private transient CicdTrigger.CicdTriggerPath _cicdTrigger;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION__FK_CICD_TRIGGER_EXECUTION_CICD_TRIGGER</code>
     * table.
     */
    public CicdTrigger.CicdTriggerPath cicdTrigger() {
        // Built on the first call and then reused, so repeated cicdTrigger() calls on one instance
        // return the same object; this table holds the foreign key, so the inverse key is null.
        if (_cicdTrigger == null)
            _cicdTrigger = new CicdTrigger.CicdTriggerPath(this, Keys.FK_CICD_TRIGGER_EXECUTION_CICD_TRIGGER, null);

        return _cicdTrigger;
    }

    private transient CoreUser.CoreUserPath _coreUser;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION__FK_CICD_TRIGGER_EXECUTION_CORE_USER</code>
     * table.
     */
    public CoreUser.CoreUserPath coreUser() {
        // Same lazy pattern as cicdTrigger(), through the user foreign key.
        if (_coreUser == null)
            _coreUser = new CoreUser.CoreUserPath(this, Keys.FK_CICD_TRIGGER_EXECUTION_CORE_USER, null);

        return _coreUser;
    }

    private transient Project.ProjectPath _project;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.CICD_TRIGGER_EXECUTION__FK_CICD_TRIGGER_EXECUTION_PROJECT</code>
     * table.
     */
    public Project.ProjectPath project() {
        // Same lazy pattern through the project foreign key; every aliased or filtered copy keeps
        // its own cache, starting empty.
        if (_project == null)
            _project = new Project.ProjectPath(this, Keys.FK_CICD_TRIGGER_EXECUTION_PROJECT, null);

        return _project;
    }

    @Override
    public CicdTriggerExecution as(String alias) {
        // Wraps this instance, not the reference instance, so aliasing an already aliased copy
        // nests one alias inside the other.
        return new CicdTriggerExecution(DSL.name(alias), this);
    }

    @Override
    public CicdTriggerExecution as(Name alias) {
        return new CicdTriggerExecution(alias, this);
    }

    @Override
    public CicdTriggerExecution as(Table<?> alias) {
        return new CicdTriggerExecution(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerExecution rename(String name) {
        // Rename builds an unaliased table with the new name but the same columns, keys and
        // comment; because aliased is null, getSchema returns PUBLIC, so rename("X") points at
        // PUBLIC.X.
        return new CicdTriggerExecution(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerExecution rename(Name name) {
        return new CicdTriggerExecution(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerExecution rename(Table<?> name) {
        return new CicdTriggerExecution(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerExecution where(Condition condition) {
        // Keeps this instance's qualified name; an aliased instance is passed on as the aliased
        // table so its alias survives, while an unaliased one passes null. For example,
        // CICD_TRIGGER_EXECUTION.where(c) is this table filtered by c, and as("e").where(c) is e
        // filtered by c.
        return new CicdTriggerExecution(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerExecution where(Collection<? extends Condition> conditions) {
        // The conditions are joined with AND, and an empty collection adds no filter.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerExecution where(Condition... conditions) {
        // Varargs form of the same AND combination.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerExecution where(Field<Boolean> condition) {
        // A Boolean column or expression becomes a condition that keeps the rows where it is true.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerExecution where(SQL condition) {
        // The SQL text goes into the query as written; @PlainSQL lets jOOQ's plain-SQL checker
        // flag such calls.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerExecution where(String condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerExecution where(String condition, Object... binds) {
        // Each bind value is sent as a parameter for a ? placeholder in the string, not pasted
        // into the text.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerExecution where(String condition, QueryPart... parts) {
        // The query parts are rendered into the string at the {0}, {1} and following placeholders.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerExecution whereExists(Select<?> select) {
        // Keeps the rows for which the subquery returns at least one row; correlate it with this
        // table for a per-row test.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerExecution whereNotExists(Select<?> select) {
        // The reverse of whereExists: a row stays only when the subquery returns no rows.
        return where(DSL.notExists(select));
    }
}
