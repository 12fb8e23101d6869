/*
 * Describes the PUBLIC.ACTION_WORD_LIBRARY_NODE table to jOOQ: an identity id, a name, an entity
 * type and entity id pair, and a nullable link to an action word library. A shared base instance
 * serves plain queries. Aliases made by as() point back at their source table, and renames made by
 * rename() stand alone under the new name. actionWordLibrary() gives a cached implicit join path
 * to ActionWordLibrary through FK_AWLN_AWL, and the Row5 methods expose all five columns, in
 * declaration order, as typed function arguments.
 */
package org.bravibex.tm.jooq.domain.tables;

import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.ForeignKey;
import org.jooq.Function5;
import org.jooq.Identity;
import org.jooq.Index;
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
import org.bravibex.tm.jooq.domain.Indexes;
import org.bravibex.tm.jooq.domain.Keys;
import org.bravibex.tm.jooq.domain.Public;
import org.bravibex.tm.jooq.domain.tables.records.ActionWordLibraryNodeRecord;

/**
 * The table <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code>.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class ActionWordLibraryNode extends TableImpl<ActionWordLibraryNodeRecord> {

    private static final long serialVersionUID = 1L;

    /**
     * The reference instance of <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code>
     */
    public static final ActionWordLibraryNode ACTION_WORD_LIBRARY_NODE = new ActionWordLibraryNode();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<ActionWordLibraryNodeRecord> getRecordType() {
        return ActionWordLibraryNodeRecord.class;
    }

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY_NODE.AWLN_ID</code>. The auto-generated id
     */
    public final TableField<ActionWordLibraryNodeRecord, Long> AWLN_ID = createField(DSL.name("AWLN_ID"), SQLDataType.BIGINT.nullable(false).identity(true), this, "The auto-generated id");

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY_NODE.NAME</code>.
     */
    public final TableField<ActionWordLibraryNodeRecord, String> NAME = createField(DSL.name("NAME"), SQLDataType.VARCHAR(255), this, "");

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE</code>.
     */
    public final TableField<ActionWordLibraryNodeRecord, String> ENTITY_TYPE = createField(DSL.name("ENTITY_TYPE"), SQLDataType.VARCHAR(50), this, "");

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY_NODE.ENTITY_ID</code>.
     */
    public final TableField<ActionWordLibraryNodeRecord, Long> ENTITY_ID = createField(DSL.name("ENTITY_ID"), SQLDataType.BIGINT, this, "");

    /**
     * The column <code>PUBLIC.ACTION_WORD_LIBRARY_NODE.AWL_ID</code>.
     * Foreign key to the ACTION_WORD_LIBRARY
     */
    public final TableField<ActionWordLibraryNodeRecord, Long> AWL_ID = createField(DSL.name("AWL_ID"), SQLDataType.BIGINT, this, "Foreign key to the ACTION_WORD_LIBRARY");

    // Common entry for aliasing; parameters stay null because the table takes no arguments.
    private ActionWordLibraryNode(Name alias, Table<ActionWordLibraryNodeRecord> aliased) {
        this(alias, aliased, null);
    }

    private ActionWordLibraryNode(Name alias, Table<ActionWordLibraryNodeRecord> aliased, Field<?>[] parameters) {
        // The schema argument is null and the comment empty; getSchema() decides the schema later,
        // based on whether aliased was set.
        super(alias, null, aliased, parameters, DSL.comment(""), TableOptions.table());
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code> table
     * reference
     */
    public ActionWordLibraryNode(String alias) {
        this(DSL.name(alias), ACTION_WORD_LIBRARY_NODE);
    }

    /**
     * Create an aliased <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code> table
     * reference
     */
    public ActionWordLibraryNode(Name alias) {
        this(alias, ACTION_WORD_LIBRARY_NODE);
    }

    /**
     * Create a <code>PUBLIC.ACTION_WORD_LIBRARY_NODE</code> table reference
     */
    public ActionWordLibraryNode() {
        this(DSL.name("ACTION_WORD_LIBRARY_NODE"), null);
    }

    // Join-path constructor: jOOQ builds the join from key, the foreign key leading from child to
    // this table.
    public <O extends org.jooq.Record> ActionWordLibraryNode(Table<O> child, ForeignKey<O, ActionWordLibraryNodeRecord> key) {
        super(child, key, ACTION_WORD_LIBRARY_NODE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Schema getSchema() {
        // Returns no schema for aliases, so they render by alias name only; the base table and
        // rename() results report PUBLIC.
        return aliased() ? null : Public.PUBLIC;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Index> getIndexes() {
        // Two indexes are declared, IDX_ACTION_WORD_LIBRARY_NODE and the one on the library
        // foreign key.
        return Arrays.<Index>asList(Indexes.IDX_ACTION_WORD_LIBRARY_NODE, Indexes.IDX_FK_AWLN_AWL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identity<ActionWordLibraryNodeRecord, Long> getIdentity() {
        return (Identity<ActionWordLibraryNodeRecord, Long>) super.getIdentity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UniqueKey<ActionWordLibraryNodeRecord> getPrimaryKey() {
        return Keys.PK_ACTION_WORD_LIBRARY_NODE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ForeignKey<ActionWordLibraryNodeRecord, ?>> getReferences() {
        return Arrays.<ForeignKey<ActionWordLibraryNodeRecord, ?>>asList(Keys.FK_AWLN_AWL);
    }

    // Transient, so it is dropped on serialization and rebuilt lazily by actionWordLibrary().
    private transient ActionWordLibrary _actionWordLibrary;

    /**
     * Get the implicit join path to the <code>PUBLIC.ACTION_WORD_LIBRARY</code>
     * table.
     */
    public ActionWordLibrary actionWordLibrary() {
        // Creates the path once per table instance and reuses it, so repeated calls within a query
        // share one join.
        if (_actionWordLibrary == null)
            _actionWordLibrary = new ActionWordLibrary(this, Keys.FK_AWLN_AWL);

        return _actionWordLibrary;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordLibraryNode as(String alias) {
        return new ActionWordLibraryNode(DSL.name(alias), this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordLibraryNode as(Name alias) {
        return new ActionWordLibraryNode(alias, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionWordLibraryNode as(Table<?> alias) {
        // Only the qualified name of the given table is used as the alias.
        return new ActionWordLibraryNode(alias.getQualifiedName(), this);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordLibraryNode rename(String name) {
        // A null aliased table makes the result a standalone table under the new name rather than
        // an alias.
        return new ActionWordLibraryNode(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordLibraryNode rename(Name name) {
        return new ActionWordLibraryNode(name, null);
    }

    /**
     * Rename this table
     */
    @Override
    public ActionWordLibraryNode rename(Table<?> name) {
        return new ActionWordLibraryNode(name.getQualifiedName(), null);
    }

    // -------------------------------------------------------------------------
    // Row5 type methods
    // -------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public Row5<Long, String, String, Long, Long> fieldsRow() {
        // Valid because the fields were registered in declaration order, AWLN_ID, NAME,
        // ENTITY_TYPE, ENTITY_ID, AWL_ID, matching the Long, String, String, Long, Long row type.
        return (Row5) super.fieldsRow();
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Function)}.
     */
    public <U> SelectField<U> mapping(Function5<? super Long, ? super String, ? super String, ? super Long, ? super Long, ? extends U> from) {
        // The function receives the five columns as separate arguments in row order; a node row
        // with id 3 and no library, for example, arrives as (3, name, type, entityId, null).
        return convertFrom(Records.mapping(from));
    }

    /**
     * Convenience mapping calling {@link SelectField#convertFrom(Class,
     * Function)}.
     */
    public <U> SelectField<U> mapping(Class<U> toType, Function5<? super Long, ? super String, ? super String, ? super Long, ? super Long, ? extends U> from) {
        // Same spreading of the five columns, with toType naming the Java type of the resulting
        // field.
        return convertFrom(toType, Records.mapping(from));
    }
}
