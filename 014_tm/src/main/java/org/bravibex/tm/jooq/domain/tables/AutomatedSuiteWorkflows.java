/*
 * Describes the AUTOMATED_SUITE_WORKFLOWS table to jOOQ so queries can use it with typed columns:
 * SUITE_ID and PROJECT_ID are non-null longs, and WORKFLOW_ID is a non-null string of up to 100
 * characters. The static instance is the base reference that the alias constructors and as() wrap,
 * while rename() builds a new base table with no aliased source. Key and index lookups return
 * constants from Keys and Indexes. automatedSuite() and project() follow the two foreign keys to
 * build join paths, which are cached per instance. fieldsRow and mapping expose the three columns
 * in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row3;
import org.jooq.Schema;
import org.jooq.SelectField;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.TableOptions;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.AutomatedSuiteWorkflowsRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class AutomatedSuiteWorkflows extends TableImpl<AutomatedSuiteWorkflowsRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AUTOMATED_SUITE_WORKFLOWS</code>
     */
    public static final AutomatedSuiteWorkflows AUTOMATED_SUITE_WORKFLOWS = new AutomatedSuiteWorkflows();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AutomatedSuiteWorkflowsRecord> getRecordType() {
        // Tells jOOQ which record class to create for rows read from this table or from any alias
        // of it.
        return AutomatedSuiteWorkflowsRecord.class;
    }

    /**
     * The column <code>AUTOMATED_SUITE_WORKFLOWS.SUITE_ID</code>.
     */
    public final TableField<AutomatedSuiteWorkflowsRecord, Long> SUITE_ID = createField(DSL.name("SUITE_ID"), SQLDataType.BIGINT.nullable(false), this, "foreign key to AUTOMATED_SUITE");

    /**
     * The column <code>AUTOMATED_SUITE_WORKFLOWS.WORKFLOW_ID</code>.
     */
    public final TableField<AutomatedSuiteWorkflowsRecord, String> WORKFLOW_ID = createField(DSL.name("WORKFLOW_ID"), SQLDataType.VARCHAR(100).nullable(false), this, "id of the workflow launched from the suite");

    /**
     * The column <code>AUTOMATED_SUITE_WORKFLOWS.PROJECT_ID</code>.
     */
    public final TableField<AutomatedSuiteWorkflowsRecord, Long> PROJECT_ID = createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "original project id");

    private AutomatedSuiteWorkflows(Name alias, Table<AutomatedSuiteWorkflowsRecord> aliased) {
        this(alias, aliased, null);
    }

    // Every constructor except the foreign-key one ends here. A null aliased table yields a base
    // table named alias, and a non-null one makes alias an alias of that table.
    private AutomatedSuiteWorkflows(Name alias, Table<AutomatedSuiteWorkflowsRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>AUTOMATED_SUITE_WORKFLOWS</code> table reference
     */
    public AutomatedSuiteWorkflows(String alias) {
        // Wraps the static instance, so new AutomatedSuiteWorkflows("w") is that same table under
        // the alias w.
        this(DSL.name(alias), AUTOMATED_SUITE_WORKFLOWS);
    }

    /**
     * Create an aliased <code>AUTOMATED_SUITE_WORKFLOWS</code> table reference
     */
    public AutomatedSuiteWorkflows(Name alias) {
        this(alias, AUTOMATED_SUITE_WORKFLOWS);
    }

    /**
     * Create a <code>AUTOMATED_SUITE_WORKFLOWS</code> table reference
     */
    public AutomatedSuiteWorkflows() {
        // Yields the base table itself, with no aliased source; the static instance is built this
        // way because this constructor does not read that static field while it is still unset.
        this(DSL.name("AUTOMATED_SUITE_WORKFLOWS"), null);
    }

    // Builds the target side of a join path from child along key, with the static instance as the
    // table reached.
    public <O extends org.jooq.Record> AutomatedSuiteWorkflows(Table<O> child, ForeignKey<O, AutomatedSuiteWorkflowsRecord> key) {
        super(child, key, AUTOMATED_SUITE_WORKFLOWS);
    }

    @Override
    public Schema getSchema() {
        // Aliased references report no schema, while the base table and renamed copies report
        // PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<Index> getIndexes() {
        return Arrays.asList(Indexes.IDX_FK_AUTOMATED_SUITE_WORKFLOWS_PROJECT_ID);
    }

    @Override
    public List<ForeignKey<AutomatedSuiteWorkflowsRecord, ?>> getReferences() {
        // Lists both outgoing foreign keys; automatedSuite() and project() follow these same two
        // constants.
        return Arrays.asList(Keys.FK_AUTOMATED_SUITE_WORKFLOWS_SUITE_ID, Keys.FK_AUTOMATED_SUITE_WORKFLOWS_PROJECT);
    }

    // Join paths are made on first use; they are transient, so after deserialization they start
    // null and are rebuilt on the next call.
    private transient AutomatedSuite _automatedSuite;
    private transient Project _project;

    /**
     * Get the implicit join path to the <code>PUBLIC.AUTOMATED_SUITE</code>
     * table.
     */
    public AutomatedSuite automatedSuite() {
        // Repeated calls on one reference return the same join object instead of building a new
        // one each time.
        if (_automatedSuite == null)
            _automatedSuite = new AutomatedSuite(this, Keys.FK_AUTOMATED_SUITE_WORKFLOWS_SUITE_ID);

        return _automatedSuite;
    }

    /**
     * Get the implicit join path to the <code>PUBLIC.PROJECT</code> table.
     */
    public Project project() {
        if (_project == null)
            _project = new Project(this, Keys.FK_AUTOMATED_SUITE_WORKFLOWS_PROJECT);

        return _project;
    }

    @Override
    public AutomatedSuiteWorkflows as(String alias) {
        // Uses this, not the static instance, as the aliased source, so aliasing an alias refers
        // to that alias.
        return new AutomatedSuiteWorkflows(DSL.name(alias), this);
    }

    @Override
    public AutomatedSuiteWorkflows as(Name alias) {
        return new AutomatedSuiteWorkflows(alias, this);
    }

    @Override
    public AutomatedSuiteWorkflows as(Table<?> alias) {
        return new AutomatedSuiteWorkflows(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedSuiteWorkflows rename(String name) {
        // With no aliased source, the result is a new base table under name that keeps this
        // class's columns, keys and PUBLIC schema.
        return new AutomatedSuiteWorkflows(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedSuiteWorkflows rename(Name name) {
        return new AutomatedSuiteWorkflows(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedSuiteWorkflows rename(Table<?> name) {
        return new AutomatedSuiteWorkflows(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Long> fieldsRow() {
        // The cast holds because exactly three columns are declared: SUITE_ID (Long), WORKFLOW_ID
        // (String) and PROJECT_ID (Long).
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        // Records.mapping spreads each row's values in column order, so from is called as
        // from(suiteId, workflowId, projectId).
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
