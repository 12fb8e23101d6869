/*
 * Describes the CUSTOM_FIELD_OPTION table of the PUBLIC schema for jOOQ, where each row is one
 * labelled choice tied to a custom field through CF_ID, with a nullable position, a code that
 * defaults to an empty string and a colour of at most seven characters. Unlike CustomField and
 * CustomFieldBinding, this class overrides neither the identity nor the primary key method, so its
 * only key metadata is the one foreign key. That key is reported by getReferences and is also used
 * for a lazily cached join path to CustomField. Aliases wrap the static reference instance, and
 * renames create an unaliased table.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function5;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row5;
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
import org.bravibex.tm.jooq.domain.tables.records.CustomFieldOptionRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldOption extends TableImpl<CustomFieldOptionRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CUSTOM_FIELD_OPTION</code>
     */
    public static final CustomFieldOption CUSTOM_FIELD_OPTION = new CustomFieldOption();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CustomFieldOptionRecord> getRecordType() {
        return CustomFieldOptionRecord.class;
    }

    /**
     * The column <code>CUSTOM_FIELD_OPTION.CF_ID</code>.
     */
    public final TableField<CustomFieldOptionRecord, Long> CF_ID = createField(DSL.name("CF_ID"),
            SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD_OPTION.LABEL</code>.
     */
    public final TableField<CustomFieldOptionRecord, String> LABEL = createField(DSL.name("LABEL"),
            SQLDataType.VARCHAR(255).nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD_OPTION.POSITION</code>.
     */
    public final TableField<CustomFieldOptionRecord, Integer> POSITION = createField(DSL.name("POSITION"),
            SQLDataType.INTEGER, this, "");

    /**
     * The column <code>CUSTOM_FIELD_OPTION.CODE</code>.
     */
    public final TableField<CustomFieldOptionRecord, String> CODE = createField(DSL.name("CODE"),
            SQLDataType.VARCHAR(30).nullable(false).defaultValue(DSL.field("''", SQLDataType.VARCHAR)), this, "");

    /**
     * The column <code>CUSTOM_FIELD_OPTION.COLOUR</code>.
     */
    public final TableField<CustomFieldOptionRecord, String> COLOUR = createField(DSL.name("COLOUR"),
            SQLDataType.VARCHAR(7), this, "");

    // Cached path to CustomField, created by customField on first use; transient, so it is rebuilt
    // lazily after deserialization.
    private transient CustomField _customField;

    // Shortcut for the alias and rename routes; this table takes no parameters.
    private CustomFieldOption(Name alias, Table<CustomFieldOptionRecord> aliased) {
        this(alias, aliased, null);
    }

    private CustomFieldOption(Name alias, Table<CustomFieldOptionRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because getSchema supplies it; the comment is empty and the
        // options mark a plain table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CUSTOM_FIELD_OPTION</code> table reference
     */
    public CustomFieldOption(String alias) {
        this(DSL.name(alias), CUSTOM_FIELD_OPTION);
    }

    /**
     * Create an aliased <code>CUSTOM_FIELD_OPTION</code> table reference
     */
    public CustomFieldOption(Name alias) {
        this(alias, CUSTOM_FIELD_OPTION);
    }

    /**
     * Create a <code>CUSTOM_FIELD_OPTION</code> table reference
     */
    public CustomFieldOption() {
        // Reference constructor with no aliased base, so getSchema returns PUBLIC.
        this(DSL.name("CUSTOM_FIELD_OPTION"), null);
    }

    // Join-path constructor for tables whose foreign key leads here; CUSTOM_FIELD_OPTION is the
    // base its columns resolve to.
    public <O extends org.jooq.Record> CustomFieldOption(Table<O> child, ForeignKey<O, CustomFieldOptionRecord> key) {
        super(child, key, CUSTOM_FIELD_OPTION);
    }

    @Override
    public Schema getSchema() {
        // Aliases report no schema so their SQL uses the alias alone; the reference and renamed
        // tables report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<ForeignKey<CustomFieldOptionRecord, ?>> getReferences() {
        // FK_CF_OPTION_CF is the only reference; customField below builds its path over the same
        // key.
        return Arrays.asList(Keys.FK_CF_OPTION_CF);
    }

    // Builds the path once per instance; for example CUSTOM_FIELD_OPTION.customField().CODE reads
    // the owning field's code through an implicit join.
    public CustomField customField() {
        if (_customField == null) {
            _customField = new CustomField(this, Keys.FK_CF_OPTION_CF);
        }

        return _customField;
    }

    @Override
    public CustomFieldOption as(String alias) {
        // Wraps this instance, so CUSTOM_FIELD_OPTION.as("o") renders as o and keeps its chain to
        // the reference table.
        return new CustomFieldOption(DSL.name(alias), this);
    }

    @Override
    public CustomFieldOption as(Name alias) {
        return new CustomFieldOption(alias, this);
    }

    @Override
    public CustomFieldOption as(Table<?> alias) {
        return new CustomFieldOption(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomFieldOption rename(String name) {
        // No aliased base, so the result is a standalone table under the new name that still
        // reports PUBLIC.
        return new CustomFieldOption(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomFieldOption rename(Name name) {
        return new CustomFieldOption(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomFieldOption rename(Table<?> name) {
        return new CustomFieldOption(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row5 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row5<Long, String, Integer, String, String> fieldsRow() {
        // Row order is CF_ID, LABEL, POSITION, CODE, COLOUR; POSITION and COLOUR are not declared
        // non-null, so those values may be null.
        return (Row5) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(
            Function5<? super Long, ? super String, ? super Integer, ? super String, ? super String, ? extends U> from) {
        // Arguments follow column order, e.g. (cfId, label, pos, code, colour) -> label; the third
        // is the Integer position.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType,
            Function5<? super Long, ? super String, ? super Integer, ? super String, ? super String, ? extends U> from) {
        // Same conversion with an explicit target Class for cases where U cannot be inferred.
        return convertFrom(toType, Records.mapping(from));
    }
}
