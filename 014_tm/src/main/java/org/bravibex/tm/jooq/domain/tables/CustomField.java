/*
 * Describes the CUSTOM_FIELD table of the PUBLIC schema for jOOQ, with ten typed columns, CF_ID as
 * the identity column and a primary key taken from Keys. A static reference instance is the base
 * for aliases and for the join paths that other tables build through the child-and-key
 * constructor. The column definitions carry database defaults: LABEL and CODE default to an empty
 * string, OPTIONAL to TRUE and LARGE_DEFAULT_VALUE to NULL, so an insert may omit them even though
 * the first three are non-null. NUMERIC_DEFAULT_VALUE is DECIMAL(20, 5), which allows twenty
 * digits with five after the point, so its largest value is 999999999999999.99999. fieldsRow and
 * the mapping methods expose the columns as a typed row in declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.math.BigDecimal;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function10;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row10;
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
import org.bravibex.tm.jooq.domain.tables.records.CustomFieldRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomField extends TableImpl<CustomFieldRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CUSTOM_FIELD</code>
     */
    public static final CustomField CUSTOM_FIELD = new CustomField();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CustomFieldRecord> getRecordType() {
        return CustomFieldRecord.class;
    }

    /**
     * The column <code>CUSTOM_FIELD.CF_ID</code>.
     */
    public final TableField<CustomFieldRecord, Long> CF_ID = createField(DSL.name("CF_ID"),
            SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>CUSTOM_FIELD.FIELD_TYPE</code>.
     */
    public final TableField<CustomFieldRecord, String> FIELD_TYPE = createField(DSL.name("FIELD_TYPE"),
            SQLDataType.VARCHAR(3).nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD.NAME</code>.
     */
    public final TableField<CustomFieldRecord, String> NAME = createField(DSL.name("NAME"),
            SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD.LABEL</code>.
     */
    public final TableField<CustomFieldRecord, String> LABEL = createField(DSL.name("LABEL"),
            SQLDataType.VARCHAR(255).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>CUSTOM_FIELD.OPTIONAL</code>.
     */
    public final TableField<CustomFieldRecord, Boolean> OPTIONAL = createField(DSL.name("OPTIONAL"),
            SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("TRUE", SQLDataType.BOOLEAN)), this, "");

    /**
     * The column <code>CUSTOM_FIELD.DEFAULT_VALUE</code>.
     */
    public final TableField<CustomFieldRecord, String> DEFAULT_VALUE = createField(DSL.name("DEFAULT_VALUE"),
            SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>CUSTOM_FIELD.INPUT_TYPE</code>.
     */
    public final TableField<CustomFieldRecord, String> INPUT_TYPE = createField(DSL.name("INPUT_TYPE"),
            SQLDataType.VARCHAR(30).nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD.CODE</code>.
     */
    public final TableField<CustomFieldRecord, String> CODE = createField(DSL.name("CODE"),
            SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>CUSTOM_FIELD.LARGE_DEFAULT_VALUE</code>. this column is used
     * by rich text cufs. It contains HTML data.
     */
    public final TableField<CustomFieldRecord, String> LARGE_DEFAULT_VALUE = createField(
            DSL.name("LARGE_DEFAULT_VALUE"), SQLDataType.CLOB.defaultValue(DSL.field("NULL", SQLDataType.CLOB)), this,
            "this column is used by rich text cufs. It contains HTML data.");

    /**
     * The column <code>CUSTOM_FIELD.NUMERIC_DEFAULT_VALUE</code>. a column to
     * persist numeric cuf
     */
    public final TableField<CustomFieldRecord, BigDecimal> NUMERIC_DEFAULT_VALUE = createField(
            DSL.name("NUMERIC_DEFAULT_VALUE"), SQLDataType.DECIMAL(20, 5), this,
            "a column to persist numeric cuf");

    // Shortcut for the alias and rename routes; this table takes no parameters.
    private CustomField(Name alias, Table<CustomFieldRecord> aliased) {
        this(alias, aliased, null);
    }

    private CustomField(Name alias, Table<CustomFieldRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because getSchema decides it; the table comment is empty and
        // the options mark a plain table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CUSTOM_FIELD</code> table reference
     */
    public CustomField(String alias) {
        this(DSL.name(alias), CUSTOM_FIELD);
    }

    /**
     * Create an aliased <code>CUSTOM_FIELD</code> table reference
     */
    public CustomField(Name alias) {
        this(alias, CUSTOM_FIELD);
    }

    /**
     * Create a <code>CUSTOM_FIELD</code> table reference
     */
    public CustomField() {
        // Reference constructor with no aliased base, so getSchema returns PUBLIC; the static
        // CUSTOM_FIELD instance comes from here.
        this(DSL.name("CUSTOM_FIELD"), null);
    }

    // Join-path constructor, called by CustomFieldBinding.customField and
    // CustomFieldOption.customField, each passing itself and its foreign key to this table.
    public <O extends org.jooq.Record> CustomField(Table<O> child, ForeignKey<O, CustomFieldRecord> key) {
        super(child, key, CUSTOM_FIELD);
    }

    @Override
    public Schema getSchema() {
        // Aliases report no schema so that SQL uses the alias alone; the reference and renamed
        // tables report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<CustomFieldRecord, Long> getIdentity() {
        // Narrows the identity to CF_ID's Long type; because CF_ID carries identity(true), the
        // database assigns its value and jOOQ can read it back after an insert.
        return (Identity<CustomFieldRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<CustomFieldRecord> getPrimaryKey() {
        // jOOQ uses this key to identify rows of the table, for example when storing or deleting
        // records.
        return Keys.PK_CUSTOM_FIELD;
    }

    @Override
    public CustomField as(String alias) {
        // Wraps this instance, so CUSTOM_FIELD.as("cf") renders as cf, and an alias of an alias
        // keeps its chain to the reference table.
        return new CustomField(DSL.name(alias), this);
    }

    @Override
    public CustomField as(Name alias) {
        return new CustomField(alias, this);
    }

    @Override
    public CustomField as(Table<?> alias) {
        return new CustomField(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomField rename(String name) {
        // With no aliased base, the result is a separate table under the new name that still
        // reports PUBLIC, not an alias of this one.
        return new CustomField(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomField rename(Name name) {
        return new CustomField(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomField rename(Table<?> name) {
        return new CustomField(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row10 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row10<Long, String, String, String, Boolean, String, String, String, String, BigDecimal> fieldsRow() {
        // The ten types follow the declaration order CF_ID, FIELD_TYPE, NAME, LABEL, OPTIONAL,
        // DEFAULT_VALUE, INPUT_TYPE, CODE, LARGE_DEFAULT_VALUE, NUMERIC_DEFAULT_VALUE, with the
        // CLOB column read as String and the decimal as BigDecimal; moving a column field breaks
        // this cast.
        return (Row10) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(
            Function10<? super Long, ? super String, ? super String, ? super String, ? super Boolean, ? super String, ? super String, ? super String, ? super String, ? super BigDecimal, ? extends U> from) {
        // Arguments arrive in column order, so the fifth is the Boolean OPTIONAL and the tenth the
        // BigDecimal, e.g. (id, type, name, label, opt, dv, input, code, large, num) -> name.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType,
            Function10<? super Long, ? super String, ? super String, ? super String, ? super Boolean, ? super String, ? super String, ? super String, ? super String, ? super BigDecimal, ? extends U> from) {
        // Same conversion, with an explicit target Class for contexts where jOOQ cannot infer U.
        return convertFrom(toType, Records.mapping(from));
    }
}
