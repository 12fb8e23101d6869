/*
 * Describes the PUBLIC.TEST_PLAN_ITEM table to jOOQ: fifteen typed columns, a primary key, four
 * foreign keys with their indexes, and a lazily built path method for each key. The shared base
 * instance TEST_PLAN_ITEM backs every alias made through the public constructors or as(), while
 * rename() builds an unaliased table. The Row15 type and both mapping methods follow the field
 * declaration order, so that order must stay in step with them.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function15;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row15;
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
import org.bravibex.tm.jooq.domain.tables.records.TestPlanItemRecord;

public class TestPlanItem extends TableImpl<TestPlanItemRecord> {

private static final long serialVersionUID = 1L;

public Class<TestPlanItemRecord> getRecordType()
{
    return TestPlanItemRecord.class;
}

/**
* The singleton instance of TEST_PLAN_ITEM
*/

public static final TestPlanItem TEST_PLAN_ITEM = new TestPlanItem();

/**
 * Marked as identity, so inserts may leave it out and the database assigns it.
 */
public final TableField<TestPlanItemRecord, Long> TEST_PLAN_ITEM_ID = createField(DSL.name("TEST_PLAN_ITEM_ID"), SQLDataType.BIGINT.nullable(false).identity(true),
        this,
        "primary key");

/**
 * Required, with no default; it is the column that ties an item to a row of TEST_PLAN.
 */
public final TableField<TestPlanItemRecord, Long> TEST_PLAN_ID = createField(DSL.name("TEST_PLAN_ID"), SQLDataType.BIGINT.nullable(false),
        this,
        "fk to the parent test plan");

/**
 * Not null and without a default, so every insert has to supply a position.
 */
public final TableField<TestPlanItemRecord, Integer> ITEM_ORDER = createField(DSL.name("ITEM_ORDER"), SQLDataType.INTEGER.nullable(false),
        this,
        "");

/**
 * Not null, but inserts that omit it get 'READY' from the column default.
 */
public final TableField<TestPlanItemRecord, String> EXECUTION_STATUS = createField(DSL.name("EXECUTION_STATUS"), SQLDataType.VARCHAR(255).nullable(false).defaultValue(DSL.field("'READY'", SQLDataType.VARCHAR)),
        this,
        "");

/**
 * Nullable, with an explicit NULL default, so an item that has never run has no executor and no
 * run time.
 */
public final TableField<TestPlanItemRecord, String> LAST_EXECUTED_BY = createField(DSL.name("LAST_EXECUTED_BY"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)),
        this,
        "");

public final TableField<TestPlanItemRecord, Timestamp> LAST_EXECUTED_ON = createField(DSL.name("LAST_EXECUTED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)),
        this,
        "");

/**
 * Nullable, with no default, like DATASET_ID and ASSIGNEE_ID, so an item can exist without these
 * links.
 */
public final TableField<TestPlanItemRecord, Long> TCLN_ID = createField(DSL.name("TCLN_ID"), SQLDataType.BIGINT,
        this,
        "");

public final TableField<TestPlanItemRecord, Long> DATASET_ID = createField(DSL.name("DATASET_ID"), SQLDataType.BIGINT,
        this,
        "");

/**
 * Required, with no default, so each insert must give a label.
 */
public final TableField<TestPlanItemRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255).nullable(false),
        this,
        "");

public final TableField<TestPlanItemRecord, Long> ASSIGNEE_ID = createField(DSL.name("ASSIGNEE_ID"), SQLDataType.BIGINT,
        this,
        "");

/**
 * CREATED_BY and CREATED_ON are both required and have no default, so the caller supplies the
 * audit values.
 */
public final TableField<TestPlanItemRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false),
        this,
        "");

public final TableField<TestPlanItemRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false),
        this,
        "");

public final TableField<TestPlanItemRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100).defaultValue(DSL.field("NULL", SQLDataType.VARCHAR)),
        this,
        "");

public final TableField<TestPlanItemRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)),
        this,
        "");

/**
 * The column <code>PUBLIC.TEST_PLAN_ITEM.DELETED</code>: set while the item is removed from its test plan.
 */
public final TableField<TestPlanItemRecord, Boolean> DELETED = createField(DSL.name("DELETED"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)),
        this,
        "");



private TestPlanItem(Name alias, Table<TestPlanItemRecord> aliased)
{
    this(alias, aliased, null);
}

private TestPlanItem(Name alias, Table<TestPlanItemRecord> aliased, Field<?>[] parameters)
{
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
}

public TestPlanItem(String alias)
{
	// Passing TEST_PLAN_ITEM as the aliased table makes the result an alias, so getSchema()
	// returns null for it.
	this(DSL.name(alias), TEST_PLAN_ITEM);
}

public TestPlanItem(Name alias)
{
	this(alias, TEST_PLAN_ITEM);
}

public TestPlanItem()
{
	// A null aliased table marks a base table; the static TEST_PLAN_ITEM is built through this
	// constructor.
	this(DSL.name("TEST_PLAN_ITEM"), null);
}

public <O extends org.jooq.Record> TestPlanItem(Table<O> child, ForeignKey<O, TestPlanItemRecord> key)
{
	// Builds a path table reached from child through key.
	super(child, key, TEST_PLAN_ITEM);
}

