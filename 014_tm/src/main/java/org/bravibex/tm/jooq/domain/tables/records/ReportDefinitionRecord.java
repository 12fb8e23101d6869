/*
 * Holds one row of the report_definition table as a jOOQ updatable record with eleven typed
 * columns in slots 0 to 10. Named setters and getters each touch one slot through the inherited
 * set(index, value) and get(index). The Record11 accessors valueN(), componentN() and fieldN() all
 * refer to slot N-1 by delegating to them; for example, value6() reads slot 5, project_id.
 * values(...) and the eleven-argument constructor fill every slot at once, and the column list
 * comes from the static ReportDefinition.REPORT_DEFINITION table given to the superclass, whose
 * field order the slot indexes follow.
 */
package org.bravibex.tm.jooq.domain.tables.records;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record11;
import org.jooq.Row11;
import org.jooq.impl.UpdatableRecordImpl;
import org.bravibex.tm.jooq.domain.tables.ReportDefinition;

/**
 * As an UpdatableRecordImpl, the record can be stored, updated, refreshed or deleted by primary
 * key once attached, and the Record11 type arguments give each slot's type in order. The
 * annotation mutes all compiler warnings in the class, such as those for the raw casts further
 * down.
 */
@SuppressWarnings({"all"})
public class ReportDefinitionRecord extends UpdatableRecordImpl<ReportDefinitionRecord> implements Record11<Long, String, String, String, String, Long, String, Timestamp, String, Timestamp, String> {

    // Serialization version id; instances serialized under a different value fail to deserialize
    // with InvalidClassException.
    private static final long serialVersionUID = -1931000469;

    /**
     * Setter for <code>report_definition.report_id</code>.
     */
    public void setReportId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>report_definition.report_id</code>.
     */
    public Long getReportId() {
        // Slot 0 is reached as value1(), component1() and field1(); the cast relies on only Long
        // values being set here.
        return (Long) get(0);
    }

    /**
     * Setter for <code>report_definition.name</code>.
     */
    public void setName(String value) {
        set(1, value);
    }

    /**
     * Getter for <code>report_definition.name</code>.
     */
    public String getName() {
        // Slots 1 to 4 (name, description, plugin_namespace, parameters) are all Strings, so only
        // the index separates them and a swapped argument still compiles.
        return (String) get(1);
    }

    /**
     * Setter for <code>report_definition.description</code>.
     */
    public void setDescription(String value) {
        set(2, value);
    }

    /**
     * Getter for <code>report_definition.description</code>.
     */
    public String getDescription() {
        return (String) get(2);
    }

    /**
     * Setter for <code>report_definition.plugin_namespace</code>.
     */
    public void setPluginNamespace(String value) {
        set(3, value);
    }

    /**
     * Getter for <code>report_definition.plugin_namespace</code>.
     */
    public String getPluginNamespace() {
        return (String) get(3);
    }

