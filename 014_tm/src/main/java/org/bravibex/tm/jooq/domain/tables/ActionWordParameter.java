/*
 * Describes the PUBLIC.ACTION_WORD_PARAMETER table to jOOQ, with a non-null key column, a non-null
 * name and a non-null default value. The key column is also the table's only foreign-key column,
 * and actionWordFragment() turns that foreign key into a cached implicit join path to
 * ActionWordFragment. A shared base instance serves plain queries, as() builds aliases tied to
 * their source table, and rename() builds standalone tables. The Row3 methods expose the three
 * columns, in declaration order, for typed mapping.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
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
import org.bravibex.tm.jooq.domain.tables.records.ActionWordParameterRecord;

/**
 * The table <code>PUBLIC.ACTION_WORD_PARAMETER</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordParameter extends TableImpl<ActionWordParameterRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ACTION_WORD_PARAMETER</code>
     */
    public static final ActionWordParameter ACTION_WORD_PARAMETER = new ActionWordParameter();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ActionWordParameterRecord> getRecordType() {
        return ActionWordParameterRecord.class;
    }

    /**
     * The column <code>PUBLIC.ACTION_WORD_PARAMETER.ACTION_WORD_FRAGMENT_ID</code>.
     * Shared key with ACTION_WORD_FRAGMENT table
     */
    public final TableField<ActionWordParameterRecord, Long> ACTION_WORD_FRAGMENT_ID = createField(DSL.name("ACTION_WORD_FRAGMENT_ID"), SQLDataType.BIGINT.nullable(false), this, "Shared key with ACTION_WORD_FRAGMENT table");

    /**
     * The column <code>PUBLIC.ACTION_WORD_PARAMETER.NAME</code>.
     * the name of the action word parameter
     */
    public final TableField<ActionWordParameterRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255).nullable(false), this, "the name of the action word parameter");

    /**
     * The column <code>PUBLIC.ACTION_WORD_PARAMETER.DEFAULT_VALUE</code>. the default value of the action word parameter
     */
    public final TableField<ActionWordParameterRecord, String> DEFAULT_VALUE = createField(DSL.name("DEFAULT_VALUE"), SQLDataType.VARCHAR(255).nullable(false), this, "the default value of the action word parameter");

    // Common aliasing entry; parameters stay null since the table takes no arguments.
    private ActionWordParameter(Name alias, Table<ActionWordParameterRecord> aliased) {
        this(alias, aliased, null);
    }

    private ActionWordParameter(Name alias, Table<ActionWordParameterRecord> aliased, Field<?>[] parameters) {
        // Schema is passed as null and the comment left empty; getSchema() supplies the schema
        // based on whether aliased was given.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_PARAMETER</code> table
     * reference
     */
    public ActionWordParameter(String alias) {
        this(DSL.name(alias), ACTION_WORD_PARAMETER);
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_PARAMETER</code> table
     * reference
     */
    public ActionWordParameter(Name alias) {
        this(alias, ACTION_WORD_PARAMETER);
    }

    /**
     * Create a <code>PUBLIC.ACTION_WORD_PARAMETER</code> table reference
     */
    public ActionWordParameter() {
        this(DSL.name("ACTION_WORD_PARAMETER"), null);
    }

    // Builds a join path: key is the foreign key from child into this table, which jOOQ uses to
    // render the join condition.
    public <O extends org.jooq.Record> ActionWordParameter(Table<O> child, ForeignKey<O, ActionWordParameterRecord> key) {
        super(child, key, ACTION_WORD_PARAMETER);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Schema getSchema() {
        // Aliased instances return no schema so they render under the alias alone; the base table
        // and renamed copies return PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Index> getIndexes() {
        // Only one index is declared, the one backing the foreign key to ACTION_WORD_FRAGMENT.
        return Arrays.<Index>asList(Indexes.IDX_FK_ACTION_WORD_PARAMETER_ACTION_WORD_FRAGMENT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ActionWordParameterRecord> getPrimaryKey() {
        return Keys.PK_ACTION_WORD_PARAMETER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<ActionWordParameterRecord, ?>> getReferences() {
        // The single foreign key listed here is the same one actionWordFragment() uses for its
        // join path.
        return Arrays.<ForeignKey<ActionWordParameterRecord, ?>>asList(Keys.FK_ACTION_WORD_PARAMETER_ACTION_WORD_FRAGMENT);
    }

    // Transient, so it is not serialized; it is rebuilt on the next actionWordFragment() call.
    private transient ActionWordFragment _actionWordFragment;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.ACTION_WORD_FRAGMENT</code> table.
     */
    public ActionWordFragment actionWordFragment() {
        // Created lazily on the first call and reused afterwards, so one table instance yields one
        // join path object.
        if (_actionWordFragment == null)
            _actionWordFragment = new ActionWordFragment(this, Keys.FK_ACTION_WORD_PARAMETER_ACTION_WORD_FRAGMENT);

        return _actionWordFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordParameter as(String alias) {
        return new ActionWordParameter(DSL.name(alias), this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordParameter as(Name alias) {
        return new ActionWordParameter(alias, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordParameter as(Table<?> alias) {
        // Uses only the given table's qualified name as the alias.
        return new ActionWordParameter(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordParameter rename(String name) {
        // The null aliased table makes this a fresh table under the new name, not an alias of this
        // instance.
        return new ActionWordParameter(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordParameter rename(Name name) {
        return new ActionWordParameter(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordParameter rename(Table<?> name) {
        return new ActionWordParameter(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row3<Long, String, String> fieldsRow() {
        // The cast is valid because the fields were registered as ACTION_WORD_FRAGMENT_ID, NAME,
        // DEFAULT_VALUE, matching the Long, String, String row type; changing that order would
        // break it.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super String, ? extends U> from) {
        // Each record's three columns become the function's arguments in row order, for example
        // (12, name, defaultValue) for the parameter keyed 12.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super String, ? super String, ? extends U> from) {
        // Same as the one-argument form, with toType giving the Java type of the mapped field.
        return convertFrom(toType, Records.mapping(from));
    }
}
