/*
 * Describes the REQUIREMENT_VERSION_COVERAGE table to jOOQ. Each row links a verified requirement
 * version to a verifying test case. Its three BIGINT columns are an identity surrogate key, a
 * nullable requirement version id and a non-null test case id. The keys are a primary key, one
 * unique key, and two foreign keys that back the requirementVersion and testCase join paths.
 * Alias, rename and path constructors work as in RequirementVersion: an alias wraps the static
 * reference instance or this instance, and a rename or the default constructor yields a base
 * table. fieldsRow and the mapping methods expose the columns as a typed three-value row.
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
import org.bravibex.tm.jooq.domain.tables.records.RequirementVersionCoverageRecord;

/**
 * Suppresses the warnings raised by unchecked casts such as those in getIdentity and fieldsRow.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class RequirementVersionCoverage extends TableImpl<RequirementVersionCoverageRecord> {

    // The join-path caches below are transient, so they are rebuilt lazily after the table is
    // deserialized.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>REQUIREMENT_VERSION_COVERAGE</code>
     */
    public static final RequirementVersionCoverage REQUIREMENT_VERSION_COVERAGE = new RequirementVersionCoverage();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<RequirementVersionCoverageRecord> getRecordType() {
        return RequirementVersionCoverageRecord.class;
    }

    /**
     * The column <code>REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID</code>.
     */
    public final TableField<RequirementVersionCoverageRecord, Long> REQUIREMENT_VERSION_COVERAGE_ID = createField(DSL.name("REQUIREMENT_VERSION_COVERAGE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "generated surrogate key");

    /**
     * The column
     * <code>REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID</code>.
     */
    public final TableField<RequirementVersionCoverageRecord, Long> VERIFIED_REQ_VERSION_ID = createField(DSL.name("VERIFIED_REQ_VERSION_ID"), SQLDataType.BIGINT, this, "FK to the verified requirement version");

    /**
     * The column
     * <code>REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID</code>.
     */
    public final TableField<RequirementVersionCoverageRecord, Long> VERIFYING_TEST_CASE_ID = createField(DSL.name("VERIFYING_TEST_CASE_ID"), SQLDataType.BIGINT.nullable(false), this, "FK to the verifying test case");

    private RequirementVersionCoverage(Name alias, Table<RequirementVersionCoverageRecord> aliased) {
        // A null parameter array marks a plain table, not a table-valued function.
        this(alias, aliased, null);
    }

    private RequirementVersionCoverage(Name alias, Table<RequirementVersionCoverageRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>REQUIREMENT_VERSION_COVERAGE</code> table reference
     */
    public RequirementVersionCoverage(String alias) {
        // Wraps the static reference instance, so the result renders as
        // REQUIREMENT_VERSION_COVERAGE under the given alias.
        this(DSL.name(alias), REQUIREMENT_VERSION_COVERAGE);
    }

    /**
     * Create an aliased <code>REQUIREMENT_VERSION_COVERAGE</code> table reference
     */
    public RequirementVersionCoverage(Name alias) {
        this(alias, REQUIREMENT_VERSION_COVERAGE);
    }

    /**
     * Create a <code>REQUIREMENT_VERSION_COVERAGE</code> table reference
     */
    public RequirementVersionCoverage() {
        // With no aliased table, this instance is the base table itself. The static
        // REQUIREMENT_VERSION_COVERAGE is built this way.
        this(DSL.name("REQUIREMENT_VERSION_COVERAGE"), null);
    }

    public <O extends org.jooq.Record> RequirementVersionCoverage(Table<O> child, ForeignKey<O, RequirementVersionCoverageRecord> key) {
        // Used by other tables' path methods to reach this table from child through key.
        super(child, key, REQUIREMENT_VERSION_COVERAGE);
    }

    @Override
    public Schema getSchema() {
        // Aliased instances report no schema so the alias is rendered unqualified. The base table
        // reports PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<RequirementVersionCoverageRecord, Long> getIdentity() {
        // The cast narrows the identity to Long. It holds because REQUIREMENT_VERSION_COVERAGE_ID
        // is the only column declared with identity(true), and the database assigns it on insert.
        return (Identity<RequirementVersionCoverageRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<RequirementVersionCoverageRecord> getPrimaryKey() {
        return Keys.PK_REQUIREMENT_VERSION_COVERAGE;
    }

    @Override
    public List<UniqueKey<RequirementVersionCoverageRecord>> getUniqueKeys() {
        // UC_TC_VERIFIES_REQ_VERSION is the one unique key besides the primary key.
        return Arrays.<UniqueKey<RequirementVersionCoverageRecord>>asList(Keys.UC_TC_VERIFIES_REQ_VERSION);
    }

    @Override
    public List<ForeignKey<RequirementVersionCoverageRecord, ?>> getReferences() {
        return Arrays.<ForeignKey<RequirementVersionCoverageRecord, ?>>asList(Keys.FK_VERIFIED_REQ_VERSION, Keys.FK_VERIFYING_TEST_CASE);
    }

    // Built on first call of the path methods and cached per instance, so repeated navigation from
    // one alias reuses one path object.
    private transient RequirementVersion _requirementVersion;
    private transient TestCase _testCase;

    public RequirementVersion requirementVersion() {
        // Builds the path through RequirementVersion's foreign-key constructor with this instance
        // as the child. The join therefore starts from this alias.
        if (_requirementVersion == null)
            _requirementVersion = new RequirementVersion(this, Keys.FK_VERIFIED_REQ_VERSION);

        return _requirementVersion;
    }

    public TestCase testCase() {
        // The test case path follows FK_VERIFYING_TEST_CASE, whose column is declared non-null.
        if (_testCase == null)
            _testCase = new TestCase(this, Keys.FK_VERIFYING_TEST_CASE);

        return _testCase;
    }

    @Override
    public RequirementVersionCoverage as(String alias) {
        // Wraps this instance, which may already be an alias, and not the reference instance.
        return new RequirementVersionCoverage(DSL.name(alias), this);
    }

    @Override
    public RequirementVersionCoverage as(Name alias) {
        return new RequirementVersionCoverage(alias, this);
    }

    @Override
    public RequirementVersionCoverage as(Table<?> alias) {
        return new RequirementVersionCoverage(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public RequirementVersionCoverage rename(String name) {
        // No aliased table is passed, so the result is a base table under the new name in the
        // PUBLIC schema.
        return new RequirementVersionCoverage(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public RequirementVersionCoverage rename(Name name) {
        return new RequirementVersionCoverage(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public RequirementVersionCoverage rename(Table<?> name) {
        return new RequirementVersionCoverage(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, Long, Long> fieldsRow() {
        // The raw cast holds because the row follows field order: coverage id, verified
        // requirement version id, verifying test case id.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Records.mapping passes each record's three values to from, and convertFrom makes this
        // table a select field of from's result type.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super Long, ? super Long, ? extends U> from) {
        // Same as the mapping above, with the target class given to convertFrom explicitly.
        return convertFrom(toType, Records.mapping(from));
    }
}
