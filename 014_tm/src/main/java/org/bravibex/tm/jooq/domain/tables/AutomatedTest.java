/*
 * Describes the AUTOMATED_TEST table to jOOQ: TEST_ID is a non-null identity long, NAME is an
 * optional string of up to 255 characters, and PROJECT_ID is an optional long. The static
 * AUTOMATED_TEST instance is the base reference that the alias constructors and as() wrap, while
 * rename() builds a new base table instead. Key lookups return Keys constants for the primary key,
 * one unique key and one foreign key. testAutomationProject() follows that foreign key to a join
 * path that is cached per instance.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Identity;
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
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.AutomatedTestRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class AutomatedTest extends TableImpl<AutomatedTestRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AUTOMATED_TEST</code>
     */
    public static final AutomatedTest AUTOMATED_TEST = new AutomatedTest();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AutomatedTestRecord> getRecordType() {
        return AutomatedTestRecord.class;
    }

    /**
     * The column <code>AUTOMATED_TEST.TEST_ID</code>.
     */
    public final TableField<AutomatedTestRecord, Long> TEST_ID = createField(DSL.name("TEST_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>AUTOMATED_TEST.NAME</code>.
     */
    public final TableField<AutomatedTestRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>AUTOMATED_TEST.PROJECT_ID</code>.
     */
    public final TableField<AutomatedTestRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT, this, "");

    private AutomatedTest(Name alias, Table<AutomatedTestRecord> aliased) {
        this(alias, aliased, null);
    }

    private AutomatedTest(Name alias, Table<AutomatedTestRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>AUTOMATED_TEST</code> table reference
     */
    public AutomatedTest(String alias) {
        // Wraps the name with DSL.name and then aliases the static instance under it.
        this(DSL.name(alias), AUTOMATED_TEST);
    }

    /**
     * Create an aliased <code>AUTOMATED_TEST</code> table reference
     */
    public AutomatedTest(Name alias) {
        this(alias, AUTOMATED_TEST);
    }

    /**
     * Create a <code>AUTOMATED_TEST</code> table reference
     */
    public AutomatedTest() {
        // Builds the base table with no aliased source; the static instance is created with this
        // constructor.
        this(DSL.name("AUTOMATED_TEST"), null);
    }

    // Join-path constructor: the static instance is the table reached from child through key.
    public <O extends org.jooq.Record> AutomatedTest(Table<O> child, ForeignKey<O, AutomatedTestRecord> key) {
        super(child, key, AUTOMATED_TEST);
    }

    @Override
    public Schema getSchema() {
        // Only the unaliased table, including renamed copies, reports the PUBLIC schema.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<AutomatedTestRecord, Long> getIdentity() {
        // The narrowing cast matches TEST_ID, the one column declared with identity(true), whose
        // type is Long.
        return (Identity<AutomatedTestRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<AutomatedTestRecord> getPrimaryKey() {
        // Primary key constant, which jOOQ uses to find the row when a record of this table is
        // updated, deleted or refreshed.
        return Keys.PK_AUTOMATED_TEST;
    }

    @Override
    public List<UniqueKey<AutomatedTestRecord>> getUniqueKeys() {
        // One unique key besides the primary key; the constant defines its columns.
        return Arrays.asList(Keys.UNI_AUTO_TEST);
    }

    @Override
    public List<ForeignKey<AutomatedTestRecord, ?>> getReferences() {
        // Single foreign key, to the test automation project table; testAutomationProject()
        // follows this same key.
        return Arrays.asList(Keys.FK_AUTOMATED_TEST_PROJECT);
    }

    // Cached join path; it is transient, so it is rebuilt after deserialization.
    private transient TestAutomationProject _testAutomationProject;

    /**
     * Get the implicit join path to the <code>PUBLIC.TEST_AUTOMATION_PROJECT</code>
     * table.
     */
    public TestAutomationProject testAutomationProject() {
        // Built once per reference on the first call and returned again on later calls.
        if (_testAutomationProject == null)
            _testAutomationProject = new TestAutomationProject(this, Keys.FK_AUTOMATED_TEST_PROJECT);

        return _testAutomationProject;
    }

    @Override
    public AutomatedTest as(String alias) {
        // Aliases this reference, not the static one.
        return new AutomatedTest(DSL.name(alias), this);
    }

    @Override
    public AutomatedTest as(Name alias) {
        return new AutomatedTest(alias, this);
    }

    @Override
    public AutomatedTest as(Table<?> alias) {
        return new AutomatedTest(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedTest rename(String name) {
        // With no aliased source, this gives a new base table under name with this class's columns
        // and keys.
        return new AutomatedTest(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedTest rename(Name name) {
        return new AutomatedTest(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedTest rename(Table<?> name) {
        return new AutomatedTest(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Long> fieldsRow() {
        // The three columns, in the order TEST_ID, NAME, PROJECT_ID, give the Long, String, Long
        // row type.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        // from receives (testId, name, projectId); name and projectId may arrive null because
        // those columns are nullable.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}
