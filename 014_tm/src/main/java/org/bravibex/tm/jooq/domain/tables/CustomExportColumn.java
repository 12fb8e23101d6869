/*
 * Describes PUBLIC.CUSTOM_EXPORT_COLUMN to jOOQ: each row ties one column entry to a custom export
 * through CUSTOM_EXPORT_ID, with an optional LABEL of up to 255 characters and an optional CUF_ID.
 * CUSTOM_EXPORT_ID is the only column declared not null. The class lists one foreign key and
 * declares no indexes and no primary or unique key. customReportCustomExport() caches a join path
 * from a column row to its CustomReportCustomExport. The aliasing, renaming and row-mapping
 * methods follow the same pattern as the other table classes.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function3;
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
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.CustomExportColumnRecord;

/**
 * Silences the raw Row3 cast in fieldsRow and any other warning in the class.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomExportColumn extends TableImpl<CustomExportColumnRecord> {

    // Fixed id for the Serializable form inherited from TableImpl.
    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.CUSTOM_EXPORT_COLUMN</code>
     */
    public static final CustomExportColumn CUSTOM_EXPORT_COLUMN = new CustomExportColumn();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CustomExportColumnRecord> getRecordType() {
        // jOOQ creates this record class for each fetched row.
        return CustomExportColumnRecord.class;
    }

    /**
     * The column <code>PUBLIC.CUSTOM_EXPORT_COLUMN.CUSTOM_EXPORT_ID</code>.
     * Foreign key to the Custom Export
     */
    public final TableField<CustomExportColumnRecord, Long> CUSTOM_EXPORT_ID = createField(DSL.name("CUSTOM_EXPORT_ID"), SQLDataType.BIGINT.nullable(false), this, "Foreign key to the Custom Export");

    /**
     * The column <code>PUBLIC.CUSTOM_EXPORT_COLUMN.LABEL</code>.
     */
    public final TableField<CustomExportColumnRecord, String> LABEL = createField(DSL.name("LABEL"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.CUSTOM_EXPORT_COLUMN.CUF_ID</code>.
     */
    public final TableField<CustomExportColumnRecord, Long> CUF_ID = createField(DSL.name("CUF_ID"), SQLDataType.BIGINT, this, "");

    // Cache for customReportCustomExport(); it is null until the first call and left out of
    // serialization.
    private transient CustomReportCustomExport _customReportCustomExport;

    // aliased is null for the base table; the parameters are always null for a plain table.
    private CustomExportColumn(Name alias, Table<CustomExportColumnRecord> aliased) {
        this(alias, aliased, null);
    }

    private CustomExportColumn(Name alias, Table<CustomExportColumnRecord> aliased, Field<?>[] parameters) {
        // The schema comes from getSchema() rather than this argument; TableOptions.table() marks
        // an ordinary table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.CUSTOM_EXPORT_COLUMN</code> table
     * reference
     */
    public CustomExportColumn(String alias) {
        // Aliases the shared CUSTOM_EXPORT_COLUMN, so new CustomExportColumn("c") refers to it as
        // c in a query.
        this(DSL.name(alias), CUSTOM_EXPORT_COLUMN);
    }

    /**
     * Create an aliased <code>PUBLIC.CUSTOM_EXPORT_COLUMN</code> table
     * reference
     */
    public CustomExportColumn(Name alias) {
        this(alias, CUSTOM_EXPORT_COLUMN);
    }

    /**
     * Create a <code>PUBLIC.CUSTOM_EXPORT_COLUMN</code> table reference
     */
    public CustomExportColumn() {
        // The unaliased base table, used for the static CUSTOM_EXPORT_COLUMN field.
        this(DSL.name("CUSTOM_EXPORT_COLUMN"), null);
    }

    public <O extends org.jooq.Record> CustomExportColumn(Table<O> child, ForeignKey<O, CustomExportColumnRecord> key) {
        // Builds this table as reached from a child table over the given key.
        super(child, key, CUSTOM_EXPORT_COLUMN);
    }

    @Override
    public Schema getSchema() {
        // An alias reports no schema; the base table and renamed copies report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<CustomExportColumnRecord, ?>> getReferences() {
        // The only declared foreign key, the same one that customReportCustomExport() follows.
        return Arrays.<ForeignKey<CustomExportColumnRecord, ?>>asList(Keys.FK_CUSTOM_EXPORT_COLUMN_CUSTOM_EXPORT_ID);
    }

    public CustomReportCustomExport customReportCustomExport() {
        // Built on the first call and reused after that; each CustomExportColumn instance, alias
        // or not, keeps its own path.
        if (_customReportCustomExport == null)
            _customReportCustomExport = new CustomReportCustomExport(this, Keys.FK_CUSTOM_EXPORT_COLUMN_CUSTOM_EXPORT_ID);

        return _customReportCustomExport;
    }

    @Override
    public CustomExportColumn as(String alias) {
        // The instance this is called on becomes the aliased table.
        return new CustomExportColumn(DSL.name(alias), this);
    }

    @Override
    public CustomExportColumn as(Name alias) {
        return new CustomExportColumn(alias, this);
    }

    @Override
    public CustomExportColumn as(Table<?> alias) {
        // The alias is the given table's full qualified name.
        return new CustomExportColumn(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomExportColumn rename(String name) {
        // aliased is null, so the result is a plain table under the new name, still reporting
        // PUBLIC.
        return new CustomExportColumn(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomExportColumn rename(Name name) {
        return new CustomExportColumn(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomExportColumn rename(Table<?> name) {
        return new CustomExportColumn(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Long> fieldsRow() {
        // The types follow CUSTOM_EXPORT_ID (Long), LABEL (String) and CUF_ID (Long), in that
        // order.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        // Spreads each row into from as (export id, label, CUF_ID); LABEL and CUF_ID may arrive as
        // null.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        // Same as the mapping above, with toType naming the result class.
        return convertFrom(toType, Records.mapping(from));
    }
}