@Override
public Schema getSchema() {
		// Aliases carry no schema, so their columns are qualified by the alias name alone.
		return aliased() ? null : Public.PUBLIC;
}

@Override
public List<Index> getIndexes() {
	// Lists one index for each of the four foreign keys returned by getReferences().
	return Arrays.<Index>asList(Indexes.IDX_FK_TEST_PLAN_ITEM_DATASET, Indexes.IDX_FK_TEST_PLAN_ITEM_TEST_CASE, Indexes.IDX_FK_TEST_PLAN_ITEM_TEST_PLAN, Indexes.IDX_FK_TEST_PLAN_ITEM_USER);
}

@Override
@SuppressWarnings("unchecked")
public Identity<TestPlanItemRecord, Long> getIdentity() {
	return (Identity<TestPlanItemRecord, Long>) super.getIdentity();
}

@Override
public UniqueKey<TestPlanItemRecord> getPrimaryKey() {
    return Keys.PK_TEST_PLAN_ITEM;
}

@Override
public List<ForeignKey<TestPlanItemRecord, ?>> getReferences() {
    // Each of these four keys has a matching path method below, and each method builds its target
    // table through that key.
    return Arrays.<ForeignKey<TestPlanItemRecord, ?>>asList(Keys.FK_TEST_PLAN_ITEM_TEST_PLAN, Keys.FK_TEST_PLAN_ITEM_TEST_CASE, Keys.FK_TEST_PLAN_ITEM_DATASET, Keys.FK_TEST_PLAN_ITEM_USER);
}

/**
 * Each path table is cached per instance once it is built; transient keeps these fields out of
 * serialization, so a deserialized table builds them again.
 */
private transient TestPlan _testPlan;
private transient TestCase _testCase;
private transient Dataset _dataset;
private transient CoreUser _coreUser;

/**
 * Lazily builds the parent TestPlan joined through FK_TEST_PLAN_ITEM_TEST_PLAN and reuses it on
 * later calls.
 */
public TestPlan testPlan() {
    if (_testPlan == null)
        _testPlan = new TestPlan(this, Keys.FK_TEST_PLAN_ITEM_TEST_PLAN);

    return _testPlan;
}

public TestCase testCase() {
    if (_testCase == null)
        _testCase = new TestCase(this, Keys.FK_TEST_PLAN_ITEM_TEST_CASE);

    return _testCase;
}

public Dataset dataset() {
    if (_dataset == null)
        _dataset = new Dataset(this, Keys.FK_TEST_PLAN_ITEM_DATASET);

    return _dataset;
}

/**
 * Lazily builds the user table joined through FK_TEST_PLAN_ITEM_USER; the other three path methods
 * work the same way.
 */
public CoreUser coreUser() {
    if (_coreUser == null)
        _coreUser = new CoreUser(this, Keys.FK_TEST_PLAN_ITEM_USER);

    return _coreUser;
}

@Override
public TestPlanItem as(String alias) {
    // Keeps this table as the aliased base, so the alias shares these columns and keys but reports
    // no schema.
    return new TestPlanItem(DSL.name(alias), this);
}


@Override
public TestPlanItem as(Name alias) {
    return new TestPlanItem(alias, this);
}


@Override
public TestPlanItem as(Table<?> alias) {
    return new TestPlanItem(alias.getQualifiedName(), this);
}



/**
* Rename this table
*/
@Override
public TestPlanItem rename(String name) {
    // Passes no aliased table, so the result is a base table under the new name in PUBLIC.
    return new TestPlanItem(DSL.name(name), null);
}

/**
* Rename this table
*/
@Override
public TestPlanItem rename(Name name) {
    return new TestPlanItem(name, null);
}

/**
* Rename this table
*/
@Override
public TestPlanItem rename(Table<?> name) {
    return new TestPlanItem(name.getQualifiedName(), null);
}

// -------------------------------------------------------------------------
// Row14 type methods
// -------------------------------------------------------------------------


@Override
public Row15<Long, Long, Integer, String, String, Timestamp, Long, Long, String, Long, String, Timestamp, String, Timestamp, Boolean> fieldsRow() {
    // The raw cast depends on the fifteen fields keeping their declared order, from
    // TEST_PLAN_ITEM_ID through DELETED, with the types listed here.
    return (Row15) super.fieldsRow();
}


/**
* Convenience mapping calling {@link SelectField#convertFrom(Function)}.
*/

public <U> SelectField<U> mapping(Function15<? super Long, ? super Long, ? super Integer, ? super String, ? super String, ? super Timestamp, ? super Long, ? super Long, ? super String, ? super Long, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Boolean, ? extends U> from) {
    // Records.mapping hands the fifteen values to the function in field order, so the first
    // argument is TEST_PLAN_ITEM_ID, the third is ITEM_ORDER and the last is DELETED.
    return convertFrom(Records.mapping(from));
}

/**
* Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
*/

public <U> SelectField<U> mapping(Class<U> toType, Function15<? super Long, ? super Long, ? super Integer, ? super String, ? super String, ? super Timestamp, ? super Long, ? super Long, ? super String, ? super Long, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super Boolean, ? extends U> from) {
    // Same spread as the function above, with toType telling convertFrom which class the result
    // has.
    return convertFrom(toType, Records.mapping(from));
}
}
