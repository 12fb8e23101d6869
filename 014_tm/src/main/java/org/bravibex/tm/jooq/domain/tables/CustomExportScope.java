/*
 * Describes the CUSTOM_EXPORT_SCOPE table of the PUBLIC schema for jOOQ queries: three columns
 * that tie an export id to an entity reference, given as a type string and an id. A shared static
 * reference instance is the base that aliases and join paths point back to. as(...) wraps the
 * current instance under a new name, while rename(...) builds an unaliased table of another name.
 * The table's single foreign key is reported by getReferences and also used for a lazily built,
 * cached path to CustomReportCustomExport. fieldsRow and the mapping methods turn the three
 * columns into a typed row or into a value of the caller's choice.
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
import org.bravibex.tm.jooq.domain.tables.records.CustomExportScopeRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomExportScope extends TableImpl<CustomExportScopeRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CUSTOM_EXPORT_SCOPE</code>
     */
    public static final CustomExportScope CUSTOM_EXPORT_SCOPE = new CustomExportScope();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CustomExportScopeRecord> getRecordType() {
        return CustomExportScopeRecord.class;
    }

    /**
     * The column <code>CUSTOM_EXPORT_SCOPE.CUSTOM_EXPORT_ID</code>. Foreign key
     * to the Custom Export
     */
    public final TableField<CustomExportScopeRecord, Long> CUSTOM_EXPORT_ID = createField(
            DSL.name("CUSTOM_EXPORT_ID"), SQLDataType.BIGINT.nullable(false), this,
            "Foreign key to the Custom Export");

    /**
     * The column <code>CUSTOM_EXPORT_SCOPE.ENTITY_REFERENCE_TYPE</code>.
     */
    public final TableField<CustomExportScopeRecord, String> ENTITY_REFERENCE_TYPE = createField(
            DSL.name("ENTITY_REFERENCE_TYPE"), SQLDataType.VARCHAR(50), this, "");

    /**
     * The column <code>CUSTOM_EXPORT_SCOPE.ENTITY_REFERENCE_ID</code>.
     */
    public final TableField<CustomExportScopeRecord, Long> ENTITY_REFERENCE_ID = createField(
            DSL.name("ENTITY_REFERENCE_ID"), SQLDataType.BIGINT, this, "");

    // Cached join path, created on the first call to customReportCustomExport; being transient, it
    // is not serialized and is rebuilt on first use after deserialization.
    private transient CustomReportCustomExport _customReportCustomExport;

    // Shortcut taken by every public alias and rename route; it passes no parameters because this
    // table takes none.
    private CustomExportScope(Name alias, Table<CustomExportScopeRecord> aliased) {
        this(alias, aliased, null);
    }

    private CustomExportScope(Name alias, Table<CustomExportScopeRecord> aliased,
            Field<?>[] parameters) {
        // No schema is passed here because getSchema supplies it; the table comment is empty and
        // the options mark a plain table rather than a view or function.
        super(alias, null, aliased, parameters, DSL.comment(""),
                TableOptions.table());
    }

    /**
     * Create an aliased <code>CUSTOM_EXPORT_SCOPE</code> table reference
     */
    public CustomExportScope(String alias) {
        this(DSL.name(alias), CUSTOM_EXPORT_SCOPE);
    }

    /**
     * Create an aliased <code>CUSTOM_EXPORT_SCOPE</code> table reference
     */
    public CustomExportScope(Name alias) {
        this(alias, CUSTOM_EXPORT_SCOPE);
    }

    /**
     * Create a <code>CUSTOM_EXPORT_SCOPE</code> table reference
     */
    public CustomExportScope() {
        // Reference constructor: with no aliased base, aliased() is false and getSchema reports
        // PUBLIC; the static CUSTOM_EXPORT_SCOPE instance is built through here.
        this(DSL.name("CUSTOM_EXPORT_SCOPE"), null);
    }

    // Join-path constructor: child is the table the path starts from and key is the foreign key
    // leading here; CUSTOM_EXPORT_SCOPE is the base, so columns still resolve to this table.
    public <O extends org.jooq.Record> CustomExportScope(Table<O> child,
            ForeignKey<O, CustomExportScopeRecord> key) {
        super(child, key, CUSTOM_EXPORT_SCOPE);
    }

    @Override
    public Schema getSchema() {
        // Aliased copies report no schema, so their SQL uses only the alias; a renamed table has
        // no aliased base and so still reports PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<CustomExportScopeRecord, ?>> getReferences() {
        // The one foreign key this table declares, the same key the customReportCustomExport path
        // is built on.
        return Arrays.asList(Keys.FK_CUSTOM_EXPORT_SCOPE_CUSTOM_EXPORT_ID);
    }

    // Returns a path from this table to CustomReportCustomExport for implicit joins; it is created
    // on the first call and the same object is returned afterwards, so each alias keeps its own
    // path.
    public CustomReportCustomExport customReportCustomExport() {
        if (_customReportCustomExport == null) {
            _customReportCustomExport = new CustomReportCustomExport(this,
                    Keys.FK_CUSTOM_EXPORT_SCOPE_CUSTOM_EXPORT_ID);
        }

        return _customReportCustomExport;
    }

    @Override
    public CustomExportScope as(String alias) {
        // Wraps this instance, so an alias of an alias keeps its chain back to the reference
        // table; for example CUSTOM_EXPORT_SCOPE.as("s") renders as s and reports a null schema.
        return new CustomExportScope(DSL.name(alias), this);
    }

    @Override
    public CustomExportScope as(Name alias) {
        return new CustomExportScope(alias, this);
    }

    @Override
    public CustomExportScope as(Table<?> alias) {
        return new CustomExportScope(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomExportScope rename(String name) {
        // Passes no aliased base, so the result is a standalone table under the new name rather
        // than an alias of this one, and it keeps the PUBLIC schema.
        return new CustomExportScope(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomExportScope rename(Name name) {
        return new CustomExportScope(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomExportScope rename(Table<?> name) {
        return new CustomExportScope(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<Long, String, Long> fieldsRow() {
        // The cast holds only while exactly three columns are declared in the order Long, String,
        // Long; adding or moving a column means changing this signature and both mapping methods.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(
            Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        // Records.mapping spreads each Record3 into the three arguments in column order, e.g.
        // (exportId, refType, refId) -> refType + ":" + refId.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType,
            Function3<? super Long, ? super String, ? super Long, ? extends U> from) {
        // Same conversion, but also hands jOOQ the target Class, which is needed wherever erasure
        // hides U, such as inside nested rows.
        return convertFrom(toType, Records.mapping(from));
    }
}
