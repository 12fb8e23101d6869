/*
 * Describes the AUTOMATED_TEST_TECHNOLOGY table to jOOQ with four non-null columns. These are an
 * identity AT_TECHNOLOGY_ID, NAME and ACTION_PROVIDER_KEY strings of up to 50 characters each, and
 * a PREMIUM flag whose declared default is FALSE. The static instance is the base reference that
 * the alias constructors and as() wrap, while rename() creates a new base table. Only the identity
 * and primary key are declared here; the class overrides neither the reference lookup nor the
 * index lookup and has no join-path methods. fieldsRow and mapping expose the four columns in
 * declaration order.
 */
package org.bravibex.tm.jooq.domain.tables;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function4;
import org.jooq.Identity;
import org.jooq.Name;
import org.jooq.Records;
import org.jooq.Row4;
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
import org.bravibex.tm.jooq.domain.tables.records.AutomatedTestTechnologyRecord;

@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class AutomatedTestTechnology extends TableImpl<AutomatedTestTechnologyRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>AUTOMATED_TEST_TECHNOLOGY</code>
     */
    public static final AutomatedTestTechnology AUTOMATED_TEST_TECHNOLOGY = new AutomatedTestTechnology();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<AutomatedTestTechnologyRecord> getRecordType() {
        // Record class that jOOQ creates for rows of this table and of its aliases.
        return AutomatedTestTechnologyRecord.class;
    }

    /**
     * The column <code>AUTOMATED_TEST_TECHNOLOGY.AT_TECHNOLOGY_ID</code>.
     */
    public final TableField<AutomatedTestTechnologyRecord, Long> AT_TECHNOLOGY_ID = createField(DSL.name("AT_TECHNOLOGY_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "");

    /**
     * The column <code>AUTOMATED_TEST_TECHNOLOGY.NAME</code>.
     */
    public final TableField<AutomatedTestTechnologyRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(50).nullable(false), this, "");

    /**
     * The column
     * <code>AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY</code>.
     */
    public final TableField<AutomatedTestTechnologyRecord, String> ACTION_PROVIDER_KEY = createField(DSL.name("ACTION_PROVIDER_KEY"), SQLDataType.VARCHAR(50).nullable(false), this, "");

    /**
     * The column <code>AUTOMATED_TEST_TECHNOLOGY.PREMIUM</code>.
     */
    public final TableField<AutomatedTestTechnologyRecord, Boolean> PREMIUM = createField(DSL.name("PREMIUM"), SQLDataType.BOOLEAN.nullable(false).defaultValue(DSL.field("FALSE", SQLDataType.BOOLEAN)), this, "");

    private AutomatedTestTechnology(Name alias, Table<AutomatedTestTechnologyRecord> aliased) {
        this(alias, aliased, null);
    }

    private AutomatedTestTechnology(Name alias, Table<AutomatedTestTechnologyRecord> aliased, Field<?>[] parameters) {
        // Shared end of the name-based constructors: a null aliased gives a base table named
        // alias, and otherwise alias names aliased.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>AUTOMATED_TEST_TECHNOLOGY</code> table reference
     */
    public AutomatedTestTechnology(String alias) {
        // Reads the static instance, so unlike the no-argument constructor it needs class
        // initialization to be finished.
        this(DSL.name(alias), AUTOMATED_TEST_TECHNOLOGY);
    }

    /**
     * Create an aliased <code>AUTOMATED_TEST_TECHNOLOGY</code> table reference
     */
    public AutomatedTestTechnology(Name alias) {
        this(alias, AUTOMATED_TEST_TECHNOLOGY);
    }

    /**
     * Create a <code>AUTOMATED_TEST_TECHNOLOGY</code> table reference
     */
    public AutomatedTestTechnology() {
        this(DSL.name("AUTOMATED_TEST_TECHNOLOGY"), null);
    }

    // Creates the target of an implicit join reached from child along key.
    public <O extends org.jooq.Record> AutomatedTestTechnology(Table<O> child, ForeignKey<O, AutomatedTestTechnologyRecord> key) {
        super(child, key, AUTOMATED_TEST_TECHNOLOGY);
    }

    @Override
    public Schema getSchema() {
        // Aliases have no schema, while base and renamed tables report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public Identity<AutomatedTestTechnologyRecord, Long> getIdentity() {
        // The cast matches AT_TECHNOLOGY_ID, the only column declared with identity(true), which
        // is a Long.
        return (Identity<AutomatedTestTechnologyRecord, Long>) super.getIdentity();
    }

    @Override
    public UniqueKey<AutomatedTestTechnologyRecord> getPrimaryKey() {
        // Primary key constant that jOOQ uses to locate a row when a record is updated, deleted or
        // refreshed.
        return Keys.PK_AUTOMATED_TEST_TECHNOLOGY;
    }

    @Override
    public AutomatedTestTechnology as(String alias) {
        // Wraps this reference under the new alias.
        return new AutomatedTestTechnology(DSL.name(alias), this);
    }

    @Override
    public AutomatedTestTechnology as(Name alias) {
        return new AutomatedTestTechnology(alias, this);
    }

    @Override
    public AutomatedTestTechnology as(Table<?> alias) {
        // Takes only the qualified name of the given table.
        return new AutomatedTestTechnology(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedTestTechnology rename(String name) {
        // Creates a new base table under name with this class's columns and primary key, rather
        // than an alias.
        return new AutomatedTestTechnology(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedTestTechnology rename(Name name) {
        return new AutomatedTestTechnology(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public AutomatedTestTechnology rename(Table<?> name) {
        return new AutomatedTestTechnology(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row4 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row4<Long, String, String, Boolean> fieldsRow() {
        // The cast holds for the four declared columns: Long, String, String, Boolean.
        return (Row4) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function4<? super Long, ? super String, ? super String, ? super Boolean, ? extends U> from) {
        // from is called as from(atTechnologyId, name, actionProviderKey, premium) for each row.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function4<? super Long, ? super String, ? super String, ? super Boolean, ? extends U> from) {
        // Same as above, with toType naming the class of the converted field.
        return convertFrom(toType, Records.mapping(from));
    }
}
