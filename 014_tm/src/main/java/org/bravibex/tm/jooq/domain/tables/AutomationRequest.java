/*
 * Describes the AUTOMATION_REQUEST table of the PUBLIC schema as a jOOQ table: its eleven typed
 * columns, primary key, identity, indexes and four outgoing foreign keys. The shared
 * AUTOMATION_REQUEST instance is the unaliased table, and the alias constructors and as(...) wrap
 * it or another instance so queries can refer to it under another name. The child/key constructor
 * builds the same table reached through a foreign key, which the relation accessors of this and
 * other tables use for path joins. fieldsRow and the two mapping methods expose the columns as one
 * Row11 in declaration order, so a mapper lambda receives them in that order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.sql.Timestamp;
import java.util.Arrays;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function11;
import org.jooq.Identity;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row11;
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
import org.bravibex.tm.jooq.domain.tables.records.AutomationRequestRecord;

public class AutomationRequest extends TableImpl<AutomationRequestRecord> {
    private static final long          serialVersionUID         = 1L;
    /**
     * Built with no aliased table, so it stands for the real table; every alias made with a String
     * or Name wraps this instance.
     */
    public static final AutomationRequest     AUTOMATION_REQUEST = new AutomationRequest();
    @Override
    public Class<AutomationRequestRecord> getRecordType() {
        return AutomationRequestRecord.class;
    }

    /**
     * Marked as identity, so the database supplies the value on insert and getIdentity reports
     * this column.
     */
    public final TableField<AutomationRequestRecord, Long> AUTOMATION_REQUEST_ID = this.createField(DSL.name("AUTOMATION_REQUEST_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * Not null but with a database default, so an insert that leaves this column out stores
     * 'WORK_IN_PROGRESS'; values are limited to 25 characters.
     */
    public final TableField<AutomationRequestRecord, String> REQUEST_STATUS = this.createField(DSL.name("REQUEST_STATUS"), SQLDataType.VARCHAR(25).nullable(false).defaultValue(DSL.field("'WORK_IN_PROGRESS'", SQLDataType.VARCHAR)), this, "");

    /**
     * TIMESTAMP(6) keeps six fractional-second digits; the column is nullable, as are the other
     * timestamp and id columns here except PROJECT_ID.
     */
    public final TableField<AutomationRequestRecord, Timestamp> TRANSMITTED_ON = this.createField(DSL.name("TRANSMITTED_ON"), SQLDataType.TIMESTAMP(6), this, "");

    public final TableField<AutomationRequestRecord, Long> ASSIGNED_TO = this.createField(DSL.name("ASSIGNED_TO"), SQLDataType.BIGINT, this, "");

    public final TableField<AutomationRequestRecord, Integer> AUTOMATION_PRIORITY = this.createField(DSL.name("AUTOMATION_PRIORITY"), SQLDataType.INTEGER, this, "");

    public final TableField<AutomationRequestRecord, Timestamp> ASSIGNED_ON = this.createField(DSL.name("ASSIGNED_ON"), SQLDataType.TIMESTAMP(6), this, "");

    public final TableField<AutomationRequestRecord, Long> CREATED_BY = this.createField(DSL.name("CREATED_BY"), SQLDataType.BIGINT, this, "");

    public final TableField<AutomationRequestRecord, Long> TRANSMITTED_BY = this.createField(DSL.name("TRANSMITTED_BY"), SQLDataType.BIGINT, this, "");

    public final TableField<AutomationRequestRecord, Long> PROJECT_ID = this.createField(DSL.name("PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "fk to the host project");

    /**
     * A CLOB read and written as a Java String, defaulting to SQL NULL when an insert omits it.
     */
    public final TableField<AutomationRequestRecord, String> CONFLICT_ASSOCIATION = this.createField(DSL.name("CONFLICT_ASSOCIATION"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this, "");

    /**
     * Not null with a FALSE default, so rows inserted without it count as not manual.
     */
    public final TableField<AutomationRequestRecord, Boolean> IS_MANUAL = this.createField(DSL.name("IS_MANUAL"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");
    /**
     * Passes null parameters, so the table is used as a plain table rather than a parameterised
     * one.
     */
    private AutomationRequest(Name alias, Table<AutomationRequestRecord> aliased) {
        this(alias, aliased, null);
    }

    private AutomationRequest(Name alias, Table<AutomationRequestRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null here; getSchema supplies PUBLIC instead, and only while the
        // table is not aliased.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }
    public AutomationRequest(String alias) {
        this(DSL.name(alias), AUTOMATION_REQUEST);
    }

    public AutomationRequest(Name alias) {
        this(alias, AUTOMATION_REQUEST);
    }

    public AutomationRequest() {
        this(DSL.name("AUTOMATION_REQUEST"), null);
    }

    /**
     * Creates the table as the target of a path starting at child and following key, which jOOQ
     * can turn into an implicit join.
     */
    public <O extends org.jooq.Record> AutomationRequest(Table<O> child, ForeignKey<O, AutomationRequestRecord> key) {
        super(child, key, AUTOMATION_REQUEST);
    }

    @Override
    public Schema getSchema() {
        // An aliased instance returns no schema so its alias is not qualified with PUBLIC when
        // rendered.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public java.util.List<Index> getIndexes() {
        // Builds a new fixed-size list on each call, listing the three indexes in this order.
        return Arrays.<Index>asList(Indexes.AUTOMATION_REQUEST_ASSIGNED_TO_IDX, Indexes.AUTOMATION_REQUEST_CREATED_BY_IDX, Indexes.AUTOMATION_REQUEST_TRANSMITTED_BY_IDX);
    }

    @Override
    public Identity<AutomationRequestRecord, Long> getIdentity() {
        // Narrows the inherited identity to Long, which matches AUTOMATION_REQUEST_ID being the
        // identity column.
        return (Identity<AutomationRequestRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<AutomationRequestRecord> getPrimaryKey() {
        return Keys.PK_AUTOMATION_REQUEST;
    }

    @Override
    public java.util.List<ForeignKey<AutomationRequestRecord, ?>> getReferences() {
        // Four foreign keys, each also reachable as a path through one of the accessor methods
        // below.
        return Arrays.<ForeignKey<AutomationRequestRecord, ?>>asList(Keys.FK_AUTOMATION_REQUEST_AUTOMATION_ASSIGNED_TO, Keys.FK_AUTOMATION_REQUEST_CREATED_BY, Keys.FK_AUTOMATION_REQUEST_TRANSMITTED_BY, Keys.FK_AUTOMATION_REQUEST_PROJECT);
    }
    /**
     * Each path table is built on first use and then reused; transient means they are rebuilt
     * after deserialization rather than stored.
     */
    private transient CoreUser _fkAutomationRequestAutomationAssignedTo;
    private transient CoreUser _fkAutomationRequestCreatedBy;
    private transient CoreUser _fkAutomationRequestTransmittedBy;
    private transient Project _project;

    public CoreUser fkAutomationRequestAutomationAssignedTo() {
        // A null check makes the first call create the path and later calls return the same
        // object.
        if (_fkAutomationRequestAutomationAssignedTo == null)
            _fkAutomationRequestAutomationAssignedTo = new CoreUser(this, Keys.FK_AUTOMATION_REQUEST_AUTOMATION_ASSIGNED_TO);

        return _fkAutomationRequestAutomationAssignedTo;
    }
    public CoreUser fkAutomationRequestCreatedBy() {
        if (_fkAutomationRequestCreatedBy == null)
            _fkAutomationRequestCreatedBy = new CoreUser(this, Keys.FK_AUTOMATION_REQUEST_CREATED_BY);

        return _fkAutomationRequestCreatedBy;
    }
    public CoreUser fkAutomationRequestTransmittedBy() {
        if (_fkAutomationRequestTransmittedBy == null)
            _fkAutomationRequestTransmittedBy = new CoreUser(this, Keys.FK_AUTOMATION_REQUEST_TRANSMITTED_BY);

        return _fkAutomationRequestTransmittedBy;
    }
    public Project project() {
        if (_project == null)
            _project = new Project(this, Keys.FK_AUTOMATION_REQUEST_PROJECT);

        return _project;
    }

    @Override
    public AutomationRequest as(String alias) {
        return new AutomationRequest(DSL.name(alias), this);
    }

    @Override
    public AutomationRequest as(Name alias) {
        return new AutomationRequest(alias, this);
    }

    @Override
    public AutomationRequest as(Table<?> alias) {
        // Uses the full qualified name of the given table as the alias, so a schema-qualified
        // table yields a qualified alias name.
        return new AutomationRequest(alias.getQualifiedName(), this);
    }

    @Override
    public AutomationRequest rename(String name) {
        // Passing null as the aliased table makes the result a standalone table under the new
        // name, unlike as(...), which keeps this table underneath.
        return new AutomationRequest(DSL.name(name), null);
    }

    @Override
    public AutomationRequest rename(Name name) {
        return new AutomationRequest(name, null);
    }

    @Override
    public AutomationRequest rename(Table<?> name) {
        return new AutomationRequest(name.getQualifiedName(), null);
    }


    // -------------------------------------------------------------------------
    // Row11 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row11<Long, String, Timestamp, Long, Integer, Timestamp, Long, Long, Long, String, Boolean> fieldsRow() {
        // The raw cast holds because exactly eleven fields were registered, in declaration order,
        // with these Java types.
        return (Row11) super.fieldsRow();
    }

    /**
     * Records.mapping spreads each record over the eleven arguments in column order, e.g. (id,
     * status, transmittedOn, ...) -> new Dto(id, status, ...), and convertFrom turns the table
     * into a selectable value of that type.
     */
    public <U> SelectField<U> mapping(Function11<? super Long, ? super String, ? super Timestamp, ? super Long, ? super Integer, ? super Timestamp, ? super Long, ? super Long, ? super Long, ? super String, ? super Boolean, ? extends U> from) {
        return convertFrom(Records.mapping(from));
    }

    /**
     * Same mapping, with toType given as the class of the converted value.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function11<? super Long, ? super String, ? super Timestamp, ? super Long, ? super Integer, ? super Timestamp, ? super Long, ? super Long, ? super Long, ? super String, ? super Boolean, ? extends U> from) {
        return convertFrom(toType, Records.mapping(from));
    }
}
