/*
 * Describes the PUBLIC.ITERATION table so jOOQ queries can name its eighteen columns as typed
 * fields and reach its keys, index and the join to ATTACHMENT_LIST. The shared ITERATION instance
 * is the unaliased base table. The as methods wrap an existing table under an alias, the rename
 * methods build a fresh unaliased table under another name, and the path constructors build the
 * table as reached through a foreign key for implicit joins. Key and index metadata come from Keys
 * and Indexes. fieldsRow and the mapping methods let a query read a whole row as one typed value.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function18;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row18;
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
import org.bravibex.tm.jooq.domain.tables.records.IterationRecord;

/**
 * Suppresses the unchecked and raw-type warnings from the casts in getIdentity and fieldsRow,
 * which hold only while the declared columns keep their types and order.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Iteration extends TableImpl<IterationRecord> {

    // Fixed so that serialized table references keep one class version across builds that leave
    // the fields unchanged.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ITERATION</code>
     */
    public static final Iteration ITERATION = new Iteration();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<IterationRecord> getRecordType() {
        // jOOQ uses this class to create one IterationRecord for each row fetched from this table.
        return IterationRecord.class;
    }

    /**
     * The column <code>PUBLIC.ITERATION.ITERATION_ID</code>.
     */
    public final TableField<IterationRecord, Long> ITERATION_ID = createField(DSL.name("ITERATION_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.DESCRIPTION</code>.
     */
    public final TableField<IterationRecord, String> DESCRIPTION = createField(DSL.name("DESCRIPTION"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.NAME</code>.
     */
    public final TableField<IterationRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.CREATED_BY</code>.
     */
    public final TableField<IterationRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.CREATED_ON</code>.
     */
    public final TableField<IterationRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.LAST_MODIFIED_BY</code>.
     */
    public final TableField<IterationRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.LAST_MODIFIED_ON</code>.
     */
    public final TableField<IterationRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.ACTUAL_END_AUTO</code>.
     */
    public final TableField<IterationRecord, Boolean> ACTUAL_END_AUTO = createField(DSL.name("ACTUAL_END_AUTO"), SQLDataType.BOOLEAN.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.ACTUAL_END_DATE</code>.
     */
    public final TableField<IterationRecord, Timestamp> ACTUAL_END_DATE = createField(DSL.name("ACTUAL_END_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.ACTUAL_START_AUTO</code>.
     */
    public final TableField<IterationRecord, Boolean> ACTUAL_START_AUTO = createField(DSL.name("ACTUAL_START_AUTO"), SQLDataType.BOOLEAN.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.ACTUAL_START_DATE</code>.
     */
    public final TableField<IterationRecord, Timestamp> ACTUAL_START_DATE = createField(DSL.name("ACTUAL_START_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.SCHEDULED_END_DATE</code>.
     */
    public final TableField<IterationRecord, Timestamp> SCHEDULED_END_DATE = createField(DSL.name("SCHEDULED_END_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.SCHEDULED_START_DATE</code>.
     */
    public final TableField<IterationRecord, Timestamp> SCHEDULED_START_DATE = createField(DSL.name("SCHEDULED_START_DATE"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.ATTACHMENT_LIST_ID</code>. clé
     * étrangère vers un ATTACHMENT_LIST, l'entité qui gère les pièces jointes.
     */
    public final TableField<IterationRecord, Long> ATTACHMENT_LIST_ID = createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT, this, "cl\u00e9 \u00e9trang\u00e8re vers un ATTACHMENT_LIST, l'entit\u00e9 qui g\u00e8re les pi\u00e8ces jointes.");

    /**
     * The column <code>PUBLIC.ITERATION.REFERENCE</code>. a reference lavel for an iteration
     */
    public final TableField<IterationRecord, String> REFERENCE = createField(DSL.name("REFERENCE"), SQLDataType.VARCHAR(50).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "a reference lavel for an iteration");

    /**
     * The column <code>PUBLIC.ITERATION.ITERATION_STATUS</code>.
     */
    public final TableField<IterationRecord, String> ITERATION_STATUS = createField(DSL.name("ITERATION_STATUS"), SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("'UNDEFINED'", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.UUID</code>.
     */
    public final TableField<IterationRecord, String> UUID = createField(DSL.name("UUID"), SQLDataType.VARCHAR(36).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.ITERATION.TEST_PLAN_ID</code>: the test plan of the iteration.
     */
    public final TableField<IterationRecord, Long> TEST_PLAN_ID = createField(DSL.name("TEST_PLAN_ID"), SQLDataType.BIGINT, this, "");

    // Passing null parameters marks the table as a plain table rather than one called with
    // arguments.
    private Iteration(Name alias, Table<IterationRecord> aliased) {
        this(alias, aliased, null);
    }

    private Iteration(Name alias, Table<IterationRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null here; getSchema supplies PUBLIC for unaliased instances
        // instead. The empty comment and TableOptions.table() mark this as an ordinary table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ITERATION</code> table reference
     */
    public Iteration(String alias) {
        // For example, new Iteration("i") gives a reference whose columns, such as i.NAME, are
        // qualified with i rather than ITERATION.
        this(DSL.name(alias), ITERATION);
    }

    /**
     * Create an aliased <code>PUBLIC.ITERATION</code> table reference
     */
    public Iteration(Name alias) {
        this(alias, ITERATION);
    }

    /**
     * Create a <code>PUBLIC.ITERATION</code> table reference
     */
    public Iteration() {
        // A null aliased table makes this the base table itself, which is how the static ITERATION
        // instance is built.
        this(DSL.name("ITERATION"), null);
    }

    public <O extends org.jooq.Record> Iteration(Table<O> child, ForeignKey<O, IterationRecord> key) {
        // Builds the table as reached from a child table through key, so a query can join to
        // ITERATION without writing the join condition.
        super(child, key, ITERATION);
    }

    public <O extends org.jooq.Record> Iteration(Table<O> path, ForeignKey<O, IterationRecord> childPath, org.jooq.InverseForeignKey<O, IterationRecord> parentPath) {
        // Accepts both a child-side and an inverse key, so the path can be followed in either
        // direction between the tables.
        super(path, childPath, parentPath, ITERATION);
    }

    /**
     * A subclass producing a path expression for the <code>ITERATION</code> table.
     */
    public static class IterationPath extends Iteration implements org.jooq.Path<IterationRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends org.jooq.Record> IterationPath(Table<O> path, ForeignKey<O, IterationRecord> childPath, org.jooq.InverseForeignKey<O, IterationRecord> parentPath) {
            // Kept public so other tables can build a typed path to ITERATION through a key.
            super(path, childPath, parentPath);
        }
        private IterationPath(Name alias, Table<IterationRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public IterationPath as(String alias) {
            // Overridden so that aliasing a path keeps the IterationPath type and it can still be
            // used as a join path.
            return new IterationPath(DSL.name(alias), this);
        }

        @Override
        public IterationPath as(Name alias) {
            return new IterationPath(alias, this);
        }

        @Override
        public IterationPath as(Table<?> alias) {
            // Only the other table's qualified name is taken as the alias; its columns and keys
            // are ignored.
            return new IterationPath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased reference reports no schema, so it is rendered by its alias alone; only the
        // base table and renamed copies report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        // IDX_ITERATION_NAME is the only index reported. Each call builds a new fixed-size list.
        return Arrays.<Index> asList(Indexes.IDX_ITERATION_NAME);
    }

    @Override
    public Identity<IterationRecord, Long> getIdentity() {
        // The cast narrows the identity's generic type to Long, which matches the BIGINT
        // ITERATION_ID column marked identity(true).
        return (Identity<IterationRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<IterationRecord> getPrimaryKey() {
        // Record store and update calls use this key to locate the row to write.
        return Keys.PK_ITERATION;
    }

    @Override
    public List<UniqueKey<IterationRecord>> getUniqueKeys() {
        // UC_ITERATION_UUID is the only unique key listed besides the primary key.
        return Arrays.<UniqueKey<IterationRecord>> asList(Keys.UC_ITERATION_UUID);
    }

    @Override
    public List<ForeignKey<IterationRecord, ?>> getReferences() {
        // Only the attachment list key is listed, so attachmentList() is the only implicit join
        // this class offers.
        return Arrays.<ForeignKey<IterationRecord, ?>> asList(Keys.FK_ITERATION__ATTACHMENT_LIST);
    }

    // Transient and cached for each instance, so every alias keeps its own join path and a
    // deserialized table rebuilds the path when it is first asked for.
    private transient AttachmentList _attachmentList;

    /**
     * Get the implicit join path to the <code>PUBLIC.ATTACHMENT_LIST</code>
     * table.
     */
    public AttachmentList attachmentList() {
        // Built on the first call and reused after that, so repeated calls on one instance return
        // the same path object.
        if (_attachmentList == null) {
            // Built from this instance, so on an alias i the join condition is qualified with i.
            _attachmentList = new AttachmentList(this, Keys.FK_ITERATION__ATTACHMENT_LIST);
        }
        return _attachmentList;
    }

    @Override
    public Iteration as(String alias) {
        // The alias keeps a reference to this table as its aliased base, so getSchema on the
        // result returns null.
        return new Iteration(DSL.name(alias), this);
    }

    @Override
    public Iteration as(Name alias) {
        return new Iteration(alias, this);
    }

    @Override
    public Iteration as(Table<?> alias) {
        // As with the path version, only the qualified name of the given table is used.
        return new Iteration(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public Iteration rename(String name) {
        // Unlike as, this passes no aliased base, so the result is an unaliased table named name
        // with the same columns, and getSchema returns PUBLIC for it.
        return new Iteration(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public Iteration rename(Name name) {
        // Same as the String form, except that the name may already be qualified.
        return new Iteration(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public Iteration rename(Table<?> name) {
        // Takes only the given table's qualified name, so that table's columns do not affect the
        // result.
        return new Iteration(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row17 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row18<Long, String, String, String, Timestamp, String, Timestamp, Boolean, Timestamp, Boolean, Timestamp, Timestamp, Timestamp, Long, String, String, String, Long> fieldsRow() {
        // The cast relies on the eighteen columns staying in declaration order: ITERATION_ID,
        // DESCRIPTION, NAME, CREATED_BY, CREATED_ON, LAST_MODIFIED_BY, LAST_MODIFIED_ON,
        // ACTUAL_END_AUTO, ACTUAL_END_DATE, ACTUAL_START_AUTO, ACTUAL_START_DATE,
        // SCHEDULED_END_DATE, SCHEDULED_START_DATE, ATTACHMENT_LIST_ID, REFERENCE,
        // ITERATION_STATUS, UUID, TEST_PLAN_ID. Adding a column means moving to a wider row type and updating
        // both mapping methods.
        return (Row18) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function18<? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Boolean, ? super Timestamp, ? super Boolean, ? super Timestamp, ? super Timestamp, ? super Timestamp, ? super Long, ? super String, ? super String, ? super String, ? super Long, ? extends U> from) {
        // Records.mapping turns the eighteen-argument function into one that takes a whole record,
        // and convertFrom applies it to each fetched row. For example, ITERATION.mapping((id,
        // description, name, ...) -> ...) yields one U for each ITERATION row.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function18<? super Long, ? super String, ? super String, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Boolean, ? super Timestamp, ? super Boolean, ? super Timestamp, ? super Timestamp, ? super Timestamp, ? super Long, ? super String, ? super String, ? super String, ? super Long, ? extends U> from) {
        // Same as the other form, but also passes toType so the converted field carries U as its
        // declared type.
        return convertFrom(toType, Records.mapping(from));
    }
}
