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
import org.bravibex.tm.jooq.domain.tables.records.CicdTriggerVariableRecord;

/**
 * The "this-escape" warning is expected: each column initialiser passes this to createField while
 * the object is still being built.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class CicdTriggerVariable extends TableImpl<CicdTriggerVariableRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CICD_TRIGGER_VARIABLE</code>
     */
    public static final CicdTriggerVariable CICD_TRIGGER_VARIABLE = new CicdTriggerVariable();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CicdTriggerVariableRecord> getRecordType() {
        // jOOQ creates one CicdTriggerVariableRecord per fetched row from this class.
        return CicdTriggerVariableRecord.class;
    }

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_VARIABLE.CICD_TRIGGER_VARIABLE_ID</code>.
     */
    public final TableField<CicdTriggerVariableRecord, Long> CICD_TRIGGER_VARIABLE_ID = createField(DSL.name("CICD_TRIGGER_VARIABLE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_VARIABLE.CICD_TRIGGER_ID</code>.
     */
    public final TableField<CicdTriggerVariableRecord, Long> CICD_TRIGGER_ID = createField(DSL.name("CICD_TRIGGER_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_VARIABLE.NAME</code>.
     */
    public final TableField<CicdTriggerVariableRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_VARIABLE.DEFAULT_VALUE</code>.
     */
    public final TableField<CicdTriggerVariableRecord, String> DEFAULT_VALUE = createField(DSL.name("DEFAULT_VALUE"), SQLDataType.VARCHAR(1024), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_VARIABLE.HELP_TEXT</code>.
     */
    public final TableField<CicdTriggerVariableRecord, String> HELP_TEXT = createField(DSL.name("HELP_TEXT"), SQLDataType.CLOB, this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_VARIABLE.VISIBILITY</code>.
     */
    public final TableField<CicdTriggerVariableRecord, String> VISIBILITY = createField(DSL.name("VISIBILITY"), SQLDataType.VARCHAR(30).nullable(false), this, "");

    private CicdTriggerVariable(Name alias, Table<CicdTriggerVariableRecord> aliased) {
        // Delegates with no parameters and no filter, so the result is a plain alias and not a
        // derived table.
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // TableOptions.table() marks this as a plain table, not a view or a function; a non-null where
    // turns it into a filtered derived table.
    private CicdTriggerVariable(Name alias, Table<CicdTriggerVariableRecord> aliased, Field<?>[] parameters, Condition where) {
        // The schema argument is passed as null; getSchema supplies PUBLIC only when the table is
        // not aliased.
        super(alias, null, aliased, parameters, DSL.comment("Variable of a CI/CD trigger, replaced in its url, headers and body"), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>PUBLIC.CICD_TRIGGER_VARIABLE</code> table
     * reference
     */
    public CicdTriggerVariable(String alias) {
        // Aliasing the static reference instance means every alias shares the same column
        // definitions.
        this(DSL.name(alias), CICD_TRIGGER_VARIABLE);
    }

    /**
     * Create an aliased <code>PUBLIC.CICD_TRIGGER_VARIABLE</code> table
     * reference
     */
    public CicdTriggerVariable(Name alias) {
        // Unlike the String overload, the Name is kept as built, so a qualified or quoted alias
        // stays that way.
        this(alias, CICD_TRIGGER_VARIABLE);
    }

    /**
     * Create a <code>PUBLIC.CICD_TRIGGER_VARIABLE</code> table reference
     */
    public CicdTriggerVariable() {
        // The null aliased argument marks this as the base table, so getSchema returns PUBLIC.
        this(DSL.name("CICD_TRIGGER_VARIABLE"), null);
    }

    public <O extends Record> CicdTriggerVariable(Table<O> path, ForeignKey<O, CicdTriggerVariableRecord> childPath, InverseForeignKey<O, CicdTriggerVariableRecord> parentPath) {
        // Used by implicit join paths. The foreign key arguments record how this table is reached
        // from the table in path.
        super(path, childPath, parentPath, CICD_TRIGGER_VARIABLE);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class CicdTriggerVariablePath extends CicdTriggerVariable implements Path<CicdTriggerVariableRecord> {

        private static final long serialVersionUID = 1L;
        /**
         * Public so that a path join from a table holding a foreign key to this one can build the
         * path.
         */
        public <O extends Record> CicdTriggerVariablePath(Table<O> path, ForeignKey<O, CicdTriggerVariableRecord> childPath, InverseForeignKey<O, CicdTriggerVariableRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        /**
         * Private: aliased path instances are only built by the as overrides below.
         */
        private CicdTriggerVariablePath(Name alias, Table<CicdTriggerVariableRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public CicdTriggerVariablePath as(String alias) {
            // Returns the Path subtype so an aliased join path keeps path-join support.
            return new CicdTriggerVariablePath(DSL.name(alias), this);
        }

        @Override
        public CicdTriggerVariablePath as(Name alias) {
            return new CicdTriggerVariablePath(alias, this);
        }

        @Override
        public CicdTriggerVariablePath as(Table<?> alias) {
            // Only the other table's qualified name is taken as the alias.
            return new CicdTriggerVariablePath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased table is rendered by its alias alone, so no schema is returned to qualify it.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CicdTriggerVariableRecord> getPrimaryKey() {
        // The key object comes from Keys, where the schema's constraints are declared.
        return Keys.PK_CICD_TRIGGER_VARIABLE;
    }

    @Override
    public List<ForeignKey<CicdTriggerVariableRecord, ?>> getReferences() {
        // Arrays.asList gives a fixed-size list, so adding or removing a key from it throws.
        return Arrays.asList(Keys.FK_CICD_TRIGGER_VARIABLE_CICD_TRIGGER);
    }

    @Override
    public CicdTriggerVariable as(String alias) {
        // Returns the plain table type; an aliased path keeps path joins only through the
        // CicdTriggerVariablePath override.
        return new CicdTriggerVariable(DSL.name(alias), this);
    }

    @Override
    public CicdTriggerVariable as(Name alias) {
        return new CicdTriggerVariable(alias, this);
    }

    @Override
    public CicdTriggerVariable as(Table<?> alias) {
        return new CicdTriggerVariable(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerVariable rename(String name) {
        // Passing null as the aliased table makes the result a base table under the new name
        // rather than an alias.
        return new CicdTriggerVariable(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerVariable rename(Name name) {
        return new CicdTriggerVariable(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerVariable rename(Table<?> name) {
        // Only the given table's qualified name is reused; the result is still a base table with
        // these columns.
        return new CicdTriggerVariable(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerVariable where(Condition condition) {
        // The filter is kept together with this table's name. The aliased table is carried over
        // only when this table is itself an alias.
        return new CicdTriggerVariable(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerVariable where(Collection<? extends Condition> conditions) {
        // The conditions are combined with AND. An empty collection gives a condition that always
        // holds, so no rows are filtered out.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerVariable where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerVariable where(Field<Boolean> condition) {
        // The Boolean field becomes the condition; a row where it is NULL is filtered out, as SQL
        // treats NULL as not true.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerVariable where(SQL condition) {
        // The SQL template is embedded unescaped, like the String overloads.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerVariable where(String condition) {
        // The plain SQL string is embedded as written. Values should go in through the binds
        // overload.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerVariable where(String condition, Object... binds) {
        // Each bind value fills one ? placeholder, in order, and is sent as a bind parameter
        // rather than inlined.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerVariable where(String condition, QueryPart... parts) {
        // Placeholders such as {0} and {1} are replaced by the query part at that index.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerVariable whereExists(Select<?> select) {
        // A row is kept when the select returns at least one row; refer to this table inside it to
        // correlate.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerVariable whereNotExists(Select<?> select) {
        // Keeps rows for which the select returns nothing; an uncorrelated select keeps all rows
        // or none.
        return where(DSL.notExists(select));
    }
}
