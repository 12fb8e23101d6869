/*
 * Describes the AUTOMATION_ENVIRONMENT_TAG table to jOOQ. Its columns are an optional VALUE string
 * of up to 255 characters, a non-null ENTITY_TYPE string of up to 50, and a non-null ENTITY_ID
 * long. The static instance is the base reference that the alias constructors and as() wrap, while
 * rename() creates a new base table. The only key metadata is one unique key constant from Keys;
 * no identity, primary key, reference or join path is declared here. fieldsRow and mapping expose
 * the columns in declaration order, with VALUE first.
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
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.AutomationEnvironmentTagRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class AutomationEnvironmentTag extends TableImpl<AutomationEnvironmentTagRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AUTOMATION_ENVIRONMENT_TAG</code>
     */
    public static final AutomationEnvironmentTag AUTOMATION_ENVIRONMENT_TAG = new AutomationEnvironmentTag();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AutomationEnvironmentTagRecord> getRecordType() {
        // Record class used for rows of this table and of any alias.
        return AutomationEnvironmentTagRecord.class;
    }

    /**
     * The column <code>AUTOMATION_ENVIRONMENT_TAG.VALUE</code>.
     */
    public final TableField<AutomationEnvironmentTagRecord, String> VALUE = createField(DSL.name("VALUE"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE</code>.
     */
    public final TableField<AutomationEnvironmentTagRecord, String> ENTITY_TYPE = createField(DSL.name("ENTITY_TYPE"), SQLDataType.VARCHAR(50).nullable(false), this, "");

    /**
     * The column <code>AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID</code>.
     */
    public final TableField<AutomationEnvironmentTagRecord, Long> ENTITY_ID = createField(DSL.name("ENTITY_ID"), SQLDataType.BIGINT.nullable(false), this, "");

    private AutomationEnvironmentTag(Name alias, Table<AutomationEnvironmentTagRecord> aliased) {
        this(alias, aliased, null);
    }

    private AutomationEnvironmentTag(Name alias, Table<AutomationEnvironmentTagRecord> aliased, Field<?>[] parameters) {
        // A null aliased means a base table named alias; otherwise alias is an alias of aliased.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>AUTOMATION_ENVIRONMENT_TAG</code> table reference
     */
    public AutomationEnvironmentTag(String alias) {
        this(DSL.name(alias), AUTOMATION_ENVIRONMENT_TAG);
    }

    /**
     * Create an aliased <code>AUTOMATION_ENVIRONMENT_TAG</code> table reference
     */
    public AutomationEnvironmentTag(Name alias) {
        // Aliases the static instance, so it depends on class initialization having set that
        // field.
        this(alias, AUTOMATION_ENVIRONMENT_TAG);
    }

    /**
     * Create a <code>AUTOMATION_ENVIRONMENT_TAG</code> table reference
     */
    public AutomationEnvironmentTag() {
        // Builds the base table with no aliased source, the form used to create the static
        // instance.
        this(DSL.name("AUTOMATION_ENVIRONMENT_TAG"), null);
    }

    public <O extends org.jooq.Record> AutomationEnvironmentTag(Table<O> child, ForeignKey<O, AutomationEnvironmentTagRecord> key) {
        // Target side of an implicit join reached from child along key.
        super(child, key, AUTOMATION_ENVIRONMENT_TAG);
    }

    @Override
    public Schema getSchema() {
        // Only unaliased references, renamed ones included, report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public List<UniqueKey<AutomationEnvironmentTagRecord>> getUniqueKeys() {
        // No primary key is overridden here, so this unique key is the only key listed for the
        // table.
        return Arrays.asList(Keys.UNIQ_ENTITY_TYPE_ENTITY_ID_VALUE);
    }

    @Override
    public AutomationEnvironmentTag as(String alias) {
        return new AutomationEnvironmentTag(DSL.name(alias), this);
    }

    @Override
    public AutomationEnvironmentTag as(Name alias) {
        // Keeps this reference as the aliased source.
        return new AutomationEnvironmentTag(alias, this);
    }

    @Override
    public AutomationEnvironmentTag as(Table<?> alias) {
        // Only the qualified name of the given table becomes the alias.
        return new AutomationEnvironmentTag(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomationEnvironmentTag rename(String name) {
        return new AutomationEnvironmentTag(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomationEnvironmentTag rename(Name name) {
        // Creates a new base table under name with these columns and the unique key, rather than
        // an alias.
        return new AutomationEnvironmentTag(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomationEnvironmentTag rename(Table<?> name) {
        return new AutomationEnvironmentTag(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row3 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row3<String, String, Long> fieldsRow() {
        // The row follows declaration order, VALUE, ENTITY_TYPE, ENTITY_ID, so its types are
        // String, String, Long.
        return (Row3) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function3<? super String, ? super String, ? super Long, ? extends U> from) {
        // from receives (value, entityType, entityId); value may be null because VALUE is
        // nullable.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function3<? super String, ? super String, ? super Long, ? extends U> from) {
        // Same spreading of values, with toType naming the converted field's class.
        return convertFrom(toType, Records.mapping(from));
    }
}
