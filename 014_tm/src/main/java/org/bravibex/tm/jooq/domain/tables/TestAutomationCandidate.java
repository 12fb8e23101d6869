package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.InverseForeignKey;
import org.jooq.Name;
import org.jooq.Path;
import org.jooq.PlainSQL;
import org.jooq.QueryPart;
import org.jooq.Record;
import org.jooq.SQL;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.Select;
import org.jooq.TableOptions;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.TestAutomationCandidateRecord;

/**
 * Suppresses the unchecked casts of the jOOQ table API and the use of "this" by createField while
 * the object is still under construction.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes", "this-escape"})
public class TestAutomationCandidate extends TableImpl<TestAutomationCandidateRecord> {

    // Fixed so that serialized table references stay compatible while the class shape stays the
    // same.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.TEST_AUTOMATION_CANDIDATE</code>
     */
    public static final TestAutomationCandidate TEST_AUTOMATION_CANDIDATE = new TestAutomationCandidate();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<TestAutomationCandidateRecord> getRecordType() {
        return TestAutomationCandidateRecord.class;
    }

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.CANDIDATE_ID</code>.
     */
    public final TableField<TestAutomationCandidateRecord, Long> CANDIDATE_ID = createField(DSL.name("CANDIDATE_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.TEST_CASE_ID</code>.
     */
    public final TableField<TestAutomationCandidateRecord, Long> TEST_CASE_ID = createField(DSL.name("TEST_CASE_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.PRIORITY_SCORE</code>.
     */
    public final TableField<TestAutomationCandidateRecord, Integer> PRIORITY_SCORE = createField(DSL.name("PRIORITY_SCORE"), SQLDataType.INTEGER, this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.SUGGESTION_STATUS</code>.
     */
    public final TableField<TestAutomationCandidateRecord, String> SUGGESTION_STATUS = createField(DSL.name("SUGGESTION_STATUS"), SQLDataType.VARCHAR(30).nullable(false), this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.EVALUATED_BY</code>.
     */
    public final TableField<TestAutomationCandidateRecord, String> EVALUATED_BY = createField(DSL.name("EVALUATED_BY"), SQLDataType.VARCHAR(100), this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.EVALUATED_ON</code>.
     */
    public final TableField<TestAutomationCandidateRecord, Timestamp> EVALUATED_ON = createField(DSL.name("EVALUATED_ON"), SQLDataType.TIMESTAMP(6), this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.DECIDED_PRIORITY</code>.
     */
    public final TableField<TestAutomationCandidateRecord, Integer> DECIDED_PRIORITY = createField(DSL.name("DECIDED_PRIORITY"), SQLDataType.INTEGER, this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.DECIDED_BY</code>.
     */
    public final TableField<TestAutomationCandidateRecord, String> DECIDED_BY = createField(DSL.name("DECIDED_BY"), SQLDataType.VARCHAR(100), this, "");

    /**
     * The column <code>PUBLIC.TEST_AUTOMATION_CANDIDATE.DECIDED_ON</code>.
     */
    public final TableField<TestAutomationCandidateRecord, Timestamp> DECIDED_ON = createField(DSL.name("DECIDED_ON"), SQLDataType.TIMESTAMP(6), this, "");

    // Used for aliases and renames. A null aliased table stands for the base table.
    private TestAutomationCandidate(Name alias, Table<TestAutomationCandidateRecord> aliased) {
        // Delegates with no parameters and no filter, so the result is a plain alias and not a
        // derived table.
        this(alias, aliased, (Field<?>[]) null, null);
    }

    // The comment given here goes into the DDL that jOOQ exports for this table.
    private TestAutomationCandidate(Name alias, Table<TestAutomationCandidateRecord> aliased, Field<?>[] parameters, Condition where) {
        // The schema argument is passed as null; getSchema supplies PUBLIC only when the table is
        // not aliased.
        super(alias, null, aliased, parameters, DSL.comment("Test case suggested for automation by a scoring analysis, and the decision taken on it"), TableOptions.table(), where);
    }

    /**
     * Create an aliased <code>PUBLIC.TEST_AUTOMATION_CANDIDATE</code> table
     * reference
     */
    public TestAutomationCandidate(String alias) {
        // Aliasing the static reference instance means every alias shares the same column
        // definitions.
        this(DSL.name(alias), TEST_AUTOMATION_CANDIDATE);
    }

    /**
     * Create an aliased <code>PUBLIC.TEST_AUTOMATION_CANDIDATE</code> table
     * reference
     */
    public TestAutomationCandidate(Name alias) {
        this(alias, TEST_AUTOMATION_CANDIDATE);
    }

    /**
     * Create a <code>PUBLIC.TEST_AUTOMATION_CANDIDATE</code> table reference
     */
    public TestAutomationCandidate() {
        // The null aliased argument marks this as the base table, so getSchema returns PUBLIC.
        this(DSL.name("TEST_AUTOMATION_CANDIDATE"), null);
    }

    public <O extends Record> TestAutomationCandidate(Table<O> path, ForeignKey<O, TestAutomationCandidateRecord> childPath, InverseForeignKey<O, TestAutomationCandidateRecord> parentPath) {
        // Used by implicit join paths. The foreign key arguments record how this table is reached
        // from the table in path.
        super(path, childPath, parentPath, TEST_AUTOMATION_CANDIDATE);
    }

    /**
     * A subtype implementing {@link Path} for simplified path-based joins.
     */
    public static class TestAutomationCandidatePath extends TestAutomationCandidate implements Path<TestAutomationCandidateRecord> {

        private static final long serialVersionUID = 1L;
        public <O extends Record> TestAutomationCandidatePath(Table<O> path, ForeignKey<O, TestAutomationCandidateRecord> childPath, InverseForeignKey<O, TestAutomationCandidateRecord> parentPath) {
            super(path, childPath, parentPath);
        }
        private TestAutomationCandidatePath(Name alias, Table<TestAutomationCandidateRecord> aliased) {
            super(alias, aliased);
        }

        @Override
        public TestAutomationCandidatePath as(String alias) {
            // Returns the Path subtype so an aliased join path keeps path-join support.
            return new TestAutomationCandidatePath(DSL.name(alias), this);
        }

        /**
         * Same as as(String), but for a name that may be qualified.
         */
        @Override
        public TestAutomationCandidatePath as(Name alias) {
            return new TestAutomationCandidatePath(alias, this);
        }

        /**
         * Only the given table's qualified name is used. Its columns and any filter it holds are
         * not carried over.
         */
        @Override
        public TestAutomationCandidatePath as(Table<?> alias) {
            return new TestAutomationCandidatePath(alias.getQualifiedName(), this);
        }
    }

    @Override
    public Schema getSchema() {
        // An aliased table is rendered by its alias alone, so no schema is returned to qualify it.
        return aliased() ? null : Public.PUBLIC;
    }

    // Taken from Keys, so every alias of this table shares one key definition.
    @Override
    public UniqueKey<TestAutomationCandidateRecord> getPrimaryKey() {
        return Keys.PK_TEST_AUTOMATION_CANDIDATE;
    }

    @Override
    public List<ForeignKey<TestAutomationCandidateRecord, ?>> getReferences() {
        // The only outgoing reference, to the test case. Arrays.asList gives a fixed-size list, so
        // callers cannot add to it.
        return Arrays.asList(Keys.FK_TEST_AUTOMATION_CANDIDATE_TEST_CASE);
    }

    // The new alias wraps this instance, which may itself be an alias.
    @Override
    public TestAutomationCandidate as(String alias) {
        return new TestAutomationCandidate(DSL.name(alias), this);
    }

    @Override
    public TestAutomationCandidate as(Name alias) {
        return new TestAutomationCandidate(alias, this);
    }

    @Override
    public TestAutomationCandidate as(Table<?> alias) {
        // Only the other table's qualified name becomes the alias. The columns stay those of this
        // table.
        return new TestAutomationCandidate(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public TestAutomationCandidate rename(String name) {
        // Passing null as the aliased table makes the result a base table under the new name
        // rather than an alias.
        return new TestAutomationCandidate(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public TestAutomationCandidate rename(Name name) {
        return new TestAutomationCandidate(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public TestAutomationCandidate rename(Table<?> name) {
        // Only the other table's qualified name is taken. The result still has this table's
        // columns.
        return new TestAutomationCandidate(name.getQualifiedName(), null);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public TestAutomationCandidate where(Condition condition) {
        // The filter is kept together with this table's name. The aliased table is carried over
        // only when this table is itself an alias.
        return new TestAutomationCandidate(getQualifiedName(), aliased() ? this : null, null, condition);
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public TestAutomationCandidate where(Collection<? extends Condition> conditions) {
        // The conditions are combined with AND. An empty collection gives a condition that always
        // holds, so no rows are filtered out.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public TestAutomationCandidate where(Condition... conditions) {
        // As with the collection overload, an empty array gives a condition that always holds.
        return where(DSL.and(conditions));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public TestAutomationCandidate where(Field<Boolean> condition) {
        // The Boolean field becomes the condition, so a row where it is null is filtered out, as
        // in SQL.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public TestAutomationCandidate where(SQL condition) {
        // The SQL text is embedded as written, as in where(String).
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public TestAutomationCandidate where(String condition) {
        // The plain SQL string is embedded as written. Values should go in through the binds
        // overload.
        return where(DSL.condition(condition));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public TestAutomationCandidate where(String condition, Object... binds) {
        // Each ? in the condition takes the next bind value, in order.
        return where(DSL.condition(condition, binds));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    @PlainSQL
    public TestAutomationCandidate where(String condition, QueryPart... parts) {
        // Each {0}, {1}, and so on in the condition is replaced by the query part at that index.
        return where(DSL.condition(condition, parts));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public TestAutomationCandidate whereExists(Select<?> select) {
        // The subquery may refer to this table's columns to correlate with it.
        return where(DSL.exists(select));
    }

    /**
     * Create an inline derived table from this table
     */
    @Override
    public TestAutomationCandidate whereNotExists(Select<?> select) {
        return where(DSL.notExists(select));
    }
}
