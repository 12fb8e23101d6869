/*
 * Describes the PUBLIC.TEST_STEP table to jOOQ with a single identity column and its primary key,
 * and no foreign keys or indexes. The shared base instance TEST_STEP backs every alias made
 * through the public constructors or as(), while rename() builds an unaliased table.
 */
package org.bravibex.tm.jooq.domain.tables;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function1;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row1;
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
import org.bravibex.tm.jooq.domain.tables.records.TestStepRecord;

public class TestStep extends TableImpl<TestStepRecord> {

private static final long serialVersionUID = 1L;

public Class<TestStepRecord> getRecordType()
{
    return TestStepRecord.class;
}

/**
* The singleton instance of TEST_STEP
*/

public static final TestStep TEST_STEP = new TestStep();

/**
 * The only column; because it is an identity, the database assigns it on insert and getIdentity()
 * reports it.
 */
public final TableField<TestStepRecord, Long> TEST_STEP_ID = createField(DSL.name("TEST_STEP_ID"), SQLDataType.BIGINT.nullable(false).identity(true),
        this,
        "cle primaire autogeneree.");



private TestStep(Name alias, Table<TestStepRecord> aliased)
{
    this(alias, aliased, null);
}

private TestStep(Name alias, Table<TestStepRecord> aliased, Field<?>[] parameters)
{
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
}

public TestStep(String alias)
{
	// Passing TEST_STEP as the aliased table makes the result an alias, so getSchema() returns
	// null for it.
	this(DSL.name(alias), TEST_STEP);
}

public TestStep(Name alias)
{
	this(alias, TEST_STEP);
}

public TestStep()
{
	// A null aliased table marks a base table; the static TEST_STEP is built through this
	// constructor.
	this(DSL.name("TEST_STEP"), null);
}

public <O extends org.jooq.Record> TestStep(Table<O> child, ForeignKey<O, TestStepRecord> key)
{
	// Lets another table reach TEST_STEP as a path through one of its foreign keys.
	super(child, key, TEST_STEP);
}

@Override
public Schema getSchema() {
		// Aliases report no schema, so their single column is qualified by the alias name only.
		return aliased() ? null : Public.PUBLIC;
}

@Override
@SuppressWarnings("unchecked")
public Identity<TestStepRecord, Long> getIdentity() {
	return (Identity<TestStepRecord, Long>) super.getIdentity();
}

@Override
public UniqueKey<TestStepRecord> getPrimaryKey() {
    return Keys.PK_TEST_STEP;
}

@Override
public TestStep as(String alias) {
    // Keeps this table as the aliased base, unlike rename(), which passes null.
    return new TestStep(DSL.name(alias), this);
}


@Override
public TestStep as(Name alias) {
    return new TestStep(alias, this);
}


@Override
public TestStep as(Table<?> alias) {
    return new TestStep(alias.getQualifiedName(), this);
}



/**
* Rename this table
*/
@Override
public TestStep rename(String name) {
    // The result is a new base table under the given name in PUBLIC.
    return new TestStep(DSL.name(name), null);
}

/**
* Rename this table
*/
@Override
public TestStep rename(Name name) {
    return new TestStep(name, null);
}

/**
* Rename this table
*/
@Override
public TestStep rename(Table<?> name) {
    return new TestStep(name.getQualifiedName(), null);
}

// -------------------------------------------------------------------------
// Row1 type methods
// -------------------------------------------------------------------------


@Override
public Row1<Long> fieldsRow() {
    // The cast to Row1 holds only while TEST_STEP_ID is the table's only field.
    return (Row1) super.fieldsRow();
}


/**
* Convenience mapping calling {@link SelectField#convertFrom(Function)}.
*/

public <U> SelectField<U> mapping(Function1<? super Long, ? extends U> from) {
    // The function receives the TEST_STEP_ID value of each record, e.g. id -> id.toString().
    return convertFrom(Records.mapping(from));
}

/**
* Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
*/

public <U> SelectField<U> mapping(Class<U> toType, Function1<? super Long, ? extends U> from) {
    return convertFrom(toType, Records.mapping(from));
}
}
