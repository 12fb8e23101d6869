/*
 * Describes the PUBLIC.TEST_SUITE table to jOOQ: ten typed columns, a primary key, a unique key on
 * UUID and a foreign key to the attachment list, with a cached path method for that key. The
 * shared base instance TEST_SUITE backs every alias made through the public constructors or as(),
 * while rename() builds an unaliased table. The Row10 type and both mapping methods follow the
 * field declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function10;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row10;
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
import org.bravibex.tm.jooq.domain.tables.records.TestSuiteRecord;

public class TestSuite extends TableImpl<TestSuiteRecord> {

private static final long serialVersionUID = 1L;

public Class<TestSuiteRecord> getRecordType()
{
    return TestSuiteRecord.class;
}

/**
* The singleton instance of TEST_SUITE
*/

public static final TestSuite TEST_SUITE = new TestSuite();

/**
 * Marked as identity, so the database assigns it on insert and getIdentity() reports this column.
 */
public final TableField<TestSuiteRecord, Long> ID = createField(DSL.name("ID"), SQLDataType.BIGINT.nullable(false).identity(true),
        this,
        "");

/**
 * Nullable, with no default, so a suite can be stored without a name.
 */
public final TableField<TestSuiteRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255),
        this,
        "");

public final TableField<TestSuiteRecord, String> DESCRIPTION = createField(DSL.name("DESCRIPTION"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)),
        this,
        "");

/**
 * Required, with no default; every suite must point to an existing attachment list through
 * FK_TEST_SUITE_ATTACHMENT_LIST.
 */
public final TableField<TestSuiteRecord, Long> ATTACHMENT_LIST_ID = createField(DSL.name("ATTACHMENT_LIST_ID"), SQLDataType.BIGINT.nullable(false),
        this,
        "");

/**
 * CREATED_BY and CREATED_ON are required and have no default, while the two LAST_MODIFIED columns
 * may stay null.
 */
public final TableField<TestSuiteRecord, String> CREATED_BY = createField(DSL.name("CREATED_BY"), SQLDataType.VARCHAR(100).nullable(false),
        this,
        "");

public final TableField<TestSuiteRecord, Timestamp> CREATED_ON = createField(DSL.name("CREATED_ON"), SQLDataType.TIMESTAMP(6).nullable(false),
        this,
        "When this test suite was created");

public final TableField<TestSuiteRecord, String> LAST_MODIFIED_BY = createField(DSL.name("LAST_MODIFIED_BY"), SQLDataType.VARCHAR(100),
        this,
        "");

public final TableField<TestSuiteRecord, Timestamp> LAST_MODIFIED_ON = createField(DSL.name("LAST_MODIFIED_ON"), SQLDataType.TIMESTAMP(6).defaultValue(DSL.field("NULL", SQLDataType.TIMESTAMP)),
        this,
        "When this test suite was last modified");

/**
 * Defaults to 'READY' when omitted, but unlike the other columns with defaults here it may still
 * be set to null explicitly.
 */
public final TableField<TestSuiteRecord, String> EXECUTION_STATUS = createField(DSL.name("EXECUTION_STATUS"), SQLDataType.VARCHAR(255).defaultValue(DSL.field("'READY'", SQLDataType.VARCHAR)),
        this,
        "");

/**
 * Required, and unique across the table through UC_TEST_SUITE_UUID; at 36 characters it fits the
 * hyphenated text form of a UUID.
 */
public final TableField<TestSuiteRecord, String> UUID = createField(DSL.name("UUID"), SQLDataType.VARCHAR(36).nullable(false),
        this,
        "");



private TestSuite(Name alias, Table<TestSuiteRecord> aliased)
{
    this(alias, aliased, null);
}

private TestSuite(Name alias, Table<TestSuiteRecord> aliased, Field<?>[] parameters)
{
    super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
}

public TestSuite(String alias)
{
	// Passing TEST_SUITE as the aliased table makes the result an alias, so getSchema() returns
	// null for it.
	this(DSL.name(alias), TEST_SUITE);
}