    /**
     * Setter for <code>report_definition.parameters</code>.
     */
    public void setParameters(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>report_definition.parameters</code>.
     */
    public String getParameters() {
        // parameters is held as a single String, and this record does not parse or check its
        // contents.
        return (String) get(4);
    }

    /**
     * Setter for <code>report_definition.project_id</code>.
     */
    public void setProjectId(Long value) {
        set(5, value);
    }

    /**
     * Getter for <code>report_definition.project_id</code>.
     */
    public Long getProjectId() {
        // Slot 5 is the second Long column, reached as value6(); the one-off gap between slot
        // index and accessor number applies here as everywhere.
        return (Long) get(5);
    }

    /**
     * Setter for <code>report_definition.created_by</code>.
     */
    public void setCreatedBy(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>report_definition.created_by</code>.
     */
    public String getCreatedBy() {
        // created_by and last_modified_by (slots 6 and 8) are Strings, separated by created_on in
        // slot 7.
        return (String) get(6);
    }

    /**
     * Setter for <code>report_definition.created_on</code>.
     */
    public void setCreatedOn(Timestamp value) {
        set(7, value);
    }

    /**
     * Getter for <code>report_definition.created_on</code>.
     */
    public Timestamp getCreatedOn() {
        // Slot 7 holds created_on and last_modified_on is slot 9, so the two timestamps alternate
        // with their author columns rather than sitting side by side.
        return (Timestamp) get(7);
    }

    /**
     * Setter for <code>report_definition.last_modified_by</code>.
     */
    public void setLastModifiedBy(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>report_definition.last_modified_by</code>.
     */
    public String getLastModifiedBy() {
        return (String) get(8);
    }

    /**
     * Setter for <code>report_definition.last_modified_on</code>.
     */
    public void setLastModifiedOn(Timestamp value) {
        set(9, value);
    }

    /**
     * Getter for <code>report_definition.last_modified_on</code>.
     */
    public Timestamp getLastModifiedOn() {
        return (Timestamp) get(9);
    }

    /**
     * Setter for <code>report_definition.summary</code>.
     */
    public void setSummary(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>report_definition.summary</code>.
     */
    public String getSummary() {
        // Slot 10 is the last column, reached as value11(), component11() and field11().
        return (String) get(10);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Record1<Long> key() {
        // Narrows the inherited key to a one-column Long record; the unchecked raw cast relies on
        // the table's primary key being a single Long column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record11 type implementation
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row11<Long, String, String, String, String, Long, String, Timestamp, String, Timestamp, String> fieldsRow() {
        // Returns the column descriptors, not values, as a typed row in the same order as field1()
        // to field11().
        return (Row11) super.fieldsRow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Row11<Long, String, String, String, String, Long, String, Timestamp, String, Timestamp, String> valuesRow() {
        // Returns the values now in slots 0 to 10 as a typed row, reflecting any setter calls made
        // since load or creation.
        return (Row11) super.valuesRow();
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field1() {
        // Each fieldN() returns the column constant for slot N-1 from the shared static table
        // instance, so field1() describes the column that getReportId() reads.
        return ReportDefinition.REPORT_DEFINITION.REPORT_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field2() {
        return ReportDefinition.REPORT_DEFINITION.NAME;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field3() {
        return ReportDefinition.REPORT_DEFINITION.DESCRIPTION;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field4() {
        return ReportDefinition.REPORT_DEFINITION.PLUGIN_NAMESPACE;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field5() {
        return ReportDefinition.REPORT_DEFINITION.PARAMETERS;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Long> field6() {
        return ReportDefinition.REPORT_DEFINITION.PROJECT_ID;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field7() {
        return ReportDefinition.REPORT_DEFINITION.CREATED_BY;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field8() {
        // field8() is CREATED_ON and field10() is LAST_MODIFIED_ON, matching slots 7 and 9.
        return ReportDefinition.REPORT_DEFINITION.CREATED_ON;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field9() {
        return ReportDefinition.REPORT_DEFINITION.LAST_MODIFIED_BY;
    }

    /**
     * {@inheritDoc}
     */
    public Field<Timestamp> field10() {
        return ReportDefinition.REPORT_DEFINITION.LAST_MODIFIED_ON;
    }

    /**
     * {@inheritDoc}
     */
    public Field<String> field11() {
        return ReportDefinition.REPORT_DEFINITION.SUMMARY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component1() {
        // componentN() allows positional destructuring, as Kotlin does with componentN functions;
        // each calls the named getter and so sees unsaved changes.
        return getReportId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component2() {
        return getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component3() {
        return getDescription();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component4() {
        return getPluginNamespace();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component5() {
        return getParameters();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long component6() {
        return getProjectId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component7() {
        return getCreatedBy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp component8() {
        return getCreatedOn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component9() {
        return getLastModifiedBy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp component10() {
        return getLastModifiedOn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String component11() {
        return getSummary();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value1() {
        // valueN() getters return exactly what componentN() does, both through the named getter
        // for slot N-1.
        return getReportId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value2() {
        return getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value3() {
        return getDescription();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value4() {
        return getPluginNamespace();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value5() {
        return getParameters();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long value6() {
        return getProjectId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value7() {
        return getCreatedBy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value8() {
        return getCreatedOn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value9() {
        return getLastModifiedBy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Timestamp value10() {
        return getLastModifiedOn();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String value11() {
        return getSummary();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value1(Long value) {
        // Writes slot 0 via the named setter and returns this, so calls chain; for example,
        // value2("x").value6(3L) sets name and project_id.
        setReportId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value2(String value) {
        setName(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value3(String value) {
        setDescription(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value4(String value) {
        setPluginNamespace(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value5(String value) {
        setParameters(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value6(Long value) {
        setProjectId(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value7(String value) {
        setCreatedBy(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value8(Timestamp value) {
        setCreatedOn(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value9(String value) {
        setLastModifiedBy(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value10(Timestamp value) {
        // Sets slot 9, last_modified_on; value8() is the one that sets created_on in slot 7.
        setLastModifiedOn(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord value11(String value) {
        setSummary(value);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReportDefinitionRecord values(Long value1, String value2, String value3, String value4, String value5, Long value6, String value7, Timestamp value8, String value9, Timestamp value10, String value11) {
        // Applies the eleven arguments through value1() to value11(). Each writes its own slot, so
        // the order does not change the outcome, and null arguments are stored as null rather than
        // skipped.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        value6(value6);
        value7(value7);
        value8(value8);
        value9(value9);
        value10(value10);
        value11(value11);
        // Returns the same record for chaining.
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached ReportDefinitionRecord
     */
    public ReportDefinitionRecord() {
        // Binds the record to the shared table instance without setting any slot. Being detached,
        // it needs a configuration attached before store(), update() or delete() can run, for
        // example by creating it through a DSLContext.
        super(ReportDefinition.REPORT_DEFINITION);
    }

    /**
     * Create a detached, initialised ReportDefinitionRecord
     */
    public ReportDefinitionRecord(Long reportId, String name, String description, String pluginNamespace, String parameters, Long projectId, String createdBy, Timestamp createdOn, String lastModifiedBy, Timestamp lastModifiedOn, String summary) {
        // Writes slots 0 to 10 directly with set(index, value), the same path the named setters
        // use. Parameters follow slot order; for example, projectId is the sixth argument and
        // lands in slot 5.
        super(ReportDefinition.REPORT_DEFINITION);

        set(0, reportId);
        set(1, name);
        set(2, description);
        set(3, pluginNamespace);
        set(4, parameters);
        set(5, projectId);
        set(6, createdBy);
        set(7, createdOn);
        set(8, lastModifiedBy);
        set(9, lastModifiedOn);
        set(10, summary);
    }
}
