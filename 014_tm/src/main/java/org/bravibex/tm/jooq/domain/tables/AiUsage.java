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
import org.jooq.Select;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.AiUsageRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class AiUsage extends TableImpl<AiUsageRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * A subclass to hold explicit aliasing information. By providing this alias, we can reference aliased path elements in a typesafe way.
     */
    public static class AiUsagePath extends AiUsage implements Path<AiUsageRecord> {

        private static final long serialVersionUID = 1L;

        public <O extends Record> AiUsagePath(Table<O> path, ForeignKey<O, AiUsageRecord> childPath, InverseForeignKey<O, AiUsageRecord> parentPath) {
            super(path, childPath, parentPath);
        }

        private AiUsagePath(Name alias, Table<AiUsageRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public AiUsagePath as(String alias) {
            return new AiUsagePath(DSL.name(alias), this);
        }

        @Override
        public AiUsagePath as(Name alias) {
            return new AiUsagePath(alias, this);
        }

        @Override
        public AiUsagePath as(Table<?> alias) {
            return new AiUsagePath(alias.getQualifiedName(), this);
        }
    }

    public static final AiUsage AI_USAGE = new AiUsage();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AiUsageRecord> getRecordType() {
        return AiUsageRecord.class;
    }

    /**
     * The column <code>PUBLIC.AI_USAGE.AI_USAGE_ID</code>.
     */
    public final TableField<AiUsageRecord, Long> AI_USAGE_ID = createField(DSL.name("AI_USAGE_ID"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.sequence(DSL.name("AI_USAGE_AI_USAGE_ID_SEQ"), SQLDataType.BIGINT).nextval()), this, "");

    /**
     * The column <code>PUBLIC.AI_USAGE.USAGE</code>.
     */
    public final TableField<AiUsageRecord, String> USAGE = createField(DSL.name("USAGE"), SQLDataType.VARCHAR(100).nullable(false), this, "");

    private transient ProjectAiConfiguration.ProjectAiConfigurationPath _projectAiConfiguration;
    /**
     * Get the implicit to-many join path to the
     * <code>PUBLIC.PROJECT_AI_CONFIGURATION</code> table
     */
    public ProjectAiConfiguration.ProjectAiConfigurationPath projectAiConfiguration() {
        // Built lazily once per table instance and reused on later calls.
        if (_projectAiConfiguration == null)
            _projectAiConfiguration = new ProjectAiConfiguration.ProjectAiConfigurationPath(this, null, Keys.FK_PROJECT_AI_CONFIGURATION_AI_USAGE.getInverseKey());

        return _projectAiConfiguration;
    }

    private transient PromptSet.PromptSetPath _promptSet;
    /**
     * Get the implicit to-many join path to the <code>PUBLIC.PROMPT_SET</code>
     * table
     */
    public PromptSet.PromptSetPath promptSet() {
        if (_promptSet == null)
            _promptSet = new PromptSet.PromptSetPath(this, null, Keys.FK_PROMPT_SET_AI_USAGE.getInverseKey());

        return _promptSet;
    }

    private AiUsage(Name alias, Table<AiUsageRecord> aliased) {
        // Delegates with no parameters and no filter, giving a plain alias of the given table.
        this(alias, aliased, (Field<?>[]) null, null);
    }

    private AiUsage(Name alias, Table<AiUsageRecord> aliased, Field<?>[] parameters, Condition where) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>PUBLIC.AI_USAGE</code> table reference
     */
    public AiUsage(String alias) {
        // Aliases the shared AI_USAGE instance rather than a new unaliased table.
        this(DSL.name(alias), AI_USAGE);
    }

    /**
     * Create an aliased <code>PUBLIC.AI_USAGE</code> table reference
     */
    public AiUsage(Name alias) {
        this(alias, AI_USAGE);
    }

    /**
     * Create a <code>PUBLIC.AI_USAGE</code> table reference
     */
    public AiUsage() {
        // A null aliased table marks this as the base, unaliased reference.
        this(DSL.name("AI_USAGE"), null);
    }

    public <O extends Record> AiUsage(Table<O> path, ForeignKey<O, AiUsageRecord> childPath, InverseForeignKey<O, AiUsageRecord> parentPath) {
        super(path, childPath, parentPath, AI_USAGE);
    }

    @Override
    public Schema getSchema() {
        // Aliased references return no schema so SQL renders only the alias, not PUBLIC.AI_USAGE.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<AiUsageRecord> getPrimaryKey() {
        return Keys.PK_AI_USAGE;
    }

    @Override
    public List<UniqueKey<AiUsageRecord>> getUniqueKeys() {
        // Only the USAGE unique key is listed here; the primary key comes from getPrimaryKey.
        return Arrays.asList(Keys.UQ_AI_USAGE_USAGE);
    }

    /**
     * Get the implicit many-to-many join path to the
     * <code>PUBLIC.PROJECT</code> table
     */
    public Project.ProjectPath project() {
        // Reaches PROJECT through PROJECT_AI_CONFIGURATION, the link table between usages and
        // projects.
        return projectAiConfiguration().project();
    }

    @Override
    public AiUsage as(String alias) {
        return new AiUsage(DSL.name(alias), this);
    }

    @Override
    public AiUsage as(Name alias) {
        return new AiUsage(alias, this);
    }

    @Override
    public AiUsage as(Table<?> alias) {
        return new AiUsage(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AiUsage rename(String name) {
        // Passing null as the aliased table makes the result a base table under the new name, not
        // an alias of this one.
        return new AiUsage(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AiUsage rename(Name name) {
        return new AiUsage(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AiUsage rename(Table<?> name) {
        return new AiUsage(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public AiUsage where(Condition condition) {
        // Keeps the alias only if this reference is aliased; otherwise the filter applies to the
        // base table under its own name.
        return new AiUsage(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public AiUsage where(Collection<? extends Condition> conditions) {
        // Conditions are combined with AND.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public AiUsage where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public AiUsage where(Field<Boolean> condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public AiUsage where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public AiUsage where(String condition) {
        // The string is inserted as raw SQL, so values in it are not bound.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public AiUsage where(String condition, Object... binds) {
        // Binds fill the placeholders in the SQL string in order.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public AiUsage where(String condition, QueryPart... parts) {
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public AiUsage whereExists(Select<?> select) {
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public AiUsage whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
