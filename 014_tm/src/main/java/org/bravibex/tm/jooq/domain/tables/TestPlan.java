/*
 * Describes the PUBLIC.TEST_PLAN table to jOOQ as a typed table with two BIGINT columns, a primary
 * key, one foreign key to the campaign library table and the index on that key. The shared base
 * instance TEST_PLAN backs every alias made through the public constructors or as(), while
 * rename() builds a table with no base. The typed row and the mapping methods depend on the column
 * order TEST_PLAN_ID, then CL_ID.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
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
import org.bravibex.tm.jooq.domain.tables.records.TestPlanRecord;

public class TestPlan extends TableImpl<TestPlanRecord> {

private static final long serialVersionUID = 1L;

public Class<TestPlanRecord> getRecordType()
{
    return TestPlanRecord.class;
}

/**
* The singleton instance of TEST_PLAN
*/

public static final TestPlan TEST_PLAN = new TestPlan();

/**
 * Marked as identity, so the database fills it on insert and getIdentity() reports this column.
 */
public final TableField<TestPlanRecord, Long> TEST_PLAN_ID = createField(DSL.name("TEST_PLAN_ID"), SQLDataType.BIGINT.nullable(false).identity(true),
        this,
        "primary key");

public final TableField<TestPlanRecord, Long> CL_ID = createField(DSL.name("CL_ID"), SQLDataType.BIGINT.nullable(false),
        this,
        "foreign key to parent CampaignLibrary");



private TestPlan(Name alias, Table<TestPlanRecord> aliased)
{
    this(alias, aliased, null);
}

private TestPlan(Name alias, Table<TestPlanRecord> aliased, Field<?>[] parameters)
{
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
}

public TestPlan(String alias)
{
	// Passing TEST_PLAN as the aliased table makes the result an alias of the base table, so
	// getSchema() returns null for it.
	this(DSL.name(alias), TEST_PLAN);
}

public TestPlan(Name alias)
{
	this(alias, TEST_PLAN);
}

public TestPlan()
{
	// A null aliased table marks a base table; the static TEST_PLAN is built through this
	// constructor.
	this(DSL.name("TEST_PLAN"), null);
}

public <O extends org.jooq.Record> TestPlan(Table<O> child, ForeignKey<O, TestPlanRecord> key)
{
	// Builds a path table that is reached from child through key, as campaignLibrary() does on
	// CampaignLibrary.
	super(child, key, TEST_PLAN);
}

@Override
public Schema getSchema() {
		// Aliases report no schema, so only the alias name qualifies their columns; base and
		// renamed tables belong to PUBLIC.
		return aliased() ? null : Public.PUBLIC;
}

@Override
public List<Index> getIndexes() {
	return Arrays.<Index>asList(Indexes.IDX_FK_TEST_PLAN_CAMPAIGN_LIBRARY);
}

@Override
@SuppressWarnings("unchecked")
public Identity<TestPlanRecord, Long> getIdentity() {
	return (Identity<TestPlanRecord, Long>) super.getIdentity();
}

@Override
public UniqueKey<TestPlanRecord> getPrimaryKey() {
    return Keys.PK_TEST_PLAN;
}

@Override
public List<ForeignKey<TestPlanRecord, ?>> getReferences() {
    return Arrays.<ForeignKey<TestPlanRecord, ?>>asList(Keys.FK_TEST_PLAN_CAMPAIGN_LIBRARY);
}

private transient CampaignLibrary _campaignLibrary;

/**
 * Built on the first call and cached in a transient field, so later calls return the same path
 * instance and a deserialized table builds it again on demand.
 */
public CampaignLibrary campaignLibrary() {
    if (_campaignLibrary == null)
        _campaignLibrary = new CampaignLibrary(this, Keys.FK_TEST_PLAN_CAMPAIGN_LIBRARY);

    return _campaignLibrary;
}

@Override
public TestPlan as(String alias) {
    return new TestPlan(DSL.name(alias), this);
}


@Override
public TestPlan as(Name alias) {
    return new TestPlan(alias, this);
}


@Override
public TestPlan as(Table<?> alias) {
    return new TestPlan(alias.getQualifiedName(), this);
}



/**
* Rename this table
*/
@Override
public TestPlan rename(String name) {
    // Unlike as(), this passes no aliased table, so the result is a new base table under the given
    // name in PUBLIC.
    return new TestPlan(DSL.name(name), null);
}

/**
* Rename this table
*/
@Override
public TestPlan rename(Name name) {
    return new TestPlan(name, null);
}

/**
* Rename this table
*/
@Override
public TestPlan rename(Table<?> name) {
    return new TestPlan(name.getQualifiedName(), null);
}

// -------------------------------------------------------------------------
// Row2 type methods
// -------------------------------------------------------------------------


@Override
public Row2<Long, Long> fieldsRow() {
    // The raw cast holds only while the table has exactly two Long fields in declaration order;
    // adding a column means changing Row2.
    return (Row2) super.fieldsRow();
}


/**
* Convenience mapping calling {@link SelectField#convertFrom(Function)}.
*/

public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
    // Records.mapping spreads each record over the function's arguments in field order, so (id,
    // clId) -> ... receives TEST_PLAN_ID first and CL_ID second.
    return convertFrom(Records.mapping(from));
}

/**
* Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
*/

public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
    return convertFrom(toType, Records.mapping(from));
}
}
