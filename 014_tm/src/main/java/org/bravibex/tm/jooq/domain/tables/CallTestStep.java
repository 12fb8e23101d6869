/*
 * Describes the CALL_TEST_STEP table to jOOQ: four typed columns, a primary key, three foreign
 * keys and the PUBLIC schema, so queries on it are written and type-checked in Java. The shared
 * CALL_TEST_STEP instance is the plain table. The alias constructors and as() build tables that
 * point back to it, while rename() builds standalone tables under a new name. The child/key
 * constructor and the testStep(), testCase() and dataset() accessors make path tables that reach,
 * from a call step, the row each foreign key refers to. fieldsRow() and mapping() expose the four
 * columns, in declaration order, as a typed row that a caller's function turns into its own
 * object.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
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
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CallTestStepRecord;

/**
 * A call to test case as test step.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CallTestStep extends TableImpl<CallTestStepRecord> {

    // Versions the serialized form; the cached path tables below are transient, so they are not
    // written out with it.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CALL_TEST_STEP</code>
     */
    public static final CallTestStep CALL_TEST_STEP = new CallTestStep();

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<CallTestStepRecord> getRecordType() {
        // Tells jOOQ which record class to create for each fetched row of this table.
        return CallTestStepRecord.class;
    }

    /**
     * The column <code>CALL_TEST_STEP.TEST_STEP_ID</code>. Shared key with TEST_STEP table
     */
    public final TableField<CallTestStepRecord, Long> TEST_STEP_ID = createField(DSL.name("TEST_STEP_ID"), SQLDataType.BIGINT.nullable(false), this, "Shared key with TEST_STEP table");

    /**
     * The column <code>CALL_TEST_STEP.CALLED_TEST_CASE_ID</code>. ID of called test case
     */
    public final TableField<CallTestStepRecord, Long> CALLED_TEST_CASE_ID = createField(DSL.name("CALLED_TEST_CASE_ID"), SQLDataType.BIGINT.nullable(false), this, "ID of called test case");

    /**
     * The column <code>CALL_TEST_STEP.CALLED_DATASET</code>. A reference to the called dataset (if any). The fk constraint must set null when the dataset is deleted.
     */
    public final TableField<CallTestStepRecord, Long> CALLED_DATASET = createField(DSL.name("CALLED_DATASET"), SQLDataType.BIGINT.defaultValue(DSL.field("NULL", SQLDataType.BIGINT)), this, "A reference to the called dataset (if any). The fk constraint must set null when the dataset is deleted.");

    /**
     * The column <code>CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES</code>. Says whether the parameters of the called test case must be set by the caller test case or not
     */
    public final TableField<CallTestStepRecord, Boolean> DELEGATE_PARAMETER_VALUES = createField(DSL.name("DELEGATE_PARAMETER_VALUES"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "Says whether the parameters of the called test case must be set by the caller test case or not");

    // Path tables cached by the accessors below; being transient they come back null after
    // deserialization and are simply built again on next use.
    private transient TestStep _testStep;
    private transient TestCase _testCase;
    private transient Dataset _dataset;

    /**
     * Create an aliased <code>CALL_TEST_STEP</code> table reference
     */
    public CallTestStep(String alias) {
        // The alias keeps CALL_TEST_STEP as its aliased table, so it shares that table's columns
        // and renders as CALL_TEST_STEP under the given alias.
        this(DSL.name(alias), CALL_TEST_STEP);
    }

    /**
     * Create an aliased <code>CALL_TEST_STEP</code> table reference
     */
    public CallTestStep(Name alias) {
        this(alias, CALL_TEST_STEP);
    }

    /**
     * Create a <code>CALL_TEST_STEP</code> table reference
     */
    public CallTestStep() {
        // A null aliased table marks the plain, unaliased table; this is how the shared
        // CALL_TEST_STEP instance is made.
        this(DSL.name("CALL_TEST_STEP"), null);
    }

    // Builds a path table reached from child through key, so a join from child to this table
    // follows that foreign key; the accessors of other tables use this constructor.
    public <O extends org.jooq.Record> CallTestStep(Table<O> child, ForeignKey<O, CallTestStepRecord> key) {
        super(child, key, CALL_TEST_STEP);
    }

    private CallTestStep(Name alias, Table<CallTestStepRecord> aliased) {
        this(alias, aliased, null);
    }

    private CallTestStep(Name alias, Table<CallTestStepRecord> aliased, Field<?>[] parameters) {
        // The schema is passed as null and the comment as empty; getSchema() supplies the schema
        // instead.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema, so it is not qualified with PUBLIC; only the plain table
        // belongs to PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public UniqueKey<CallTestStepRecord> getPrimaryKey() {
        return Keys.PK_CALL_STEP;
    }

    @Override
    public List<ForeignKey<CallTestStepRecord, ?>> getReferences() {
        // CALLED_DATASET may be null and defaults to NULL, so a step need not reference any
        // dataset through FK_CALL_STEP_DATASET; the other two key columns are NOT NULL.
        return Arrays.asList(Keys.FK_CALL_STEP_TEST_STEP, Keys.FK_CALL_STEP_CALLED_TEST_CASE, Keys.FK_CALL_STEP_DATASET);
    }

    public TestStep testStep() {
        // Built on first call and returned from the cache afterwards, so repeated calls on one
        // instance give the same path table; each alias keeps its own cache.
        if (_testStep == null)
            _testStep = new TestStep(this, Keys.FK_CALL_STEP_TEST_STEP);

        return _testStep;
    }

    public TestCase testCase() {
        // Follows FK_CALL_STEP_CALLED_TEST_CASE, the key for the called test case, not the caller.
        if (_testCase == null)
            _testCase = new TestCase(this, Keys.FK_CALL_STEP_CALLED_TEST_CASE);

        return _testCase;
    }

    public Dataset dataset() {
        // Same lazy caching for the path to the dataset.
        if (_dataset == null)
            _dataset = new Dataset(this, Keys.FK_CALL_STEP_DATASET);

        return _dataset;
    }

    @Override
    public CallTestStep as(String alias) {
        // Passing this as the aliased table makes the result an alias of this one, e.g.
        // CALL_TEST_STEP.as("c") is a table named c whose columns resolve against CALL_TEST_STEP.
        return new CallTestStep(DSL.name(alias), this);
    }

    @Override
    public CallTestStep as(Name alias) {
        return new CallTestStep(alias, this);
    }

    @Override
    public CallTestStep as(Table<?> alias) {
        // Only the qualified name of the given table is used; its columns are ignored.
        return new CallTestStep(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CallTestStep rename(String name) {
        // A null aliased table makes the result a standalone table with the same columns under the
        // new name, not an alias of this one.
        return new CallTestStep(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CallTestStep rename(Name name) {
        return new CallTestStep(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CallTestStep rename(Table<?> name) {
        return new CallTestStep(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row4 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row4<Long, Long, Long, Boolean> fieldsRow() {
        // The cast holds because exactly four columns are declared, and the row keeps their
        // declaration order: TEST_STEP_ID, CALLED_TEST_CASE_ID, CALLED_DATASET,
        // DELEGATE_PARAMETER_VALUES.
        return (Row4) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function4<? super Long, ? super Long, ? super Long, ? super Boolean, ? extends U> from) {
        // Records.mapping spreads each record into the function's four arguments in that order,
        // e.g. a row (7, 12, null, false) becomes from.apply(7L, 12L, null, false).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super Long, ? super Long, ? super Boolean, ? extends U> from) {
        // Same spreading as above, with toType also given so the conversion knows its result
        // class.
        return convertFrom(toType, Records.mapping(from));
    }
}
