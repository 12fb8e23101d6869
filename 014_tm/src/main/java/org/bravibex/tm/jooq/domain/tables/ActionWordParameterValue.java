/*
 * Describes the PUBLIC.ACTION_WORD_PARAMETER_VALUE table to jOOQ, with an identity id, a non-null
 * value and two non-null foreign-key columns, so every row links to both a fragment and a keyword
 * test step. getReferences() declares two foreign keys, and two lazily built join paths match
 * them: actionWordParameter() reaches ActionWordParameter and keywordTestStep() reaches
 * KeywordTestStep. Plain queries use a shared base instance, as() builds aliases tied to their
 * source, and rename() builds standalone tables. The Row4 methods expose the four columns in
 * declaration order for typed mapping.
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
import org.bravibex.tm.jooq.domain.tables.records.ActionWordParameterValueRecord;

/**
 * The table <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordParameterValue extends TableImpl<ActionWordParameterValueRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code>
     */
    public static final ActionWordParameterValue ACTION_WORD_PARAMETER_VALUE = new ActionWordParameterValue();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ActionWordParameterValueRecord> getRecordType() {
        return ActionWordParameterValueRecord.class;
    }

    /**
     * The column <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE.ACTION_WORD_PARAMETER_VALUE_ID</code>.
     * primary key, auto-generated
     */
    public final TableField<ActionWordParameterValueRecord, Long> ACTION_WORD_PARAMETER_VALUE_ID = createField(DSL.name("ACTION_WORD_PARAMETER_VALUE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "primary key, auto-generated");

    /**
     * The column <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE.VALUE</code>. the value of the action word parameter value
     */
    public final TableField<ActionWordParameterValueRecord, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.VARCHAR(255).nullable(false), this, "the value of the action word parameter value");

    /**
     * The column
     * <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE.ACTION_WORD_FRAGMENT_ID</code>. the action word parameter by which this value replaces
     */
    public final TableField<ActionWordParameterValueRecord, Long> ACTION_WORD_FRAGMENT_ID = createField(DSL.name("ACTION_WORD_FRAGMENT_ID"), SQLDataType.BIGINT.nullable(false), this, "the action word parameter by which this value replaces");

    /**
     * The column
     * <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE.KEYWORD_TEST_STEP_ID</code>. the keyword test step in which this value is used
     */
    public final TableField<ActionWordParameterValueRecord, Long> KEYWORD_TEST_STEP_ID = createField(DSL.name("KEYWORD_TEST_STEP_ID"), SQLDataType.BIGINT.nullable(false), this, "the keyword test step in which this value is used");

    // Common aliasing entry; parameters stay null because the table takes no arguments.
    private ActionWordParameterValue(Name alias, Table<ActionWordParameterValueRecord> aliased) {
        this(alias, aliased, null);
    }

    private ActionWordParameterValue(Name alias, Table<ActionWordParameterValueRecord> aliased, Field<?>[] parameters) {
        // Schema is null and the comment empty here; getSchema() reports the schema based on
        // whether aliased was given.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code> table
     * reference
     */
    public ActionWordParameterValue(String alias) {
        this(DSL.name(alias), ACTION_WORD_PARAMETER_VALUE);
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code> table
     * reference
     */
    public ActionWordParameterValue(Name alias) {
        this(alias, ACTION_WORD_PARAMETER_VALUE);
    }

    /**
     * Create a <code>PUBLIC.ACTION_WORD_PARAMETER_VALUE</code> table reference
     */
    public ActionWordParameterValue() {
        this(DSL.name("ACTION_WORD_PARAMETER_VALUE"), null);
    }

    // Join-path constructor: key is the foreign key from child to this table, and jOOQ builds the
    // join condition from it.
    public <O extends org.jooq.Record> ActionWordParameterValue(Table<O> child, ForeignKey<O, ActionWordParameterValueRecord> key) {
        super(child, key, ACTION_WORD_PARAMETER_VALUE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Schema getSchema() {
        // Aliases report no schema so they render under the alias name only; the base table and
        // renamed copies report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Index> getIndexes() {
        // One index per foreign-key column, in the same order as the keys returned by
        // getReferences().
        return Arrays.<Index>asList(Indexes.IDX_FK_ACTION_WORD_PARAMETER_VALUE_ACTION_WORD_FRAGMENT_ID, Indexes.IDX_FK_ACTION_WORD_PARAMETER_VALUE_KEYWORD_TEST_STEP_ID);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<ActionWordParameterValueRecord, Long> getIdentity() {
        // Narrows the inherited identity to this record type; it is found through the column
        // flagged identity, ACTION_WORD_PARAMETER_VALUE_ID.
        return (Identity<ActionWordParameterValueRecord, Long>) super.getIdentity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ActionWordParameterValueRecord> getPrimaryKey() {
        return Keys.PK_ACTION_WORD_PARAMETER_VALUE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<ActionWordParameterValueRecord, ?>> getReferences() {
        // Two foreign keys are listed, and each one backs one of the two join-path methods below.
        return Arrays.<ForeignKey<ActionWordParameterValueRecord, ?>>asList(Keys.FK_ACTION_WORD_PARAMETER_VALUE_ACTION_WORD_FRAGMENT_ID, Keys.FK_ACTION_WORD_PARAMETER_VALUE_KEYWORD_TEST_STEP_ID);
    }

    // Transient and built lazily; after deserialization it is null until actionWordParameter()
    // runs again.
    private transient ActionWordParameter _actionWordParameter;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.ACTION_WORD_PARAMETER</code> table.
     */
    public ActionWordParameter actionWordParameter() {
        // Creates the path through the fragment-id foreign key on the first call and returns the
        // same object on later calls.
        if (_actionWordParameter == null)
            _actionWordParameter = new ActionWordParameter(this, Keys.FK_ACTION_WORD_PARAMETER_VALUE_ACTION_WORD_FRAGMENT_ID);

        return _actionWordParameter;
    }

    // Cached apart from the parameter path, so the two joins are independent objects; like that
    // path it is transient and rebuilt lazily.
    private transient KeywordTestStep _keywordTestStep;

    /**
     * Get the implicit join path to the
     * <code>PUBLIC.KEYWORD_TEST_STEP</code> table.
     */
    public KeywordTestStep keywordTestStep() {
        // Built once through the test-step foreign key, then reused for each later call.
        if (_keywordTestStep == null)
            _keywordTestStep = new KeywordTestStep(this, Keys.FK_ACTION_WORD_PARAMETER_VALUE_KEYWORD_TEST_STEP_ID);

        return _keywordTestStep;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordParameterValue as(String alias) {
        return new ActionWordParameterValue(DSL.name(alias), this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordParameterValue as(Name alias) {
        return new ActionWordParameterValue(alias, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordParameterValue as(Table<?> alias) {
        // Only the given table's qualified name becomes the alias.
        return new ActionWordParameterValue(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordParameterValue rename(String name) {
        // Null as the aliased table yields a standalone table under the new name rather than an
        // alias.
        return new ActionWordParameterValue(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordParameterValue rename(Name name) {
        return new ActionWordParameterValue(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordParameterValue rename(Table<?> name) {
        return new ActionWordParameterValue(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row4 type methods
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row4<Long, String, Long, Long> fieldsRow() {
        // Holds because fields were registered as ACTION_WORD_PARAMETER_VALUE_ID, VALUE,
        // ACTION_WORD_FRAGMENT_ID, KEYWORD_TEST_STEP_ID, matching Long, String, Long, Long.
        return (Row4) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function4<? super Long, ? super String, ? super Long, ? super Long, ? extends U> from) {
        // The function gets the four columns as separate arguments in row order; a row with id 5,
        // value x, fragment 12 and step 40 arrives as (5, x, 12, 40).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super String, ? super Long, ? super Long, ? extends U> from) {
        // Same spreading of the four columns, with toType naming the Java type of the resulting
        // field.
        return convertFrom(toType, Records.mapping(from));
    }
}
