/*
 * Describes the MILESTONE_TEST_CASE link table to jOOQ, with non-null BIGINT columns MILESTONE_ID
 * and TEST_CASE_ID, each commented as a foreign key to MILESTONE and to TEST_CASE. The static
 * instance is the base table for queries. Alias constructors and as() wrap an instance under a new
 * name, while rename() makes a standalone table, and getSchema reports PUBLIC only for the
 * non-aliased kind. getReferences and the lazy milestone() and testCase() paths both use the two
 * foreign keys from Keys. fieldsRow and mapping view rows as two Longs.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row2;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.MilestoneTestCaseRecord;

public class MilestoneTestCase extends TableImpl<MilestoneTestCaseRecord> {

    /**
     * Serial version; the transient path caches are not part of the serialized state.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>MILESTONE_TEST_CASE</code>
     */
    public static final MilestoneTestCase MILESTONE_TEST_CASE = new MilestoneTestCase();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<MilestoneTestCaseRecord> getRecordType() {
        return MilestoneTestCaseRecord.class;
    }

    /**
     * The column <code>MILESTONE_TEST_CASE.MILESTONE_ID</code>. foreign key to
     * table MILESTONE
     */
    public final TableField<MilestoneTestCaseRecord, Long> MILESTONE_ID = createField(DSL.name("MILESTONE_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to table MILESTONE");

    /**
     * The column <code>MILESTONE_TEST_CASE.TEST_CASE_ID</code>. foreign key to
     * table TEST_CASE
     */
    public final TableField<MilestoneTestCaseRecord, Long> TEST_CASE_ID = createField(DSL.name("TEST_CASE_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to table TEST_CASE");

    private MilestoneTestCase(Name alias, Table<MilestoneTestCaseRecord> aliased) {
        // No parameter fields; all constructors but the child/key one pass through here.
        this(alias, aliased, null);
    }

    private MilestoneTestCase(Name alias, Table<MilestoneTestCaseRecord> aliased, Field<?>[] parameters) {
        // Leaves the schema for getSchema to decide, with an empty table comment.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>MILESTONE_TEST_CASE</code> table reference
     */
    public MilestoneTestCase(String alias) {
        // Always aliases the static MILESTONE_TEST_CASE instance, unlike as(String), which aliases
        // this.
        this(DSL.name(alias), MILESTONE_TEST_CASE);
    }

    /**
     * Create an aliased <code>MILESTONE_TEST_CASE</code> table reference
     */
    public MilestoneTestCase(Name alias) {
        this(alias, MILESTONE_TEST_CASE);
    }

    /**
     * Create a <code>MILESTONE_TEST_CASE</code> table reference
     */
    public MilestoneTestCase() {
        // Unaliased base table under its own name, used to build the static instance.
        this(DSL.name("MILESTONE_TEST_CASE"), null);
    }

    public <O extends org.jooq.Record> MilestoneTestCase(Table<O> child, ForeignKey<O, MilestoneTestCaseRecord> key) {
        // Path constructor: this table reached from child over key, so the join condition comes
        // from the key's columns.
        super(child, key, MILESTONE_TEST_CASE);
    }

    @Override
    public Schema getSchema() {
        // Aliases render without a schema, and base or renamed tables are qualified with PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<MilestoneTestCaseRecord, ?>> getReferences() {
        // Two foreign keys from Keys, the milestone one first and the test-case one second.
        return Arrays.asList(Keys.MILESTONE_TC_MILESTONE, Keys.MILESTONE_TC_TC);
    }

    /**
     * Cached join paths, one pair per instance. Being transient, they come back null after
     * deserialization and are rebuilt.
     */
    private transient Milestone _milestone;
    private transient TestCase _testCase;

    public Milestone milestone() {
        // Created on the first call along the milestone key, then reused.
        if (_milestone == null)
            _milestone = new Milestone(this, Keys.MILESTONE_TC_MILESTONE);

        return _milestone;
    }

    public TestCase testCase() {
        // Lazily follows the test-case key in the same way.
        if (_testCase == null)
            _testCase = new TestCase(this, Keys.MILESTONE_TC_TC);

        return _testCase;
    }

    @Override
    public MilestoneTestCase as(String alias) {
        // The alias wraps this instance, so an alias of an alias nests.
        return new MilestoneTestCase(DSL.name(alias), this);
    }

    @Override
    public MilestoneTestCase as(Name alias) {
        return new MilestoneTestCase(alias, this);
    }

    @Override
    public MilestoneTestCase as(Table<?> alias) {
        // Uses just the other table's qualified name.
        return new MilestoneTestCase(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneTestCase rename(String name) {
        // Without an aliased table the result is a fresh base table with the new name, placed in
        // PUBLIC.
        return new MilestoneTestCase(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneTestCase rename(Name name) {
        return new MilestoneTestCase(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public MilestoneTestCase rename(Table<?> name) {
        return new MilestoneTestCase(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // The two columns as a typed row: MILESTONE_ID, then TEST_CASE_ID.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        // Each record's two values become the arguments of from. For example, (m, t) -> t + "@" +
        // m maps (2, 31) to "31@2".
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        // Same conversion, also passing toType as the result class.
        return convertFrom(toType, Records.mapping(from));
    }
}
