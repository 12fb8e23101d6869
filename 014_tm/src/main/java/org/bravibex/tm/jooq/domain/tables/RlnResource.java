/*
 * Describes the RLN_RESOURCE view of the PUBLIC schema to jOOQ as two BIGINT columns, RLN_ID and
 * RES_ID. The view's SQL, carried in its table options, unions RLN_ID and RES_ID from
 * REQUIREMENT_FOLDER with RLN_ID and CURRENT_VERSION_ID from REQUIREMENT. Each requirement
 * therefore appears paired with its current version. The class declares no keys, indexes or
 * references, so it offers no join paths, while as() and rename() behave as they do for the
 * tables.
 */
package org.bravibex.tm.jooq.domain.tables;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function2;
import org.jooq.Name;
import org.jooq.Record;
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
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.RlnResourceRecord;

@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class RlnResource extends TableImpl<RlnResourceRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>RLN_RESOURCE</code>
     */
    public static final RlnResource RLN_RESOURCE = new RlnResource();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<RlnResourceRecord> getRecordType() {
        return RlnResourceRecord.class;
    }

    /**
     * The column <code>RLN_RESOURCE.RLN_ID</code>.
     */
    public final TableField<RlnResourceRecord, Long> RLN_ID = createField(DSL.name("RLN_ID"), SQLDataType.BIGINT, this, "");

    /**
     * The column <code>RLN_RESOURCE.RES_ID</code>.
     */
    public final TableField<RlnResourceRecord, Long> RES_ID = createField(DSL.name("RES_ID"), SQLDataType.BIGINT, this, "");

    // No parameters are passed, since the view takes no arguments.
    private RlnResource(Name alias, Table<RlnResourceRecord> aliased) {
        this(alias, aliased, null);
    }

    // TableOptions.view records the view's definition as metadata, and queries still name
    // RLN_RESOURCE. The definition uses UNION, not UNION ALL, so duplicate (RLN_ID, RES_ID) pairs
    // appear once.
    private RlnResource(Name alias, Table<RlnResourceRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.view("    create view \"RLN_RESOURCE\" as (SELECT\n    \"FOLD\".\"RLN_ID\" AS \"RLN_ID\",\n    \"FOLD\".\"RES_ID\" AS \"RES_ID\"\nFROM \"PUBLIC\".\"REQUIREMENT_FOLDER\" \"FOLD\")\nUNION\n(SELECT\n    \"REQ\".\"RLN_ID\" AS \"RLN_ID\",\n    \"REQ\".\"CURRENT_VERSION_ID\" AS \"RES_ID\"\nFROM \"PUBLIC\".\"REQUIREMENT\" \"REQ\")\n"));
    }

    /**
     * Create an aliased <code>RLN_RESOURCE</code> table reference
     */
    public RlnResource(String alias) {
        this(DSL.name(alias), RLN_RESOURCE);
    }

    /**
     * Create an aliased <code>RLN_RESOURCE</code> table reference
     */
    public RlnResource(Name alias) {
        this(alias, RLN_RESOURCE);
    }

    /**
     * Create a <code>RLN_RESOURCE</code> table reference
     */
    public RlnResource() {
        // The static instance is built here, so null is passed instead of RLN_RESOURCE, which is
        // not yet assigned.
        this(DSL.name("RLN_RESOURCE"), null);
    }

    // This constructor is kept for path use, but this class declares no foreign keys of its own.
    public <O extends Record> RlnResource(Table<O> child, ForeignKey<O, RlnResourceRecord> key) {
        super(child, key, RLN_RESOURCE);
    }

    // Aliases render without the PUBLIC qualifier, and the base view renders with it.
    @Override
    public Schema getSchema() {
        return aliased() ? null : Public.PUBLIC;
    }

    @Override
    public RlnResource as(String alias) {
        return new RlnResource(DSL.name(alias), this);
    }

    @Override
    public RlnResource as(Name alias) {
        return new RlnResource(alias, this);
    }

    @Override
    public RlnResource as(Table<?> alias) {
        return new RlnResource(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnResource rename(String name) {
        // The null aliased argument makes the result a new unaliased view reference under the
        // given name.
        return new RlnResource(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnResource rename(Name name) {
        return new RlnResource(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public RlnResource rename(Table<?> name) {
        return new RlnResource(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row2 type methods
    // -------------------------------------------------------------------------

    @Override
    public Row2<Long, Long> fieldsRow() {
        // Neither column is declared nullable(false), so the Row2 values, and the mapping
        // arguments below, may be null.
        return (Row2) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function2<? super Long, ? super Long, ? extends U> from) {
        // Each record's RLN_ID and RES_ID are passed to the function in that order. For example, a
        // row (3, 11) calls from with 3L and 11L.
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function2<? super Long, ? super Long, ? extends U> from) {
        // This does the same as the one-argument form, and also gives jOOQ the target type toType.
        return convertFrom(toType, Records.mapping(from));
    }
}