public TestSuite(Name alias)
{
	this(alias, TEST_SUITE);
}

public TestSuite()
{
	// A null aliased table marks a base table; the static TEST_SUITE is built through this
	// constructor.
	this(DSL.name("TEST_SUITE"), null);
}

public <O extends org.jooq.Record> TestSuite(Table<O> child, ForeignKey<O, TestSuiteRecord> key)
{
	super(child, key, TEST_SUITE);
}

@Override
public Schema getSchema() {
		// Aliases report no schema, so their columns are qualified by the alias name only.
		return aliased() ? null : Public.PUBLIC;
}

@Override
@SuppressWarnings("unchecked")
public Identity<TestSuiteRecord, Long> getIdentity() {
	return (Identity<TestSuiteRecord, Long>) super.getIdentity();
}

@Override
public UniqueKey<TestSuiteRecord> getPrimaryKey() {
    return Keys.PK_TEST_SUITE;
}

@Override
public List<UniqueKey<TestSuiteRecord>> getUniqueKeys() {
    // Lists the UUID key apart from the primary key, so jOOQ knows of both ways to identify a row.
    return Arrays.<UniqueKey<TestSuiteRecord>>asList(Keys.UC_TEST_SUITE_UUID);
}

@Override
public List<ForeignKey<TestSuiteRecord, ?>> getReferences() {
    return Arrays.<ForeignKey<TestSuiteRecord, ?>>asList(Keys.FK_TEST_SUITE_ATTACHMENT_LIST);
}

private transient AttachmentList _attachmentList;

/**
 * Built on the first call and cached in a transient field, so repeated calls share one path table
 * and a deserialized instance builds it again.
 */
public AttachmentList attachmentList() {
    if (_attachmentList == null)
        _attachmentList = new AttachmentList(this, Keys.FK_TEST_SUITE_ATTACHMENT_LIST);

    return _attachmentList;
}

@Override
public TestSuite as(String alias) {
    // Keeps this table as the aliased base, so the alias shares these columns and keys.
    return new TestSuite(DSL.name(alias), this);
}


@Override
public TestSuite as(Name alias) {
    return new TestSuite(alias, this);
}


@Override
public TestSuite as(Table<?> alias) {
    return new TestSuite(alias.getQualifiedName(), this);
}



/**
* Rename this table
*/
@Override
public TestSuite rename(String name) {
    // Passes no aliased table, so the result is a base table under the new name in PUBLIC.
    return new TestSuite(DSL.name(name), null);
}

/**
* Rename this table
*/
@Override
public TestSuite rename(Name name) {
    return new TestSuite(name, null);
}

/**
* Rename this table
*/
@Override
public TestSuite rename(Table<?> name) {
    return new TestSuite(name.getQualifiedName(), null);
}

// -------------------------------------------------------------------------
// Row10 type methods
// -------------------------------------------------------------------------


@Override
public Row10<Long, String, String, Long, String, Timestamp, String, Timestamp, String, String> fieldsRow() {
    // The raw cast holds only while the ten fields keep their declared order, ID through UUID,
    // with these types.
    return (Row10) super.fieldsRow();
}


/**
* Convenience mapping calling {@link SelectField#convertFrom(Function)}.
*/

public <U> SelectField<U> mapping(Function10<? super Long, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super String, ? super String, ? extends U> from) {
    // Records.mapping passes the ten values in field order, so the function's first argument is
    // ID, its fourth is ATTACHMENT_LIST_ID and its last is UUID.
    return convertFrom(Records.mapping(from));
}

/**
* Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
*/

public <U> SelectField<U> mapping(Class<U> toType, Function10<? super Long, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp, ? super String, ? super Timestamp, ? super String, ? super String, ? extends U> from) {
    // Same spread as above, with toType giving convertFrom the class of the mapped result.
    return convertFrom(toType, Records.mapping(from));
}
}
