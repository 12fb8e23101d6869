/*
 * Models PUBLIC.CICD_TRIGGER_HEADER for jOOQ, with the same reference instance and the same alias,
 * rename, filter and join-path copies as CicdTriggerExecution. Each row belongs to one trigger
 * through a non-null CICD_TRIGGER_ID. It holds a non-null NAME and NORMALIZED_NAME of up to 255
 * characters and a VALUE of up to 1024, and its key defaults to the next value of a sequence.
 * Besides the primary key it declares one unique key and one foreign key; the foreign key also
 * backs the cached cicdTrigger() join path.
 */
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
import org.bravibex.tm.jooq.domain.tables.records.CicdTriggerHeaderRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class CicdTriggerHeader extends TableImpl<CicdTriggerHeaderRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CICD_TRIGGER_HEADER</code>
     */
    public static final CicdTriggerHeader CICD_TRIGGER_HEADER = new CicdTriggerHeader();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CicdTriggerHeaderRecord> getRecordType() {
        return CicdTriggerHeaderRecord.class;
    }

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_HEADER.CICD_TRIGGER_HEADER_ID</code>.
     */
    public final TableField<CicdTriggerHeaderRecord, Long> CICD_TRIGGER_HEADER_ID = createField(DSL.name("CICD_TRIGGER_HEADER_ID"), SQLDataType.BIGINT.nullable(false).defaultValue(DSL.sequence(DSL.name("CICD_TRIGGER_HEADER_CICD_TRIGGER_HEADER_ID_SEQ"), SQLDataType.BIGINT).nextval()), this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_HEADER.CICD_TRIGGER_ID</code>.
     */
    public final TableField<CicdTriggerHeaderRecord, Long> CICD_TRIGGER_ID = createField(DSL.name("CICD_TRIGGER_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_HEADER.NAME</code>.
     */
    public final TableField<CicdTriggerHeaderRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.CICD_TRIGGER_HEADER.VALUE</code>.
     */
    public final TableField<CicdTriggerHeaderRecord, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.VARCHAR(1024).nullable(false), this, "");

    /**
     * The column
     * <code>PUBLIC.CICD_TRIGGER_HEADER.NORMALIZED_NAME</code>.
     */
    public final TableField<CicdTriggerHeaderRecord, String> NORMALIZED_NAME = createField(DSL.name("NORMALIZED_NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    private CicdTriggerHeader(Name alias, Table<CicdTriggerHeaderRecord> aliased) {
        this(alias, aliased, (Field<?>[]) null, null);
    }

    private CicdTriggerHeader(Name alias, Table<CicdTriggerHeaderRecord> aliased, Field<?>[] parameters, Condition where) {
        // The shared constructor for every copy: the schema stays null for getSchema to resolve,
        // and a non-null where makes the copy a derived table.
        super(alias, null, aliased, parameters, DSL.comment("HTTP header sent with the request of a CI/CD trigger"), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>PUBLIC.CICD_TRIGGER_HEADER</code> table
     * reference
     */
    public CicdTriggerHeader(String alias) {
        // Wraps the reference instance, so the alias still stands for PUBLIC.CICD_TRIGGER_HEADER.
        this(DSL.name(alias), CICD_TRIGGER_HEADER);
    }

    /**
     * Create an aliased <code>PUBLIC.CICD_TRIGGER_HEADER</code> table
     * reference
     */
    public CicdTriggerHeader(Name alias) {
        this(alias, CICD_TRIGGER_HEADER);
    }

    /**
     * Create a <code>PUBLIC.CICD_TRIGGER_HEADER</code> table reference
     */
    public CicdTriggerHeader() {
        // With nothing aliased this is the base table; the static CICD_TRIGGER_HEADER field is
        // created through it.
        this(DSL.name("CICD_TRIGGER_HEADER"), null);
    }

    // Join-path table reached from path through one of the two keys, taking its columns from the
    // reference instance.
    public <O extends Record> CicdTriggerHeader(Table<O> path, ForeignKey<O, CicdTriggerHeaderRecord> childPath, InverseForeignKey<O, CicdTriggerHeaderRecord> parentPath) {
        super(path, childPath, parentPath, CICD_TRIGGER_HEADER);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class CicdTriggerHeaderPath extends CicdTriggerHeader implements Path<CicdTriggerHeaderRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends Record> CicdTriggerHeaderPath(Table<O> path, ForeignKey<O, CicdTriggerHeaderRecord> childPath, InverseForeignKey<O, CicdTriggerHeaderRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private CicdTriggerHeaderPath(Name alias, Table<CicdTriggerHeaderRecord> aliased) {
            super(alias, aliased);
        }

        /**
         * Returns the Path subtype, so an alias made here still supports path-based joins.
         */
        @Override
        public CicdTriggerHeaderPath as(String alias) {
            return new CicdTriggerHeaderPath(DSL.name(alias), this);
        }

        @Override
        public CicdTriggerHeaderPath as(Name alias) {
            return new CicdTriggerHeaderPath(alias, this);
        }

        @Override
        public CicdTriggerHeaderPath as(Table<?> alias) {
            return new CicdTriggerHeaderPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // Aliased copies have no schema of their own; unaliased and renamed ones belong to PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CicdTriggerHeaderRecord> getPrimaryKey() {
        return Keys.PK_CICD_TRIGGER_HEADER;
    }

    @Override
    public List<UniqueKey<CicdTriggerHeaderRecord>> getUniqueKeys() {
        // A new one-element fixed-size list on each call; the key itself is defined in Keys,
        // beside the primary key above.
        return Arrays.asList(Keys.UQ_CICD_TRIGGER_HEADER_CICD_TRIGGER_ID_NORMALIZED_NAME);
    }

    @Override
    public List<ForeignKey<CicdTriggerHeaderRecord, ?>> getReferences() {
        // The one outgoing foreign key; cicdTrigger() below navigates through the same constant.
        return Arrays.asList(Keys.FK_CICD_TRIGGER_HEADER_CICD_TRIGGER);
    }

    // Transient cache, left out of serialization and rebuilt lazily after it.
    private transient CicdTrigger.CicdTriggerPath _cicdTrigger;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.CICD_TRIGGER_HEADER__FK_CICD_TRIGGER_HEADER_CICD_TRIGGER</code>
     * table.
     */
    public CicdTrigger.CicdTriggerPath cicdTrigger() {
        // Built once per instance on first use; this table holds the foreign key, so no inverse
        // key is given.
        if (_cicdTrigger == null)
            _cicdTrigger = new CicdTrigger.CicdTriggerPath(this, Keys.FK_CICD_TRIGGER_HEADER_CICD_TRIGGER, null);

        return _cicdTrigger;
    }

    @Override
    public CicdTriggerHeader as(String alias) {
        // Wraps this instance, so any alias or filter it already carries stays underneath the new
        // alias.
        return new CicdTriggerHeader(DSL.name(alias), this);
    }

    @Override
    public CicdTriggerHeader as(Name alias) {
        return new CicdTriggerHeader(alias, this);
    }

    @Override
    public CicdTriggerHeader as(Table<?> alias) {
        return new CicdTriggerHeader(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerHeader rename(String name) {
        // Gives an unaliased table with the new name and the same columns and keys, which
        // getSchema places in PUBLIC.
        return new CicdTriggerHeader(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerHeader rename(Name name) {
        return new CicdTriggerHeader(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CicdTriggerHeader rename(Table<?> name) {
        return new CicdTriggerHeader(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerHeader where(Condition condition) {
        // Keeps the qualified name and, only when aliased, this instance as the aliased table, so
        // CICD_TRIGGER_HEADER.as("h").where(c) filters h while CICD_TRIGGER_HEADER.where(c)
        // filters the base table.
        return new CicdTriggerHeader(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerHeader where(Collection<? extends Condition> conditions) {
        // All conditions are joined with AND; an empty collection leaves the rows unfiltered.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerHeader where(Condition... conditions) {
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerHeader where(Field<Boolean> condition) {
        // Rows are kept where the Boolean field is true.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerHeader where(SQL condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerHeader where(String condition) {
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerHeader where(String condition, Object... binds) {
        // Values fill the ? placeholders as bind parameters instead of being spliced into the SQL
        // text.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public CicdTriggerHeader where(String condition, QueryPart... parts) {
        // Query parts replace the numbered {0}, {1} placeholders in the string.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerHeader whereExists(Select<?> select) {
        // Filters to rows for which the subquery yields at least one row.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public CicdTriggerHeader whereNotExists(Select<?> select) {
        // Filters to rows for which the subquery yields no row.
        return where(DSL.notExists(select));
    }
}
