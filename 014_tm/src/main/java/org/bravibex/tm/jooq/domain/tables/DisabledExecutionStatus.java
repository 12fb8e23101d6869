/*
 * Describes DISABLED_EXECUTION_STATUS, a table of CL_ID and EXECUTION_STATUS pairs, neither of
 * which is nullable. Its only reported key is the foreign key FK_DISABLED_EXEC_STATUS_CL_ID toward
 * the campaign library table, and it reports no primary key, unique key or index.
 * campaignLibrary() follows that key through a cached path table. The remaining members create
 * aliases and renamed copies and map the two-column row into a caller's own type.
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
import org.bravibex.tm.jooq.domain.tables.records.DisabledExecutionStatusRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class DisabledExecutionStatus extends TableImpl<DisabledExecutionStatusRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>DISABLED_EXECUTION_STATUS</code>
     */
    public static final DisabledExecutionStatus DISABLED_EXECUTION_STATUS = new DisabledExecutionStatus();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<DisabledExecutionStatusRecord> getRecordType() {
        // Rows fetched through this table, its aliases or its renamed copies all become this
        // record class.
        return DisabledExecutionStatusRecord.class;
    }

    /**
     * The column <code>DISABLED_EXECUTION_STATUS.CL_ID</code>.
     */
    public final TableField<DisabledExecutionStatusRecord, Long> CL_ID = createField(DSL.name("CL_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>DISABLED_EXECUTION_STATUS.EXECUTION_STATUS</code>.
     */
    public final TableField<DisabledExecutionStatusRecord, String> EXECUTION_STATUS = createField(DSL.name("EXECUTION_STATUS"), SQLDataType.VARCHAR(255).nullable(false), this, "");

    // Holds the path table created on the first campaignLibrary() call. Because it is transient,
    // it is dropped on serialization and rebuilt on the next call.
    private transient CampaignLibrary _campaignLibrary;

    /**
     * No further instances allowed
     */
    private DisabledExecutionStatus(Name alias, Table<DisabledExecutionStatusRecord> aliased) {
        this(alias, aliased, null);
    }

    private DisabledExecutionStatus(Name alias, Table<DisabledExecutionStatusRecord> aliased, Field<?>[] parameters) {
        // The null schema leaves the choice of schema to getSchema(), and TableOptions.table()
        // marks this as a plain table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>DISABLED_EXECUTION_STATUS</code> table reference
     */
    public DisabledExecutionStatus(String alias) {
        // Wraps the reference instance, e.g. new DisabledExecutionStatus("des") exposes des.CL_ID.
        this(DSL.name(alias), DISABLED_EXECUTION_STATUS);
    }

    /**
     * Create an aliased <code>DISABLED_EXECUTION_STATUS</code> table reference
     */
    public DisabledExecutionStatus(Name alias) {
        this(alias, DISABLED_EXECUTION_STATUS);
    }

    /**
     * Create a <code>DISABLED_EXECUTION_STATUS</code> table reference
     */
    public DisabledExecutionStatus() {
        // With no aliased table, this instance names the real table and reports PUBLIC.
        this(DSL.name("DISABLED_EXECUTION_STATUS"), null);
    }

    // Used when another table's path leads here through key, with the reference instance supplying
    // the columns.
    public <O extends org.jooq.Record> DisabledExecutionStatus(Table<O> child, ForeignKey<O, DisabledExecutionStatusRecord> key) {
        super(child, key, DISABLED_EXECUTION_STATUS);
    }

    @Override
    public Schema getSchema() {
        // Aliases report no schema, so their columns carry only the alias qualifier.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<DisabledExecutionStatusRecord, ?>> getReferences() {
        // CL_ID's link to the campaign library table is the only key reported here.
        return Arrays.<ForeignKey<DisabledExecutionStatusRecord, ?>>asList(Keys.FK_DISABLED_EXEC_STATUS_CL_ID);
    }

    // Starts the join at this instance, so des.campaignLibrary() joins from alias des on
    // FK_DISABLED_EXEC_STATUS_CL_ID. Later calls on the same instance return the same cached
    // object.
    public CampaignLibrary campaignLibrary() {
        if (_campaignLibrary == null)
            _campaignLibrary = new CampaignLibrary(this, Keys.FK_DISABLED_EXEC_STATUS_CL_ID);

        return _campaignLibrary;
    }

    @Override
    public DisabledExecutionStatus as(String alias) {
        // The alias wraps this instance, not the reference one, so aliasing an alias still works.
        return new DisabledExecutionStatus(DSL.name(alias), this);
    }

    @Override
    public DisabledExecutionStatus as(Name alias) {
        return new DisabledExecutionStatus(alias, this);
    }

    @Override
    public DisabledExecutionStatus as(Table<?> alias) {
        return new DisabledExecutionStatus(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public DisabledExecutionStatus rename(String name) {
        // Renaming drops any alias and yields a table under the new name in PUBLIC.
        return new DisabledExecutionStatus(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public DisabledExecutionStatus rename(Name name) {
        return new DisabledExecutionStatus(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public DisabledExecutionStatus rename(Table<?> name) {
        return new DisabledExecutionStatus(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, String> fieldsRow() {
        // The cast matches the two declared columns in order: Long CL_ID, then String
        // EXECUTION_STATUS.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super String, ? extends U> from) {
        // Each row is passed to from as (clId, status). For example, (id, s) -> s yields just the
        // status strings.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super String, ? extends U> from) {
        // Like the overload above, but also passes toType as the converted field's explicit type.
        return convertFrom(toType, Records.mapping(from));
    }
}
