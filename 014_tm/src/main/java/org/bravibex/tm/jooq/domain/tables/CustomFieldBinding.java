/*
 * Describes the CUSTOM_FIELD_BINDING table of the PUBLIC schema for jOOQ, where each row ties a
 * custom field id to an entity kind string and a project id, with an optional integer position.
 * CFB_ID is the identity column, the primary key comes from Keys.PK_CFB_OPTION, and one further
 * unique key and two foreign keys are declared. The foreign keys are reported by getReferences and
 * also used by customField and project, which lazily build and cache join paths to CustomField and
 * Project. As with the other table classes here, as(...) wraps this instance and rename(...)
 * builds an unaliased table.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function5;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row5;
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
import org.bravibex.tm.jooq.domain.tables.records.CustomFieldBindingRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class CustomFieldBinding extends TableImpl<CustomFieldBindingRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>CUSTOM_FIELD_BINDING</code>
     */
    public static final CustomFieldBinding CUSTOM_FIELD_BINDING = new CustomFieldBinding();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<CustomFieldBindingRecord> getRecordType() {
        return CustomFieldBindingRecord.class;
    }

    /**
     * The column <code>CUSTOM_FIELD_BINDING.CFB_ID</code>.
     */
    public final TableField<CustomFieldBindingRecord, Long> CFB_ID = createField(DSL.name("CFB_ID"),
            SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>CUSTOM_FIELD_BINDING.CF_ID</code>.
     */
    public final TableField<CustomFieldBindingRecord, Long> CF_ID = createField(DSL.name("CF_ID"),
            SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD_BINDING.BOUND_ENTITY</code>.
     */
    public final TableField<CustomFieldBindingRecord, String> BOUND_ENTITY = createField(DSL.name("BOUND_ENTITY"),
            SQLDataType.VARCHAR(30).nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID</code>.
     */
    public final TableField<CustomFieldBindingRecord, Long> BOUND_PROJECT_ID = createField(
            DSL.name("BOUND_PROJECT_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>CUSTOM_FIELD_BINDING.POSITION</code>.
     */
    public final TableField<CustomFieldBindingRecord, Integer> POSITION = createField(DSL.name("POSITION"),
            SQLDataType.INTEGER, this, "");

    // Cached path to CustomField over FK_CFB_CF, created by customField on first use; being
    // transient, it is dropped on serialization and rebuilt lazily.
    private transient CustomField _customField;
    // Cached path to Project over FK_CFB_BOUND_PROJECT, filled by project() in the same way.
    private transient Project _project;

    // Shortcut for the alias and rename routes; no table parameters apply.
    private CustomFieldBinding(Name alias, Table<CustomFieldBindingRecord> aliased) {
        this(alias, aliased, null);
    }

    private CustomFieldBinding(Name alias, Table<CustomFieldBindingRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null because getSchema reports it; the comment is empty and the
        // options mark a plain table.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>CUSTOM_FIELD_BINDING</code> table reference
     */
    public CustomFieldBinding(String alias) {
        this(DSL.name(alias), CUSTOM_FIELD_BINDING);
    }

    /**
     * Create an aliased <code>CUSTOM_FIELD_BINDING</code> table reference
     */
    public CustomFieldBinding(Name alias) {
        this(alias, CUSTOM_FIELD_BINDING);
    }

    /**
     * Create a <code>CUSTOM_FIELD_BINDING</code> table reference
     */
    public CustomFieldBinding() {
        // Reference constructor with no aliased base, so getSchema reports PUBLIC.
        this(DSL.name("CUSTOM_FIELD_BINDING"), null);
    }

    // Join-path constructor for tables whose foreign key points at this one; CUSTOM_FIELD_BINDING
    // is the base its columns resolve to.
    public <O extends org.jooq.Record> CustomFieldBinding(Table<O> child, ForeignKey<O, CustomFieldBindingRecord> key) {
        super(child, key, CUSTOM_FIELD_BINDING);
    }

    @Override
    public Schema getSchema() {
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<CustomFieldBindingRecord, Long> getIdentity() {
        // Narrows the identity to CFB_ID's Long type; the database assigns that value on insert.
        return (Identity<CustomFieldBindingRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<CustomFieldBindingRecord> getPrimaryKey() {
        // jOOQ identifies rows of this table by this key, for example when storing or deleting
        // records.
        return Keys.PK_CFB_OPTION;
    }

    @Override
    public List<UniqueKey<CustomFieldBindingRecord>> getUniqueKeys() {
        // The one extra unique constraint declared for the table; the primary key is reported
        // separately by getPrimaryKey.
        return Arrays.asList(Keys.UC_CF_ENTITY_PROJ_BND);
    }

    @Override
    public List<ForeignKey<CustomFieldBindingRecord, ?>> getReferences() {
        // Both foreign keys, each also backing one of the path methods below; a key added here
        // still needs its own path method to be usable for implicit joins.
        return Arrays.asList(Keys.FK_CFB_CF, Keys.FK_CFB_BOUND_PROJECT);
    }

    // Builds the path once per instance; for example CUSTOM_FIELD_BINDING.customField().NAME
    // selects the bound field's name, and jOOQ adds the join.
    public CustomField customField() {
        if (_customField == null) {
            _customField = new CustomField(this, Keys.FK_CFB_CF);
        }

        return _customField;
    }

    // Same pattern toward Project; the cache is per instance, so an aliased binding table builds
    // its own path.
    public Project project() {
        if (_project == null) {
            _project = new Project(this, Keys.FK_CFB_BOUND_PROJECT);
        }

        return _project;
    }

    @Override
    public CustomFieldBinding as(String alias) {
        // Wraps this instance, so the alias reports no schema and keeps its chain to the reference
        // table.
        return new CustomFieldBinding(DSL.name(alias), this);
    }

    @Override
    public CustomFieldBinding as(Name alias) {
        return new CustomFieldBinding(alias, this);
    }

    @Override
    public CustomFieldBinding as(Table<?> alias) {
        return new CustomFieldBinding(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomFieldBinding rename(String name) {
        // No aliased base, so the renamed table stands alone and reports PUBLIC.
        return new CustomFieldBinding(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomFieldBinding rename(Name name) {
        return new CustomFieldBinding(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public CustomFieldBinding rename(Table<?> name) {
        return new CustomFieldBinding(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row5 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row5<Long, Long, String, Long, Integer> fieldsRow() {
        // Row order is CFB_ID, CF_ID, BOUND_ENTITY, BOUND_PROJECT_ID, POSITION; POSITION is not
        // declared non-null, so its Integer may be null.
        return (Row5) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(
            Function5<? super Long, ? super Long, ? super String, ? super Long, ? super Integer, ? extends U> from) {
        // Arguments follow column order, e.g. (id, cfId, entity, projectId, pos) -> pos == null ?
        // 0 : pos, which guards the nullable position.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class, Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType,
            Function5<? super Long, ? super Long, ? super String, ? super Long, ? super Integer, ? extends U> from) {
        // Same conversion with an explicit target Class for cases where U cannot be inferred.
        return convertFrom(toType, Records.mapping(from));
    }
}
